/*
 * Holds a server reply whose data is one page of entries plus its pageIndex. Each entry has an int
 * type, truck type names and repair scope names as string lists, salary, workExperience,
 * driveCardTypeName, contacts, cityName, headImg and id. All types are Serializable, so a page can
 * be handed on whole, and nothing is derived.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class RecruitListModel implements Serializable {
    public int code;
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

    public static class DataBean implements Serializable {
        public List<ResultBean> result;
        /**
         * pageIndex is the page's only paging field; with no count or page total, the end of the
         * list cannot be found from this object alone.
         */
        public int pageIndex;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public static class ResultBean implements Serializable {
            /**
             * type is an int with no range check, and nothing here ties its value to which of the
             * lists are filled.
             */
            public int type;
            public List<String> truckTypeNames;
            /**
             * salary is a getter-only string, kept exactly as sent.
             */
            public String salary;
            public int workExperience;
            public String driveCardTypeName;
            public List<String> repairScopeNames;
            public String contacts;
            public String cityName;
            public String headImg;
            /**
             * id is a plain string; setId lets callers replace it, and nothing here keeps ids
             * unique across a page.
             */
            public String id;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<String> getTruckTypeNames() {
                return truckTypeNames;
            }

            public void setTruckTypeNames(List<String> truckTypeNames) {
                this.truckTypeNames = truckTypeNames;
            }

            public String getSalary() {
                return salary;
            }

            public int getWorkExperience() {
                return workExperience;
            }

            public String getDriveCardTypeName() {
                return driveCardTypeName;
            }

            public void setDriveCardTypeName(String driveCardTypeName) {
                this.driveCardTypeName = driveCardTypeName;
            }

            public List<String> getRepairScopeNames() {
                return repairScopeNames;
            }

            public void setRepairScopeNames(List<String> repairScopeNames) {
                this.repairScopeNames = repairScopeNames;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
