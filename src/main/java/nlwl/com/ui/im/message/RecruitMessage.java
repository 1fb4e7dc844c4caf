/*
 * Wraps one string as IM message content. It travels as {"content": ...} UTF-8 JSON bytes for
 * transport and as a single string in a Parcel.
 */
package nlwl.com.ui.im.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

/**
 * Chat card whose content is the JSON of the shared item; the provider parses it for display.
 */
public class RecruitMessage extends MessageContent {

    public String content;

    public RecruitMessage(String content) {
        this.content = content;
    }

    /**
     * Malformed bytes give an empty content instead of null, and valid JSON without the key gives
     * the same through optString.
     */
    public RecruitMessage(byte[] data) {
        try {
            content = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("content");
        } catch (JSONException e) {
            content = "";
        }
    }

    public RecruitMessage(Parcel in) {
        // The Parcel holds only content, so this constructor and writeToParcel stay in step by
        // reading and writing that one string.
        content = in.readString();
    }

    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // A null content is dropped by put, so encode sends {} and the receiving side decodes
            // an empty content.
            json.put("content", content);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    public static final Creator<RecruitMessage> CREATOR = new Creator<RecruitMessage>() {
        @Override
        public RecruitMessage createFromParcel(Parcel in) {
            return new RecruitMessage(in);
        }

        @Override
        public RecruitMessage[] newArray(int size) {
            return new RecruitMessage[size];
        }
    };
}
