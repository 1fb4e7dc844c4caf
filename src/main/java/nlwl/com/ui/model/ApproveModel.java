/*
 * Carries a response code, a message and one DataBean. The DataBean holds name, card number, file
 * number, licence date and vehicle type strings, plus validStatus, reason, a version string and a
 * download url. Nothing here checks or parses these values.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ApproveModel implements Serializable {
    public int code;
    /**
     * setData replaces the nested object whole; its own fields have no setters.
     */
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
     * Every field has only a getter, so values change only through the public fields.
     */
    public static class DataBean implements Serializable {
        public String realName;
        public String cardNum;
        public String fileNumber;
        /**
         * Kept as a raw string; no date parsing happens in this class.
         */
        public String driverDateTime;
        public String driverCarType;
        /**
         * An int that stays 0 unless assigned, so an unset status cannot be told apart from a
         * status of 0.
         */
        public int validStatus;
        public String reason;
        public String systemVersion;
        public String appDownloadUrl;

        public String getRealName() {
            return realName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getFileNumber() {
            return fileNumber;
        }

        public String getDriverDateTime() {
            return driverDateTime;
        }

        public String getDriverCarType() {
            return driverCarType;
        }

        public int getValidStatus() {
            return validStatus;
        }

        public String getReason() {
            return reason;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }
    }
}
