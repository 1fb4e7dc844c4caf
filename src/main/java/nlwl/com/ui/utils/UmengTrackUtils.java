/*
 * Builds analytics events and sends them through the Umeng MobclickAgent SDK. The events cover
 * merchant cards, trucks, job posts, bookkeeping, login and registration, sharing and membership
 * goods. Each event map starts as the result of GetCommonPram, a fresh map of user, device and
 * registration properties read from two shared-preference stores and from the IP and OAID helpers.
 * Each reporting method then adds its own keys and passes the map to MobclickAgent.onEventObject,
 * under either a fixed event name or one the caller supplies. A few helpers read stored location
 * and user-type values, returning an empty-string default. The not-contact-reason result is
 * reported in two steps: NotContactReasonClickResult fills a shared static map, and
 * setNotContactReasonClickResult later adds is_success and sends it, so the calls must come in
 * that order.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import oaid.RequestBuilderHelper;

import nlwl.com.ui.App;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.model.bean.UserConstant;

/**
 * All members are static. The only state is three public, non-final static fields: the two
 * interval values and the musics map used by the two-step not-contact-reason report. Any caller
 * can reassign all three.
 */
public class UmengTrackUtils {

    /**
     * Ten minutes in milliseconds: 10 × 60 × 1000 = 600000. The product is computed in int, which
     * holds it easily, and is then widened to long.
     */
    public static long updateTime_10 = 10 * 60 * 1000;
    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000, computed the same way as the
     * ten-minute value.
     */
    public static long updateTime_5 = 5 * 60 * 1000;

    /**
     * 获取城市
     */
    public static String getCity() {
        // Returns the stored city, or "" when the preference is null or empty, because
        // TextUtils.isEmpty treats both alike. Callers can therefore concatenate or compare the
        // result without a null check. It reads through App.getAppContext(), so no Context
        // parameter is needed.
        String city = SharedPreferencesUtils.getInstances(App.getAppContext()).getString("city");
        if (TextUtils.isEmpty(city)) {
            city = "";
        } else {
            city = SharedPreferencesUtils.getInstances(App.getAppContext()).getString("city");
        }
        return city;
    }

    public static String getProvince() {
        // Follows the same rule as getCity for the "province" key. A stored null or "" both come
        // back as "", and any other text is returned unchanged.
        String province = SharedPreferencesUtils.getInstances(App.getAppContext()).getString("province");
        if (TextUtils.isEmpty(province)) {
            province = "";
        } else {
            province = SharedPreferencesUtils.getInstances(App.getAppContext()).getString("province");
        }
        return province;
    }

    public static String getUserType() {
        // Reads the free-text "typeMsg" key and returns "" when it is null or empty. This key is
        // separate from the numeric "type" key that isDriver and GetCommonPram read.
        String typeMsg = SharedPreferencesUtils.getInstances(App.getAppContext()).getString("typeMsg");
        if (TextUtils.isEmpty(typeMsg))
            typeMsg = "";
        return typeMsg;
    }

