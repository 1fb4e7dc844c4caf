/*
 * Holds a server reply whose data is one object with a title, two image strings, an _id and a list
 * of SPU entries. Each entry has an image, a title and a thumb. All classes are Serializable, so
 * the reply can be passed on whole. No field is derived or checked.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class PullNewGiftModel implements Serializable {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        /**
         * spuList stays null until a parser or setSpuList fills it, so callers guard it before
         * taking its size.
         */
        public List<SpuListBean> spuList;
        public String activityImage;
        public String title;
        public String imgUrl;
        public String _id;

        public List<SpuListBean> getSpuList() {
            return spuList;
        }

        public void setSpuList(List<SpuListBean> spuList) {
            this.spuList = spuList;
        }

        public String getActivityImage() {
            return activityImage;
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

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public static class SpuListBean implements Serializable {
            public String image;
            public String title;
            /**
             * thumb sits beside image on each entry; both are plain strings, and nothing here ties
             * one to the other.
             */
            public String thumb;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
