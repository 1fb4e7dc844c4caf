/*
 * Carries a freight supply's JSON string as IM message content, sent as {"content": ...} in UTF-8
 * and parcelled as one string. SupplyProvider shows only a fixed label for it, so content is
 * carried but not read when drawing.
 */
package nlwl.com.ui.im.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

/**
 * Chat card of a shared freight supply; its content is the JSON of the supply.
 */
public class SupplyMessage extends MessageContent {

    public String content;

    public SupplyMessage(String content) {
        this.content = content;
    }

    public SupplyMessage(byte[] data) {
        try {
            // Unparseable bytes leave an empty content rather than null.
            content = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("content");
        } catch (JSONException e) {
            content = "";
        }
    }

    public SupplyMessage(Parcel in) {
        // Reads the same single string that writeToParcel writes.
        content = in.readString();
    }

    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // put drops a null value, so a null content is sent as {} and decodes as empty.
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

    public static final Creator<SupplyMessage> CREATOR = new Creator<SupplyMessage>() {
        @Override
        public SupplyMessage createFromParcel(Parcel in) {
            return new SupplyMessage(in);
        }

        @Override
        public SupplyMessage[] newArray(int size) {
            return new SupplyMessage[size];
        }
    };
}
