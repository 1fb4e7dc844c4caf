/*
 * Answer to an SMS verification: code and msg report the outcome, and data carries the values
 * returned for the user, namely user id, token, key, head image, nick name, friendRelationId and
 * ks.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class UserSMSVerifyModel implements Serializable {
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

    /**
     * All values are kept as strings with no checks. Only userId and token can be changed after
     * parsing; the others are read-only through their getters.
     */
    public static class DataBean implements Serializable {
        public String friendRelationId;
        public String userId;
        public String token;
        public String key;
        public String headImg;
        public String nickName;
        public String ks;

        public String getFriendRelationId() {
            return friendRelationId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getKey() {
            return key;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getKs() {
            return ks;
        }
    }
}
