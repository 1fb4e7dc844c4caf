/*
 * Holds a list of task entries with an integer code and a message, as a plain mutable container
 * whose public fields can be read and written directly or through the matching getters and
 * setters. None of its methods check or copy what they receive, so a list passed to setData is the
 * same object that getData later returns, and changes made through either reference are seen by
 * both.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * Until its setters run, code is 0 and data and msg are null, so callers of getData must handle a
 * null list as well as an empty one.
 */
public class GetTaskResponse implements Serializable {
    public int code;
    public List<DataDTO> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One task entry; every int field starts at 0 and every String field at null, and the
     * accessors store and return values unchanged, with no range checks on counts, rewards or
     * limits.
     */
    public static class DataDTO {
        public String _id;
        public String type;
        public String name;
        public String description;
        public int linkType;
        public int userType;
        public int status;
        public int expReward;
        public int coinReward;
        public int dailyLimit;
        public int buttonCount;
        /**
         * buttonStatus is text while buttonCount is an int; the two are stored independently and
         * nothing here keeps them consistent.
         */
        public String buttonStatus;

        public int getButtonCount() {
            return buttonCount;
        }

        public String getButtonStatus() {
            return buttonStatus;
        }

        public int getCoinReward() {
            return coinReward;
        }

        public int getDailyLimit() {
            return dailyLimit;
        }

        public String getDescription() {
            return description;
        }

        public int getExpReward() {
            return expReward;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public int getUserType() {
            return userType;
        }

        public String get_id() {
            return _id;
        }

        public void setButtonCount(int buttonCount) {
            this.buttonCount = buttonCount;
        }

        public void setButtonStatus(String buttonStatus) {
            this.buttonStatus = buttonStatus;
        }

        public void setCoinReward(int coinReward) {
            this.coinReward = coinReward;
        }

        public void setDailyLimit(int dailyLimit) {
            this.dailyLimit = dailyLimit;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExpReward(int expReward) {
            this.expReward = expReward;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
