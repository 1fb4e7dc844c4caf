/*
 * Builds analytics events as Intents aimed at BuriedPointService. Every method sets the same four
 * extras: eventInter, eventName, eventType and eventTime in whole seconds. Most then add a list of
 * key-value PayloadsBean items under payloads, and some add a duration. All pass the Intent to
 * BuriedPointService.enqueueReport except clickBuriedPointIds, which calls startService itself.
 * The methods are static and keep no state, so each call produces one separate event.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.service.BuriedPointService;

public class BuriedPointUtils {

    /**
     * 埋点，payloads 只含一个 id
     *
     * @param context
     * @param eventInter
     * @param event       事件名称
     * @param action      事件类型
     * @param property    id 值
     */
    public static void clickBuriedPointId(Context context, String eventInter, String event, String action, String property) {
        Intent intent = new Intent(context, BuriedPointService.class);
        intent.putExtra("eventInter", eventInter);
        intent.putExtra("eventName", event);
        intent.putExtra("eventType", action);
        // Integer division truncates to seconds, so 12,345 ms becomes 12.
        intent.putExtra("eventTime", System.currentTimeMillis() / 1000);
        ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
        // The key is always the literal id, with property as its value.
        payloadsBeans.add(new BuriedPoint.PayloadsBean("id", property));
        intent.putParcelableArrayListExtra("payloads", payloadsBeans);
        BuriedPointService.enqueueReport(context, intent);
    }

    /**
     * 埋点
     *
     * @param context
     * @param eventInter
     * @param event       事件名称
     * @param action      事件类型
     * @param property    属性
     * @param propertyVal 属性值
     */
    public static void clickBuriedPoint(Context context, String eventInter, String event, String action, String property, String propertyVal) {
        Intent intent = new Intent(context, BuriedPointService.class);
        intent.putExtra("eventInter", eventInter);
        intent.putExtra("eventName", event);
        intent.putExtra("eventType", action);
        intent.putExtra("eventTime", System.currentTimeMillis() / 1000);
        ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
        // Unlike the id-only overload, the caller chooses both key and value; exactly one pair is
        // sent.
        payloadsBeans.add(new BuriedPoint.PayloadsBean(property, propertyVal));
        intent.putParcelableArrayListExtra("payloads", payloadsBeans);
        BuriedPointService.enqueueReport(context, intent);
    }

    /**
     * 埋点
     *
     * @param context
     * @param eventInter
     * @param event                    事件名称
     * @param action                   事件类型
     * @param payloadsBeanList         属性和属性值的集合
     */
    public static void clickBuriedPointDetails(Context context, String eventInter, String event, String action, List<BuriedPoint.PayloadsBean> payloadsBeanList) {
        // The list must not be null, because copying it below throws NullPointerException; an
        // empty list still sends an empty payloads extra.
        Intent intent = new Intent(context, BuriedPointService.class);
        intent.putExtra("eventInter", eventInter);
        intent.putExtra("eventName", event);
        intent.putExtra("eventType", action);
        intent.putExtra("eventTime", System.currentTimeMillis() / 1000);
        // A copy of the caller's list goes in, with its order and duplicates, and nothing is added
        // to it.
        intent.putParcelableArrayListExtra("payloads", new ArrayList<>(payloadsBeanList));
        BuriedPointService.enqueueReport(context, intent);
    }

    /**
     * 埋点，直接启动服务
     *
     * @param context
     * @param eventInter
     * @param event      事件名称
     * @param action     事件类型
     * @param duration   时长
     * @param list       每项的 id 作为 payloads
     */
    public static void clickBuriedPointIds(Context context, String eventInter, String event, String
            action, long duration, List<DriverHomeFindAllModel.DataBean.ResultBean> list) {
        Intent intent = new Intent(context, BuriedPointService.class);
        intent.putExtra("eventInter", eventInter);
        intent.putExtra("eventName", event);
        intent.putExtra("eventType", action);
        intent.putExtra("eventTime", System.currentTimeMillis() / 1000);
        // duration is a primitive long here, so it is stored as a long extra.
        intent.putExtra("duration", duration);
        // A null or empty list adds no payloads extra at all rather than an empty one; otherwise
        // each item gives one id pair, in list order and with duplicates kept.
        if (list != null && list.size() > 0) {
            ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                payloadsBeans.add(new BuriedPoint.PayloadsBean("id", list.get(i).get_id()));
            }
            intent.putParcelableArrayListExtra("payloads", payloadsBeans);
        }
        // Started directly with startService rather than through enqueueReport as every other
        // method here does.
        context.startService(intent);
    }


    /**
     * 埋点，不带 payloads
     *
     * @param context
     * @param eventInter
     * @param event      事件名称
     * @param action     事件类型
     */
    public static void clickBuriedPoint(Context context, String eventInter, String event, String action) {
        // Sends only the four common extras, with no payloads.
        Intent intent = new Intent(context, BuriedPointService.class);
        intent.putExtra("eventInter", eventInter);
        intent.putExtra("eventName", event);
        intent.putExtra("eventType", action);
        intent.putExtra("eventTime", System.currentTimeMillis() / 1000);
        BuriedPointService.enqueueReport(context, intent);
    }

    /**
     * 驻留时长埋点
     *
     * @param context
     */
    public static void residenceTimeBuriedPoint(Context context, String eventInter, String event, String action, Long duration) {
        // Same four extras as the plain overload, plus a duration and no payloads.
        Intent intent = new Intent(context, BuriedPointService.class);
        intent.putExtra("eventInter", eventInter);
        intent.putExtra("eventName", event);
        intent.putExtra("eventType", action);
        intent.putExtra("eventTime", System.currentTimeMillis() / 1000);
        // duration is a boxed Long, so Java picks putExtra(String, Serializable) over
        // putExtra(String, long); a null duration becomes a null extra rather than failing to
        // unbox.
        intent.putExtra("duration", duration);
        BuriedPointService.enqueueReport(context, intent);
    }

    /**
     * 埋点，payloads 含 Model、TruckBrand、Mileage、Price、TruckId
     *
     * @param context
     * @param eventInter
     * @param event                    事件名称
     * @param action                   事件类型
     */
    public static void clickBuriedPointSecondData(Context context, String eventInter, String event, String action, String model, String truckBrand, String mileage, String price, String truckId) {
        Intent intent = new Intent(context, BuriedPointService.class);
        intent.putExtra("eventInter", eventInter);
        intent.putExtra("eventName", event);
        intent.putExtra("eventType", action);
        intent.putExtra("eventTime", System.currentTimeMillis() / 1000);
        // Five pairs are added in a fixed key order: Model, TruckBrand, Mileage, Price, TruckId.
        ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
        payloadsBeans.add(new BuriedPoint.PayloadsBean("Model", model));
        payloadsBeans.add(new BuriedPoint.PayloadsBean("TruckBrand", truckBrand));
        payloadsBeans.add(new BuriedPoint.PayloadsBean("Mileage", mileage));
        payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));
        payloadsBeans.add(new BuriedPoint.PayloadsBean("TruckId", truckId));

        intent.putParcelableArrayListExtra("payloads", payloadsBeans);
        BuriedPointService.enqueueReport(context, intent);
    }

    /**
     * 反馈埋点，payloads 含 Feedback
     *
     * @param context
     * @param eventInter
     * @param event                    事件名称
     * @param action                   事件类型
     */
    public static void clickBuriedPointSecondSave(Context context, String eventInter, String event, String action, String feedback) {
        Intent intent = new Intent(context, BuriedPointService.class);
        intent.putExtra("eventInter", eventInter);
        intent.putExtra("eventName", event);
        intent.putExtra("eventType", action);
        intent.putExtra("eventTime", System.currentTimeMillis() / 1000);
        ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
        // A single pair keyed Feedback carries the feedback argument.
        payloadsBeans.add(new BuriedPoint.PayloadsBean("Feedback", feedback));

        intent.putParcelableArrayListExtra("payloads", payloadsBeans);
        BuriedPointService.enqueueReport(context, intent);
    }

    /**
     * 筛选项埋点，payloads 含 Model、Region、Price、Mileage
     *
     * @param context
     * @param eventInter
     * @param event                    事件名称
     * @param action                   事件类型
     */
    public static void clickBuriedPointSecondShaixuan(Context context, String eventInter, String event, String action, String region, String model,String price,String mileage ) {
        Intent intent = new Intent(context, BuriedPointService.class);
        intent.putExtra("eventInter", eventInter);
        intent.putExtra("eventName", event);
        intent.putExtra("eventType", action);
        intent.putExtra("eventTime", System.currentTimeMillis() / 1000);
        ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();

        // Payload order is Model, Region, Price, Mileage, which differs from the parameter order
        // of region, model, price, mileage.
        payloadsBeans.add(new BuriedPoint.PayloadsBean("Model", model));
        payloadsBeans.add(new BuriedPoint.PayloadsBean("Region", region));
        payloadsBeans.add(new BuriedPoint.PayloadsBean("Price", price));
        payloadsBeans.add(new BuriedPoint.PayloadsBean("Mileage", mileage));



        intent.putParcelableArrayListExtra("payloads", payloadsBeans);
        BuriedPointService.enqueueReport(context, intent);
    }



}
