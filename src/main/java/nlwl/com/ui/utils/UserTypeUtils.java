/*
 * Maps the user type code stored in shared preferences under "type" to a Chinese role name for
 * display. A null context, a missing type or any code outside "1" to "7" gives an empty string.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.text.TextUtils;

public class UserTypeUtils {

    /**
     * 描述：根据用户类型，获取用户名称
     *
     */
    public static String getNameStr(Context context) {
        if (context == null) {
            return "";
        }
        String type =  SharedPreferencesUtils.getInstances(context).getString("type");
        if (TextUtils.isEmpty(type)){
            return "";
        }
        // Starts as the empty result that an unknown code such as "8" falls through to, because
        // the switch has no default branch.
        String typeStr = "";
        switch (type) {
            case "1":
                typeStr = "驾驶员";
                break;
            case "2":
                typeStr = "配件商";
                break;
            case "3":
                typeStr = "修理厂(店)";
                break;
            case "4":
                typeStr = "流动补胎";
                break;
            case "5":
                typeStr = "审车专员";
                break;
            case "6":
                // Type "6" is split by the stored subUserType: 2 gives 综合服务, and any other value
                // gives 加油站.
                if (SharedPreferencesUtils.getInstances(context).getInt("subUserType") == 2) {
                    typeStr = "综合服务";
                } else {
                    typeStr = "加油站";
                }
                break;
            case "7":
                typeStr = "吊车";
                break;
        }
        return typeStr;
    }
}
