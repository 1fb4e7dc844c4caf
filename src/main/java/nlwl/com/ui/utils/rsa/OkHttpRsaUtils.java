/*
 * Returns a new PostRsaFormBuilder for each encrypted form post.
 */
package nlwl.com.ui.utils.rsa;

/**
 * Entry of the RSA-encrypted form posts (login and account forms).
 */
public class OkHttpRsaUtils {

    public static PostRsaFormBuilder post() {
        return new PostRsaFormBuilder();
    }
}
