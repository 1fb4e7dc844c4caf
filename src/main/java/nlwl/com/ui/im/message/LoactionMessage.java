/*
 * Carries a location as IM message content. The same four fields travel as UTF-8 JSON bytes for
 * the IM transport (encode and the byte[] constructor) and through a Parcel (writeToParcel, the
 * Parcel constructor and CREATOR). Each path must read what it writes: the JSON by key name, and
 * the Parcel in the fixed order latitude, longitude, poi, url.
 */
package nlwl.com.ui.im.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

/**
 * Location card: coordinates, the place's name (poi) and a map picture (url).
 */
public class LoactionMessage extends MessageContent {

    public double latitude;
    public double longitude;
    public String poi;
    public String url;

    public LoactionMessage(double latitude, double longitude, String poi, String url) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.poi = poi;
        this.url = url;
    }

    public static LoactionMessage obtain(double latitude, double longitude, String poi, String url) {
        return new LoactionMessage(latitude, longitude, poi, url);
    }

    public LoactionMessage(byte[] data) {
        try {
            // The bytes are read as UTF-8, as encode writes them; malformed JSON leaves every
            // field at its default of 0.0 or null.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optDouble gives NaN when the key is missing or not a number, so a message without
            // coordinates decodes to NaN rather than 0.
            latitude = json.optDouble("latitude");
            longitude = json.optDouble("longitude");
            // JSONObject.put drops a key whose value is null, so a null poi or url sent through
            // encode comes back non-null from optString.
            poi = json.optString("poi");
            url = json.optString("url");
        } catch (JSONException ignored) {
        }
    }

    public LoactionMessage(Parcel in) {
        // Read in exactly the order writeToParcel writes; changing only one side would mix up the
        // fields.
        latitude = in.readDouble();
        longitude = in.readDouble();
        poi = in.readString();
        url = in.readString();
    }

    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // put throws JSONException for NaN or infinite doubles, and the catch then sends only
            // the keys set before it; for example, a NaN latitude encodes as {}.
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            json.put("poi", poi);
            json.put("url", url);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPoi() {
        return poi;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(poi);
        dest.writeString(url);
    }

    /**
     * Rebuilds messages from a Parcel through the Parcel constructor.
     */
    public static final Creator<LoactionMessage> CREATOR = new Creator<LoactionMessage>() {
        @Override
        public LoactionMessage createFromParcel(Parcel in) {
            return new LoactionMessage(in);
        }

        @Override
        public LoactionMessage[] newArray(int size) {
            return new LoactionMessage[size];
        }
    };
}
