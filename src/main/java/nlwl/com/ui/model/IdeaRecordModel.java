/*
 * Holds a paged list reply: code, msg and a DataBean with the result rows plus pageCount and
 * pageIndex. Setters on data, result and pageIndex let a caller swap the payload, the list or the
 * page number after parsing. Each ResultBean row can also be built locally from a time and an idea
 * text, not only parsed from a reply.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class IdeaRecordModel implements Serializable {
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
            public int isDealWith;
            public String reply;
            public String _id;
            public String idea;
            public String createTime;
            public int updatedTime;

            /**
             * Leaves every field at its default, so a row can be filled field by field.
             */
            public ResultBean() {
            }

            /**
             * Turns the long time into its decimal text so it fits createTime's String type, e.g.
             * 1500 becomes "1500"; every other field keeps its default, so isDealWith is 0 and
             * reply and _id are null.
             */
            public ResultBean(long createTime, String idea) {
                this.createTime = String.valueOf(createTime);
                this.idea = idea;
            }

            public int getIsDealWith() {
                return isDealWith;
            }

            public String getReply() {
                return reply;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getIdea() {
                return idea;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getUpdatedTime() {
                return updatedTime;
            }
        }
    }
}
