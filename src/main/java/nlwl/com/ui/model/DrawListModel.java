/*
 * Models a paged list reply: the top level holds an int code, a msg string and a DataBean whose
 * result list sits beside int pageCount and pageIndex. Each ResultBean keeps isPay, isRollOut and
 * channel as ints rather than booleans, with money, createTime, channelName and reason as strings.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class DrawListModel implements Serializable {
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
            /**
             * isPay and isRollOut are ints, so callers compare them against numbers; a ResultBean
             * where they were never assigned reads 0.
             */
            public int isPay;
            public String reason;
            public String createTime;
            public String channelName;
            /**
             * money is a String, so sums or comparisons need parsing first, e.g. the text "12.50"
             * must become the number 12.50 before adding.
             */
            public String money;
            public int isRollOut;
            public int channel;

            public int getIsPay() {
                return isPay;
            }

            public String getReason() {
                return reason;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getMoney() {
                return money;
            }

            public int getIsRollOut() {
                return isRollOut;
            }

            public int getChannel() {
                return channel;
            }
        }
    }
}
