/*
 * Answer carrying a login token: code and msg give the outcome, and data holds access_token plus
 * one cookie name and value. Unlike most of the other answers it is not Serializable, so neither
 * it nor its data can go into a Bundle as Serializable. Every field has a setter.
 */
package nlwl.com.ui.model;

/**
 * 有赞商城的登录 token
 */
public class YouZanTokenModel {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 有赞登录态：access_token 与 cookie
     */
    public static class DataBean {

        public String access_token;
        /**
         * cookie_key and cookie_value form a single name-and-value pair and are only meaningful
         * together.
         */
        public String cookie_key;
        public String cookie_value;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getCookie_key() {
            return cookie_key;
        }

        public void setCookie_key(String cookie_key) {
            this.cookie_key = cookie_key;
        }

        public String getCookie_value() {
            return cookie_value;
        }

        public void setCookie_value(String cookie_value) {
            this.cookie_value = cookie_value;
        }
    }
}
