/*
 * Lets the user pick a merchant role and opens the matching edit screen for it. onCreate binds
 * views, reads the stored phone, and starts a form POST that loads a dictionary of merchant type
 * details into typeList behind a loading dialog. A tile click stores a numeric code in
 * selectedType and, except for code 6, shows a confirmation dialog titled for that code.
 * Confirming launches the edit activity chosen by the same code, passing the phone and any stored
 * sid, so selectedType links the click handler, the dialog title and the launch choice, and it
 * must be set before showRoleDialog runs.
 */
package nlwl.com.ui.activity.changeuser;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.bean.Dictionary;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.view.RoleChoicesItemView;

import okhttp3.Call;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.builder.PostFormBuilder;

public class RoleChoicesActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.iv_bt)
    public RoleChoicesItemView ivBt;
    @BindView(R.id.iv_xl)
    public RoleChoicesItemView ivXl;
    @BindView(R.id.iv_pj)
    public RoleChoicesItemView ivPj;
    @BindView(R.id.iv_jy)
    public RoleChoicesItemView ivJy;
    @BindView(R.id.iv_sc)
    public RoleChoicesItemView ivSc;
    @BindView(R.id.iv_dc)
    public RoleChoicesItemView ivDc;

    /**
     * Role code from the last tile tap: 2 parts dealer, 3 repair shop, 4 mobile tyre repair, 5
     * vehicle inspection, 6 refuel, 7 crane; it stays 0 until a tile is tapped.
     */
    public int selectedType = 0;
    /**
     * Only consulted for code 6: value 2 selects the comprehensive-service title and screen, and
     * any other value selects the refuel ones.
     */
    public int subType = 0;
    /**
     * Replaced wholesale by each successful dictionary response; left as is when a request fails
     * or returns no data.
     */
    public List<Dictionary.Data> typeList = new ArrayList<>();
    public DialogLoading loadingDialog;

    public String phone; //用于页面传值
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_choices);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Reads the phone from shared preferences under the key "phone"; it is later put on every
     * launch intent.
     */
    public final void initData(){
        SharedPreferencesUtils instances = SharedPreferencesUtils.getInstances(mActivity);
        phone = instances.getString("phone");

        loadMerchantTypes();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dc:
                selectedType = 7;
                showRoleDialog();
                UmengTrackUtils.merchantRegisterSelectTypeClick(mActivity,7);
                break;
            case R.id.iv_pj:
                selectedType = 2;
                UmengTrackUtils.merchantRegisterSelectTypeClick(mActivity,2);
                showRoleDialog();
                break;
            case R.id.iv_xl:
                selectedType = 3;
                UmengTrackUtils.merchantRegisterSelectTypeClick(mActivity,3);
                showRoleDialog();
                break;
            case R.id.iv_sc:
                selectedType = 5;
                showRoleDialog();
                UmengTrackUtils.merchantRegisterSelectTypeClick(mActivity,5);
                break;
            case R.id.iv_bt:
                selectedType = 4;
                UmengTrackUtils.merchantRegisterSelectTypeClick(mActivity,4);
                showRoleDialog();
                break;
            case R.id.iv_jy:
                // Code 6 only shows a notice that the service is not open yet and opens no dialog,
                // though selectedType still changes.
                ToastUtils.showToastShort(mActivity, "因业务调整，该服务暂未开放，敬请期待。");
                selectedType = 6;
                UmengTrackUtils.merchantRegisterSelectTypeClick(mActivity,6);
                break;
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }



    public final void loadMerchantTypes() {
        // The loading dialog is created once and reused on later calls, so repeated loads do not
        // stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(this, "加载中...");
        }
        loadingDialog.show();

        StringBuffer types = new StringBuffer();
        // Builds the comma-separated key list, e.g.
        // "MERCHANT_TYPE_DETAIL_ATTACHMENT,MERCHANT_TYPE_DETAIL_REPAIR,...", with no trailing
        // comma because the last key is appended on its own.
        types.append("MERCHANT_TYPE_DETAIL_ATTACHMENT").append(",")
                .append("MERCHANT_TYPE_DETAIL_REPAIR").append(",")
                .append("MERCHANT_TYPE_DETAIL_TYRE_REPAIR").append(",")
                .append("MERCHANT_TYPE_DETAIL_VEHICLE_INSPECTION").append(",")
                .append("MERCHANT_TYPE_DETAIL_CRANE");

        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(IP.dict_list)
                .addParams("types", types.toString());
        builder.build().execute(new ResultCallBack<Dictionary>() {
            @Override
            public void onResponse(Dictionary dictionary, int id) {
                // Dismissed first, so the dialog closes whatever the response holds.
                loadingDialog.dismiss();
                // Code 0 counts as success; any other code, or a null body, leaves typeList
                // untouched.
                if (dictionary != null && dictionary.getCode() == 0) {
                    List<Dictionary.Data> list = dictionary.getData();
                    if (list != null) {
                        if (!typeList.isEmpty()) {
                            typeList.clear();
                        }
                        typeList.addAll(list);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                loadingDialog.dismiss();
                // Timeouts and refused connections get fixed messages; other errors show their own
                // message, and a null message becomes the text "null" through string
                // concatenation.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
            }
        });
    }

    /**
     * 选择角色后的确认弹窗
     */
    public void showRoleDialog() {
        // Inflates a fresh dialog layout on every call, so each tap builds a new dialog.
        View view = View.inflate(mActivity, R.layout.dialog_add_role, null);
        Button btnNo = (Button) view.findViewById(R.id.btn_dialog_no);
        Button btnYes = (Button) view.findViewById(R.id.btn_dialog_yes);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The title follows selectedType; an unlisted code leaves the layout's default title.
        switch (selectedType) {
            case 2:
                tvTitle.setText("配件商");
                break;
            case 3:
                tvTitle.setText("修理厂(店)");
                break;
            case 4:
                tvTitle.setText("流动补胎");
                break;
            case 5:
                tvTitle.setText("审车专员");
                break;
            case 6:
                if (subType == 2) {
                    tvTitle.setText("综合服务");
                } else {
                    tvTitle.setText("加油站");
                }
                break;
            case 7:
                tvTitle.setText("吊车");
                break;
            default:
                break;
        }
        final Dialog dialogRole = new Dialog(mActivity, R.style.dialog);
        dialogRole.setContentView(view);
        // Not cancelable, so back and outside taps do not close it; only the two buttons do.
        dialogRole.setCancelable(false);
        dialogRole.show();

        btnNo.setOnClickListener(new View.OnClickListener() {   //取消
            @Override
            public void onClick(View v) {
                dialogRole.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() { //确定
            @Override
            public void onClick(View v) {
                dialogRole.dismiss();
                // sid comes from shared preferences under the key "key" and is read at confirm
                // time, not when the dialog opened.
                String sid = SharedPreferencesUtils.getInstances(mActivity).getString("key");
                Intent intent = null;
                // Picks the target screen from the same code that set the title, e.g. code 4 opens
                // ChangeTyreRepairActivity.
                switch (selectedType) {
                    case 2: //配件商
                        intent = new Intent(mActivity, ChangePairtsActivity.class);
                        break;
                    case 3: //修理厂
                        intent = new Intent(mActivity, ChangeRepairActivity.class);
                        break;
                    case 4: //轮胎
                        intent = new Intent(mActivity, ChangeTyreRepairActivity.class);
                        break;
                    case 5: //审车
                        intent = new Intent(mActivity, ChangeShencheActivity.class);
                        break;
                    case 6: //加油
                        if (subType == 2) {
                            intent = new Intent(mActivity, ChangeComprehensiveActivity.class);
                        } else {
                            intent = new Intent(mActivity, ChangeRefuelTwoActivity.class);
                        }
                        break;
                    case 7: //吊车
                        intent = new Intent(mActivity, ChangeCraneActivity.class);
                        break;
                    default:
                        break;
                }
                // phone is always passed, even if null, while sid is added only when non-empty.
                intent.putExtra("phone",phone);
                if (!TextUtils.isEmpty(sid)){
                    intent.putExtra("sid",sid);
                }
                mActivity.startActivity(intent);
            }

        });
    }
}