    // 用户类型为司机时返回true
    public static boolean isDriver() {
        // Returns true only when the stored "type" text parses to the integer 1; for example, "1"
        // gives true and "3" gives false. Integer.valueOf throws NumberFormatException for null,
        // empty or non-numeric text, and nothing here catches it, so a type value must already be
        // stored before this is called.
        if (Integer.valueOf(SharedPreferencesUtils.getInstances(App.getAppContext()).getString("type")).intValue() == 1) {
            new Intent(App.getAppContext(), HomeDriverActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return true;
        }
        return false;
    }


    /**
     * Builds the properties shared by every event. Each call returns a new HashMap, so event
     * methods can add or overwrite keys without touching another event's map.
     */
    public static Map<String, Object> GetCommonPram(Context context) {
        // Each optional value is read twice, once for the null test and once to store it. Only
        // null is replaced by ""; an empty string passes through unchanged. user_id and user_type
        // come from SharedPreferencesUtils, while reg_province_id and reg_city_id come from
        // ComSharedPreferencesUtils. os_name, app_type and app_version are fixed literals and are
        // not read from package info. device_id comes from getOAID, not getImei.
        Map<String, Object> map = new HashMap<>();
        // 用户id
        map.put("user_id", SharedPreferencesUtils.getInstances(context).getString("userId") != null ? SharedPreferencesUtils.getInstances(context).getString("userId") : "");
        // 用户类型
        map.put("user_type", SharedPreferencesUtils.getInstances(context).getString("type") != null ? SharedPreferencesUtils.getInstances(context).getString("type") : "");
        // 手机系统
        map.put("os_name", "安卓");
        // 手机系统版本
        map.put("os_version", Build.VERSION.RELEASE);
        // APP版本类型
        map.put("app_type", "1");
        // APP版本号
        map.put("app_version", "1.0");
        // IP
        map.put("ip", getDeviceIp() != null ? getDeviceIp() : "");
        // 设备标识
        map.put("device_id", getOAID(context) != null ? getOAID(context) : "");
        // 设备类型
        map.put("device_type", getDeviceName() != null ? getDeviceName() : "");
        // 注册时省ID
        map.put("reg_province_id", ComSharedPreferencesUtils.getInstances(context).getString("reg_province_id") != null ? ComSharedPreferencesUtils.getInstances(context).getString("reg_province_id") : "");
        // 注册时城市ID
        map.put("reg_city_id", ComSharedPreferencesUtils.getInstances(context).getString("reg_city_id") != null ? ComSharedPreferencesUtils.getInstances(context).getString("reg_city_id") : "");
        // The returned map always holds eleven keys, even when their sources are missing. An event
        // method that later puts a key with one of these names, such as user_id in the bookkeeping
        // reports, replaces the common value.
        return map;
    }


    // 商家页面


    // 用户从商家列表点击进入商家详情
    public static void MerchantClick(Context context, String merchantId, int merchantType, String merchantPaymentStatus, int merchantRank, String merchantDistance, String merchantAddress, String merchantScore, String merchantTechniquesScore, String merchantServiceScore, String merchantCostScore, int merchantIs_activtion) {
        // Merchant-card events share one layout: the common keys plus merchant id, type, payment
        // status, rank, distance, address, up to four scores and the activation flag. String
        // arguments such as the id and address go into the map exactly as passed, so null stays
        // null.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 商户ID
        musics.put("merchant_id", merchantId);
        // 商家付费状态
        musics.put("merchant_payment_status", merchantPaymentStatus);
        // 商家排名
        musics.put("merchant_rank", merchantRank);
        // 商家距离
        double distance = 0;
        // Distance is parsed only when it is non-empty and not exactly "0.0"; otherwise it stays
        // 0. For example, "3.5" gives 3.5, while null, "" and "0.0" give 0. Text that is not a
        // number, such as "3.5km", makes Double.valueOf throw NumberFormatException, which is not
        // caught here.
        if (!TextUtils.isEmpty(merchantDistance) && !merchantDistance.equals("0.0")) {
            distance = Double.valueOf(merchantDistance);
        }

        // Distance is stored as a boxed double rather than the caller's string, so this property
        // always arrives as a number, including the 0 default.
        musics.put("merchant_distance", distance);
        // 商家地址
        musics.put("merchant_address", merchantAddress);
        // 商家评分
        if (!TextUtils.isEmpty(merchantScore)) {
            // The overall score is left out of the map entirely when it is null or empty, rather
            // than being sent as an empty string.
            musics.put("merchant_score", merchantScore);
        }
        // A sub-score is dropped only when it equals the exact text "0.0"; "0" or "0.00" would
        // still be sent. equals is called on the argument itself, so all three sub-score strings
        // must be non-null or a NullPointerException is thrown.
        if (!merchantTechniquesScore.equals("0.0")) {
            // 商家技术评分
            musics.put("merchant_techniques_score", merchantTechniquesScore);
        }
        // The service score follows the same exact "0.0" test, so a null value here also throws.
        if (!merchantServiceScore.equals("0.0")) {
            // 商家服务评分
            musics.put("merchant_service_score", merchantServiceScore);
        }
        // The cost score uses the same test. With all three sub-scores at "0.0", the map carries
        // only the overall score, if that is present.
        if (!merchantCostScore.equals("0.0")) {
            // 商家价格评分
            musics.put("merchant_cost_score", merchantCostScore);
        }
        // 商家是否有商品
        musics.put("merchant_is_activtion", merchantIs_activtion);
        // 商户类型
        musics.put("merchant_type", merchantType);
        //点击事件
        MobclickAgent.onEventObject(context, "MerchantClick", musics);
    }

    // 进入商家详情
    public static void MerchantDetail(Context context, String merchantId, int merchantType, String merchantPaymentStatus, int merchantRank, String merchantDistance, String merchantAddress, String merchantScore, String merchantTechniquesScore, String merchantServiceScore, String merchantCostScore, int merchantIs_activtion) {
        // Takes the same arguments and applies the same distance and score rules as MerchantClick.
        // Only the event name differs, so the two events can be compared property for property.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 商户ID
        musics.put("merchant_id", merchantId);
        // 商家付费状态
        musics.put("merchant_payment_status", merchantPaymentStatus);
        // 商家排名
        musics.put("merchant_rank", merchantRank);
        // 商家距离
        double distance = 0;
        // Uses the same distance rule; for example, "12" parses to 12.0 and "0.0" leaves 0.
        if (!TextUtils.isEmpty(merchantDistance) && !merchantDistance.equals("0.0")) {
            distance = Double.valueOf(merchantDistance);
        }

        musics.put("merchant_distance", distance);
        // 商家地址
        musics.put("merchant_address", merchantAddress);
        // 商家评分
        if (!TextUtils.isEmpty(merchantScore)) {
            // An empty overall score is left out, as in the other merchant events.
            musics.put("merchant_score", merchantScore);
        }
        // Repeats the exact-text "0.0" filter; a non-null argument is required.
        if (!merchantTechniquesScore.equals("0.0")) {
            // 商家技术评分
            musics.put("merchant_techniques_score", merchantTechniquesScore);
        }
        if (!merchantServiceScore.equals("0.0")) {
            // 商家服务评分
            musics.put("merchant_service_score", merchantServiceScore);
        }
        if (!merchantCostScore.equals("0.0")) {
            // 商家价格评分
            musics.put("merchant_cost_score", merchantCostScore);
        }
        // 商家是否有商品
        musics.put("merchant_is_activtion", merchantIs_activtion);
        // 商户类型
        musics.put("merchant_type", merchantType);
        //点击事件
        MobclickAgent.onEventObject(context, "MerchantDetail", musics);
    }

    // 商家纠错点击
    public static void MerchantErrorCorrectionClick(Context context, String merchantId, int merchantType, String merchantPaymentStatus, int merchantRank, String merchantDistance, String merchantAddress, String merchantScore, String merchantTechniquesScore, String merchantServiceScore, String merchantCostScore, int merchantIs_activtion) {
        // Uses the same merchant layout and filtering again, this time under the error-correction
        // click event name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 商户ID
        musics.put("merchant_id", merchantId);
        // 商家付费状态
        musics.put("merchant_payment_status", merchantPaymentStatus);
        // 商家排名
        musics.put("merchant_rank", merchantRank);
        // 商家距离
        double distance = 0;
        // Uses the same distance parsing; for example, "0.5" is kept as 0.5 and is not treated as
        // zero.
        if (!TextUtils.isEmpty(merchantDistance) && !merchantDistance.equals("0.0")) {
            distance = Double.valueOf(merchantDistance);
        }

        musics.put("merchant_distance", distance);
        // 商家地址
        musics.put("merchant_address", merchantAddress);
        // 商家评分
        if (!TextUtils.isEmpty(merchantScore)) {
            musics.put("merchant_score", merchantScore);
        }
        // Uses the same sub-score rule; for example, "4.0" is sent and "0.0" is omitted.
        if (!merchantTechniquesScore.equals("0.0")) {
            // 商家技术评分
            musics.put("merchant_techniques_score", merchantTechniquesScore);
        }
        if (!merchantServiceScore.equals("0.0")) {
            // 商家服务评分
            musics.put("merchant_service_score", merchantServiceScore);
        }
        if (!merchantCostScore.equals("0.0")) {
            // 商家价格评分
            musics.put("merchant_cost_score", merchantCostScore);
        }
        // 商家是否有商品
        musics.put("merchant_is_activtion", merchantIs_activtion);
        // 商户类型
        musics.put("merchant_type", merchantType);
        //点击事件
        MobclickAgent.onEventObject(context, "MerchantErrorCorrectionClick", musics);
    }

    // 商家纠错提交
    public static void MerchantErrorCorrectionSubmit(Context context, String merchantId, int merchantType, String merchantPaymentStatus, int merchantRank, String merchantDistance, String merchantAddress, String merchantScore, String merchantTechniquesScore, String merchantServiceScore, String merchantCostScore, int merchantIs_activtion, String errorReason) {
        // The submit variant adds error_reason to the merchant layout, and the reason is stored as
        // passed, null included.
        Map<String, Object> musics = new HashMap<>();
        // Here merchant_type is put before the payment status rather than last. The order makes no
        // difference to the data because a HashMap keeps no insertion order.
        musics = GetCommonPram(context);
        // 商户ID
        musics.put("merchant_id", merchantId);
        // 商户类型
        musics.put("merchant_type", merchantType);
        // 商家付费状态
        musics.put("merchant_payment_status", merchantPaymentStatus);
        // 商家排名
        musics.put("merchant_rank", merchantRank);
        // 商家距离
        double distance = 0;
        // Uses the same parse-or-zero distance rule as the other merchant events.
        if (!TextUtils.isEmpty(merchantDistance) && !merchantDistance.equals("0.0")) {
            distance = Double.valueOf(merchantDistance);
        }
        // The double is boxed into the map; for example, "7.25" becomes 7.25 and "" becomes 0.0.
        musics.put("merchant_distance", distance);
        // 商家地址
        musics.put("merchant_address", merchantAddress);
        // 商家评分
        if (!TextUtils.isEmpty(merchantScore)) {
            musics.put("merchant_score", merchantScore);
        }
        // The three sub-scores are filtered exactly as in MerchantClick.
        if (!merchantTechniquesScore.equals("0.0")) {
            // 商家技术评分
            musics.put("merchant_techniques_score", merchantTechniquesScore);
        }
        if (!merchantServiceScore.equals("0.0")) {
            // 商家服务评分
            musics.put("merchant_service_score", merchantServiceScore);
        }
        if (!merchantCostScore.equals("0.0")) {
            // 商家价格评分
            musics.put("merchant_cost_score", merchantCostScore);
        }
        // 商家是否有商品
        musics.put("merchant_is_activtion", merchantIs_activtion);
        // 纠错原因
        musics.put("error_reason", errorReason);
        //点击事件
        MobclickAgent.onEventObject(context, "MerchantErrorCorrectionSubmit", musics);
    }

    // 用户进入商家列表筛选项
    public static void MerchantFilterClick(Context context, String tyreBrandName, String repairBrandName, String repairScopeName, String brandName, String scopeName) {
        // Unlike the merchant-card events, this carries only five filter texts, under camelCase
        // keys such as tyreBrandName rather than the snake_case keys used elsewhere. Nulls are
        // stored as passed.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //轮胎品牌搜索内容
        musics.put("tyreBrandName", tyreBrandName);
        //修车品牌搜索内容
        musics.put("repairBrandName", repairBrandName);
        //修车范畴搜索内容
        musics.put("repairScopeName", repairScopeName);
        //品牌搜索内容
        musics.put("brandName", brandName);
        //范畴搜索内容
        musics.put("scopeName", scopeName);
        //点击事件
        MobclickAgent.onEventObject(context, "MerchantFilterClick", musics);
    }

    //商家评价等级筛选点击事件上报
    public static void MerchantFilterEvaluateClick(Context context, String merchantId, int merchantType, String merchantPaymentStatus, int merchantRank, String merchantDistance, String merchantAddress, String merchantScore, String merchantTechniquesScore, String merchantServiceScore, String merchantCostScore, int merchantIs_activtion, String evaluate_level, String sourcePage) {
        // Adds evaluate_level and source_page to the full merchant layout. The level is a string
        // here, passed through as given.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //商家Id
        musics.put("merchant_id", merchantId);
        //商家类型
        musics.put("merchant_type", merchantType);
        //商家付费状态
        musics.put("merchant_payment_status", merchantPaymentStatus);
        //商家排名
        musics.put("merchant_rank", merchantRank);
        //商家距离
        double distance = 0;
        // Uses the same parse-or-zero distance rule; the evaluate_level and source_page arguments
        // are not filtered.
        if (!TextUtils.isEmpty(merchantDistance) && !merchantDistance.equals("0.0")) {
            distance = Double.valueOf(merchantDistance);
        }
        musics.put("merchant_distance", distance);
        //商家地址
        musics.put("merchant_address", merchantAddress);
        //商家评分
        if (!TextUtils.isEmpty(merchantScore)) {
            musics.put("merchant_score", merchantScore);
        }
        // Applies the exact-"0.0" sub-score filter; non-null sub-scores are required.
        if (!merchantTechniquesScore.equals("0.0")) {
            //商家技术评分
            musics.put("merchant_techniques_score", merchantTechniquesScore);
        }
        if (!merchantServiceScore.equals("0.0")) {
            //商家服务评分
            musics.put("merchant_service_score", merchantServiceScore);
        }
        if (!merchantCostScore.equals("0.0")) {
            //商家价格评分
            musics.put("merchant_cost_score", merchantCostScore);
        }
        //商家是否有商品
        musics.put("merchant_is_activtion", merchantIs_activtion);
        //评价等级
        musics.put("evaluate_level", evaluate_level);
        //来源页面
        musics.put("source_page", sourcePage);
        //点击事件
        MobclickAgent.onEventObject(context, "MerchantFilterEvaluateClick", musics);
    }

    //商家评价提交
    public static void EvaluateSubmitClick(Context context, String merchantId, int merchantType, String merchantPaymentStatus, int merchantRank, String merchantDistance, String merchantAddress, String merchantScore, String merchantTechniquesScore, String merchantServiceScore, String merchantCostScore, int merchantIs_activtion, long operation_duration, String evaluate_content, String sourcePage) {
        // Adds operation_duration as a long, plus the free-text evaluate_content and source_page,
        // to the merchant layout. The duration's unit is whatever the caller measured, since
        // nothing here converts it.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //商家Id
        musics.put("merchant_id", merchantId);
        //商家类型
        musics.put("merchant_type", merchantType);
        //商家付费状态
        musics.put("merchant_payment_status", merchantPaymentStatus);
        //商家排名
        musics.put("merchant_rank", merchantRank);
        //商家距离
        double distance = 0;
        // Uses the same distance rule; for example, "2.0" gives 2.0.
        if (!TextUtils.isEmpty(merchantDistance) && !merchantDistance.equals("0.0")) {
            distance = Double.valueOf(merchantDistance);
        }
        musics.put("merchant_distance", distance);
        //商家地址
        musics.put("merchant_address", merchantAddress);
        //商家评分
        if (!TextUtils.isEmpty(merchantScore)) {
            // The overall score is left out when it is null or empty, so a merchant with no rating
            // sends no merchant_score key at all.
            musics.put("merchant_score", merchantScore);
        }
        //商家技术评分
        if (!merchantTechniquesScore.equals("0.0")) {
            musics.put("merchant_techniques_score", merchantTechniquesScore);
        }
        //商家服务评分
        if (!merchantServiceScore.equals("0.0")) {
            musics.put("merchant_service_score", merchantServiceScore);
        }
        //商家价格评分
        if (!merchantCostScore.equals("0.0")) {
            musics.put("merchant_cost_score", merchantCostScore);
        }
        //商家是否有商品
        musics.put("merchant_is_activtion", merchantIs_activtion);
        //评价用时
        musics.put("operation_duration", operation_duration);
        //评价内容
        musics.put("evaluate_content", evaluate_content);
        //来源页面
        musics.put("source_page", sourcePage);
        //点击事件
        MobclickAgent.onEventObject(context, "EvaluateSubmitClick", musics);
    }

    //评价提交结果
    public static void EvaluateSubmitClickResult(Context context, String merchantId, int merchantType, String merchantPaymentStatus, int merchantRank, String merchantDistance, String merchantAddress, String merchantScore, String merchantTechniquesScore, String merchantServiceScore, String merchantCostScore, int merchantIs_activtion, long operation_duration, String evaluate_content, int isSuccess, String sourcePage) {
        // Repeats the submit-click properties and adds an int is_success, so the click event and
        // its result event can be matched on their shared keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //商家Id
        musics.put("merchant_id", merchantId);
        //商家类型
        musics.put("merchant_type", merchantType);
        //商家付费类型
        musics.put("merchant_payment_status", merchantPaymentStatus);
        //商家排名
        musics.put("merchant_rank", merchantRank);
        //商家距离
        double distance = 0;
        // Uses the same parse-or-zero distance rule as the click event.
        if (!TextUtils.isEmpty(merchantDistance) && !merchantDistance.equals("0.0")) {
            distance = Double.valueOf(merchantDistance);
        }
        musics.put("merchant_distance", distance);
        //商家地址
        musics.put("merchant_address", merchantAddress);
        //商家总评分
        if (!TextUtils.isEmpty(merchantScore)) {
            // Applies the same overall-score filter as EvaluateSubmitClick.
            musics.put("merchant_score", merchantScore);
        }
        //商家技术评分
        if (!merchantTechniquesScore.equals("0.0")) {
            musics.put("merchant_techniques_score", merchantTechniquesScore);
        }
        //商家服务评分
        if (!merchantServiceScore.equals("0.0")) {
            musics.put("merchant_service_score", merchantServiceScore);
        }
        //商家价格评分
        if (!merchantCostScore.equals("0.0")) {
            musics.put("merchant_cost_score", merchantCostScore);
        }
        //商家是否有商品
        musics.put("merchant_is_activtion", merchantIs_activtion);
        //评价用时
        musics.put("operation_duration", operation_duration);
        //评价内容
        musics.put("evaluate_content", evaluate_content);
        //评价结果
        musics.put("is_success", isSuccess);
        //评价来源
        musics.put("source_page", sourcePage);
        //点击事件
        MobclickAgent.onEventObject(context, "EvaluateSubmitClickResult", musics);
    }

    //商家评价弹窗挽留弹框点击
    public static void EvaluateRetentionFrameClick(Context context, String btnType, String sourcePage) {
        // Carries only btn_type and source_page on top of the common keys; both strings are stored
        // as passed.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //按钮类型
        musics.put("btn_type", btnType);
        //来源页面
        musics.put("source_page", sourcePage);
        //点击事件
        MobclickAgent.onEventObject(context, "EvaluateRetentionFrameClick", musics);
    }

    //来电推送点击
    public static void ClickCallPush(Context context, String shopId, String phone, String driverId) {
        // Uses the GetCommonPram map directly, without the throwaway HashMap seen elsewhere.
        // shop_id, phone and driver_id are added unchanged.
        Map<String, Object> musics = GetCommonPram(context);
        musics.put("shop_id", shopId);
        musics.put("phone", phone);
        musics.put("driver_id", driverId);
        MobclickAgent.onEventObject(context, "ClickCallPush", musics);
    }

    //司机来电通知到达
    public static void TriggerDriverCallNotice(Context context, String shopId, String phone, String driverId, String time,
                                               String reportExt, String timeRange, int voiceNotify) {
        // time and time_range are passed through as strings without parsing, report_ext is stored
        // as given, and voice_notify stays an int.
        Map<String, Object> musics = GetCommonPram(context);
        musics.put("shop_id", shopId);
        musics.put("phone", phone);
        musics.put("driver_id", driverId);
        musics.put("time", time);
        musics.put("report_ext", reportExt);
        musics.put("time_range", timeRange);
        musics.put("voice_notify", voiceNotify);
        MobclickAgent.onEventObject(context, "TriggerDriverCallNotice", musics);
    }

    //商户评价剩余时间
    public static void EvaluateCountDownView(Context context, String sourcePage) {
        // Adds just source_page, so this event is told apart from others only by its name and that
        // page.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //来源页面
        musics.put("source_page", sourcePage);
        //点击事件
        MobclickAgent.onEventObject(context, "EvaluateCountDownView", musics);
    }

    //商家评价退出点击
    public static void MerchantEvaluteExitBtnClick(Context context, String pageName, String sourcePage) {
        // Adds page_name and source_page as two separate keys; callers pass the current page and
        // the page that led to it.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //页面名称
        musics.put("page_name", pageName);
        //来源页面
        musics.put("source_page", sourcePage);
        //点击事件
        MobclickAgent.onEventObject(context, "MerchantEvaluteExitBtnClick", musics);
    }

    // 商家搜索栏点击
    public static void MerchantSearchColumnClick(Context context, int merchant_type) {

        // Sends merchant_type as an int, matching the int type used by the merchant-card events.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 商家类型
        musics.put("merchant_type", merchant_type);
        //点击事件
        MobclickAgent.onEventObject(context, "MerchantSearchColumnClick", musics);
    }

    // 搜索栏 点击搜索按钮
    public static void MerchantSearchBtnClick(Context context, int merchant_type, String key_words) {

        // Adds key_words beside merchant_type. The keyword text is stored as typed, with no
        // trimming or empty check.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 商家类型
        musics.put("merchant_type", merchant_type);
        // 搜索关键词
        musics.put("key_words", key_words);
        //点击事件
        MobclickAgent.onEventObject(context, "MerchantSearchBtnClick", musics);
    }

    // 商家列表地址栏点击事件上报
    public static void MerchantSearchAreaClick(Context context, int merchant_type) {

        // Has the same shape as MerchantSearchColumnClick; only the event name distinguishes a
        // click on the area bar.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 商家类型
        musics.put("merchant_type", merchant_type);
        //点击事件
        MobclickAgent.onEventObject(context, "MerchantSearchAreaClick", musics);
    }

    // 商家位置点击上报
    public static void MerchantLocationClick(Context context, String merchantId, int merchantType, String merchantPaymentStatus, int merchantRank, String merchantDistance, String merchantAddress, String merchantScore, String merchantTechniquesScore, String merchantServiceScore, String merchantCostScore, int merchantIs_activtion, String btnType) {
        // Adds btn_type to the merchant layout, so one event name covers several location buttons,
        // told apart by that key.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 商户ID
        musics.put("merchant_id", merchantId);
        // 商家付费状态
        musics.put("merchant_payment_status", merchantPaymentStatus);
        // 商家排名
        musics.put("merchant_rank", merchantRank);
        // 商家距离
        double distance = 0;
        // Uses the same distance rule; any non-empty text other than "0.0" must be numeric.
        if (!TextUtils.isEmpty(merchantDistance) && !merchantDistance.equals("0.0")) {
            distance = Double.valueOf(merchantDistance);
        }

        musics.put("merchant_distance", distance);
        // 商家地址
        musics.put("merchant_address", merchantAddress);
        // 商家评分
        if (!TextUtils.isEmpty(merchantScore)) {
            musics.put("merchant_score", merchantScore);
        }
        // Applies the exact-"0.0" filter to the technique score.
        if (!merchantTechniquesScore.equals("0.0")) {
            // 商家技术评分
            musics.put("merchant_techniques_score", merchantTechniquesScore);
        }
        if (!merchantServiceScore.equals("0.0")) {
            // 商家服务评分
            musics.put("merchant_service_score", merchantServiceScore);
        }
        if (!merchantCostScore.equals("0.0")) {
            // 商家价格评分
            musics.put("merchant_cost_score", merchantCostScore);
        }
        // 商家是否有商品
        musics.put("merchant_is_activtion", merchantIs_activtion);
        // 商户类型
        musics.put("merchant_type", merchantType);
        // 按钮类型
        musics.put("btn_type", btnType);
        //点击事件
        MobclickAgent.onEventObject(context, "MerchantLocationClick", musics);
    }

    //商家联系按钮点击事件
    public static void MerchantContactClick(Context context, String merchantId, int merchantType, String merchantPaymentStatus, int merchantRank, String merchantDistance, String merchantAddress, String merchantScore, String merchantTechniquesScore, String merchantServiceScore, String merchantCostScore, int merchantIs_activtion, String contact_type) {
        // Adds contact_type to the merchant layout; it is stored as passed.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //商家id
        musics.put("merchant_id", merchantId);
        //商家类型
        musics.put("merchant_type", merchantType);
        //商家付费状态
        musics.put("merchant_payment_status", merchantPaymentStatus);
        //商家排名
        musics.put("merchant_rank", merchantRank);
        //商家距离
        double distance = 0;
        // Uses the same parse-or-zero distance rule as MerchantClick.
        if (!TextUtils.isEmpty(merchantDistance) && !merchantDistance.equals("0.0")) {
            distance = Double.valueOf(merchantDistance);
        }
        musics.put("merchant_distance", distance);
        //商家地址
        musics.put("merchant_address", merchantAddress);
        //商家总评分
        if (!TextUtils.isEmpty(merchantScore)) {
            musics.put("merchant_score", merchantScore);
        }
        // The sub-score filter is unchanged; each of the three strings must be non-null.
        if (!merchantTechniquesScore.equals("0.0")) {
            //商家技术评分
            musics.put("merchant_techniques_score", merchantTechniquesScore);
        }
        if (!merchantServiceScore.equals("0.0")) {
            //商家服务评分
            musics.put("merchant_service_score", merchantServiceScore);
        }
        if (!merchantCostScore.equals("0.0")) {
            //商家价格评分
            musics.put("merchant_cost_score", merchantCostScore);
        }
        //商家是否有商品
        musics.put("merchant_is_activtion", merchantIs_activtion);
        //联系方式
        musics.put("contact_type", contact_type);
        //点击事件
        MobclickAgent.onEventObject(context, "MerchantContactClick", musics);
    }

    //用户联系商家结果上报
    public static void MerchantContactResult(Context context, String contact_type, int is_success, String fail_reason) {
        // Carries no merchant fields, only contact_type, an int is_success and fail_reason.
        // fail_reason is put even when null or empty.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //联系方式
        musics.put("contact_type", contact_type);
        //是否成功
        musics.put("is_success", is_success);
        //失败原因
        musics.put("fail_reason", fail_reason);
        //点击事件
        MobclickAgent.onEventObject(context, "MerchantContactResult", musics);
    }

    // 未联系原因结果参数，由 setNotContactReasonClickResult 补充结果后上报
    public static Map<String, Object> musics;

    // 记录未联系原因结果的参数，暂不上报
    public static void NotContactReasonClickResult(Context context, String merchantId, int merchantType, String merchantPaymentStatus, int merchantRank, String merchantDistance, String merchantAddress, String merchantScore, String merchantTechniquesScore, String merchantServiceScore, String merchantCostScore, int merchantIs_activtion, String btn_type, long period_time, String error_correction_item, String error_correction_content, String contact_result, String source_page) {
        // Replaces the shared static musics with a fresh common map and fills it, but sends
        // nothing. The event goes out only when setNotContactReasonClickResult runs, and a second
        // call before that discards the first filled map.
        musics = new HashMap<>();
        musics = GetCommonPram(context);
        //商家id
        musics.put("merchant_id", merchantId);
        //商家类型
        musics.put("merchant_type", merchantType);
        //商家付费状态
        musics.put("merchant_payment_status", merchantPaymentStatus);
        //商家排名
        musics.put("merchant_rank", merchantRank);
        //商家距离
        double distance = 0;
        // Uses the same distance rule as the other merchant events; the result is held in the
        // static map until it is sent.
        if (!TextUtils.isEmpty(merchantDistance) && !merchantDistance.equals("0.0")) {
            distance = Double.valueOf(merchantDistance);
        }
        musics.put("merchant_distance", distance);
        //商家地址
        musics.put("merchant_address", merchantAddress);
        //商家总评分
        if (!TextUtils.isEmpty(merchantScore)) {
            musics.put("merchant_score", merchantScore);
        }
        // Sub-scores are filtered here, before sending, so setNotContactReasonClickResult does not
        // need to check them again.
        if (!merchantTechniquesScore.equals("0.0")) {
            //商家技术评分
            musics.put("merchant_techniques_score", merchantTechniquesScore);
        }
        if (!merchantServiceScore.equals("0.0")) {
            //商家服务评分
            musics.put("merchant_service_score", merchantServiceScore);
        }
        if (!merchantCostScore.equals("0.0")) {
            //商家价格评分
            musics.put("merchant_cost_score", merchantCostScore);
        }
        //商家是否有商品
        musics.put("merchant_is_activtion", merchantIs_activtion);
        //按钮类型
        musics.put("btn_type", btn_type);
        //未联系原因操作耗时
        musics.put("operation_duration", period_time);
        //纠错项
        musics.put("error_correction_term", error_correction_item);
        //纠错内容
        musics.put("error_correction_content", error_correction_content);
        //用户联系结果
        musics.put("contact_result", contact_result);
        //来源页面
        musics.put("source_page", source_page);
    }

    /**
     * Adds is_success to the map left by the last NotContactReasonClickResult call and sends it.
     * If that method has never run, musics is null and put throws NullPointerException. The map is
     * not cleared afterwards, so a second call resends the same properties with the new is_success
     * value.
     */
    public static void setNotContactReasonClickResult(Context context, int  is_success) {
       musics.put("is_success", is_success);
        //点击事件
        MobclickAgent.onEventObject(context, "NotContactReasonClickResult", musics);
    }

    // 未联系原因点击上报
    public static void NotContactReasonClick(Context context, String merchantId, int merchantType, String merchantPaymentStatus, int merchantRank, String merchantDistance, String merchantAddress, String merchantScore, String merchantTechniquesScore, String merchantServiceScore, String merchantCostScore, int merchantIs_activtion, String btn_type, long period_time, String error_correction_item, String error_correction_content, String contact_result, String source_page) {
        // Builds the same properties as NotContactReasonClickResult, but in a local map that is
        // sent at once. It has no is_success key and leaves the shared static map untouched.
        // period_time is stored under operation_duration and error_correction_item under
        // error_correction_term.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //商家id
        musics.put("merchant_id", merchantId);
        //商家类型
        musics.put("merchant_type", merchantType);
        //商家付费状态
        musics.put("merchant_payment_status", merchantPaymentStatus);
        //商家排名
        musics.put("merchant_rank", merchantRank);
        //商家距离
        double distance = 0;
        // Uses the same parse-or-zero distance rule as the result variant.
        if (!TextUtils.isEmpty(merchantDistance) && !merchantDistance.equals("0.0")) {
            distance = Double.valueOf(merchantDistance);
        }
        musics.put("merchant_distance", distance);
        //商家地址
        musics.put("merchant_address", merchantAddress);
        //商家总评分
        if (!TextUtils.isEmpty(merchantScore)) {
            musics.put("merchant_score", merchantScore);
        }
        // Uses the same exact-"0.0" filter for the technique score.
        if (!merchantTechniquesScore.equals("0.0")) {
            //商家技术评分
            musics.put("merchant_techniques_score", merchantTechniquesScore);
        }
        if (!merchantServiceScore.equals("0.0")) {
            //商家服务评分
            musics.put("merchant_service_score", merchantServiceScore);
        }
        if (!merchantCostScore.equals("0.0")) {
            //商家价格评分
            musics.put("merchant_cost_score", merchantCostScore);
        }
        //商家是否有商品
        musics.put("merchant_is_activtion", merchantIs_activtion);
        //按钮类型
        musics.put("btn_type", btn_type);
        //未联系原因操作耗时
        musics.put("operation_duration", period_time);
        //纠错项
        musics.put("error_correction_term", error_correction_item);
        //纠错内容
        musics.put("error_correction_content", error_correction_content);
        //用户联系结果
        musics.put("contact_result", contact_result);
        //来源页面
        musics.put("source_page", source_page);
        //点击事件
        MobclickAgent.onEventObject(context, "NotContactReasonClick", musics);
    }

    /**
     * Adds only btn_type. The event name tells this prompt apart from the other btn_type frame
     * events.
     */
    public static void HomePageGuideEvaluateFrameClick(Context context, String btnType) {
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //按钮类型
        musics.put("btn_type", btnType);
        //点击事件
        MobclickAgent.onEventObject(context, "HomePageGuideEvaluateFrameClick", musics);
    }

    //挽留弹窗点击事件上报
    public static void RetentionFrameClick(Context context, String btnType) {
        // Has the same one-key shape as HomePageGuideEvaluateFrameClick, under its own event name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //按钮类型
        musics.put("btn_type", btnType);
        //点击事件
        MobclickAgent.onEventObject(context, "RetentionFrameClick", musics);
    }

    //进入联系商家评价界面点击事件上报
    public static void ContactToEvaluateView(Context context, String merchantId, int merchantType, String merchantPaymentStatus, int merchantRank, String merchantDistance, String merchantAddress, String merchantScore, String merchantTechniquesScore, String merchantServiceScore, String merchantCostScore, int merchantIs_activtion, String sourcePage) {
        // Adds source_page to the merchant layout, with no button or duration keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //商户ID
        musics.put("merchant_id", merchantId);
        //商家类型
        musics.put("merchant_type", merchantType);
        //付费类型
        musics.put("merchant_payment_status", merchantPaymentStatus);
        //商家排名
        musics.put("merchant_rank", merchantRank);
        //商家距离
        double distance = 0;
        // Uses the same distance rule; for example, "1.2" gives 1.2.
        if (!TextUtils.isEmpty(merchantDistance) && !merchantDistance.equals("0.0")) {
            distance = Double.valueOf(merchantDistance);
        }
        musics.put("merchant_distance", distance);
        //商家地址
        musics.put("merchant_address", merchantAddress);
        //商家总评分
        if (!TextUtils.isEmpty(merchantScore)) {
            musics.put("merchant_score", merchantScore);
        }
        // The technique-score filter applies here too.
        if (!merchantTechniquesScore.equals("0.0")) {
            //商家技术评分
            musics.put("merchant_techniques_score", merchantTechniquesScore);
        }
        if (!merchantServiceScore.equals("0.0")) {
            //商家服务评分
            musics.put("merchant_service_score", merchantServiceScore);
        }
        if (!merchantCostScore.equals("0.0")) {
            //商家价格评分
            musics.put("merchant_cost_score", merchantCostScore);
        }
        //商家是否有商品
        musics.put("merchant_is_activtion", merchantIs_activtion);
        //来源页面
        musics.put("source_page", sourcePage);
        //点击事件
        MobclickAgent.onEventObject(context, "ContactToEvaluateView", musics);
    }

    //联系评价界面点击退出按钮
    public static void ContactToEvaluateReturnBtnClick(Context context, String trigger_type, String sourcePage) {
        // Adds trigger_type and source_page; the trigger text is stored as passed.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //触发方式
        musics.put("trigger_type", trigger_type);
        //来源页面
        musics.put("source_page", sourcePage);
        //点击事件
        MobclickAgent.onEventObject(context, "ContactToEvaluateReturnBtnClick", musics);
    }

    //联系评价界面反馈点击
    public static void ContactToFeedBackView(Context context, String btnType) {
        // Adds only btn_type to the common keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //按钮类型
        musics.put("btn_type", btnType);
        //点击事件
        MobclickAgent.onEventObject(context, "ContactToFeedBackView", musics);
    }

    /**
     * 车库
     */


    // 用户从车辆列表点击车详情
    public static void TruckClick(Context context, String truckId, String truckTypeMsg, String ownerId,
                                  int ownerUserType, int isInput, String truckMileage,
                                  String truckRegistrationTime, int isDependence, String truckBrand,
                                  String truckProvince, String truckCity, double truckPrice, String pageName) {
        // Truck events share a layout: truck id, type text, owner id and int owner type, the int
        // flags is_input and is_dependence, mileage and first-registration time as strings, brand,
        // province, city and a double price. This one adds page_name. truckTypeMsg is stored under
        // truck_type.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 车辆id
        musics.put("truck_id", truckId);
        // 车辆类型
        musics.put("truck_type", truckTypeMsg);
        // 车辆发布者id
        musics.put("owner_id", ownerId);
        // 车辆发布者用户类型
        musics.put("owner_user_type", ownerUserType);
        // 是否他人录入
        musics.put("is_input", isInput);
        // 行驶里程
        musics.put("truck_mileage", truckMileage);
        // 初登日期
        musics.put("truck_registration_time", truckRegistrationTime);
        //是否过户
        musics.put("is_dependence", isDependence);
        // 车品牌
        musics.put("truck_brand", truckBrand);
        // 车省份
        musics.put("truck_province", truckProvince);
        // 车城市
        musics.put("truck_city", truckCity);
        // 车价格
        musics.put("truck_price", truckPrice);
        // 来源页面
        musics.put("page_name", pageName);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckClick", musics);
    }

    /**
     * Uses the truck layout plus contact_type, with no page_name.
     */
    public static void TruckContactClick(Context context, String truckId, String truckTypeMsg, String ownerId,
                                         int ownerUserType, int isInput, String truckMileage,
                                         String truckRegistrationTime, int isDependence, String truckBrand,
                                         String truckProvince, String truckCity, double truckPrice, String contact_type) {
        // Every value, including the double price, is stored exactly as passed, with no empty or
        // zero filtering as there is for merchants.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 车辆id
        musics.put("truck_id", truckId);
        // 车辆类型
        musics.put("truck_type", truckTypeMsg);
        // 车辆发布者id
        musics.put("owner_id", ownerId);
        // 车辆发布者用户类型
        musics.put("owner_user_type", ownerUserType);
        // 是否他人录入
        musics.put("is_input", isInput);
        // 行驶里程
        musics.put("truck_mileage", truckMileage);
        // 初登日期
        musics.put("truck_registration_time", truckRegistrationTime);
        //是否过户
        musics.put("is_dependence", isDependence);
        // 车品牌
        musics.put("truck_brand", truckBrand);
        // 车省份
        musics.put("truck_province", truckProvince);
        // 车城市
        musics.put("truck_city", truckCity);
        // 车价格
        musics.put("truck_price", truckPrice);
        // 联系方式
        musics.put("contact_type", contact_type);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckContactClick", musics);
    }

    // 用户点击车辆收藏按钮
    public static void TruckCollectClick(Context context, String truckId, String truckTypeMsg, String ownerId,
                                         int ownerUserType, int isInput, String truckMileage,
                                         String truckRegistrationTime, int isDependence, String truckBrand,
                                         String truckProvince, String truckCity, double truckPrice) {
        // Uses the bare truck layout with no extra key, under the collect event name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 车辆id
        musics.put("truck_id", truckId);
        // 车辆类型
        musics.put("truck_type", truckTypeMsg);
        // 车辆发布者id
        musics.put("owner_id", ownerId);
        // 车辆发布者用户类型
        musics.put("owner_user_type", ownerUserType);
        // 是否他人录入
        musics.put("is_input", isInput);
        // 行驶里程
        musics.put("truck_mileage", truckMileage);
        // 初登日期
        musics.put("truck_registration_time", truckRegistrationTime);
        //是否过户
        musics.put("is_dependence", isDependence);
        // 车品牌
        musics.put("truck_brand", truckBrand);
        // 车省份
        musics.put("truck_province", truckProvince);
        // 车城市
        musics.put("truck_city", truckCity);
        // 车价格
        musics.put("truck_price", truckPrice);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckCollectClick", musics);
    }

    // 车辆详情
    public static void TruckDetail(Context context, String truckId, String truckTypeMsg, String ownerId,
                                   int ownerUserType, int isInput, String truckMileage,
                                   String truckRegistrationTime, int isDependence, String truckBrand,
                                   String truckProvince, String truckCity, double truckPrice) {
        // Sends the same bare truck layout as TruckCollectClick, so detail views and collect
        // clicks carry identical properties.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 车辆id
        musics.put("truck_id", truckId);
        // 车辆类型
        musics.put("truck_type", truckTypeMsg);
        // 车辆发布者id
        musics.put("owner_id", ownerId);
        // 车辆发布者用户类型
        musics.put("owner_user_type", ownerUserType);
        // 是否他人录入
        musics.put("is_input", isInput);
        // 行驶里程
        musics.put("truck_mileage", truckMileage);
        // 初登日期
        musics.put("truck_registration_time", truckRegistrationTime);
        //是否过户
        musics.put("is_dependence", isDependence);
        // 车品牌
        musics.put("truck_brand", truckBrand);
        // 车省份
        musics.put("truck_province", truckProvince);
        // 车城市
        musics.put("truck_city", truckCity);
        // 车价格
        musics.put("truck_price", truckPrice);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckDetail", musics);
    }

    // 车辆联系结果

    public static void TruckContactResult(Context context, String truckId, String truckTypeMsg, String ownerId,
                                          int ownerUserType, int isInput, String truckMileage,
                                          String truckRegistrationTime, int isDependence, String truckBrand,
                                          String truckProvince, String truckCity, double truckPrice, String contact_type,
                                          int isSuccess, String failReason) {
        // Adds contact_type, an int is_success and fail_reason to the truck layout, matching
        // TruckContactClick on its shared keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 车辆id
        musics.put("truck_id", truckId);
        // 车辆类型
        musics.put("truck_type", truckTypeMsg);
        // 车辆发布者id
        musics.put("owner_id", ownerId);
        // 车辆发布者用户类型
        musics.put("owner_user_type", ownerUserType);
        // 是否他人录入
        musics.put("is_input", isInput);
        // 行驶里程
        musics.put("truck_mileage", truckMileage);
        // 初登日期
        musics.put("truck_registration_time", truckRegistrationTime);
        //是否过户
        musics.put("is_dependence", isDependence);
        // 车品牌
        musics.put("truck_brand", truckBrand);
        // 车省份
        musics.put("truck_province", truckProvince);
        // 车城市
        musics.put("truck_city", truckCity);
        // 车价格
        musics.put("truck_price", truckPrice);
        // 车联系方式
        musics.put("contact_type", contact_type);
        //是否成功
        musics.put("is_success", isSuccess);
        //失败原因
        musics.put("fail_reason", failReason);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckContactResult", musics);
    }

    // 用户车列表筛选项
    public static void TruckFilterClick(Context context, String truckProvince, String truckCity, String truckType,String truckPriceRange, String truckAge) {
        // truck_type here is the filter's type text, and the price range and age are strings,
        // unlike the double truck_price of the truck-card events.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 车省份
        musics.put("truck_province", truckProvince);
        // 车城市
        musics.put("truck_city", truckCity);
        // 车辆类型
        musics.put("truck_type", truckType);
        // 车价格筛选
        musics.put("truck_price_range", truckPriceRange);
        // 车龄
        musics.put("truck_age", truckAge);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckFilterClick", musics);
    }

    // 我的卖车列表某一项点击
    public static void TruckMySellClick(Context context, String pageName) {
        // Adds only page_name; the clicked item itself is not identified.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 页面名称
        musics.put("page_name", pageName);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckMySellClick", musics);
    }

    // 我的卖车列表重排结果
    public static void TruckReRankResult(Context context, int isSuccess) {
        // Stores the re-rank outcome as an int is_success.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 重排结果
        musics.put("is_success", isSuccess);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckReRankResult", musics);
    }

    // 用户车页面收藏功能点击
    public static void TruckMyCollectClick(Context context) {
        // is_vip is 1 when the stored "isVip" boolean is true and 0 otherwise, so a true flag
        // becomes 1.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 是否vip
        musics.put("is_vip", SharedPreferencesUtils.getInstances(context).getBoolean("isVip") ? 1 : 0);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckMyCollectClick", musics);
    }

    // 用户车页面求车功能点击
    public static void TruckSeekClick(Context context) {
        // Uses the same 1/0 is_vip conversion as TruckMyCollectClick, read afresh on each call.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 是否vip
        musics.put("is_vip", SharedPreferencesUtils.getInstances(context).getBoolean("isVip") ? 1 : 0);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckSeekClick", musics);
    }

    // 用户车页面功能页面展现
    public static void TruckFunction(Context context, String pageName) {
        // Adds page_name and the 1/0 is_vip flag together.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 来源页面
        musics.put("page_name", pageName);
        // 是否vip
        musics.put("is_vip", SharedPreferencesUtils.getInstances(context).getBoolean("isVip") ? 1 : 0);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckFunction", musics);
    }

    // 用户车页面信息点击
    public static void TruckMsgClick(Context context, String pageName) {
        // Adds only page_name, without the VIP flag used by the neighbouring truck page events.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 来源页面
        musics.put("page_name", pageName);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckMsgClick", musics);
    }


    // 卖车选择了车辆类型
    public static void TruckSellSelectTypeClick(Context context, String truckTypeMsg) {
        // Stores the selected truckTypeMsg under truck_type.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //车辆类型
        musics.put("truck_type", truckTypeMsg);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckSellSelectTypeClick", musics);
    }

    //卖车 编辑页点击提交信息
    public static void TruckSellSubmitClick(Context context, String truck_mileage, String truckRegistrationTime, int isDependence, String truck_brand, String truckProvince, String truckCity, double truckPrice, String truck_type,String truckAdress,String oilType,String oilSupplyType,int  maxHorsepower,String engineBrand,String drivingMethod,String emissionStandard) {
        // Stores the sell form's fields under snake_case keys. Price is a double and
        // max_horsepower an int, and every other field is a string stored as passed. No truck id
        // is sent, because none is a parameter.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 行驶里程
        musics.put("truck_mileage", truck_mileage);
        // 上牌时间
        musics.put("truck_registration_time", truckRegistrationTime);
        // 是否过户
        musics.put("is_dependence", isDependence);
        // 车品牌
        musics.put("truck_brand", truck_brand);
        // 车省份
        musics.put("truck_province", truckProvince);
        // 车城市
        musics.put("truck_city", truckCity);
        // 车价格
        musics.put("truck_price", truckPrice);
        //车辆类型
        musics.put("truck_type", truck_type);
        //车辆地址
        musics.put("truck_adress", truckAdress);
        // 燃油类型
        musics.put("oil_type", oilType);
        // 供油方式
        musics.put("oil_supply_type", oilSupplyType);
        // 最大马力
        musics.put("max_horsepower", maxHorsepower);
        // 发动机品牌
        musics.put("engine_brand", engineBrand);
        // 驱动方式
        musics.put("driving_method", drivingMethod);
        // 车排放标准
        musics.put("emission_standard", emissionStandard);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckSellSubmitClick", musics);
    }

    // 卖车 编辑页提交结果
    public static void TruckSellSubmitResult(Context context, String truck_mileage, String truckRegistrationTime, int isDependence, String truck_brand, String truckProvince, String truckCity, double truckPrice, int isFirstTime, String truck_type,String truckAdress,String oilType,String oilSupplyType,int  maxHorsepower,String engineBrand,String drivingMethod,String emissionStandard, int isSuccess, String failReason) {
        // Adds is_first_time, is_success and fail_reason to the submit-click fields. isFirstTime
        // sits between truckPrice and truck_type in the parameter list, so positional callers must
        // keep that order.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 行驶里程
        musics.put("truck_mileage", truck_mileage);
        // 上牌时间
        musics.put("truck_registration_time", truckRegistrationTime);
        // 是否过户
        musics.put("is_dependence", isDependence);
        // 车品牌
        musics.put("truck_brand", truck_brand);
        // 车省份
        musics.put("truck_province", truckProvince);
        // 车城市
        musics.put("truck_city", truckCity);
        // 车价格
        musics.put("truck_price", truckPrice);
        //是否初次发布
        musics.put("is_first_time", isFirstTime);
        //车辆类型
        musics.put("truck_type", truck_type);
        //车辆地址
        musics.put("truck_adress", truckAdress);
        // 燃油类型
        musics.put("oil_type", oilType);
        // 供油方式
        musics.put("oil_supply_type", oilSupplyType);
        // 最大马力
        musics.put("max_horsepower", maxHorsepower);
        // 发动机品牌
        musics.put("engine_brand", engineBrand);
        // 驱动方式
        musics.put("driving_method", drivingMethod);
        // 车排放标准
        musics.put("emission_standard", emissionStandard);
        // 是否成功
        musics.put("is_success", isSuccess);
        // 失败原因
        musics.put("fail_reason", failReason);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckSellSubmitResult", musics);
    }

    // 卖车点击

    public static void TruckSellClick(Context context, String pageName) {
        // Adds only page_name, the page the sell action started from.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 来源页面
        musics.put("page_name", pageName);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckSellClick", musics);
    }

    // 我的卖车详情状态切换上报
    public static void TruckStatusSwitch(Context context, int status) {
        // Stores the new status as an int under status.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //状态
        musics.put("status", status);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckStatusSwitch", musics);
    }

    // vip引导提示
    public static void TruckVipGuided(Context context, String sourcePage, String buttonName) {
        // Adds source_page and button_name; both are strings stored as passed.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //来源页面
        musics.put("source_page", sourcePage);
        //按钮名称
        musics.put("button_name", buttonName);

        //点击事件
        MobclickAgent.onEventObject(context, "TruckVipGuided", musics);
    }

    // 车辆曝光
    public static void TruckExposure(Context context, String truckId, String truckTypeMsg, String ownerId,
                                     int ownerUserType, int isInput, String truckMileage,
                                     String truckRegistrationTime, int isDependence, String truckBrand,
                                     String truckProvince, String truckCity, double truckPrice) {
        // Sends the bare truck layout, the same as TruckDetail, under the exposure event name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // 车辆id
        musics.put("truck_id", truckId);
        // 车辆类型
        musics.put("truck_type", truckTypeMsg);
        // 车辆发布者id
        musics.put("owner_id", ownerId);
        // 车辆发布者用户类型
        musics.put("owner_user_type", ownerUserType);
        // 是否他人录入
        musics.put("is_input", isInput);
        // 行驶里程
        musics.put("truck_mileage", truckMileage);
        // 初登日期
        musics.put("truck_registration_time", truckRegistrationTime);
        //是否过户
        musics.put("is_dependence", isDependence);
        // 车品牌
        musics.put("truck_brand", truckBrand);
        // 车省份
        musics.put("truck_province", truckProvince);
        // 车城市
        musics.put("truck_city", truckCity);
        // 车价格
        musics.put("truck_price", truckPrice);
        //点击事件
        MobclickAgent.onEventObject(context, "TruckExposure", musics);
    }

    // 卖车编辑草稿上报
    public static void TruckEditDraft(Context context, String buttonName) {
        // Adds button_name, the only key that tells draft actions apart.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //按钮名称
        musics.put("button_name", buttonName);

        //点击事件
        MobclickAgent.onEventObject(context, "TruckEditDraft", musics);
    }

    /**
     * 页面切换上报
     *
     * @param context
     * @param eventName 事件名称
     * @param pageName  页面名称
     */
    public static void clickPageMobAgent(Context context, String eventName, String pageName) {
        // Generic page report: any event name is allowed, and the only extra key is page_name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("page_name", pageName);
        MobclickAgent.onEventObject(context, eventName, musics);
    }

    /***
     * 空的上报
     * @param context
     * @param eventName 事件名称
     */
    public static void emptyMobClickAgent(Context context, String eventName) {
        // Sends only the eleven common keys under whatever event name the caller gives.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, eventName, musics);
    }

    // 请求结果上报
    public static void httpMobClickAgent(Context context, String eventName, int isSuccess, String failReason) {
        // Always puts fail_reason, even when it is null or empty, unlike loginResult, which leaves
        // out an empty reason.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("is_success", isSuccess);
        musics.put("fail_reason", failReason);
        MobclickAgent.onEventObject(context, eventName, musics);
    }

    /*************
     * 供求
     *********************/
    //供求功能类型点击上报
    public static void JobFunction(Context context, String pageName) {
        // Adds page_name as the only job-specific property.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("page_name", pageName);//页面名称
        MobclickAgent.onEventObject(context, "JobFunction", musics);
    }

    //供求列表筛选项点击上报
    public static void JobFilterClick(Context context, int tab_type, String job_province, String job_city,
                                      String license_type, String truck_type, String working_experience, int job_type) {
        // tab_type is an int, and the location and requirement filters are strings stored as
        // passed.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("tab_type", tab_type);//标签Tab
        musics.put("job_province", job_province);//省份
        musics.put("job_city", job_city);//城市
        musics.put("license_type", license_type);//证件要求类型
        musics.put("truck_type", truck_type);//车的类型
        musics.put("working_experience", working_experience);//工作经验
        // job_type is left out when it is 0, so an unset filter sends no key; for example, 0 gives
        // no job_type and 2 gives job_type 2.
        if (job_type != 0) {
            musics.put("job_type", job_type);//供求类型
        }
        MobclickAgent.onEventObject(context, "JobFilterClick", musics);
    }

    //供求弹框点击上报
    public static void JobAlertClick(Context context, String pageName, String btnType) {
        // Adds page_name and btn_type for job pop-up buttons.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("page_name", pageName);//页面名称
        musics.put("btn_type", btnType);//点击类型
        MobclickAgent.onEventObject(context, "JobAlertClick", musics);
    }

    //供求发布结果上报
    public static void JobSubmitClickResult(Context context, String truck_type, String other_paper, String job_type,
                                            String contacts, int headcount, String recruit_salary, String license_type, String recruit_province,
                                            String recruit_city, String welfare, int owner_user_type, String working_experience,
                                            int isSuccess, String failReason) {
        // Here job_type is a String, whereas JobFilterClick and JobSubmitSelectType send it as an
        // int, so the same key can arrive with either type.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("truck_type", truck_type);//车辆类型
        musics.put("other_paper", other_paper);//其他证件
        musics.put("job_type", job_type);//供求类型
        musics.put("contacts", contacts);//联系人
        musics.put("headcount", headcount);//招聘人数
        musics.put("recruit_salary", recruit_salary);//薪资要求
        musics.put("license_type", license_type);//证件要求
        musics.put("recruit_province", recruit_province);//招聘省描述
        musics.put("recruit_city", recruit_city);//招聘城市描述
        musics.put("welfare", welfare);//福利
        musics.put("owner_user_type", owner_user_type);//发布者用户类型
        musics.put("working_experience", working_experience);//工作经验
        musics.put("is_success", isSuccess);//是否成功
        musics.put("fail_reason", failReason);//失败原因
        MobclickAgent.onEventObject(context, "JobSubmitClickResult", musics);
    }

    //供求点击按钮上报
    public static void JobSubmitButtonClick(Context context, int status, String clickName) {
        // The int status goes under btn_type and clickName under page_name; the parameter names
        // differ from the keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", status);//点击类型
        musics.put("page_name", clickName);//页面名称
        MobclickAgent.onEventObject(context, "JobSubmitButtonClick", musics);
    }

    //供求送审点击事件上报
    public static void JobSubmitClick(Context context, String truck_type, String other_paper, String job_type,
                                      String contacts, int headcount, String recruit_salary, String license_type, String recruit_province,
                                      String recruit_city, String welfare, int owner_user_type, String working_experience) {
        // Uses the same fields as JobSubmitClickResult, without is_success and fail_reason, so the
        // request and its outcome share twelve keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("truck_type", truck_type);//车辆类型
        musics.put("other_paper", other_paper);//其他证件
        musics.put("job_type", job_type);//供求类型
        musics.put("contacts", contacts);//联系人
        musics.put("headcount", headcount);//招聘人数
        musics.put("recruit_salary", recruit_salary);//薪资要求
        musics.put("license_type", license_type);//证件要求
        musics.put("recruit_province", recruit_province);//招聘省描述
        musics.put("recruit_city", recruit_city);//招聘城市描述
        musics.put("welfare", welfare);//福利
        musics.put("owner_user_type", owner_user_type);//发布者用户类型
        musics.put("working_experience", working_experience);//工作经验
        MobclickAgent.onEventObject(context, "JobSubmitClick", musics);
    }

    //供求选择类型页面点击类型上报
    public static void JobSubmitSelectType(Context context, int job_type) {
        // Sends job_type as an int, with no zero filtering here, unlike JobFilterClick.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("job_type", job_type);
        MobclickAgent.onEventObject(context, "JobSubmitSelectType", musics);
    }

    //供求刷新结果上报
    public static void JobRefreshClick(Context context, int isSuccess) {
        // Stores the refresh outcome as an int is_success.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("is_success", isSuccess);
        MobclickAgent.onEventObject(context, "JobRefreshClick", musics);
    }

    //供求角色切换上报
    public static void JobRoleChange(Context context, int changed_type) {
        // Stores changed_type as an int.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("changed_type", changed_type);
        MobclickAgent.onEventObject(context, "JobRoleChange", musics);
    }

    //供求状态切换上报
    public static void JobStatusSwitch(Context context, int status) {
        // Has the same shape as TruckStatusSwitch, under the job event name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("status", status);
        MobclickAgent.onEventObject(context, "JobStatusSwitch", musics);
    }

    //供求详情联系点击上报
    public static void JobContactClick(Context context, String job_id, int tab_type, String job_type, int is_input,
                                       String recruit_salary, String working_experience, String recruit_province, String recruit_city,
                                       String license_type, String truck_type, String welfare, String pageName) {
        // Job-card events share a layout: job id, int tab_type, String job_type, int is_input, and
        // the salary, experience, location, licence, truck-type and welfare strings. This one adds
        // page_name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("job_id", job_id);//供求id
        musics.put("tab_type", tab_type);//标签Tab
        musics.put("job_type", job_type);//供求类型
        musics.put("is_input", is_input);//是否帮别人发布
        musics.put("recruit_salary", recruit_salary);//薪水要求
        musics.put("working_experience", working_experience);//工作经验
        musics.put("recruit_province", recruit_province);//招聘省描述
        musics.put("recruit_city", recruit_city);//招聘城市描述
        musics.put("license_type", license_type);//证件要求
        musics.put("truck_type", truck_type);//车辆类型
        musics.put("welfare", welfare);//福利
        musics.put("page_name", pageName);//页面名称
        MobclickAgent.onEventObject(context, "JobContactClick", musics);
    }

    //供求聊天点击上报
    public static void JobChatClick(Context context, String job_id, int tab_type, String job_type, int is_input,
                                    String recruit_salary, String working_experience, String recruit_province, String recruit_city,
                                    String license_type, String truck_type, String welfare) {
        // Uses the job layout without page_name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("job_id", job_id);//供求id
        musics.put("tab_type", tab_type);//标签Tab
        musics.put("job_type", job_type);//供求类型
        musics.put("is_input", is_input);//是否帮别人发布
        musics.put("recruit_salary", recruit_salary);//薪水要求
        musics.put("working_experience", working_experience);//工作经验
        musics.put("recruit_province", recruit_province);//招聘省描述
        musics.put("recruit_city", recruit_city);//招聘城市描述
        musics.put("license_type", license_type);//证件要求
        musics.put("truck_type", truck_type);//车辆类型
        musics.put("welfare", welfare);//福利
        MobclickAgent.onEventObject(context, "JobChatClick", musics);
    }

    //供求电话联系上报
    public static void JobIMMobileClick(Context context) {
        // Carries only the common keys, so no job is identified in this event.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "JobIMMobileClick", musics);
    }

    //供求电话联系结果上报
    public static void JobIMMobileClickResult(Context context, String job_id, int tab_type, String job_type, int is_input,
                                              String recruit_salary, String working_experience, String recruit_province, String recruit_city,
                                              String license_type, String truck_type, String welfare, int is_success, String faile_reason) {
        // Adds is_success and fail_reason to the job layout.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("job_id", job_id);//供求id
        musics.put("tab_type", tab_type);//标签Tab
        musics.put("job_type", job_type);//供求类型
        musics.put("is_input", is_input);//是否帮别人发布
        musics.put("recruit_salary", recruit_salary);//薪水要求
        musics.put("working_experience", working_experience);//工作经验
        musics.put("recruit_province", recruit_province);//招聘省描述
        musics.put("recruit_city", recruit_city);//招聘城市描述
        musics.put("license_type", license_type);//证件要求
        musics.put("truck_type", truck_type);//车辆类型
        musics.put("welfare", welfare);//福利
        musics.put("is_success", is_success);//是否成功
        // The faile_reason parameter is stored under fail_reason, the same key used by every other
        // result event.
        musics.put("fail_reason", faile_reason);//失败原因
        MobclickAgent.onEventObject(context, "JobIMMobileClickResult", musics);
    }

    //供求收藏点击上报
    public static void JobCollectClick(Context context, String job_id, int tab_type, String job_type, int is_input,
                                       String recruit_salary, String working_experience, String recruit_province, String recruit_city,
                                       String license_type, String truck_type, String welfare) {
        // Sends the bare job layout under the collect event name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("job_id", job_id);//供求id
        musics.put("tab_type", tab_type);//标签Tab
        musics.put("job_type", job_type);//供求类型
        musics.put("is_input", is_input);//是否帮别人发布
        musics.put("recruit_salary", recruit_salary);//薪水要求
        musics.put("working_experience", working_experience);//工作经验
        musics.put("recruit_province", recruit_province);//招聘省描述
        musics.put("recruit_city", recruit_city);//招聘城市描述
        musics.put("license_type", license_type);//证件要求
        musics.put("truck_type", truck_type);//车辆类型
        musics.put("welfare", welfare);//福利
        MobclickAgent.onEventObject(context, "JobCollectClick", musics);
    }

    //供求收藏页面按钮点击事件上报
    public static void JobMyCollectClick(Context context, String pageName) {
        // Adds only page_name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("page_name", pageName);
        MobclickAgent.onEventObject(context, "JobMyCollectClick", musics);
    }

    //供求列表点击上报
    public static void JobClick(Context context, String job_id, int tab_type, String job_type, int is_input,
                                String recruit_salary, String working_experience, String recruit_province, String recruit_city,
                                String license_type, String truck_type, String welfare, String pageName) {
        // Uses the job layout plus page_name, the same keys as JobContactClick.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("job_id", job_id);//供求id
        musics.put("tab_type", tab_type);//标签Tab
        musics.put("job_type", job_type);//供求类型
        musics.put("is_input", is_input);//是否帮别人发布
        musics.put("recruit_salary", recruit_salary);//薪水要求
        musics.put("working_experience", working_experience);//工作经验
        musics.put("recruit_province", recruit_province);//招聘省描述
        musics.put("recruit_city", recruit_city);//招聘城市描述
        musics.put("license_type", license_type);//证件要求
        musics.put("truck_type", truck_type);//车辆类型
        musics.put("welfare", welfare);//福利
        musics.put("page_name", pageName);//页面名称
        MobclickAgent.onEventObject(context, "JobClick", musics);
    }

    //供求详情曝光上报
    public static void JobDetail(Context context, String job_id, int tab_type, String job_type, int is_input,
                                 String recruit_salary, String working_experience, String recruit_province, String recruit_city,
                                 String license_type, String truck_type, String welfare) {
        // Sends the bare job layout, identical to JobChatClick and JobCollectClick apart from the
        // event name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("job_id", job_id);//供求id
        musics.put("tab_type", tab_type);//标签Tab
        musics.put("job_type", job_type);//供求类型
        musics.put("is_input", is_input);//是否帮别人发布
        musics.put("recruit_salary", recruit_salary);//薪水要求
        musics.put("working_experience", working_experience);//工作经验
        musics.put("recruit_province", recruit_province);//招聘省描述
        musics.put("recruit_city", recruit_city);//招聘城市描述
        musics.put("license_type", license_type);//证件要求
        musics.put("truck_type", truck_type);//车辆类型
        musics.put("welfare", welfare);//福利
        MobclickAgent.onEventObject(context, "JobDetail", musics);
    }

    //供求联系方式点击结果上报
    public static void JobContactClickResult(Context context, String contact_type, String page_name, int isSuccess, String faileReason) {
        // Carries no job fields, only contact_type, page_name, is_success and fail_reason.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("contact_type", contact_type);
        musics.put("page_name", page_name);
        musics.put("is_success", isSuccess);
        musics.put("fail_reason", faileReason);
        MobclickAgent.onEventObject(context, "JobContactClickResult", musics);
    }

    //记账分享渠道点击上报
    public static void BookkeepingSharingChannelsClick(Context context, String type, String sourcePage) {
        // The type parameter is stored under btn_type, next to source_page.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //分享渠道类型
        musics.put("btn_type", type);
        //来源页面
        musics.put("source_page", sourcePage);
        //点击事件
        MobclickAgent.onEventObject(context, "BookkeepingSharingChannelsClick", musics);

    }

    //手机注册绑定上报
    public static void loginBind(Context context, int isSuccess, String faileReason) {
        // Sent under the event name UserLoginBinding, not the method name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("is_success", isSuccess);
        // fail_reason is added only when it is non-empty, so a success call with null or "" sends
        // no fail_reason key.
        if (!TextUtils.isEmpty(faileReason)) {
            musics.put("fail_reason", faileReason);
        }
        MobclickAgent.onEventObject(context, "UserLoginBinding", musics);
    }

    //登录点击事件上报
    public static void loginClick(Context context, String btnType) {
        // Sent as UserLogin with a single btn_type key.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btnType);
        MobclickAgent.onEventObject(context, "UserLogin", musics);
    }

    //登录结果上报
    public static void loginResult(Context context, int isSuccess, String faileReason) {
        // Sent as UserLoginResult, with the same optional-reason rule as loginBind.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("is_success", isSuccess);
        // For example, (1, "") sends is_success 1 with no fail_reason, and (0, "timeout") sends
        // both keys.
        if (!TextUtils.isEmpty(faileReason)) {
            musics.put("fail_reason", faileReason);
        }
        MobclickAgent.onEventObject(context, "UserLoginResult", musics);
    }

    //登录功能上报
    public static void loginFunction(Context context, String pageName) {
        // Sent as UserLoginFunction with page_name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("page_name", pageName);
        MobclickAgent.onEventObject(context, "UserLoginFunction", musics);
    }

    //注册选择用户类型上报
    public static void registerSelectType(Context context, String btnType) {
        // Sent as UserRegisterSelectType with btn_type.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btnType);
        MobclickAgent.onEventObject(context, "UserRegisterSelectType", musics);
    }

    //注册商家选择结果上报
    public static void merchantRegisterSelectTypeClick(Context context, int merchantType) {
        // Sent as UserMerchantRegisterSelectTypeClick with merchant_type as an int.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //商家类型
        musics.put("merchant_type", merchantType);
        MobclickAgent.onEventObject(context, "UserMerchantRegisterSelectTypeClick", musics);
    }

    //注册商家控件上报
    public static void merchantRegisterSelectTypeAlert(Context context, String btnType) {
        // Sent as UserMerchantRegisterSelectTypeAlert with btn_type.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btnType);
        MobclickAgent.onEventObject(context, "UserMerchantRegisterSelectTypeAlert", musics);
    }

    //注册商家控件上报
    public static void merchantRegisterSelectTypeBack(Context context, String btnType) {
        // Has the same signature and key as the alert variant; only the event name,
        // UserMerchantRegisterSelectTypeBack, differs.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btnType);
        MobclickAgent.onEventObject(context, "UserMerchantRegisterSelectTypeBack", musics);
    }


    //商家注册引导描述选择上报
    public static void merchantGuideDescribeSelect(Context context, String selectPlace) {
        // selectPlace is stored under select_type, and the event name is
        // UserMerchantGuideDescribeSelect.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //选择类型
        musics.put("select_type", selectPlace);
        MobclickAgent.onEventObject(context, "UserMerchantGuideDescribeSelect", musics);
    }

    //注册商家控件上报
    public static void merchantRegisterInfoAlert(Context context, String btnType) {
        // Sent as UserMerchantRegisterInfoAlert with btn_type.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btnType);
        MobclickAgent.onEventObject(context, "UserMerchantRegisterInfoAlert", musics);
    }

    //商家注册结果上报
    public static void merchantRegisterResult(Context context, UserConstant userConstant, String tyre_repair_type, String tyre_repair_brand, String repair_type,
                                              String repair_vehicle_type, String repair_range, String operate_brand, String operate_range, String vehicle_review_type,
                                              String lifting_tonnage, int isSuccess, String faileReason) {
        // Sent as UserMerchantRegisterResult.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // userConstant must be non-null, because seven of its getters supply contacts, both
        // mobiles and the shop name, photo, address and description. Their return values are
        // stored unchanged, alongside the nine service strings and the result pair.
        musics.put("contacts", userConstant.getContacts());//联系人
        musics.put("mobile1", userConstant.getMobile1());//手机号码一
        musics.put("mobile2", userConstant.getMobile2());//手机号码二
        musics.put("shop_name", userConstant.getShop_name());//商户名称
        musics.put("shop_photo", userConstant.getShop_photo());//店铺照片
        musics.put("shop_address", userConstant.getShop_address());//商户地址
        musics.put("shop_describe", userConstant.getShop_describe());//商家描述
        musics.put("tyre_repair_type", tyre_repair_type);//轮胎修理类型
        musics.put("tyre_repair_brand", tyre_repair_brand);//轮胎品牌
        musics.put("repair_type", repair_type);// 修车类型
        musics.put("repair_vehicle_type", repair_vehicle_type);//承修车辆类型
        musics.put("repair_range", repair_range);//承修范畴
        musics.put("operate_brand", operate_brand);//经营品牌
        musics.put("operate_range", operate_range);//经营范围
        musics.put("vehicle_review_type", vehicle_review_type);//车辆审验类型
        musics.put("lifting_tonnage", lifting_tonnage);//顶升吨位
        musics.put("is_success", isSuccess);// 是否成功
        musics.put("fail_reason", faileReason);// 失败原因
        MobclickAgent.onEventObject(context, "UserMerchantRegisterResult", musics);
    }

    //商家修改结果上报
    public static void merchantModifyResult(Context context, UserConstant userConstant, String tyre_repair_type, String tyre_repair_brand, String repair_type,
                                            String repair_vehicle_type, String repair_range, String operate_brand, String operate_range, String vehicle_review_type,
                                            String lifting_tonnage, int isSuccess, String faileReason) {
        // Uses the same keys and getters as merchantRegisterResult, sent as
        // UserMerchantModifyResult, and userConstant must likewise be non-null.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("contacts", userConstant.getContacts());//联系人
        musics.put("mobile1", userConstant.getMobile1());//手机号码一
        musics.put("mobile2", userConstant.getMobile2());//手机号码二
        musics.put("shop_name", userConstant.getShop_name());//商户名称
        musics.put("shop_photo", userConstant.getShop_photo());//店铺照片
        musics.put("shop_address", userConstant.getShop_address());//商户地址
        musics.put("shop_describe", userConstant.getShop_describe());//商家描述
        musics.put("tyre_repair_type", tyre_repair_type);//轮胎修理类型
        musics.put("tyre_repair_brand", tyre_repair_brand);//轮胎品牌
        musics.put("repair_type", repair_type);// 修车类型
        musics.put("repair_vehicle_type", repair_vehicle_type);//承修车辆类型
        musics.put("repair_range", repair_range);//承修范畴
        musics.put("operate_brand", operate_brand);//经营品牌
        musics.put("operate_range", operate_range);//经营范围
        musics.put("vehicle_review_type", vehicle_review_type);//车辆审验类型
        musics.put("lifting_tonnage", lifting_tonnage);//顶升吨位
        musics.put("is_success", isSuccess);// 是否成功
        musics.put("fail_reason", faileReason);// 失败原因
        MobclickAgent.onEventObject(context, "UserMerchantModifyResult", musics);
    }

    //退出登录结果上报
    public static void userLoginOut(Context context, int isSuccess, String faileReason) {
        // Sent as UserLogout. fail_reason is always put, even when empty.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("is_success", isSuccess);// 是否成功
        musics.put("fail_reason", faileReason);// 失败原因
        MobclickAgent.onEventObject(context, "UserLogout", musics);
    }

    //司机身份认证结果上报
    public static void driverIdentityAuthenticationResult(Context context, String contacts, String cardNum, String engineNum,
                                                          String driverLicense, int isSuccess, String failReason) {
        // Sent as UserDriverIdentityAuthenticationResult with contacts, card_num, engine_num and
        // driver_license stored as passed.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("contacts", contacts);//联系人
        musics.put("card_num", cardNum);
        musics.put("engine_num", engineNum);
        musics.put("driver_license", driverLicense);
        musics.put("is_success", isSuccess);// 是否成功
        musics.put("fail_reason", failReason);// 失败原因
        MobclickAgent.onEventObject(context, "UserDriverIdentityAuthenticationResult", musics);
    }

    //注销申请点击
    public static void userCancelAccountNextApply(Context context, String btnType) {
        // Sent as UserCancelAccountNextApply with btn_type.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //按钮类型
        musics.put("btn_type", btnType);
        MobclickAgent.onEventObject(context, "UserCancelAccountNextApply", musics);
    }

    //注销申请弹窗点击
    public static void userCancelAccountApplyAlert(Context context, String btnType) {
        // Sent as UserCancelAccountApplyAlert with btn_type.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //按钮类型
        musics.put("btn_type", btnType);
        MobclickAgent.onEventObject(context, "UserCancelAccountApplyAlert", musics);
    }

    // 获取设备标识
    public static String getImei(Context context){
        // Delegates to DeviceIdUtil. GetCommonPram does not call this; it fills device_id from
        // getOAID.
        return DeviceIdUtil.getDeviceId(context);
    }

    //获取OAID
    public static String getOAID(Context context) {
        // A null context gives "" before the helper is touched.
        if (context == null) {
            return "";
        }
        // When RequestBuilderHelper reports OAID as unavailable the result is "". Otherwise
        // getOaid's value is returned as is, and GetCommonPram still guards it against null.
        if (RequestBuilderHelper.isAvailable(context)) {
            return RequestBuilderHelper.getOaid();
        } else {
            return "";
        }
    }

    // 获取IP
    public static String getDeviceIp() {
        // Returns the first non-loopback IPv4 address found, or "" when there is none.
        Enumeration<NetworkInterface> enumeration = null;
        try {
            // A SocketException is printed and leaves enumeration null, which the next check turns
            // into "".
            enumeration = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // getNetworkInterfaces can also return null when the device has no interfaces, and that
        // case gives "" too.
        if (enumeration == null) {
            return "";
        }
        // Interfaces are scanned in the order the platform returns them, so a device on both Wi-Fi
        // and mobile data reports whichever comes first.
        while (enumeration.hasMoreElements()) {
            NetworkInterface networkInterface = enumeration.nextElement();
            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
            while (inetAddresses.hasMoreElements()) {
                InetAddress inetAddress = inetAddresses.nextElement();
                // IPv6 addresses and 127.x loopback addresses are skipped; for example, an
                // interface holding only ::1 and fe80:: yields nothing.
                if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                    return inetAddress.getHostAddress();
                }
            }
        }
        // Reached when every interface has only loopback or IPv6 addresses.
        return "";
    }

    //device_type 设备类型(使用Build.DEVICE获取)
    public static String getDeviceName() {
        // Build.DEVICE is the device name set by the Android build, stored by GetCommonPram as
        // device_type.
        return Build.DEVICE;
    }

    //记账按钮点击上报
    public static void BookkeepingBtnClick(Context context) {
        // Bookkeeping overloads without extra arguments add user_id and event_time to the common
        // keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        // Overwrites the common user_id with the raw stored value, without the empty-string
        // default, so whatever getString returns, null included, is stored.
        musics.put("user_id", SharedPreferencesUtils.getInstances(context).getString("userId"));
        // event_time is the wall-clock time in milliseconds since the Unix epoch, taken when the
        // event is built.
        musics.put("event_time", System.currentTimeMillis());
        MobclickAgent.onEventObject(context, "BookkeepingBtnClick", musics);
    }

    //记账按钮点击上报（按钮类型）
    public static void BookkeepingBtnClick(Context context, String btnType) {
        // Shares the event name BookkeepingBtnClick with the no-argument overload, but sends
        // btn_type instead of the user_id and event_time overrides.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btnType);
        MobclickAgent.onEventObject(context, "BookkeepingBtnClick", musics);
    }

    //记账返回首页点击上报
    public static void BookkeepingBackHomeClick(Context context) {
        // Adds the same user_id override and millisecond event_time as BookkeepingBtnClick().
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("user_id", SharedPreferencesUtils.getInstances(context).getString("userId"));
        musics.put("event_time", System.currentTimeMillis());
        MobclickAgent.onEventObject(context, "BookkeepingBackHomeClick", musics);
    }

    //记账分类点击上报
    public static void BookkeepingCategaryClick(Context context) {
        // This no-argument overload adds the user_id override and event_time.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("user_id", SharedPreferencesUtils.getInstances(context).getString("userId"));
        musics.put("event_time", System.currentTimeMillis());
        MobclickAgent.onEventObject(context, "BookkeepingCategaryClick", musics);
    }

    //记账分类点击上报（分类类型）
    public static void BookkeepingCategaryClick(Context context, String categaryType) {
        // Uses the same event name as the overload above, but sends categary_type in place of the
        // user and time keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("categary_type", categaryType);
        MobclickAgent.onEventObject(context, "BookkeepingCategaryClick", musics);
    }

    //记账添加金额点击上报
    public static void BookKeepingAddMoneyClick(Context context) {
        // Carries only the common keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "BookKeepingAddMoneyClick", musics);
    }

    //记账完成点击上报
    public static void BookkeepingFinishClick(Context context) {
        // This no-argument overload adds the user_id override and event_time.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("user_id", SharedPreferencesUtils.getInstances(context).getString("userId"));
        musics.put("event_time", System.currentTimeMillis());
        MobclickAgent.onEventObject(context, "BookkeepingFinishClick", musics);
    }

    //记账完成点击上报（记账内容）
    public static void BookkeepingFinishClick(Context context, String addType, String day, String categaryName, String money) {
        // Uses the same event name, but sends the entry itself: add_type, day, categary_name and
        // money, all as strings.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("add_type", addType);
        musics.put("day", day);
        musics.put("categary_name", categaryName);
        musics.put("money", money);
        MobclickAgent.onEventObject(context, "BookkeepingFinishClick", musics);
    }

    //记账收入提交点击上报
    public static void BookKeepingIncomSubClick(Context context, String day, String dispatchPlace, String destination,
                                                String goodsName, String countType, String price, String count,
                                                String calculateFreight, String actuallyFreight) {
        // Records an income entry; some fields are null-defaulted and others are not.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("day", day);
        // Null place, destination, goods name, count type and both freight values become "", so
        // those keys always hold a string.
        musics.put("dispatch_place", dispatchPlace == null ? "" : dispatchPlace);
        musics.put("destination", destination == null ? "" : destination);
        musics.put("goods_name", goodsName == null ? "" : goodsName);
        musics.put("count_type", countType == null ? "" : countType);
        // day, price and count are stored without a null default, so a null argument stays null in
        // the map.
        musics.put("price", price);
        musics.put("count", count);
        musics.put("calculate_freight", calculateFreight == null ? "" : calculateFreight);
        musics.put("actually_freight", actuallyFreight == null ? "" : actuallyFreight);
        MobclickAgent.onEventObject(context, "BookKeepingIncomSubClick", musics);
    }

    //记账分类类型点击上报
    public static void BookkeepingCategarytypeClick(Context context) {
        // Carries only the common keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "BookkeepingCategarytypeClick", musics);
    }

    //记账添加并继续点击上报
    public static void BookkeepingContinueClick(Context context) {
        // Adds the user_id override and event_time, like the other no-argument bookkeeping clicks.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("user_id", SharedPreferencesUtils.getInstances(context).getString("userId"));
        musics.put("event_time", System.currentTimeMillis());
        MobclickAgent.onEventObject(context, "BookkeepingContinueClick", musics);
    }

    //添加分类提交点击上报
    public static void BookkeepingAddCategarySubClick(Context context, String sourcePage, String addType) {
        // Adds source_page and add_type for the add-category submit.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //来源页面
        musics.put("source_page", sourcePage);
        //添加类型
        musics.put("add_type", addType);
        MobclickAgent.onEventObject(context, "BookkeepingAddCategarySubClick", musics);
    }

    //添加分类点击上报
    public static void BookkeepingAddCategaryClick(Context context, String sourcePage, String addType) {
        // Has the same keys as the submit variant, so the open and submit steps can be paired by
        // source_page and add_type.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //来源页面
        musics.put("source_page", sourcePage);
        //添加类型
        musics.put("add_type", addType);
        MobclickAgent.onEventObject(context, "BookkeepingAddCategaryClick", musics);
    }

    //记账导出分享按钮点击上报
    public static void BookkeepingExportShareBtnClick(Context context, String btnType) {
        // Adds btn_type for the export-share buttons.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btnType);
        MobclickAgent.onEventObject(context, "BookkeepingExportShareBtnClick", musics);
    }

    //记账导出类型按钮点击上报
    public static void BookkeepingExportTypeBtnClick(Context context, String btnType) {
        // Adds btn_type for the export-type buttons.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btnType);
        MobclickAgent.onEventObject(context, "BookkeepingExportTypeBtnClick", musics);
    }

    //记账邀请弹框按钮点击上报
    public static void BookkeepingInvitationBulletBoxBtnClick(Context context, String btnType) {
        // Adds btn_type for the invitation-box buttons.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btnType);
        MobclickAgent.onEventObject(context, "BookkeepingInvitationBulletBoxBtnClick", musics);
    }

    //记账加入社群按钮点击上报
    public static void BookkeepingJoinCommunityBtnClick(Context context) {
        // Carries only the common keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "BookkeepingJoinCommunityBtnClick", musics);
    }

    //记账页面点击上报
    public static void BookkeepingPageClick(Context context) {
        // Carries only the common keys; the page is identified only by the event name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "BookkeepingPageClick", musics);
    }

    //分享点击上报
    public static void BlogPostSharing(Context context, String btn_name) {
        // Adds btn_name, not btn_type, for the share target.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_name", btn_name);
        MobclickAgent.onEventObject(context, "BlogPostSharing", musics);
    }

    //分享无响应上报
    public static void BlogPostSharingNoResponse(Context context, String btn_name) {
        // Uses the same btn_name key as BlogPostSharing, so a share and a share that got no
        // response can be matched by target.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_name", btn_name);
        MobclickAgent.onEventObject(context, "BlogPostSharingNoResponse", musics);
    }

    //引导跳过上报
    public static void BookkeepingSkipClick(Context context, String category) {
        // The category parameter is stored under page_name.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("page_name", category);
        MobclickAgent.onEventObject(context, "BookkeepingSkipClick", musics);
    }

    //查看详情点击上报
    public static void PartnerHomeView(Context context, String page_name) {
        // Adds page_name as its only extra key.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //页面名称
        musics.put("page_name", page_name);
        MobclickAgent.onEventObject(context, "PartnerHomeView", musics);
    }

    //分享渠道点击上报
    public static void PartnerHomeShareClick(Context context, String btn_name) {
        // Adds btn_name, the chosen share channel.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        //分享渠道名
        musics.put("btn_name", btn_name);
        MobclickAgent.onEventObject(context, "PartnerHomeShareClick", musics);
    }

    //物料点击上报
    public static void PartnerHomeMaterialClick(Context context) {
        // Carries only the common keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "PartnerHomeMaterialClick", musics);
    }

    //分享物料点击上报
    public static void PartnerHomeMaterialShare(Context context) {
        // Carries only the common keys; which material was shared is not recorded.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "PartnerHomeMaterialShare", musics);
    }

    //活动规则点击上报
    public static void PartnerRulerView(Context context) {
        // Carries only the common keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "PartnerRulerView", musics);
    }

    //任务点击上报
    public static void PartnerActivityTaskView(Context context) {
        // Carries only the common keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "PartnerActivityTaskView", musics);
    }

    //任务首页点击上报
    public static void PartnerActivityTaskHomeClick(Context context) {
        // Carries only the common keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "PartnerActivityTaskHomeClick", musics);
    }

    //任务首页服务点击上报
    public static void PartnerActivityTaskServiceClick(Context context) {
        // Carries only the common keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "PartnerActivityTaskServiceClick", musics);
    }

    //任务首页分享点击上报
    public static void PartnerActivityTaskShareClick(Context context) {
        // Carries only the common keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "PartnerActivityTaskShareClick", musics);
    }

    //活动落地页展示上报
    public static void PartnerActivityLandView(Context context) {
        // Carries only the common keys, recorded when the landing page is shown.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "PartnerActivityLandView", musics);
    }


    //活动落地页参与点击上报
    public static void PartnerActivityLandJoinClick(Context context) {
        // Carries only the common keys, with no activity identifier.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "PartnerActivityLandJoinClick", musics);
    }

    //分享渠道点击上报
    public static void ShareClick(Context context, String page_name, int isActivity, String shareChannel) {
        // Java picks this overload when the second argument's static type is int; for example,
        // ShareClick(ctx, "p", 1, "x") lands here and is_activity is stored as an Integer.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("page_name", page_name);
        musics.put("is_activity", isActivity);
        musics.put("share_channel", shareChannel);
        MobclickAgent.onEventObject(context, "ShareClick", musics);
    }

    //分享渠道点击上报
    public static void ShareClick(Context context, String page_name, String isActivity, String shareChannel) {
        // Called when isActivity is a String, such as "1", so the same is_activity key arrives as
        // text rather than a number.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("page_name", page_name);
        musics.put("is_activity", isActivity);
        musics.put("share_channel", shareChannel);
        MobclickAgent.onEventObject(context, "ShareClick", musics);
    }

    //用于保存分享弹框点击
    public static void SaveSharePopFrameBtnClick(Context context, String btn_type) {
        // Adds btn_type for the save-share pop-up.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btn_type);
        MobclickAgent.onEventObject(context, "SaveSharePopFrameBtnClick", musics);
    }

    //二维码保存分享按钮点击
    public static void CodeSaveShareBtnClick(Context context, String btn_type) {
        // Adds btn_type for the QR-code save and share buttons.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btn_type);
        MobclickAgent.onEventObject(context, "CodeSaveShareBtnClick", musics);
    }

    //用户分享渠道上报
    public static void ShareChannelClick(Context context, String scene_id, String share_no, String share_time, String share_user_id, String share_channel) {
        // share_time and share_no are passed through as strings, with no parsing or formatting.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("scene_id", scene_id);
        musics.put("share_no", share_no);
        musics.put("share_time", share_time);
        musics.put("share_user_id", share_user_id);
        musics.put("share_channel", share_channel);
        MobclickAgent.onEventObject(context, "ShareChannelClick", musics);
    }


    //分享中心渠道上报
    public static void ShareCenterChannelClick(Context context, String source_page, String share_time, String share_user_id, String share_channel) {
        // Adds source_page in place of scene_id and share_no, with the same time, user and channel
        // keys as ShareChannelClick.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("source_page", source_page);
        musics.put("share_time", share_time);
        musics.put("share_user_id", share_user_id);
        musics.put("share_channel", share_channel);
        MobclickAgent.onEventObject(context, "ShareCenterChannelClick", musics);
    }

    //二手车通用点击
    public static void CommClickCar(Context context, String btn_type) {
        // Adds btn_type for the general used-truck clicks.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btn_type);
        MobclickAgent.onEventObject(context, "CommClickCar", musics);
    }

    //综合商家入驻弹窗曝光
    public static void UserComprehensiveMerchantParkEntryPopupView(Context context) {
        // Carries only the common keys, recorded when the pop-up is shown.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        MobclickAgent.onEventObject(context, "UserComprehensiveMerchantParkEntryPopupView", musics);
    }

    //综合商家入驻弹窗点击
    public static void UserComprehensiveMerchantParkEntryPopupClick(Context context, String btn_type) {
        // Adds btn_type for the same pop-up's buttons.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btn_type);
        MobclickAgent.onEventObject(context, "UserComprehensiveMerchantParkEntryPopupClick", musics);
    }

    //分享弹窗关闭点击
    public static void JobShareCloseAlertClick(Context context, String share_name, String share_code, String btn_type) {
        // Adds share_name, share_code and btn_type, all stored as passed.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("share_name", share_name);
        musics.put("share_code", share_code);
        musics.put("btn_type", btn_type);
        MobclickAgent.onEventObject(context, "JobShareCloseAlertClick", musics);
    }

    //通用按钮点击: the event name is given by the caller
    public static void CommBtn_type_Event(Context context, String btn_type, String event) {
        // Builds the same properties as the fixed-name btn_type events, so one method can report
        // several buttons under different event names.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btn_type);
        MobclickAgent.onEventObject(context, event, musics);
    }

    //我的名片点击
    public static void MyBusinessCardBtnClick(Context context, String btn_type){
        // Adds btn_type for the business-card buttons.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btn_type);
        MobclickAgent.onEventObject(context, "MyBusinessCardBtnClick", musics);
    }

    //名片保存类型点击
    public static void SaveTypeBtnClick(Context context, String btn_type){
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("btn_type", btn_type);
        // businesscard_style is a fixed literal string, not a caller-supplied value; this method
        // has no style parameter.
        musics.put("businesscard_style","用户长按保存的名片样式序号");
        MobclickAgent.onEventObject(context, "SaveTypeBtnClick", musics);
    }

    //名片页面按钮点击
    public static void MyBusinessCardPageBtnClick(Context context, String businesscard_style, String surce_page, String btn_type){
        // Adds businesscard_style, surce_page and btn_type, with the style passed by the caller,
        // unlike SaveTypeBtnClick.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("businesscard_style", businesscard_style);
        musics.put("surce_page", surce_page);
        musics.put("btn_type", btn_type);
        MobclickAgent.onEventObject(context, "MyBusinessCardPageBtnClick", musics);
    }


    //商家功能页面上报
    public static void MerchantFunction(Context context, String page_name){
        // Adds page_name for merchant feature pages.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("page_name", page_name);
        MobclickAgent.onEventObject(context, "MerchantFunction", musics);
    }

    //会员商品购买
    public static void VipGoodsBuy(Context context, String goodsId, String goodsType, String goodsCategory, String goodsPrice, String payType, String sourcePage) {
        // All six goods and payment values are strings, including goods_price, and are stored as
        // passed.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("goods_id", goodsId);
        musics.put("goods_type", goodsType);
        musics.put("goods_category", goodsCategory);
        musics.put("goods_price", goodsPrice);
        musics.put("pay_type", payType);
        musics.put("source_page", sourcePage);
        MobclickAgent.onEventObject(context, "VipGoodsBuy", musics);
    }

    //会员商品购买结果
    public static void VipGoodsBuyResult(Context context, String goodsId, String goodsType, String goodsCategory, String goodsPrice, String payType, String sourcePage, int isSuccess, String failReason) {
        // Adds is_success as an int and fail_reason to the purchase keys, so a purchase and its
        // result share six properties.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("goods_id", goodsId);
        musics.put("goods_type", goodsType);
        musics.put("goods_category", goodsCategory);
        musics.put("goods_price", goodsPrice);
        musics.put("pay_type", payType);
        musics.put("source_page", sourcePage);
        musics.put("is_success", isSuccess);
        musics.put("fail_reason", failReason);
        MobclickAgent.onEventObject(context, "VipGoodsBuyResult", musics);
    }

    //会员商品点击
    public static void VipGoodsClick(Context context, String goodsId, String goodsType, String goodsCategory, String goodsPrice) {
        // Carries the four goods keys only, with no payment type or source page.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("goods_id", goodsId);
        musics.put("goods_type", goodsType);
        musics.put("goods_category", goodsCategory);
        musics.put("goods_price", goodsPrice);
        MobclickAgent.onEventObject(context, "VipGoodsClick", musics);
    }

    //会员商品详情
    public static void VipGoodsDetail(Context context, String goodsId, String goodsType, String goodsCategory, String goodsPrice, String sourcePage) {
        // Adds source_page to the four goods keys.
        Map<String, Object> musics = new HashMap<>();
        musics = GetCommonPram(context);
        musics.put("goods_id", goodsId);
        musics.put("goods_type", goodsType);
        musics.put("goods_category", goodsCategory);
        musics.put("goods_price", goodsPrice);
        musics.put("source_page", sourcePage);
        MobclickAgent.onEventObject(context, "VipGoodsDetail", musics);
    }

}
