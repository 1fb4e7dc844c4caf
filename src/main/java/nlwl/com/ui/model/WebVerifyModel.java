/*
 * Result of a web verification step, holding randstr, ticket and an int ret. It has no code, no
 * msg and no setters, unlike the other answers.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class WebVerifyModel implements Serializable {
    public String randstr;
    public String ticket;
    public int ret;

    public String getRandstr() {
        return randstr;
    }

    public String getTicket() {
        return ticket;
    }

    public int getRet() {
        return ret;
    }
}
