/*
 * Shows one customer's profile, received as the Parcelable "data" extra, and lets the user edit a
 * remark, open the customer's truck-friend page, or delete the customer. onCreate fills the views
 * from the customer object, and onClick routes the four clickable views. A remark edit comes back
 * through onActivityResult with request code 1. It updates the label and marks the shared customer
 * object as having a remark. Deletion asks for confirmation first, then deleteCustomer posts the
 * customer's mobile to the server and, on code 0, broadcasts an EventTruckModel and closes the
 * screen.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.CustomerListModel;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class CustomerDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.add_updata_nickname)
    public TextView addUpdataNickname;
    @BindView(R.id.ll_add_nickname)
    public LinearLayout llAddNickname;
    @BindView(R.id.btn_more)
    public Button btnMore;
    @BindView(R.id.btn_im)
    public Button btnIm;
    @BindView(R.id.btn_delete)
    public Button btnDelete;
    @BindView(R.id.tv_user_rank)
    public TextView tvUserRank;

    public DialogLoading loadingDialog;

    /**
     * Customer shown on this screen, set once in onCreate and read by every click handler and by
     * the delete callback.
     */
    public CustomerListModel.DataBean.ResultBean customer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_data);
        ButterKnife.bind(this);

        customer = getIntent().getParcelableExtra("data");

        // The stored head-image path is appended to the IP.IP_IMAGE prefix. The default head
        // drawable is shown while loading and if loading fails, and the image is cropped to a
        // circle.
        Glide.with(mActivity).load(IP.IP_IMAGE + customer.getHeadImg())
                .apply(new RequestOptions().circleCropTransform().placeholder(R.drawable.default_head).error(R.drawable.default_head))
                .into(ivTouxiang);

        // When there is no nickname the mobile is masked, e.g. 12345678901 gives "123" + "****" +
        // "8901" (from index 7 on), so the mobile must have at least 7 characters here.
        if (!TextUtils.isEmpty(customer.getNickName())) {
            tvNickname.setText(customer.getNickName());
        } else {
            // no nickname: show the mobile number with its middle digits masked
            tvNickname.setText(customer.getMobile().substring(0, 3) + "****" +
                    customer.getMobile().substring(7, customer.getMobile().length()));
        }
        tvUserRank.setText(LvUtils.getLvStr(customer.getCurrentLevel()));
        // The flag picks the label: "修改添加备注" (edit the remark) when a remark exists, otherwise
        // "添加备注" (add a remark).
        if (customer.isUpdateNickName()) {
            addUpdataNickname.setText("修改添加备注");
        } else {
            addUpdataNickname.setText("添加备注");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_add_nickname:
                // Request code 1 must match the case handled in onActivityResult. The current name
                // is passed only when a remark already exists, so a first remark starts empty.
                Intent intent = new Intent(mActivity, AddRemarkActivity.class);
                intent.putExtra("mobile", customer.getMobile());
                if (customer.isUpdateNickName()) {
                    intent.putExtra("name", customer.getNickName());
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_more:
                // Level and id are turned into strings by concatenation. Nickname and head image
                // are left out of the intent when null rather than sent as null.
                Intent intent2 = new Intent(mActivity, TruckFriendIndexActivity.class);
                if (customer.getNickName() != null) {
                    intent2.putExtra("nickname", customer.getNickName());
                }
                intent2.putExtra("level", customer.getCurrentLevel() + "");
                intent2.putExtra("userId", customer.get_id() + "");
                if (customer.getHeadImg() != null) {
                    intent2.putExtra("headimg", customer.getHeadImg());
                }
                startActivity(intent2);
                break;
            case R.id.btn_delete:
                // deleteCustomer runs only on confirmation; choosing "取消" (cancel) does nothing.
                DialogHintUtils.showAlert(mActivity, "提示", "确定删除顾客?", "确定", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        deleteCustomer();
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 is handled, and its result is applied whenever a "name" extra comes back,
        // whatever the resultCode is.
        switch (requestCode) {
            case 1:
                if (requestCode == 1) {
                    if (data != null) {
                        if (data.getStringExtra("name") != null) {
                            tvNickname.setText(data.getStringExtra("name"));
                            addUpdataNickname.setText("修改添加备注");
                            customer.setUpdateNickName(true);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Checks connectivity first, so when offline it shows a toast and neither opens the dialog nor
     * sends the request.
     */
    public void deleteCustomer() {
        if (!NetUtils.isConnected(CustomerDataActivity.this)) {
            ToastUtils.showToastLong(CustomerDataActivity.this, "网络不可用");
            return;
        }
        // The loading dialog is created once and reused on later deletes. It is non-cancelable, so
        // it stays up until one of the two callbacks dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Sends the session "key" kept in SharedPreferences together with the customer's mobile as
        // "toMobile".
        OkHttpResUtils.post().url(IP.DELETE_CUSTOMER)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("toMobile", customer.getMobile()).build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get their own messages. Any other error shows
                // its message, and the + "" turns a null message into the text "null" instead of
                // passing null.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                // On code 0 an EventTruckModel("customer", 0, mobile) is posted before finishing,
                // so subscribers can drop this customer.
                if (response.getCode() == 0) {
                    EventBus.getDefault().post(new EventTruckModel("customer", 0, customer.getMobile()));
                    mActivity.finish();
                } else if (response.getCode() == 1 && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                }
            }
        });
    }
}
