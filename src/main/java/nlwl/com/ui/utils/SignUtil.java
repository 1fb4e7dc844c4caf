/*
 * Signs a user id by taking the MD5 of "user_id=" plus the id plus a fixed suffix.
 */
package nlwl.com.ui.utils;

/**
 * 制作签名Sign的工具类
 */
public class SignUtil {
    /**
     * 获取签名Sign
     */
    public static String getSign(String userId){
        String sign= "user_id="+userId+"SIGN_SALT_PLACEHOLDER";
        String MD5_sign= Md5.getMd5String(sign);
        return MD5_sign;
    }
}
