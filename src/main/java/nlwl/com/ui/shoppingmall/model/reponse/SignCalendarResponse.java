/*
 * Holds a sign-in calendar reply: an envelope of code, msg and data, where data carries the
 * current date as text and a list of day entries. Each day entry holds its date as three ints plus
 * text and boolean markers. Accessors only read or write one field each, so nothing is validated
 * or computed.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

public class SignCalendarResponse implements Serializable {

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

    /**
     * currentDate is text and list is null when absent; neither is checked against the other.
     */
    public static class DataDTO {

        public String currentDate;
        /**
         * getList returns this same reference and setList stores the caller's list uncopied, so
         * changes on either side are shared.
         */
        public List<ListDTO> list;

        public String getCurrentDate() {
            return currentDate;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setCurrentDate(String currentDate) {
            this.currentDate = currentDate;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * One calendar cell. Its date is split into year, month and day, and the flags mark its
         * relation to the present.
         */
        public static class ListDTO {

            public int year;
            public int month;
            /**
             * year, month and day are stored as given, with no range check, so a day of 0 from a
             * missing key is possible.
             */
            public int day;
            public String dayOfWeek;
            /**
             * status and rewardStatus are text rather than int codes, so they are compared as
             * strings.
             */
            public String status;
            public boolean gift;
            public String rewardStatus;
            /**
             * thisDay and thisMonth are independent booleans and read as false when never set.
             */
            public boolean thisDay;
            public boolean thisMonth;

            public int getYear() {
                return year;
            }

            public int getMonth() {
                return month;
            }

            public int getDay() {
                return day;
            }

            public String getDayOfWeek() {
                return dayOfWeek;
            }

            public String getStatus() {
                return status;
            }

            public boolean isGift() {
                return gift;
            }

            public String getRewardStatus() {
                return rewardStatus;
            }

            public boolean isThisDay() {
                return thisDay;
            }

            public boolean isThisMonth() {
                return thisMonth;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setDayOfWeek(String dayOfWeek) {
                this.dayOfWeek = dayOfWeek;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setGift(boolean gift) {
                this.gift = gift;
            }

            public void setRewardStatus(String rewardStatus) {
                this.rewardStatus = rewardStatus;
            }

            public void setThisDay(boolean thisDay) {
                this.thisDay = thisDay;
            }

            public void setThisMonth(boolean thisMonth) {
                this.thisMonth = thisMonth;
            }
        }
    }
}
