/*
 * Parses a list of users, each with an avatar, nickname, level, user id, an int noticingId and a
 * string _id. Every field in both classes has a setter, so the envelope and each row can be built
 * or edited in code as well as parsed.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them, read by Gson.
 */
public class TruckFriendZanListModel implements Serializable {
    public int code;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    public List<DataBean> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        public String headImg;
        public String nickName;
        public int level;
        public String userId;
        /**
         * An int, while _id and userId are strings; the ids are separate values and are not
         * derived from one another here.
         */
        public int noticingId;
        public String _id;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getNoticingId() {
            return noticingId;
        }

        public void setNoticingId(int noticingId) {
            this.noticingId = noticingId;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
