/*
 * Wraps a server reply whose nested DataDTO carries couponType and couponContent strings plus a
 * select flag.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class CouponReponse implements Serializable {

    public static class DataDTO implements Serializable {
        public String couponType;
        /**
         * select is the only field with a setter, so it can be flipped after parsing; it reads
         * false until something sets it.
         */
        public boolean select;
        public String couponContent;

        public String getCouponType() {
            return couponType;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getCouponContent() {
            return couponContent;
        }
    }
}
