/*
 * Shows a set of merchant role tiles and sends the chosen role to MerchantTypeTwoActivity,
 * together with a header, an image and a numbered description built from dictionary entries
 * fetched when the screen is created. onCreate reads the registration extras, registers for
 * EventBus and starts loadDictionary, whose success callback fills dictionaryList.
 * buildTypeContent reads that list on each tap, so a tap before the response arrives yields an
 * empty description. The screen closes on any "isFinish" LiveEventBus value or on "gotype" or
 * "registok" EventBus events. Back navigation from the welcome flow first restarts
 * HomeVisitorActivity as a fresh task.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import com.jeremyliao.liveeventbus.LiveEventBus;

import com.zhy.http.okhttp.OkHttpUtils;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.bean.Dictionary;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.view.RoleChoicesItemView;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * Role picker for merchant registration. The chosen type opens MerchantTypeTwoActivity and passes on
 * the phone, openid, registMethod, welcome and gotype extras this screen received. The screen
 * closes itself on an "isFinish" post or on the bus events handled below.
 */
public class RoleChoicesTwoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibBack)
    public ImageButton ibBack;

    @BindView(R.id.ivPj)
    public RoleChoicesItemView ivPj;

    @BindView(R.id.ivXl)
    public RoleChoicesItemView ivXl;

    @BindView(R.id.ivBt)
    public RoleChoicesItemView ivBt;

    @BindView(R.id.ivSc)
    public RoleChoicesItemView ivSc;

    @BindView(R.id.ivJy)
    public RoleChoicesItemView ivJy;

    @BindView(R.id.ivDc)
    public RoleChoicesItemView ivDc;

    /**
     * Code of the last tapped role, read by openMerchantType and buildTypeContent; it stays 0
     * until a tile is tapped, and 0 maps to no dictionary type.
     */
    public int userType = 0;

    /**
     * Created lazily by the first loadDictionary call and dismissed in both network callbacks.
     */
    public DialogLoading loadingDialog;

    public String openId;//openID
    public String registMethod;//注册方式
    public String phone;
    public boolean welcome;
    /**
     * Overwritten in onCreate by the "gotype" extra, so it becomes null when that extra is absent.
     */
    public String goType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_choices_two);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        openId = getIntent().getStringExtra("openid");
        registMethod = getIntent().getStringExtra("registMethod");
        getIntent().getBooleanExtra("sourceType", false);
        welcome = getIntent().getBooleanExtra("welcome", false);
        goType = getIntent().getStringExtra("gotype");

        // Paired with the unregister in onDestroy; without it the EventBus handler below never
        // runs.
        EventBus.getDefault().register(this);

        // Started at creation so that dictionaryList is normally filled before a role is tapped.
        loadDictionary();

        //观察是否关闭页面
        LiveEventBus.get("isFinish", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        finish();
                    }
                });
    }

    /**
     * Runs on the main thread; either matching string closes the screen, and other strings are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        if (event.getStr().equals("gotype")) {
            mActivity.finish();
        }

        if (event.getStr().equals("registok")) {
            mActivity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                UmengTrackUtils.merchantRegisterSelectTypeBack(mActivity, "");

                // From the welcome flow, the visitor home is started as the root of a new, cleared
                // task before this screen finishes, replacing the whole back stack.
                if (welcome) {
                    Intent checkIntent = new Intent(mActivity, HomeVisitorActivity.class);
                    checkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(checkIntent);
                }
                finish();

                break;
            case R.id.ivPj:

                // userType must be set before openMerchantType, because that method and
                // buildTypeContent both read the field rather than taking it as an argument.
                userType = 2;

                UmengTrackUtils.merchantRegisterSelectTypeClick(mActivity, userType);

                openMerchantType(R.mipmap.role_choices_two_015d, "配件商");

                break;
            case R.id.ivXl:

                userType = 3;

                UmengTrackUtils.merchantRegisterSelectTypeClick(mActivity, userType);

                openMerchantType(R.mipmap.role_choices_two_01cd, "修理厂（店）");

                break;
            case R.id.ivBt:

                userType = 4;

                UmengTrackUtils.merchantRegisterSelectTypeClick(mActivity, userType);

                openMerchantType(R.mipmap.role_choices_two_0163, "流动补胎");

                break;
            case R.id.ivSc:

                userType = 5;

                UmengTrackUtils.merchantRegisterSelectTypeClick(mActivity, userType);

                openMerchantType(R.mipmap.role_choices_two_017d, "审车专员");

                break;
            case R.id.ivJy:

                // This tile only shows a notice and records code 6; nothing is opened, and 6 has
                // no dictionary type in buildTypeContent.
                ToastUtils.showToastShort(mActivity, "因业务调整，该服务暂未开放，敬请期待。");

                userType = 6;

                UmengTrackUtils.merchantRegisterSelectTypeClick(mActivity, userType);

                break;
            case R.id.ivDc:

                userType = 7;//吊车租赁

                UmengTrackUtils.merchantRegisterSelectTypeClick(mActivity, userType);

                openMerchantType(R.mipmap.role_choices_two_00d8, "吊车租赁");

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The visitor home is restarted only in the welcome flow; the key is still passed to
        // super, so the normal back handling proceeds.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (welcome) {
                Intent checkIntent = new Intent(mActivity, HomeVisitorActivity.class);
                checkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(checkIntent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards the received registration extras unchanged, together with the tile image, header,
     * current userType and the description built from the dictionary.
     */
    public final void openMerchantType(int resId, String header) {
        Intent intent = new Intent(RoleChoicesTwoActivity.this, MerchantTypeTwoActivity.class);
        intent.putExtra("resId", resId);
        intent.putExtra("userType", userType);
        intent.putExtra("header", header);
        intent.putExtra("content", buildTypeContent());
        intent.putExtra("phone", phone);
        intent.putExtra("openid", openId);
        intent.putExtra("registMethod", registMethod);
        intent.putExtra("welcome", welcome);
        intent.putExtra("gotype", goType);
        startActivity(intent);
    }

    /**
     * Maps userType to a dictionary type (2, 3, 4, 5 and 7 are known; other codes leave sType
     * empty) and numbers the values of the first entry with that type. For example, values A, B, C
     * give "1. A", blank line, "2. B", blank line, "3. C". It returns "" when the list is empty or
     * no entry matches.
     */
    public final String buildTypeContent() {
        String sType = "";
        switch (userType) {//数据字典 类型
            case 3://维修
                sType = "MERCHANT_TYPE_DETAIL_REPAIR";
                break;
            case 4://补胎
                sType = "MERCHANT_TYPE_DETAIL_TYRE_REPAIR";
                break;
            case 2://配件
                sType = "MERCHANT_TYPE_DETAIL_ATTACHMENT";
                break;
            case 5://审车
                sType = "MERCHANT_TYPE_DETAIL_VEHICLE_INSPECTION";
                break;
            case 7://吊车租赁
                sType = "MERCHANT_TYPE_DETAIL_CRANE";
                break;
        }

        if (!dictionaryList.isEmpty()) {
            StringBuffer content = new StringBuffer();
            for (Dictionary.Data data : dictionaryList) {
                if (sType.equals(data.getType())) {
                    for (int i = 0; i < data.getValue().size(); i++) {
                        content.append(i + 1).append(". ").append(data.getValue().get(i).getValue());
                        if (i < data.getValue().size() - 1) {
                            content.append("\n\n");
                        }
                    }
                    return content.toString();
                }
            }
        }
        return "";
    }

    /**
     * Filled only by loadDictionary's success callback, which replaces the whole contents; it
     * stays empty until then or after a failed request.
     */
    public List<Dictionary.Data> dictionaryList = new ArrayList<>();

    public final void loadDictionary() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(this, "加载中...");
        }

        loadingDialog.show();

        // Comma-separated list of the five types that buildTypeContent can look up, sent as a
        // single "types" form parameter.
        StringBuffer types = new StringBuffer();
        types.append("MERCHANT_TYPE_DETAIL_ATTACHMENT")//配件
                .append(",").append("MERCHANT_TYPE_DETAIL_REPAIR")//维修
                .append(",").append("MERCHANT_TYPE_DETAIL_TYRE_REPAIR")//补胎
                .append(",").append("MERCHANT_TYPE_DETAIL_VEHICLE_INSPECTION")//审车
                .append(",").append("MERCHANT_TYPE_DETAIL_CRANE");//吊车
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(IP.dict_list).addParams("types", types.toString());
        builder.build().execute(new ResultCallBack<Dictionary>() {

            @Override
            public void onResponse(Dictionary response, int id) {

                loadingDialog.dismiss();

                // Code 0 is treated as success; any other code, a null response or null data
                // leaves the previous list untouched.
                if (response != null && response.getCode() == 0) {
                    List<Dictionary.Data> responseBody = response.getData();
                    if (responseBody != null) {
                        if (!dictionaryList.isEmpty()) {
                            dictionaryList.clear();
                        }
                        dictionaryList.addAll(responseBody);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                loadingDialog.dismiss();

                // Timeouts and connection failures get fixed messages; any other error shows its
                // own message, with + "" turning a null message into the text "null".
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
            }
        });
    }
}
