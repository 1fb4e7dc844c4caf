/*
 * Splits the answer into data.result, the ranked list, and data.userCompany, the user's own shop.
 * Both share every field because ResultDTO extends UserCompanyDTO. The only extra on a ranked
 * entry is pm, which has a setter while every other field is read through getters, so ranks can be
 * written after the list arrives. Labels are small objects holding just a name.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer of the nearby shop ranking: the ranked shops (result) and the user's own shop
 * (userCompany); fields named as the JSON names them. pm is the rank the screen assigns.
 */
public class NearShopReponse implements Serializable {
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

    public static class DataDTO implements Serializable {
        public List<ResultDTO> result;
        public UserCompanyDTO userCompany;

        public List<ResultDTO> getResult() {
            return result;
        }

        public UserCompanyDTO getUserCompany() {
            return userCompany;
        }

        public static class UserCompanyDTO implements Serializable {
            /**
             * Keeps the JSON key's leading underscore, hence the getter name get_id.
             */
            public String _id;
            public String companyName;
            public String contacts;
            public String address;
            public String images;
            public String starLevel;
            /**
             * distance is a double while starLevel is a string, so the two need different handling
             * when shown or compared.
             */
            public double distance;
            public int validStatus;
            /**
             * Boolean fields named isX give getters named isIsVipCustomer and isIsPreferred.
             */
            public boolean isVipCustomer;
            public boolean isPreferred;
            public List<LabelsDTO> labels;

            public String get_id() {
                return _id;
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

            public String getStarLevel() {
                return starLevel;
            }

            public double getDistance() {
                return distance;
            }

            public int getValidStatus() {
                return validStatus;
            }

            public boolean isIsVipCustomer() {
                return isVipCustomer;
            }

            public boolean isIsPreferred() {
                return isPreferred;
            }

            public List<LabelsDTO> getLabels() {
                return labels;
            }
        }

        /**
         * Any code that takes a UserCompanyDTO also accepts a ResultDTO, since pm is the only
         * field added.
         */
        public static class ResultDTO extends UserCompanyDTO {
            /**
             * Defaults to 0 until setPm is called, so an entry not yet ranked reads as rank 0.
             */
            public int pm;

            public int getPm() {
                return pm;
            }

            public void setPm(int pm) {
                this.pm = pm;
            }
        }

        public static class LabelsDTO implements Serializable {
            public String name;

            public String getName() {
                return name;
            }
        }
    }
}
