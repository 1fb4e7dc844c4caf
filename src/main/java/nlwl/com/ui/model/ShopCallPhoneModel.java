/*
 * Holds a reply with a code, a message and one DataBean of share settings: enable and applet
 * flags, an id, a title, image and share links, and a dialog title.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShopCallPhoneModel implements Serializable {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only data, _id and title have setters; the other values can be changed, if at all, through
     * the public fields.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        /**
         * Both booleans are false unless something assigns them, so in that case isEnable() and
         * isApplet() return false.
         */
        public boolean enable;
        public String _id;
        public boolean applet;
        public String title;
        public String imgUrl;
        public String shareUrl;
        public String dialogTitle;

        public boolean isEnable() {
            return enable;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public boolean isApplet() {
            return applet;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getDialogTitle() {
            return dialogTitle;
        }
    }
}
