/*
 * Carries a freight order's JSON string as IM message content, sent as {"content": ...} UTF-8
 * bytes and parcelled as a single string. SupplyOrderProvider draws only a fixed label, so nothing
 * in the drawing reads the content.
 */
package nlwl.com.ui.im.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

/**
 * Chat card of a freight supply order; its content is the JSON of the order.
 */
public class SupplyOrderMessage extends MessageContent {

    public String content;

    public SupplyOrderMessage(String content) {
        this.content = content;
    }

    public SupplyOrderMessage(byte[] data) {
        try {
            // When the bytes are not valid JSON, content becomes empty instead of staying null.
            content = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("content");
        } catch (JSONException e) {
            content = "";
        }
    }

    public SupplyOrderMessage(Parcel in) {
        // Symmetric with writeToParcel: one string in, one string out.
        content = in.readString();
    }

    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // put removes the key when content is null, so the encoded bytes are {}.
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

    public static final Creator<SupplyOrderMessage> CREATOR = new Creator<SupplyOrderMessage>() {
        @Override
        public SupplyOrderMessage createFromParcel(Parcel in) {
            return new SupplyOrderMessage(in);
        }

        @Override
        public SupplyOrderMessage[] newArray(int size) {
            return new SupplyOrderMessage[size];
        }
    };
}
