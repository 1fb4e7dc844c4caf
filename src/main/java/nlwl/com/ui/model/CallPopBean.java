/*
 * Holds a code-and-message envelope whose DataDTO carries an int popup flag, a contact count and a
 * contact string; the accessors only read or assign the public fields, and data stays null until
 * set.
 */
package nlwl.com.ui.model;

public class CallPopBean {

    public int code;
    public String msg;
    public DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * isPopup is an int, not a boolean, so callers compare it against a number; contactCount
         * and contactStr are set separately and nothing checks one against the other.
         */
        public int isPopup;
        public int contactCount;
        public String contactStr;

        public int getIsPopup() {
            return isPopup;
        }

        public int getContactCount() {
            return contactCount;
        }

        public String getContactStr() {
            return contactStr;
        }

        public void setIsPopup(int isPopup) {
            this.isPopup = isPopup;
        }

        public void setContactCount(int contactCount) {
            this.contactCount = contactCount;
        }

        public void setContactStr(String contactStr) {
            this.contactStr = contactStr;
        }
    }
}
