/*
 * Holds a reply that carries one video link, its image link and the activity's begin and end
 * times, together with a code and a message.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShootVideoModel implements Serializable {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The times are kept as the Strings received; turning them into dates and comparing them is up
     * to the caller.
     */
    public static class DataBean implements Serializable {
        public String videoUrl;
        public String imageUrl;
        public String activityBeginTime;
        public String activityEndTime;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getActivityBeginTime() {
            return activityBeginTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }
    }
}
