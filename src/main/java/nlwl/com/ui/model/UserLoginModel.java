/*
 * Parses the login answer. DataBean collects the account's identity (mobile, type, _id, nickname,
 * avatar), its permissions list, level and sign-in counters, company and status ints, and several
 * token and cookie values. Only mobile, type, _id, workStatus, token, cityId and provinceId have
 * setters; the other fields change only through the public fields.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class UserLoginModel implements Serializable {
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
        public String mobile;
        public int type;
        public String _id;
        public String friendRelationId;
        /**
         * Null when the key is absent, so check it before iterating. Nothing here validates the
         * ints it holds.
         */
        public List<Integer> permissions;
        public int workStatus;
        public String key;
        /**
         * An int, while _id and friendRelationId are strings.
         */
        public int companyId;
        public int validStatus;
        public int integral;
        public String nickName;
        public String ks;
        public int signin;
        public int currentLevel;
        public int currentSuffer;
        public int upgradeSuffer;
        public String headImg;
        public int subUserType;
        /**
         * None of token, cookie_key, cookie_value or youZanToken is transient, so all of them go
         * into any Java serialization of this object.
         */
        public String token;
        /**
         * Named with an underscore to match its JSON key, so renaming the field would stop it from
         * being filled.
         */
        public String cookie_key;
        public String cookie_value;
        public String youZanToken;
        public String cityId;
        /**
         * cityId and provinceId also appear as strings in UserGetModel, but the two are separate
         * objects, so updating one does not change the other.
         */
        public String provinceId;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getFriendRelationId() {
            return friendRelationId;
        }

        public List<Integer> getPermissions() {
            return permissions;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public String getKey() {
            return key;
        }

        public int getCompanyId() {
            return companyId;
        }

        public int getValidStatus() {
            return validStatus;
        }

        public int getIntegral() {
            return integral;
        }

        public String getNickName() {
            return nickName;
        }

        public String getKs() {
            return ks;
        }

        public int getSignin() {
            return signin;
        }

        public int getCurrentLevel() {
            return currentLevel;
        }

        public int getCurrentSuffer() {
            return currentSuffer;
        }

        public int getUpgradeSuffer() {
            return upgradeSuffer;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getSubUserType() {
            return subUserType;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getCookie_key() {
            return cookie_key;
        }

        public String getCookie_value() {
            return cookie_value;
        }

        public String getYouZanToken() {
            return youZanToken;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }
    }
}
