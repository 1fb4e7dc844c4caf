/*
 * DataBean holds pageCount, pageIndex and the result rows, and each row keeps every value,
 * distance included, as the string that was sent. Unlike the other models, none of these classes
 * implements Serializable, so Java serialization of them throws NotSerializableException. There
 * are no setters, so rows change only through the public fields.
 */
package nlwl.com.ui.model;

import java.util.List;

/**
 * One page of drivers near the shop, as the message tab lists them; fields named as the JSON
 * names them.
 */
public class TyreRepairMsgModel {
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int pageCount;
        public int pageIndex;
        public List<ResultBean> result;

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            public String headImg;
            public String createTime;
            public String mobile;
            /**
             * A string, so a numeric sort or comparison has to parse it first.
             */
            public String distance;
            public String userId;
            public String address;

            public String getHeadImg() {
                return headImg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMobile() {
                return mobile;
            }

            public String getDistance() {
                return distance;
            }

            public String getUserId() {
                return userId;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
