/*
 * Holds a reply envelope whose payload describes one user account: identifiers, region ids,
 * numeric counters and levels, a token string, a key string and a list of integer permissions.
 * Every field is public, and every accessor only returns or assigns its field, with no validation
 * or copying. Unset numbers read as 0 and unset strings and lists as null, so data and permissions
 * need null checks before use.
 */
package nlwl.com.ui.model.im;

import java.util.List;

/**
 * Same envelope shape as ConversationDetailsModel (code, data, msg), but with its own nested
 * DataBean type.
 */
public class TokenMessageModel {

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

    /**
     * Single-level payload. Unlike the conversation model, it has no nested beans, only scalars
     * and one list.
     */
    public static class DataBean {

        public int truckRefreshCount;
        public int currentSuffer;
        public String provinceId;
        public String countyId;
        public int signin;
        public String cityId;
        public String nickName;
        public int integral;
        public String headImg;
        public int validStatus;
        public int currentLevel;
        public int type;
        public int upgradeSuffer;
        public int activityUserStatus;
        /**
         * Stored and returned verbatim. Nothing here checks that it is non-empty.
         */
        public String token;
        public String _id;
        public String mobile;
        /**
         * Plain string with no format enforced by this class.
         */
        public String key;
        /**
         * A 32-bit int like the other numeric fields, so it is bounded by 2147483647. It stays 0
         * when unset.
         */
        public int truckVipEndTime;
        /**
         * Null until set. An empty list and a missing one are different states that callers must
         * tell apart.
         */
        public List<Integer> permissions;

        public int getTruckRefreshCount() {
            return truckRefreshCount;
        }

        public int getCurrentSuffer() {
            return currentSuffer;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCountyId() {
            return countyId;
        }

        public int getSignin() {
            return signin;
        }

        public String getCityId() {
            return cityId;
        }

        public String getNickName() {
            return nickName;
        }

        public int getIntegral() {
            return integral;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getValidStatus() {
            return validStatus;
        }

        public int getCurrentLevel() {
            return currentLevel;
        }

        public int getType() {
            return type;
        }

        public int getUpgradeSuffer() {
            return upgradeSuffer;
        }

        public int getActivityUserStatus() {
            return activityUserStatus;
        }

        public String getToken() {
            return token;
        }

        public String get_id() {
            return _id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getKey() {
            return key;
        }

        public int getTruckVipEndTime() {
            return truckVipEndTime;
        }

        /**
         * Returns the stored list itself. Adding or removing entries through it changes this bean.
         */
        public List<Integer> getPermissions() {
            return permissions;
        }

        public void setTruckRefreshCount(int truckRefreshCount) {
            this.truckRefreshCount = truckRefreshCount;
        }

        public void setCurrentSuffer(int currentSuffer) {
            this.currentSuffer = currentSuffer;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public void setSignin(int signin) {
            this.signin = signin;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setValidStatus(int validStatus) {
            this.validStatus = validStatus;
        }

        public void setCurrentLevel(int currentLevel) {
            this.currentLevel = currentLevel;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpgradeSuffer(int upgradeSuffer) {
            this.upgradeSuffer = upgradeSuffer;
        }

        public void setActivityUserStatus(int activityUserStatus) {
            this.activityUserStatus = activityUserStatus;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setTruckVipEndTime(int truckVipEndTime) {
            this.truckVipEndTime = truckVipEndTime;
        }

        /**
         * Keeps the passed reference without copying, so the caller's later changes to that list
         * show up here.
         */
        public void setPermissions(List<Integer> permissions) {
            this.permissions = permissions;
        }
    }
}
