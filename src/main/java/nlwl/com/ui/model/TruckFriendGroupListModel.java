/*
 * Maps a paged group list read through Gson: code and msg at the top, and data holding result with
 * pageCount and pageIndex. Each ResultBean is one group with an _id, name, groupHeadImg and resume
 * string. Every field at all three levels has a getter and setter that read or write it directly,
 * with no checks or copying. With no naming annotations shown, renaming a field changes which key
 * fills it under Gson's default naming.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them, read by Gson.
 */
public class TruckFriendGroupListModel implements Serializable {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        /**
         * setResult stores the list reference itself and getResult hands out that same list, so
         * edits through it change this object.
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

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public static class ResultBean implements Serializable {
            /**
             * _id keeps its leading underscore to match the key; get_id and set_id follow that
             * spelling.
             */
            public String _id;
            public String name;
            public String groupHeadImg;
            public String resume;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGroupHeadImg() {
                return groupHeadImg;
            }

            public void setGroupHeadImg(String groupHeadImg) {
                this.groupHeadImg = groupHeadImg;
            }

            public String getResume() {
                return resume;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }
        }
    }
}
