/*
 * Lets the user enter return-shipping details for an after-sales order and post them to the shop
 * server. onCreate binds the views, and initData fills the product header from Intent extras. Taps
 * reach onClick, which either opens SearchLogisticsNameActivity through logisticsLauncher or runs
 * submitLogistics. The picker result stores the company name and code in fields, and
 * submitLogistics sends that code with the typed tracking number, phone and remark in one form
 * POST. A success response posts an EventBus message and closes the screen.
 */
package nlwl.com.ui.shoppingmall;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * The binding class registers this activity as click listener on four views, so onClick must keep
 * handling exactly those ids.
 */
public class EditLogisticsActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ed_gs)
    TextView edGs;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ll_3)
    LinearLayout ll03;
    @BindView(R.id.ed_bz)
    EditText edBz;
    /**
     * Overlay card that onKeyDown hides when back is pressed while it is visible.
     */
    @BindView(R.id.lv_comment_1ae)
    CardView cv;
    /**
     * Set only by the picker callback; submitLogistics sends logisticsCode, but reads the company
     * name back from edGs through its own local variable.
     */
    private String logisticsName;
    private String logisticsCode;
    /**
     * Created on the first submit and reused afterwards; both response callbacks dismiss it.
     */
    private DialogLoading loadingDialog;
    /**
     * Read once from the launching Intent and sent unchanged as aftersalesNo; it is null if the
     * extra is absent.
     */
    private String aftersalesNo;
    /**
     * Built lazily the first time a thumbnail URL is present and reused after that: a centre-crop
     * rounded-corner transform, with a fallback drawable on load error.
     */
    private RequestOptions glideOptions;
    private String thumbUrl;
    private String title;
    private String quantity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_logistics);
        // Binding must run before initData, which writes to tvNumber, tvTitle and ivGood.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // Missing extras come back null; the empty checks below turn them into blank text instead
        // of the word null.
        aftersalesNo = getIntent().getStringExtra("aftersalesNo");
        thumbUrl = getIntent().getStringExtra("thumb");
        quantity= getIntent().getStringExtra("quantity");
        title= getIntent().getStringExtra("title");

        // Without a URL no image request is made, so ivGood keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(thumbUrl)) {
            if (glideOptions == null) {
                glideOptions = new RequestOptions()
                        .error(R.drawable.moren_radia)
                        .transform(new CenterCropRoundCornerTransform(8));
            }
            RequestBuilder<Drawable> drawableGlideRequest = Glide.with(mActivity).asDrawable();
            drawableGlideRequest.load(thumbUrl);//加载图片地址
            drawableGlideRequest.apply(glideOptions).into(ivGood);
        }
        // A quantity of "3" is shown as "x 3"; a null or empty quantity shows nothing.
        tvNumber.setText(TextUtils.isEmpty(quantity)?"":"x "+quantity);
        tvTitle.setText(TextUtils.isEmpty(title)?"":title);
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // The ids here must match the views the binding wires to this listener; other ids fall
        // through to default and do nothing.
        switch (v.getId()) {

            case R.id.ib_back: // ibBack
                finish();
                break;

            case R.id.ed_gs: // edGs
            // Both the company field and view_381 open the picker; the choice arrives later in
            // logisticsLauncher, not here.
            case R.id.view_381:
                intent = new Intent(mActivity, SearchLogisticsNameActivity.class);
                logisticsLauncher.launch(intent);
                break;

            case R.id.view_119: // submit
                submitLogistics();
                break;
            default:
                break;
        }
    }

    private void submitLogistics() {
        // Checks run in this order: connectivity, stored session key, then the three required
        // fields. The first failure shows a message and returns before any dialog or request.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastShort(mActivity, "网络不可用");
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // With no stored key the user goes through DataError.exitApp instead of making a request
        // without one.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // The local names don't match what is sent: phone (from edDh) goes out as logisticsNo, and
        // phone2 (from edPhone) goes out as phone.
        String logisticsName = edGs.getText().toString();
        String phone = edDh.getText().toString();
        String phone2 = edPhone.getText().toString();
        String remark = edBz.getText().toString();

        // In the shown code edGs is filled only by the picker callback, which sets logisticsCode
        // in the same step.
        if (TextUtils.isEmpty(logisticsName)){
            ToastUtils.showToastLong(mActivity,"请选择物流公司");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showToastLong(mActivity,"请输入物流单号");
            return;
        }
        if (TextUtils.isEmpty(phone2)){
            ToastUtils.showToastLong(mActivity,"请输入电话号码");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        PostResFormBuilder build = OkHttpResUtils.post().url(IP.SHOP_ED_LOGISTICS)
                .addParams("key", key)
                .addParams("aftersalesNo", aftersalesNo)
                .addParams("logisticsCode", logisticsCode)
                .addParams("logisticsNo", phone)
                .addParams("phone",phone2);
        // The remark is optional and is left out of the form entirely when it is blank.
        if (!TextUtils.isEmpty(remark)){
            build.addParams("remark", remark);
        }

        // Each callback dismisses the loading dialog before doing anything else with the outcome,
        // except that onError shows its toast first.
        build.build().execute(new ResultResCallBack<nlwl.com.ui.model.MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        ToastUtils.showToastShort(mActivity, "网络连接失败");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        // Code 0 means success: toast, post "wlsx" to the default EventBus for any
                        // subscriber, and finish. A message equal to the specific
                        // permission-denied string logs the user out through DataError.exitApp.
                        // Code 1 with a message shows that server message. Any other response only
                        // dismisses the dialog.
                        if (response.getCode() == 0) {
                            ToastUtils.showToastLong(mActivity, "物流填写成功");
                            EventBus.getDefault().post("wlsx");
                            mActivity.finish();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the cv overlay if it is showing and consumes the key; only when the
        // overlay is hidden does the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && cv.getVisibility() == View.VISIBLE) {
            this.cv.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Receives the logistics company picked in SearchLogisticsNameActivity (result code 101)
    ActivityResultLauncher<Intent> logisticsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // The launcher is registered in a field initializer, so registerForActivityResult
                // runs before the activity starts, as AndroidX requires.
                @Override
                public void onActivityResult(ActivityResult data) {
                    // Results with any other code, or with no data Intent, leave the current
                    // company choice untouched.
                    if (data.getResultCode() == 101 && data.getData() != null) {
                        logisticsName = data.getData().getStringExtra("name");
                        logisticsCode = data.getData().getStringExtra("code");
                        // Only the name is displayed; the code stays in the field for
                        // submitLogistics.
                        edGs.setText(logisticsName);
                    }
                }
            });
}
