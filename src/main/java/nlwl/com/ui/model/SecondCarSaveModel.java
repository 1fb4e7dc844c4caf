/*
 * Models a response with code, msg and a DataBean. The DataBean holds int counters, a
 * truckSellInfoId string and a nested AppShare. The Gson SerializedName annotation maps the JSON
 * key "_id" to AppShare.id, while every other field uses its Java name as its key. DataBean has no
 * accessor for appShare, so that object is reached only through the public field.
 */
package nlwl.com.ui.model;

import com.google.gson.annotations.SerializedName;

public class SecondCarSaveModel {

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * isFirstTime is an int rather than a boolean, so callers compare it against a number.
         */
        public int isFirstTime;
        public int truckCount;
        public int truckRefreshTicketCount;
        public String truckSellInfoId;
        public AppShare appShare;

        public int getIsFirstTime() {
            return isFirstTime;
        }

        public int getTruckCount() {
            return truckCount;
        }

        public int getTruckRefreshTicketCount() {
            return truckRefreshTicketCount;
        }

        public String getTruckSellInfoId() {
            return truckSellInfoId;
        }

        public void setIsFirstTime(int isFirstTime) {
            this.isFirstTime = isFirstTime;
        }

        public void setTruckCount(int truckCount) {
            this.truckCount = truckCount;
        }

        public void setTruckRefreshTicketCount(int truckRefreshTicketCount) {
            this.truckRefreshTicketCount = truckRefreshTicketCount;
        }

        public void setTruckSellInfoId(String truckSellInfoId) {
            this.truckSellInfoId = truckSellInfoId;
        }

        /**
         * AppShare holds an id, a firstShare flag, an image URL string, an int kb and a title, and
         * it overrides toString.
         */
        public static class AppShare {

            /**
             * Gson reads and writes this field under the key "_id". Renaming the Java field does
             * not change that key, but removing the annotation would make Gson use "id" instead.
             */
            @SerializedName("_id")
            public String id;
            public boolean firstShare;
            public String imgUrl;
            public int kb;
            public String title;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getKb() {
                return kb;
            }

            public String getTitle() {
                return title;
            }

            public boolean isFirstShare() {
                return firstShare;
            }

            public void setFirstShare(boolean firstShare) {
                this.firstShare = firstShare;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setKb(int kb) {
                this.kb = kb;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public String toString() {
                // The output lists title first and id last, which is the reverse of the
                // declaration order. For example, a title of "t" with everything else unset gives
                // AppShare{title='t', kb=0, imgUrl='null', firstShare=false, id='null'}.
                return "AppShare{" +
                        "title='" + title + '\'' +
                        ", kb=" + kb +
                        ", imgUrl='" + imgUrl + '\'' +
                        ", firstShare=" + firstShare +
                        ", id='" + id + '\'' +
                        '}';
            }
        }

    }
}
