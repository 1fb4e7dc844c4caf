/*
 * Holds a newer listing's JSON string as IM message content, encoded as {"content": ...} in UTF-8
 * and parcelled as one string. SecondCarProviderNew draws it by passing its content into a new
 * SecondCarMessage, so both cards must keep the same content format.
 */
package nlwl.com.ui.im.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

/**
 * Chat card of a used-truck listing of the newer listing pages; its content is the listing's JSON, read as the older card reads it.
 */
public class SecondCarMessageNew extends MessageContent {

    public String content;

    public SecondCarMessageNew(String content) {
        this.content = content;
    }

    public SecondCarMessageNew(byte[] data) {
        try {
            // Invalid JSON yields an empty content instead of leaving the field null.
            content = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("content");
        } catch (JSONException e) {
            content = "";
        }
    }

    public SecondCarMessageNew(Parcel in) {
        // Mirrors writeToParcel, which writes only content.
        content = in.readString();
    }

    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // With a null content, put leaves the object empty and {} is what gets sent.
            json.put("content", content);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        // SecondCarProviderNew reads this for every bind, summary and click to build the older
        // card's message.
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    public static final Creator<SecondCarMessageNew> CREATOR = new Creator<SecondCarMessageNew>() {
        @Override
        public SecondCarMessageNew createFromParcel(Parcel in) {
            return new SecondCarMessageNew(in);
        }

        @Override
        public SecondCarMessageNew[] newArray(int size) {
            return new SecondCarMessageNew[size];
        }
    };
}
