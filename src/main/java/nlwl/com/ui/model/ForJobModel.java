/*
 * Holds one paged server reply: code, msg and a DataBean with the page index, the page count and a
 * list of ResultBean entries. Each entry has an _id and seven strings: salary, truck type, driving
 * age, job time, card type, city and drive type. These are a subset of
 * ForJobDetailsModel.DataBean's fields. Every field has a getter and a setter, so the result list
 * and the paging values can be replaced in place. Everything is Serializable, so a single entry
 * can be handed on as one value.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them, read by Gson.
 */
public class ForJobModel implements Serializable {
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
         * Stays null when the reply has no result list, so appending or iterating needs a null
         * check.
         */
        public List<ResultBean> result;
        /**
         * Both paging fields are ints that read 0 when absent, so a reply without paging reads as
         * page 0 of 0.
         */
        public int pageCount;
        public int pageIndex;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        /**
         * One list entry. _id is its only identifying field, and it holds no contact, mobile or
         * remark fields.
         */
        public static class ResultBean implements Serializable {
            public String _id;
            /**
             * Salary, driving age and the other values are Strings, so sorting or filtering on
             * them numerically needs parsing.
             */
            public String salary;
            public String drivedTruckType;
            public String driveAge;
            public String jobTime;
            public String driveCardType;
            public String cityName;
            public String driveTypeName;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public String getDrivedTruckType() {
                return drivedTruckType;
            }

            public void setDrivedTruckType(String drivedTruckType) {
                this.drivedTruckType = drivedTruckType;
            }

            public String getDriveAge() {
                return driveAge;
            }

            public void setDriveAge(String driveAge) {
                this.driveAge = driveAge;
            }

            public String getJobTime() {
                return jobTime;
            }

            public void setJobTime(String jobTime) {
                this.jobTime = jobTime;
            }

            public String getDriveCardType() {
                return driveCardType;
            }

            public void setDriveCardType(String driveCardType) {
                this.driveCardType = driveCardType;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDriveTypeName() {
                return driveTypeName;
            }

            public void setDriveTypeName(String driveTypeName) {
                this.driveTypeName = driveTypeName;
            }
        }
    }
}
