package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShopAndDirverDialogModel implements Serializable {
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String content;
        public String content2;
        public int driverType;
        public String kb;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent2() {
            return content2;
        }

        public int getDriverType() {
            return driverType;
        }

        public String getKb() {
            return kb;
        }

        public static class InviteCardFriendsBean implements Serializable {
            public String mobile;
            public String kb;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getKb() {
                return kb;
            }
        }
    }
}
