/*
 * Carries a three-part reply: an int code, a String msg and a DataDTO payload whose fields hold
 * counts, growth figures, a ranking and a list of HintListDTO entries. Every field is public and
 * also has a getter and setter that read or write it directly, with no checks, copies or derived
 * values, so both ways of access reach the same storage. Nothing here fills the object, so it
 * starts with code 0 and with msg and data null until they are set.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used and each field keeps its
 * Java default until assigned. With no serialVersionUID, the serialization identity is computed
 * from the class shape and changes whenever fields are added, removed or retyped.
 */
public class WeekResponse implements Serializable {

    public int code;
    public DataDTO data;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored payload reference as is; callers must handle null, since data is never
     * initialised here.
     */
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
     * Each growth figure has a String companion, for example appraiseCountGrowth and
     * appraiseCountGrowthStr. Nothing in this class derives one from the other, so setting one
     * leaves its companion unchanged and the two can disagree.
     */
    public static class DataDTO {

        public int appraiseCount;
        public int appraiseCountGrowth;
        public String appraiseCountGrowthStr;
        public String companyId;
        public int exposureCount;
        /**
         * Rates are doubles that default to 0.0, so an unset rate reads the same as a real zero
         * rate.
         */
        public double exposureGrowthRate;
        public String exposureGrowthRateStr;
        public int ranking;
        public int rankingGrowth;
        public int receivedCallCount;
        public double receivedCallGrowthRate;
        public String receivedCallGrowthRateStr;
        public int roundCompanyCount;
        public int serial;
        public String userId;
        public int userType;
        /**
         * Starts null, not empty. getHintList hands back this same list, so changes made through
         * the returned reference alter this object.
         */
        public List<HintListDTO> hintList;

        public int getAppraiseCount() {
            return appraiseCount;
        }

        public void setAppraiseCount(int appraiseCount) {
            this.appraiseCount = appraiseCount;
        }

        public int getAppraiseCountGrowth() {
            return appraiseCountGrowth;
        }

        public void setAppraiseCountGrowth(int appraiseCountGrowth) {
            this.appraiseCountGrowth = appraiseCountGrowth;
        }

        public String getAppraiseCountGrowthStr() {
            return appraiseCountGrowthStr;
        }

        public void setAppraiseCountGrowthStr(String appraiseCountGrowthStr) {
            this.appraiseCountGrowthStr = appraiseCountGrowthStr;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public int getExposureCount() {
            return exposureCount;
        }

        public void setExposureCount(int exposureCount) {
            this.exposureCount = exposureCount;
        }

        public double getExposureGrowthRate() {
            return exposureGrowthRate;
        }

        public void setExposureGrowthRate(double exposureGrowthRate) {
            this.exposureGrowthRate = exposureGrowthRate;
        }

        public String getExposureGrowthRateStr() {
            return exposureGrowthRateStr;
        }

        public void setExposureGrowthRateStr(String exposureGrowthRateStr) {
            this.exposureGrowthRateStr = exposureGrowthRateStr;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public int getRankingGrowth() {
            return rankingGrowth;
        }

        public void setRankingGrowth(int rankingGrowth) {
            this.rankingGrowth = rankingGrowth;
        }

        public int getReceivedCallCount() {
            return receivedCallCount;
        }

        public void setReceivedCallCount(int receivedCallCount) {
            this.receivedCallCount = receivedCallCount;
        }

        public double getReceivedCallGrowthRate() {
            return receivedCallGrowthRate;
        }

        public void setReceivedCallGrowthRate(double receivedCallGrowthRate) {
            this.receivedCallGrowthRate = receivedCallGrowthRate;
        }

        public String getReceivedCallGrowthRateStr() {
            return receivedCallGrowthRateStr;
        }

        public void setReceivedCallGrowthRateStr(String receivedCallGrowthRateStr) {
            this.receivedCallGrowthRateStr = receivedCallGrowthRateStr;
        }

        public int getRoundCompanyCount() {
            return roundCompanyCount;
        }

        public void setRoundCompanyCount(int roundCompanyCount) {
            this.roundCompanyCount = roundCompanyCount;
        }

        public int getSerial() {
            return serial;
        }

        public void setSerial(int serial) {
            this.serial = serial;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public List<HintListDTO> getHintList() {
            return hintList;
        }

        /**
         * Stores the caller's list as given, without copying; a null argument clears the list back
         * to its unset state.
         */
        public void setHintList(List<HintListDTO> hintList) {
            this.hintList = hintList;
        }

        /**
         * getPostion and setPostion keep the field's spelling postion, so renaming any one of the
         * three without the others breaks the pairing.
         */
        public static class HintListDTO {
            public String content;
            public int postion;
            public int type;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getPostion() {
                return postion;
            }

            public void setPostion(int postion) {
                this.postion = postion;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
