/*
 * Holds a license id and a license file name as static strings.
 */
package nlwl.com.ui.utils;

public class Config {
    public static String licenseID = "YOUR_LICENSE_ID"; // 替换成自己申请的授权id
    public static String licenseFileName = "idl-license.face-android"; // 替换成自己申请的授权文件
}
