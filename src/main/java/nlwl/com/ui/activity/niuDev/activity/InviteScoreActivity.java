/*
 * Shows a screen where a merchant can invite a user to leave an appraisal. Its submit button opens
 * a private chat with the user whose id arrived in the "userId" extra, and then posts an
 * invitation for that user. intitView first starts getShopData, which reads the stored login key,
 * user id and type, and fills the shared data field when the server succeeds. It then records
 * whether a push launched the screen and wires up the button. The button handler routes to the
 * chat, runs shence over type and data, and calls getData. The callbacks of getData close the
 * screen. onBackPressed uses the push flag to pick a home screen from the stored type.
 */
package nlwl.com.ui.activity.niuDev.activity;

import nlwl.com.ui.R;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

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
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class InviteScoreActivity extends NiuBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_score;

    }

    /**
     * Filled only by a successful getShopData reply and null until then; shence skips all of its
     * flag checks while it is null.
     */
    public DriverHomeFindAllDetailsModel.DataBean data;
    /**
     * Set in intitView only when the launching intent carries pushtype "push"; onBackPressed reads
     * it and clears it before redirecting.
     */
    public boolean isPushStart = false;

    @Override
    public void initData() {

    }

    /**
     * getShopData assigns shopUserId and type only after its network check passes, so both stay
     * null if the device was offline when the screen opened.
     */
    public String shopUserId;
    public String type;
    /**
     * Taken from the "userId" extra in intitView and used both as the chat target and as the
     * targetId of the invite request.
     */
    public String driver_id;
    /**
     * Compares the stored type against "1" to "7", then reads flags of data without keeping any
     * result; the VIP-customer check runs only when the item is not a top VIP.
     */
    private void shence() {
        if ("1".equals(this.type)) {

        } else if ("2".equals(this.type)) {

        } else if ("3".equals(this.type)) {

        } else if ("4".equals(this.type)) {

        } else if ("5".equals(this.type)) {

        } else if ("6".equals(this.type)) {

        } else if ("7".equals(this.type)) {

        } else {

        }
        DriverHomeFindAllDetailsModel.DataBean dataBean = this.data;
        if (dataBean != null) {
            dataBean.get_id();
            this.data.isPreferred();
            if (!this.data.isTopVip()) {
                this.data.isVipCustomer();
            }
            if (this.data.isTopVip() || this.data.isVipCustomer()) {
                this.data.isPreferred();
            }
        }
    }
    /**
     * Posts the login key and driver_id to the merchant invite endpoint; it returns silently when
     * offline or when no key is stored, and in that case the screen stays open.
     */
    public void getData() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.MERCHANT_INVITE_APPRAISE)
                .addParams("key", key)
                .addParams("targetId", driver_id)
                .build().execute(new ResultResCallBack<DriverHomeFindAllDetailsModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A failed request closes this screen too, just as onResponse does after any reply
                // it parses.
                getBaseActivity( ).finish();

            }

            @Override
            public void onResponse(DriverHomeFindAllDetailsModel model, int id) {
                if (model.getCode() == 0 && model.getData() != null) {

                } else {
                    // The server's no-permission message triggers DataError.exitApp; any other
                    // failed reply falls through to the finish below.
                    if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        model.getCode();
                    }

                }
                // Runs for success and failure alike, so one tap on submit ends this screen as
                // soon as the reply arrives.
                getBaseActivity().finish();
            }
        });
    }

    /**
     * Loads the merchant's own details into data; key, shopUserId and type are read before the
     * empty-key check, so they are set even when the request is skipped.
     */
    public void getShopData() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        shopUserId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.COMPANY_MSG_GET)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<DriverHomeFindAllDetailsModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

            }

            @Override
            public void onResponse(DriverHomeFindAllDetailsModel model, int id) {
                if (model.getCode() == 0 && model.getData() != null) {
                    // Only a code of 0 with a non-null payload replaces data; every other reply
                    // leaves the earlier value in place.
                    data = model.getData();
                } else {
                    if (model != null && model.getMsg() != null) {
                        if (model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                            // Returns right after exitApp so that nothing else runs on a
                            // no-permission reply.
                            return;
                        }
                    }
                    model.getCode();
                }

            }
        });
    }

    @Override
    public void intitView() {
        // The reply arrives asynchronously, so data may still be null when the button is first
        // pressed.
        getShopData();

        // Only the exact value "push" marks a push start; a missing extra or any other value
        // leaves isPushStart false.
        if (getIntent().getStringExtra("pushtype") != null) {
            String type = getIntent().getStringExtra("pushtype");
            if (type.equals("push")) {
                isPushStart = true;
            }
        }

        driver_id = getIntent().getStringExtra("userId");
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat opens before the invite request is sent, and nothing that getData later
                // receives undoes it.
                RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, driver_id, null);
                shence();
                getData();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only a push start redirects. The flag is cleared first, so a later back press takes the
        // default path. For example, a stored type of "3" starts HomeRepairActivity and returns.
        if (isPushStart) {
            String type = SharedPreferencesUtils.getInstances(this).getString("type");
            isPushStart = false;
            if(Integer.valueOf(type) ==1){
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the task that the home screen starts
                // in, so the home screen becomes its root.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(Integer.valueOf(type) ==2){
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(Integer.valueOf(type) ==3){
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(Integer.valueOf(type) ==4){
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(Integer.valueOf(type) ==5){
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(Integer.valueOf(type) ==6){
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(Integer.valueOf(type) ==7){
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else {
                // A type outside 1 to 7 only finishes this screen and then still reaches
                // super.onBackPressed below.
                finish();

            }
        }
        super.onBackPressed();
    }

}
