/*
 * Carries a reply made of an int code, a String msg and a DataDTO with card and driver details
 * plus validStatus and reason. The getters and setters read and write the public fields directly,
 * with no conversion or checks, so data stays null and validStatus stays 0 until they are set.
 */
package nlwl.com.ui.model.bean;

import java.io.Serializable;

public class ValidaterResponse implements Serializable {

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

    /**
     * Unlike the payload type in WeekResponse, this nested type is itself Serializable, so a
     * response holding a filled DataDTO can be serialized whole. Neither class declares a
     * serialVersionUID, so changing any field changes the serialized identity.
     */
    public static class DataDTO implements Serializable {

        public String cardNum;
        public String cardPhoto;
        public String driveCardPhoto;
        public String driverCarType;
        /**
         * driverDateTime is an int, unlike the other driver fields, which are Strings; it reads 0
         * when never set.
         */
        public int driverDateTime;
        public String driverNumber;
        public String fileNumber;
        public String realName;
        public String reason;
        /**
         * validStatus and reason are set separately, and nothing here keeps them consistent, so
         * reading one says nothing about whether the other was filled.
         */
        public int validStatus;

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getCardPhoto() {
            return cardPhoto;
        }

        public void setCardPhoto(String cardPhoto) {
            this.cardPhoto = cardPhoto;
        }

        public String getDriveCardPhoto() {
            return driveCardPhoto;
        }

        public void setDriveCardPhoto(String driveCardPhoto) {
            this.driveCardPhoto = driveCardPhoto;
        }

        public String getDriverCarType() {
            return driverCarType;
        }

        public void setDriverCarType(String driverCarType) {
            this.driverCarType = driverCarType;
        }

        public int getDriverDateTime() {
            return driverDateTime;
        }

        public void setDriverDateTime(int driverDateTime) {
            this.driverDateTime = driverDateTime;
        }

        public String getDriverNumber() {
            return driverNumber;
        }

        public void setDriverNumber(String driverNumber) {
            this.driverNumber = driverNumber;
        }

        public String getFileNumber() {
            return fileNumber;
        }

        public void setFileNumber(String fileNumber) {
            this.fileNumber = fileNumber;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(int validStatus) {
            this.validStatus = validStatus;
        }
    }
}
