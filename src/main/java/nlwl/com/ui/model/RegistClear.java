/*
 * Wraps a response with an int code, a msg string and a nested DataDTO that holds a message-code
 * string and a boolean isDel.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

public class RegistClear implements Serializable {

    public int code;
    public DataDTO data;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataDTO {

        public String msgCode;
        public boolean isDel;

        public String getMsgCode() {
            return msgCode;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }

        /**
         * The getter is named isIsDel, putting "is" in front of the field name isDel, while the
         * setter is setIsDel.
         */
        public boolean isIsDel() {
            return isDel;
        }

        public void setIsDel(boolean isDel) {
            this.isDel = isDel;
        }
    }
}
