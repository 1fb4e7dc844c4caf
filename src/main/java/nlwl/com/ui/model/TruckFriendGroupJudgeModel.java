/*
 * Maps a check response: code and msg at the top, and data holding groupManageList and the
 * existGroupChat flag. Every field has a getter and setter that read or write it directly. Gson
 * leaves keys absent from the JSON at Java defaults when no initializer is present, so a missing
 * existGroupChat reads as false and a missing groupManageList as null.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them, read by Gson.
 */
public class TruckFriendGroupJudgeModel implements Serializable {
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
        /**
         * groupManageList is typed String, so whatever the server sends there arrives as one
         * string, not a parsed list.
         */
        public String groupManageList;
        public boolean existGroupChat;

        public String getGroupManageList() {
            return groupManageList;
        }

        public void setGroupManageList(String groupManageList) {
            this.groupManageList = groupManageList;
        }

        public boolean isExistGroupChat() {
            return existGroupChat;
        }

        public void setExistGroupChat(boolean existGroupChat) {
            this.existGroupChat = existGroupChat;
        }
    }
}
