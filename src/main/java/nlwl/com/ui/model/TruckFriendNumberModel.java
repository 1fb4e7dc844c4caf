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
        public String titleId1;
        public String titleId2;
        public String titleId3;
        public String titleId4;
        public String titleId5;
        public List<ShowCallChargeBean> showCallCharge;
        public boolean showAgreement;
        public int globalStatus;
        public int type;
        public String url;
        public String data;
        public String content;
        public String content2;

        public String getTitleId1() {
            return titleId1;
        }

        public void setTitleId1(String titleId1) {
            this.titleId1 = titleId1;
        }

        public String getTitleId2() {
            return titleId2;
        }

        public void setTitleId2(String titleId2) {
            this.titleId2 = titleId2;
        }

        public String getTitleId3() {
            return titleId3;
        }

        public void setTitleId3(String titleId3) {
            this.titleId3 = titleId3;
        }

        public String getTitleId4() {
            return titleId4;
        }

        public void setTitleId4(String titleId4) {
            this.titleId4 = titleId4;
        }

        public String getTitleId5() {
            return titleId5;
        }

        public void setTitleId5(String titleId5) {
            this.titleId5 = titleId5;
        }

        public List<ShowCallChargeBean> getShowCallCharge() {
            return showCallCharge;
        }

        public void setShowCallCharge(List<ShowCallChargeBean> showCallCharge) {
            this.showCallCharge = showCallCharge;
        }

        public boolean isShowAgreement() {
            return showAgreement;
        }

        public void setShowAgreement(boolean showAgreement) {
            this.showAgreement = showAgreement;
        }

        public int getGlobalStatus() {
            return globalStatus;
        }

        public void setGlobalStatus(int globalStatus) {
            this.globalStatus = globalStatus;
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

        public void setContent2(String content2) {
            this.content2 = content2;
        }

        public static class ShowCallChargeBean implements Serializable {
        }
    }
}
