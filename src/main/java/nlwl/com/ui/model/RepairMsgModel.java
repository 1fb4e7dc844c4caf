/*
 * Nests a reply as code and msg over a DataBean page, which holds the paging numbers and a list of
 * ResultBean rows. There are getters only, so values come from the parser or from writes to the
 * public fields. None of these classes implements Serializable, so Java serialization of any of
 * them throws NotSerializableException.
 */
package nlwl.com.ui.model;

import java.util.List;

/**
 * One page of drivers near the shop, as the message tab lists them; fields named as the JSON
 * names them.
 */
public class RepairMsgModel {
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
        /**
         * Null when the reply has no result key; check it before iterating.
         */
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
            public String contacts;
            public String mobile;
            public String repairScope;
            public String truckType;
            /**
             * distance is kept as text, so sorting or comparing rows by it needs a conversion that
             * this class does not do.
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

            public String getContacts() {
                return contacts;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRepairScope() {
                return repairScope;
            }

            public String getTruckType() {
                return truckType;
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
