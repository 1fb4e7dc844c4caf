/*
 * Holds one server reply whose data groups several lists: AdvertBean entries, ArticleListBean
 * entries, activeBlockBean entries, and truck sale entries typed by
 * SecondCarModel.DataBean.ResultBean. Flags and popup text sit beside these lists. The outer
 * object carries code and msg next to data. The nested beans expose public fields and getters, and
 * only a few setters (type, title, id, image, url). Everything implements Serializable, so the
 * reply or a single entry can be handed on whole. Because the truck list borrows another model's
 * entry type, changing that type changes what this reply can hold.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class DriverHomeModel implements Serializable {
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
        public List<AdvertBean> advert;
        public List<ArticleListBean> articleList;
        public List<activeBlockBean> activeBlock;
        /**
         * jobPopup, isJobType and jobPopupContent are independent fields and nothing here ties
         * them together. A true flag can arrive with a null content string, so code showing the
         * popup must check both.
         */
        public boolean jobPopup;
        public int isJobType;
        public String jobPopupContent;
        public boolean newCar;
        /**
         * Entries use SecondCarModel.DataBean.ResultBean, so they share that model's shape and can
         * be passed to code written for it.
         */
        public List<SecondCarModel.DataBean.ResultBean> truckSellInfoList;

        public List<AdvertBean> getAdvert() {
            return advert;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public List<activeBlockBean> getActiveBlock() {
            return activeBlock;
        }

        public boolean isJobPopup() {
            return jobPopup;
        }

        public int getIsJobType() {
            return isJobType;
        }

        public String getJobPopupContent() {
            return jobPopupContent;
        }

        public boolean isNewCar() {
            return newCar;
        }

        public List<SecondCarModel.DataBean.ResultBean> getTruckSellInfoList() {
            return truckSellInfoList;
        }

        /**
         * One list entry with both picture fields (showImg) and video fields (videoUrl,
         * firstFrame). The int type field has no meaning fixed here.
         */
        public static class ArticleListBean implements Serializable {
            public String videoUrl;
            public List<String> showImg;
            public int type;
            public String from;
            public String title;
            /**
             * replys is a String, so any count must be parsed by the caller.
             */
            public String replys;
            public String firstFrame;
            public String _id;

            public String getVideoUrl() {
                return videoUrl;
            }

            public List<String> getShowImg() {
                return showImg;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getFrom() {
                return from;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getReplys() {
                return replys;
            }

            public String getFirstFrame() {
                return firstFrame;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }

        public static class AdvertBean implements Serializable {
            public String image;
            /**
             * This type is an int, while activeBlockBean.type is a String, so the two can't be
             * compared without conversion.
             */
            public int type;
            public String firstFrame;
            public String videoUrl;
            public String url;
            public String articleTitle;
            public String _id;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getFirstFrame() {
                return firstFrame;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }

        /**
         * An entry of the activeBlock list. Its type is a String, unlike the int type of
         * AdvertBean and ArticleListBean. operationImage has no setter, so it is set only through
         * the public field.
         */
        public static class activeBlockBean implements Serializable {
            public String _id;
            public String type;
            public String operationImage;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOperationImage() {
                return operationImage;
            }
        }

        public static class ResultBean implements Serializable {
        }
    }
}
