/*
 * Maps a paged list response: code and msg at the top, and data holding the result list with
 * pageCount and pageIndex. Each item in result carries a video link, a list of image strings, a
 * type int, a title, a source string, replys and a first-frame string. Field names are the JSON
 * keys, so renaming one stops it being filled. Setters exist only for data, result, pageIndex,
 * type, title and _id, so only those can be patched through accessors on a parsed page.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class TruckEssayListModel implements Serializable {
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

    public static class ResultBean implements Serializable {
    }

    public static class DataBean implements Serializable {
        /**
         * The element type here resolves to the nested DataBean.ResultBean, because a member class
         * declared inside DataBean shadows the outer ResultBean of the same name; moving either
         * class changes which type this list holds.
         */
        public List<ResultBean> result;
        public int pageCount;
        public int pageIndex;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public static class ResultBean implements Serializable {
            public String videoUrl;
            public List<String> showImg;
            public int type;
            public String from;
            public String title;
            /**
             * replys is typed String, not int, so whatever it holds arrives as text.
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
    }
}
