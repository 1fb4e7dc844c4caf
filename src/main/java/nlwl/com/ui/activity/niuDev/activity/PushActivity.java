/*
 * Routes an incoming push to the right screen. onCreate reads the stored user type, which defaults
 * to 1. For types 1 to 7, if the matching home screen is the base of a running task, it posts an
 * EventChatModel over EventBus; otherwise it starts that screen as a fresh task with the push
 * extras. Either way it then finishes. For type 8 with a car id it chains two requests: getCardata
 * loads the used-car details into mDetails, and on success getConsultJudge checks the consult
 * endpoint. It then opens a private chat with the car's owner that carries the car as a custom
 * message.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.Iterator;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventChatModel;
import nlwl.com.ui.model.SecondCarDetailsModel;
import nlwl.com.ui.model.im.ConsultJudgeModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class PushActivity extends BaseActivity {
    /**
     * The default of 1 applies only when no type is stored; otherwise onCreate overwrites it.
     */
    public int type = 1;
    /**
     * Stays empty unless the intent carries a carid extra; type 8 sends no request while it is
     * empty.
     */
    public String carid = "";
    /**
     * Set by getCardata on success and read by getConsultJudge, so the two must run in that order.
     */
    public SecondCarDetailsModel.DataBean mDetails;

    /**
     * Needs mDetails to be loaded, because its user id is both the target of the request and the
     * chat partner.
     */
    private void getConsultJudge() {
        final DialogLoading dialog = new DialogLoading(this);
        dialog.show();
        final String key = SharedPreferencesUtils.getInstances(this).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(this);
            return;
        }
        ToastUtils.showToastShort(this, "请求融云接口");
        OkHttpResUtils.post().url(IP.CONSULT_DEDUCT)
                .addParams("targetUserId", mDetails.getUserId())
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<ConsultJudgeModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(ConsultJudgeModel model, int id) {
                        dialog.dismiss();
                        // Codes 0 and 2 both open the chat, and this screen finishes only on that
                        // path.
                        if (model.getCode() == 0 || model.getCode() == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "KXKD:UsedCarMessage");//融云官方的自定义消息需要主动匹配到的type
                            bundle.putString("data", new Gson().toJson(mDetails));//融云官方的自定义消息需要的参数
                            // The car id travels under "expand" alongside the serialized car
                            // details.
                            bundle.putString("expand", mDetails.get_id());
                            RouteUtils.routeToConversationActivity(PushActivity.this, Conversation.ConversationType.PRIVATE, mDetails.getUserId(), bundle);
                            finish();
                        } else {
                            if (model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(PushActivity.this);
                            } else {
                                model.getCode();

                            }
                        }


                    }

                });

    }

    /**
     * Reports whether the given activity is the base of one of up to ten running tasks.
     * resolveActivity returns null when no installed activity matches, which gives false.
     * Otherwise the running tasks are scanned for a base activity equal to that component.
     */
    private boolean isActivity(Class _class) {
        ComponentName cn = new Intent(this, _class).resolveActivity(getPackageManager());
        if (cn != null) {
            Iterator it = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(10).iterator();
            while (it.hasNext()) {
                if (((ActivityManager.RunningTaskInfo) it.next()).baseActivity.equals(cn)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only null is ruled out; the stored string is parsed by Integer.valueOf, so it must hold
        // digits. For example, "3" gives type 3 and routes to HomeRepairActivity.
        if (SharedPreferencesUtils.getInstances(this).getString("type") != null) {
            type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
        }
        if (getIntent().getStringExtra("carid") != null) {
            carid = getIntent().getStringExtra("carid");
        }
        // Types 1 to 7 map in order to HomeDriverActivity, HomePairtsActivity, HomeRepairActivity,
        // HomeTyreRepairActivity, HomeShenCheActivity, HomeRefuelActivity and HomeCraneActivity.
        if (type == 1) {
            // When the home screen already runs as a task base, the push data reaches it over
            // EventBus instead of starting it again; the same pattern repeats for every type up to
            // 7.
            if (isActivity(HomeDriverActivity.class)) {
                EventBus.getDefault().post(new EventChatModel("push", carid, getIntent().getStringExtra("chatTypeId"), getIntent().getStringExtra("chatType")));
            } else {

                Intent intent = new Intent(this, HomeDriverActivity.class);
                // NEW_TASK with CLEAR_TASK makes the home screen the root of an emptied task; the
                // launch carries the "type" extra "push" along with the car and chat extras.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("type", "push");
                intent.putExtra("carid", carid);
                intent.putExtra("chatTypeId", getIntent().getStringExtra("chatTypeId"));
                intent.putExtra("chatType", getIntent().getStringExtra("chatType"));
                startActivity(intent);
            }
            // Finishes after either posting the event or starting the screen.
            finish();

        } else if (type == 2) {
            if (isActivity(HomePairtsActivity.class)) {
                EventBus.getDefault().post(new EventChatModel("push", carid, getIntent().getStringExtra("chatTypeId"), getIntent().getStringExtra("chatType")));
            } else {

                Intent intent = new Intent(this, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("type", "push");
                intent.putExtra("carid", carid);
                intent.putExtra("chatTypeId", getIntent().getStringExtra("chatTypeId"));
                intent.putExtra("chatType", getIntent().getStringExtra("chatType"));
                startActivity(intent);
            }
            finish();

        } else if (type == 3) {
            if (isActivity(HomeRepairActivity.class)) {
                EventBus.getDefault().post(new EventChatModel("push", carid, getIntent().getStringExtra("chatTypeId"), getIntent().getStringExtra("chatType")));
            } else {

                Intent intent = new Intent(this, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("type", "push");
                intent.putExtra("carid", carid);
                intent.putExtra("chatTypeId", getIntent().getStringExtra("chatTypeId"));
                intent.putExtra("chatType", getIntent().getStringExtra("chatType"));
                startActivity(intent);
            }
            finish();

        } else if (type == 4) {
            if (isActivity(HomeTyreRepairActivity.class)) {
                EventBus.getDefault().post(new EventChatModel("push", carid, getIntent().getStringExtra("chatTypeId"), getIntent().getStringExtra("chatType")));
            } else {

                Intent intent = new Intent(this, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("type", "push");
                intent.putExtra("carid", carid);
                intent.putExtra("chatTypeId", getIntent().getStringExtra("chatTypeId"));
                intent.putExtra("chatType", getIntent().getStringExtra("chatType"));
                startActivity(intent);
            }
            finish();

        } else if (type == 5) {
            if (isActivity(HomeShenCheActivity.class)) {
                EventBus.getDefault().post(new EventChatModel("push", carid, getIntent().getStringExtra("chatTypeId"), getIntent().getStringExtra("chatType")));
            } else {

                Intent intent = new Intent(this, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("type", "push");
                intent.putExtra("carid", carid);
                intent.putExtra("chatTypeId", getIntent().getStringExtra("chatTypeId"));
                intent.putExtra("chatType", getIntent().getStringExtra("chatType"));
                startActivity(intent);
            }
            finish();

        } else if (type == 6) {
            if (isActivity(HomeRefuelActivity.class)) {
                EventBus.getDefault().post(new EventChatModel("push", carid, getIntent().getStringExtra("chatTypeId"), getIntent().getStringExtra("chatType")));
            } else {

                Intent intent = new Intent(this, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("type", "push");
                intent.putExtra("carid", carid);
                intent.putExtra("chatTypeId", getIntent().getStringExtra("chatTypeId"));
                intent.putExtra("chatType", getIntent().getStringExtra("chatType"));
                startActivity(intent);
            }
            finish();

        } else if (type == 7) {
            if (isActivity(HomeCraneActivity.class)) {
                EventBus.getDefault().post(new EventChatModel("push", carid, getIntent().getStringExtra("chatTypeId"), getIntent().getStringExtra("chatType")));
            } else {

                Intent intent = new Intent(this, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("type", "push");
                intent.putExtra("carid", carid);
                intent.putExtra("chatTypeId", getIntent().getStringExtra("chatTypeId"));
                intent.putExtra("chatType", getIntent().getStringExtra("chatType"));
                startActivity(intent);
            }
            finish();

        } else if (type == 8) {
            if (!TextUtils.isEmpty(carid)) {
                getCardata(carid);
            }
        }
    }
    /**
     * Fetches the used-car details by id with the stored key; only a code-0 reply that contains
     * data goes on to getConsultJudge.
     */
    public void getCardata(String id) {

        final DialogLoading dialog = new DialogLoading(PushActivity.this);
        dialog.show();
        final String key = SharedPreferencesUtils.getInstances(this).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(this);
            return;
        }
        OkHttpResUtils.post().url(IP.SECOND_CAR_DETAILS_V1).addParams("id", id).addParams("key", key).build().execute(new ResultResCallBack<SecondCarDetailsModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dialog.dismiss();
            }

            @Override
            public void onResponse(SecondCarDetailsModel model, int id) {
                dialog.dismiss();
                // mDetails is assigned before getConsultJudge, which reads it straight away.
                if (model.getCode() == 0 && model.getData() != null) {
                    mDetails = model.getData();
                    getConsultJudge();

                } else {
                    // The no-permission message logs the user out; any other failure dismisses the
                    // dialog and leaves this screen open.
                    if (model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(PushActivity.this);
                    } else {
                        model.getCode();

                    }
                }
            }

        });
    }
}
