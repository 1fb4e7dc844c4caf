package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShootRankModel implements Serializable {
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
        public String rankData;
        public String areaRankData;
        public String rankSort;
        public String areaRankSort;
        public String areaRankName;

        public String getRankData() {
            return rankData;
        }

        public String getAreaRankData() {
            return areaRankData;
        }

        public String getRankSort() {
            return rankSort;
        }

        public String getAreaRankSort() {
            return areaRankSort;
        }

        public String getAreaRankName() {
            return areaRankName;
        }

        public static class RankDataBean implements Serializable {
            public String coin;
            public String mobile;

            public String getCoin() {
                return coin;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        public static class AreaRankDataBean implements Serializable {
            public String coin;
            public String mobile;

            public String getCoin() {
                return coin;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
