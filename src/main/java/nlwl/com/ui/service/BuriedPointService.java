/*
 * Records analytics events that arrive as intents, stores them locally and sends them to the
 * server in batches. enqueueReport queues an intent, and onHandleWork passes it to buildAndReport.
 * buildAndReport reads the event extras and the stored user id and type, adds device and location
 * fields, and hands a BuriedPoint to saveAndReport. saveAndReport inserts the record into the
 * local database; once the table holds 30 or more rows and no upload is running, it posts every
 * stored row as JSON and deletes them if the request succeeds. The uploading flag, read and set on
 * the main thread, stops two batches from being sent at once.
 */
package nlwl.com.ui.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import nlwl.com.ui.App;
import nlwl.com.ui.db.AppDataBase;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.SystemUtil;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import com.zhy.http.okhttp.OkHttpUtils;

public class BuriedPointService extends JobIntentService {
    /**
     * Fixed job id for enqueueWork; JobIntentService expects the same id on every enqueue for this
     * service class.
     */
    public static int jobId = 1;

    public Context context;
    public App app;

    public int platformType = 1;
    public String appId = "161";

    public String systemModel;
    public String systemVersion;
    public String osName = "Android";
    public String localIp;
    public String deviceType = "1";

    /**
     * Set when a batch upload begins and cleared when the upload step emits 1; while it is set,
     * new records are still saved but do not start another upload.
     */
    public boolean uploading = false;

    /**
     * Created on the io thread the first time a batch is serialized, then reused.
     */
    public Gson gson;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Device fields are read once per service instance and copied into every record it builds.
        systemVersion = SystemUtil.getSystemVersion();
        systemModel = SystemUtil.getSystemModel();
        localIp = NetUtils.getLocalIpAddress(context);
        app = (App) getApplication();

        // Overrides the field's initial "1", so every record built by this service carries "8".
        deviceType = "8";
    }

    // job enqueue work
    public static void enqueueReport(Context context, Intent work) {
        // The work is handled later on the JobIntentService background thread, so callers can
        // enqueue from the main thread.
        enqueueWork(context, BuriedPointService.class, jobId, work);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // Runs on the background work thread, one intent at a time.
        buildAndReport(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void buildAndReport(Intent event) {
        if (event == null)
            return;

        // 功能点标识
        String moduleInter = event.getStringExtra("eventInter");
        // 功能点名称
        String moduleName = event.getStringExtra("eventName");
        // 事件时间
        Long startTime = event.getLongExtra("eventTime", 0L);
        //事件类型
        String eventTye = event.getStringExtra("eventType");
        // 目标标识
        String targetId = event.getStringExtra("targetId");
        // 停留时长
        Long pageStayingTime = event.getLongExtra("duration", 0L);
        // Stays null when the intent has no "payloads" extra; the list goes into the record as it
        // is.
        ArrayList payloads = event.getParcelableArrayListExtra("payloads");

        String userId = SharedPreferencesUtils.getInstances(context).getString("userId");
        String userType = SharedPreferencesUtils.getInstances(context).getString("type");

        // Events are dropped without being saved while no user id or type is stored; userType must
        // also parse as an int below, or parseInt throws.
        if (TextUtils.isEmpty(userType) || TextUtils.isEmpty(userId))
            return;

        BuriedPoint point;

        // Without a location on the application, the record gets 0.00 for both longitude and
        // latitude.
        if (app != null && app.getAMapLocation() != null) {
            point = new BuriedPoint(userId, Integer.parseInt(userType), moduleInter, eventTye, moduleName,
                    startTime, osName, systemVersion, platformType, appId, localIp, app.getAMapLocation().getLongitude(),
                    app.getAMapLocation().getLatitude(), deviceType, null, systemModel, targetId, pageStayingTime, payloads);

        } else {
            point = new BuriedPoint(userId, Integer.parseInt(userType), moduleInter, eventTye, moduleName,
                    startTime, osName, systemVersion, platformType, appId, localIp, 0.00, 0.00,
                    deviceType, null, systemModel, targetId, pageStayingTime, payloads);
        }

        saveAndReport(point);
    }

    public final void saveAndReport(final BuriedPoint bp) {
        // Schedulers alternate: the database insert runs on io, the threshold check on the main
        // thread so that uploading is only changed there, the upload on io, and the result back on
        // main.
        Observable.just(bp)
                .observeOn(Schedulers.io())
                .map(new Function<BuriedPoint, Integer>() {
                    @Override
                    public Integer apply(BuriedPoint o) throws Exception {
                        // Every event is inserted first; getCount then returns the size of the
                        // whole table, including this row.
                        AppDataBase.getInstance().buriedPointDao().insert(bp);

                        return AppDataBase.getInstance().buriedPointDao().getCount();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer res) throws Exception {

                        // Example: with 29 rows stored the count is 29, so 0 is returned and
                        // nothing is sent; the 30th event gives 30 and starts an upload.
                        if (uploading || res < 30) {
                            return 0;
                        }

                        uploading = true;

                        return 1;
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer it) throws Exception {

                        String key = SharedPreferencesUtils.getInstances(context).getString("key");

                        if (it == 1) {
                            // All stored rows are read, not just 30, so one request carries every
                            // record saved since the last successful upload.
                            List<BuriedPoint> all = AppDataBase.getInstance().buriedPointDao().getAll();

                            if (gson == null) {
                                gson = new Gson();
                            }

                            if (all != null || all.size() > 0) {
                                PostFormBuilder httpRequestBuilder = OkHttpUtils.post()
                                        .url(App.getBaseUrl() + "app/analyse/report/event");
                                httpRequestBuilder.addParams("reportJson", gson.toJson(all));
                                httpRequestBuilder.addParams("key", key);
                                // The request runs synchronously on the io thread; rows are
                                // deleted only on a successful response, so after a failed
                                // response they are resent with the next batch.
                                if (httpRequestBuilder.build().execute().isSuccessful()) {
                                    AppDataBase.getInstance().buriedPointDao().delete(all);
                                }
                            }

                            // Emits 1 whether or not the response succeeded, so the subscriber
                            // clears uploading in both cases.
                            return 1;
                        }

                        return 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable v) {

                    }

                    @Override
                    public void onNext(Integer code) {
                        // Only a 1 comes from a chain that set uploading, so only then is the flag
                        // cleared.
                        if (code == 1) {
                            uploading = false;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
