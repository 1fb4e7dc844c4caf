/*
 * Shows one shop's details, fetched from the server, and lets the user go on to publish an
 * appraisal of that shop. intitView registers for bus events, reads the shop user id and the
 * company type from the launching intent, and calls getData. getData's callback stores the
 * returned DataBean in data, and setData copies its fields out. The confirm button passes those
 * fields to PublishAppraiseActivity only once data is set, and otherwise retries the request. A
 * bus event "ok" closes the screen, and back after a push launch opens the home screen that
 * matches the stored user type.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreStoreActivity extends NiuBaseActivity {

    public String id;
    public String name;
    public String shopname;
    public String address;
    /**
     * Null until a getData request succeeds; the confirm button checks it to know whether the
     * shop's details have arrived.
     */
    public DriverHomeFindAllDetailsModel.DataBean data;
    public String type;
    public String shopUserId;
    /**
     * Integer form of the type extra, sent on as the int "type" extra to the appraisal screen.
     */
    public int goType;
    public String img;
    /**
     * Set by intitView when the pushtype extra equals "push", and cleared in onBackPressed before
     * it redirects, so the redirect happens at most once.
     */
    public boolean isPushStart = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_store;
    }

    @Override
    public void initData() {

    }

    /**
     * Copies the response's fields into the ones the confirm button sends; type is replaced by the
     * response's user type as a string, e.g. 3 becomes "3". Does nothing while data is null.
     */
    private void setData() {
        if (data != null) {
            id = data.get_id();
            name = data.getContacts();
            shopname = data.getCompanyName();
            address = data.getAddress();
            type = data.getUserType() + "";
            img = data.getImages();
            shence();
        }
    }

    /**
     * Requires type and data to be non-null, which setData guarantees by calling this only after
     * assigning both.
     */
    private void shence(){
        String typeSence = SharedPreferencesUtils.getInstances(mActivity).getString("userId");

        if (type.equals("1")) {

        } else if (type.equals("2")) {


        } else if (type.equals("3")) {

        } else if (type.equals("4")) {

        } else if (type.equals("5")) {

        } else if (type.equals("6")) {

        } else if (type.equals("7")) {

        }
        if (data.isPreferred()){//是否是优选商家
        }
        if (!data.isTopVip()){
            if (data.isVipCustomer()){//是否是VIP客户
        }
        }
        if (data.isTopVip()||data.isVipCustomer()){
            if (data.isPreferred()) {//是否是优选商家
            }
        }
    }

    /**
     * Runs on the main thread for String events while this activity is registered, from intitView
     * to onDestroy; only "ok" finishes the screen, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String event) {
        if (event.equals("ok")) {
            finish();
        }
    }

    @Override
    public void intitView() {
        EventBus.getDefault().register(this);

        if (getIntent().getStringExtra("pushtype") != null && getIntent().getStringExtra("pushtype").equals("push")) {
            isPushStart = true;
        }
        shopUserId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // The type extra must be a whole-number string, e.g. "3" gives 3; a missing or non-numeric
        // extra throws NumberFormatException here.
        goType = Integer.valueOf(type);

        // Starts the request at once; the click handlers below only act on its result.
        getData();
        findViewById(R.id.b_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the appraisal screen only after setData has filled the fields. gotype "0"
                // and shenceTypeGo "1" are fixed values.
                if (data != null) {
                    getThis().startActivity(new Intent(getApplicationContext(), PublishAppraiseActivity.class)
                            .putExtra("gotype", "0").putExtra("id", shopUserId)
                            .putExtra("name", name).putExtra("shopname", shopname)
                            .putExtra("address", address).putExtra("type", goType)
                            .putExtra("img", img).putExtra("shenceTypeGo", "1")
                    );
                } else {
                    // Shows a short wait message and sends the request again, so repeated taps
                    // while loading can start several requests.
                    ToastUtils.showToastShort(getBaseActivity(), "请求数据中,请稍后");
                    getData();
                }
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * After a push launch, maps the stored type 1 to 7 onto the matching home screen, starts it in
     * a fresh task and returns; any other type finishes this screen and then runs the default back
     * handling. Without a push launch only the default handling runs.
     */
    @Override
    public void onBackPressed() {
        if (isPushStart) {
            // The stored type must be a decimal string, or parsing throws.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type")).intValue();
            isPushStart = false;
            if (type == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task, so the home screen
                // becomes its only activity and back cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            if (type == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            if (type == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            if (type == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            if (type == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            if (type == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            if (type == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Returns without a request when there is no connection or no stored session key, which leaves
     * data null so the confirm button retries. Otherwise it posts the key, the shop user id and
     * the company type, and handles the reply asynchronously.
     */
    public void getData() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.DRIVER_HOME_FINDE_ALL_DEATILS_TWO)
                .addParams("key", key)
                .addParams("id", shopUserId)
                .addParams("companyType", type)
                .build()
                .execute(new ResultResCallBack<DriverHomeFindAllDetailsModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged; data stays null.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(DriverHomeFindAllDetailsModel response, int id) {
                        // Success needs code 0 and non-null data; only then is data stored and
                        // copied out by setData.
                        if (response.getCode() == 0 && response.getData() != null) {
                            data = response.getData();
                            setData();
                        } else if (response != null) {
                            // A message meaning that access is not permitted ends the session
                            // through DataError.exitApp; other failures change nothing.
                            if (response.getMsg() != null &&
                                    response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            }
                            response.getCode();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in intitView so that bus events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
