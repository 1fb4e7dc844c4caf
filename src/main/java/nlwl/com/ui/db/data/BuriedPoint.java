/*
 * Holds one event's fields as Room stores them in buriedpoint. They are set once through the
 * constructor and read back through getters, and only the key has a setter. An event may carry a
 * list of PayloadsBean key/value pairs kept in the payloads TEXT column, and PayloadsBean is
 * Parcelable so a pair can pass through a Parcel.
 */
package nlwl.com.ui.db.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * One analytics event waiting in the queue (table buriedpoint) until a batch is uploaded.
 */
@Entity(tableName = "buriedpoint")
public class BuriedPoint {

    @PrimaryKey(autoGenerate = true)
    private long buriedpoint_id;
    private String userId;
    /**
     * userType, eventTime, appType, longitude, latitude and duration are primitives and can never
     * hold null, so their columns are NOT NULL.
     */
    private int userType;
    private String eventInter;
    private String eventType;
    private String eventName;
    private long eventTime;
    private String osName;
    private String osVersion;
    private int appType;
    private String appVersion;
    private String ip;
    private double longitude;
    private double latitude;
    private String releaseChannel;
    private String deviceId;
    private String deviceType;
    private String targetId;
    private long duration;
    /**
     * The payload list is held in the single payloads TEXT column; the constructor accepts null or
     * an empty list as given.
     */
    private List<PayloadsBean> payloads;

    /**
     * Room builds rows through this constructor and matches each parameter to a column by name, so
     * renaming a parameter without its field breaks reading rows.
     */
    public BuriedPoint(String userId, int userType, String eventInter, String eventType, String eventName, long eventTime, String osName, String osVersion, int appType, String appVersion, String ip, double longitude, double latitude, String releaseChannel, String deviceId, String deviceType, String targetId, long duration, List<PayloadsBean> payloads) {
        this.userId = userId;
        this.userType = userType;
        this.eventInter = eventInter;
        this.eventType = eventType;
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.osName = osName;
        this.osVersion = osVersion;
        this.appType = appType;
        this.appVersion = appVersion;
        this.ip = ip;
        this.longitude = longitude;
        this.latitude = latitude;
        this.releaseChannel = releaseChannel;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.targetId = targetId;
        this.duration = duration;
        this.payloads = payloads;
    }

    public long getBuriedpoint_id() {
        return buriedpoint_id;
    }

    public void setBuriedpoint_id(long buriedpoint_id) {
        this.buriedpoint_id = buriedpoint_id;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getEventInter() {
        return eventInter;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public long getEventTime() {
        return eventTime;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public int getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getIp() {
        return ip;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getReleaseChannel() {
        return releaseChannel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getDuration() {
        return duration;
    }

    public List<PayloadsBean> getPayloads() {
        return payloads;
    }

    /** One key/value detail of an event. */
    public static class PayloadsBean implements Parcelable {
        private String key;
        private String value;

        public PayloadsBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Reads key and then value, the same order writeToParcel writes them; changing either
         * order would swap the two strings.
         */
        protected PayloadsBean(Parcel in) {
            key = in.readString();
            value = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR to rebuild beans, both singly and as arrays.
         */
        public static final Creator<PayloadsBean> CREATOR = new Creator<PayloadsBean>() {
            @Override
            public PayloadsBean createFromParcel(Parcel in) {
                return new PayloadsBean(in);
            }

            @Override
            public PayloadsBean[] newArray(int size) {
                return new PayloadsBean[size];
            }
        };

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds only two strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(value);
        }
    }
}
