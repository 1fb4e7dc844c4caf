/*
 * Carries the seven values a WeChat Pay client request needs, all as strings, each with a getter
 * and setter. It holds no logic; the caller copies these fields into the payment request.
 */
package nlwl.com.ui.shoppingmall.model;

import com.google.gson.annotations.SerializedName;

/**
 * 调起微信支付的参数；packageX 对应服务端的 "package" 字段
 */
public class WeixinPalyBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * The annotation makes Gson read and write this field under the JSON key package, a name Java
     * cannot use for a field because it is a reserved word.
     */
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    /**
     * Kept as a string, so the value is passed on unchanged, with no numeric conversion.
     */
    public String timestamp;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
