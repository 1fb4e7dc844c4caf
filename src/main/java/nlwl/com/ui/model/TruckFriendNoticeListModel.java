/*
 * Parses one page of a user list. The envelope carries code and msg, and DataBean carries the page
 * numbers and the ResultBean rows. Each row has the other user's id, name, avatar and level, plus
 * a mynoticing int that has a setter, so a row can be changed in place without parsing the page
 * again.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class TruckFriendNoticeListModel implements Serializable {
    /**
     * Stays 0 when the key is absent, because nothing here sets a default.
     */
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
         * Null when the JSON omits the array; an empty array gives an empty list instead.
         */
        public List<ResultBean> result;
        public int pageCount;
        /**
         * Copied as sent. Nothing here checks it against pageCount, and setPageIndex lets a caller
         * overwrite it.
         */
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
            public String headImg;
            /**
             * A plain int whose values the server defines; the setter is the only local way to
             * change it.
             */
            public int mynoticing;
            public String toUserId;
            public String nickName;
            public int level;
            public String _id;

            public String getHeadImg() {
                return headImg;
            }

            public int getMynoticing() {
                return mynoticing;
            }

            public void setMynoticing(int mynoticing) {
                this.mynoticing = mynoticing;
            }

            public String getToUserId() {
                return toUserId;
            }

            public void setToUserId(String toUserId) {
                this.toUserId = toUserId;
            }

            public String getNickName() {
                return nickName;
            }

            public int getLevel() {
                return level;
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
