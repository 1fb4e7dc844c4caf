/*
 * Holds a reply with a code and one DataBean that gives a title, an image link, an id and a
 * firstShare flag.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShopAndDirverDialogContentModel implements Serializable {
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String title;
        public String imgUrl;
        public String _id;
        /**
         * Java initialises it to false, so unless something assigns it, isFirstShare() returns
         * false.
         */
        public boolean firstShare;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public boolean isFirstShare() {
            return firstShare;
        }
    }
}
