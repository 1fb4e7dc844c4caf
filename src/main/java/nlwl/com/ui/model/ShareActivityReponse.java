/*
 * Models a share answer from the server: a numeric code plus a data object with title, text,
 * image, links, share type and activity fields. Both nested types are Serializable, so the whole
 * answer can pass through Java serialization. DataBean repeats only the activity part of DataDTO,
 * and no outer field refers to it.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShareActivityReponse implements Serializable {
    /**
     * Numeric result code kept exactly as the server sends it; this class never checks it.
     */
    public int code;
    public DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Share content read from the server. The fields are public, so a JSON mapper or a caller can
     * fill them directly, and setters exist only for title, content, image and id.
     */
    public static class DataDTO implements Serializable {
        public String title;
        public String content;
        public String image;
        public String link;
        public int friendShareType;
        public String appletLink;
        public int isActivity;
        public String goPage;
        public String _id;
        public String appExplainContent;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public int getFriendShareType() {
            return friendShareType;
        }

        public String getAppletLink() {
            return appletLink;
        }

        public int getIsActivity() {
            return isActivity;
        }

        public String getGoPage() {
            return goPage;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getAppExplainContent() {
            return appExplainContent;
        }
    }

    /**
     * Holds the same four activity fields as DataDTO in a separate type that no field of the outer
     * class uses.
     */
    public static class DataBean implements Serializable {
        public int isActivity;
        public String goPage;
        public String _id;
        public String appExplainContent;

        public int getIsActivity() {
            return isActivity;
        }

        public String getGoPage() {
            return goPage;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getAppExplainContent() {
            return appExplainContent;
        }
    }
}
