/*
 * data is one DataBean with the coin count, sum, the signed flag and the streak length, all read
 * through getters under the usual code and msg.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;

/**
 * Server answer of the user's sign-in state (coins, signed today, streak); fields named as the
 * JSON names them.
 */
public class SignMsgResponse implements Serializable {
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
        public int coin;
        public int sum;
        /**
         * signed and continuousSignDays are separate fields, so a nonzero streak can sit next to
         * signed being false.
         */
        public boolean signed;
        public int continuousSignDays;

        public int getCoin() {
            return coin;
        }

        public int getSum() {
            return sum;
        }

        public boolean isSigned() {
            return signed;
        }

        public int getContinuousSignDays() {
            return continuousSignDays;
        }
    }
}
