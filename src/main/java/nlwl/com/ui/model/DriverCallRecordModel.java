/*
 * Describes call record entries: DriverCallRecordModel and its DataBean carry no fields and only
 * scope ResultBean, which holds one record with ints userType, showStatus, distance and
 * validStatus, booleans vipCustomer and appraise, descriptive strings and a list of LabelsBean.
 * Every level implements Serializable, so a ResultBean, labels included, can be put whole into an
 * Android Bundle or Intent.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class DriverCallRecordModel implements Serializable {
    public static class DataBean implements Serializable {
        public static class ResultBean implements Serializable {
            public int userType;
            public int showStatus;
            public String _id;
            public int distance;
            public String brandName;
            public boolean vipCustomer;
            public String repairTypeName;
            public String repairScopeName;
            public String callTime;
            /**
             * Serializing a ResultBean also serializes labels; that succeeds only if the list
             * instance itself is serializable, as its LabelsBean elements are.
             */
            public List<LabelsBean> labels;
            public int validStatus;
            public String companyName;
            public String contacts;
            public String address;
            /**
             * images is a single String field, not a list, unlike labels.
             */
            public String images;
            public boolean appraise;

            public int getUserType() {
                return userType;
            }

            public int getShowStatus() {
                return showStatus;
            }

            public String get_id() {
                return _id;
            }

            public int getDistance() {
                return distance;
            }

            public String getBrandName() {
                return brandName;
            }

            public boolean isVipCustomer() {
                return vipCustomer;
            }

            public String getRepairTypeName() {
                return repairTypeName;
            }

            public String getRepairScopeName() {
                return repairScopeName;
            }

            public String getCallTime() {
                return callTime;
            }

            public List<LabelsBean> getLabels() {
                return labels;
            }

            public int getValidStatus() {
                return validStatus;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getContacts() {
                return contacts;
            }

            public String getAddress() {
                return address;
            }

            public String getImages() {
                return images;
            }

            public boolean isAppraise() {
                return appraise;
            }

            /**
             * Each LabelsBean holds just one name string, read through getName.
             */
            public static class LabelsBean implements Serializable {
                public String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
