/*
 * Holds a server reply; its nested DataDTO pairs a code string with a desc string, each read
 * through a plain getter.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ComplaintReasonModel implements Serializable {

    public static class DataDTO implements Serializable {
        public String code;
        public String desc;

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }
}
