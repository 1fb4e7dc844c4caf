/*
 * Holds a sign-in result: data carries the streak length, two rewards and interval, under the
 * usual code and msg. SignInResponse extends it unchanged.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SignResponse implements Serializable {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        public int continuousDays;
        /**
         * The rewards are strings while continuousDays and interval are ints, so the rewards need
         * parsing before arithmetic.
         */
        public String expReward;
        public String coinReward;
        public int interval;

        public int getContinuousDays() {
            return continuousDays;
        }

        public String getExpReward() {
            return expReward;
        }

        public String getCoinReward() {
            return coinReward;
        }

        public int getInterval() {
            return interval;
        }
    }
}
