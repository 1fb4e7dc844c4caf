/*
 * Wraps a code, a message and one page of records: DataBean holds the result list with pageCount
 * and pageIndex, and each ResultBean gives toMobile, callCount and createTime as strings.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class PhoneRecordModel implements Serializable {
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

    public static class DataBean implements Serializable {
        public List<ResultBean> result;
        /**
         * pageCount and pageIndex default to 0 when unassigned. They are the only paging values
         * here, and this class does not fix whether pageIndex starts at 0 or 1.
         */
        public int pageCount;
        public int pageIndex;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public static class ResultBean implements Serializable {
            public String toMobile;
            public String callCount;
            public String createTime;

            public String getToMobile() {
                return toMobile;
            }

            public String getCallCount() {
                return callCount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
