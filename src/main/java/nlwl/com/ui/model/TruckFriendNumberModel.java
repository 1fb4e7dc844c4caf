/*
 * Parses a server answer whose DataBean mixes five int title ids, a list of ShowCallChargeBean
 * entries, an agreement flag, status and type codes, three text fields and a url. Only type, url,
 * data and content have setters; the other fields are read through getters or as public fields.
 * The JSON nests a string named data inside the object named data, and both levels map onto fields
 * named data here.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class TruckFriendNumberModel implements Serializable {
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
         * Ints default to 0 when a key is missing, so a 0 here cannot be told apart from an absent
         * value.
         */
        public int titleId1;
        public int titleId2;
        public int titleId3;
        public int titleId4;
        public int titleId5;
        public List<ShowCallChargeBean> showCallCharge;
        /**
         * Read through isShowAgreement, following the JavaBean rule for boolean getters; false
         * when the key is absent.
         */
        public boolean showAgreement;
        public int globalStatus;
        public int type;
        public String url;
        public String data;
        public String content;
        public String content2;

        public int getTitleId1() {
            return titleId1;
        }

        public int getTitleId2() {
            return titleId2;
        }

        public int getTitleId3() {
            return titleId3;
        }

        public int getTitleId4() {
            return titleId4;
        }

        public int getTitleId5() {
            return titleId5;
        }

        public List<ShowCallChargeBean> getShowCallCharge() {
            return showCallCharge;
        }

        public boolean isShowAgreement() {
            return showAgreement;
        }

        public int getGlobalStatus() {
            return globalStatus;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent2() {
            return content2;
        }

        /**
         * Declares no fields, so each entry parses to an empty object and only the number of
         * entries carries any information.
         */
        public static class ShowCallChargeBean implements Serializable {
        }
    }
}
