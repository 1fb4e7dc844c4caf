/*
 * Shape of a server answer about one user: a numeric code and a data object with the user's name,
 * head image, mobile, store, level and id fields. The getters return the fields unchanged. data
 * has no initial value, so it stays null until set and should be checked before it is read.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class UserNameTxModel implements Serializable {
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

    /**
     * Every field is a String except lanaerCompany, so store ids, types and levels arrive as text
     * and must be parsed before any numeric comparison. Only name, mobile and userId have setters.
     */
    public static class DataBean implements Serializable {
        public String name;
        public String headImg;
        public boolean lanaerCompany;
        public String mobile;
        public String storeId;
        public String storeType;
        public String level;
        public String userId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public boolean isLanaerCompany() {
            return lanaerCompany;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreType() {
            return storeType;
        }

        public String getLevel() {
            return level;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
