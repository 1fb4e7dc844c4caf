/*
 * Shows an invite-reward popup whose layout depends on the driver type passed in the launching
 * Intent, and lets the user open the main invite screen or share. onCreate reads the Parcelable
 * "data" bean and the "dataList" of invited friends and builds one of two layouts. onClick routes
 * the buttons, and shareDriverContent fetches share content from the server, hands it to
 * ShareUtils and closes the popup once sharing completes. The popup animates in from onCreate and
 * out through the overridden finish, so every path that closes it plays the exit animation.
 */
package nlwl.com.ui.activity.pullnew;

import nlwl.com.ui.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ShopAndDirverDialogContentModel;
import nlwl.com.ui.model.ShopAndDirverDialogModel;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class PullNewDialogActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Reward summary from the "data" extra. It may be null, and then the basic layout is used.
     */
    public ShopAndDirverDialogModel.DataBean dataBean;
    /**
     * Invited friends from the "dataList" extra. It is only read for driver type 2, and at most
     * its first three entries are shown.
     */
    public ArrayList<ShopAndDirverDialogModel.DataBean.InviteCardFriendsBean> inviteCardFriends;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        dataBean = getIntent().getParcelableExtra("data");
        inviteCardFriends = getIntent().getParcelableArrayListExtra("dataList");

        // Driver type 2 gets the layout with the reward count and invite list. A null bean or any
        // other type falls through to the basic layout, whose start button has a different id.
        if (dataBean != null && dataBean.getDriverType() == 2) {
            setContentView(R.layout.activity_pull_new_dialog_2);

            ImageView ivClose;
            TextView tvKb;
            Button btnStart;
            Button btnShare;

            ivClose = (ImageView) findViewById(R.id.iv_close);
            tvKb = (TextView) findViewById(R.id.tv_number);
            btnStart = (Button) findViewById(R.id.btn_start);
            btnShare = (Button) findViewById(R.id.btn_share);
            LinearLayout llLayout;
            llLayout = (LinearLayout) findViewById(R.id.container);


            // Appending an empty string converts the value to a String before it is shown.
            tvKb.setText(dataBean.getKb() + "");


            ivClose.setOnClickListener(this);
            btnStart.setOnClickListener(this);
            btnShare.setOnClickListener(this);
            // 最多显示三条邀请记录
            int size = 3;
            // With a null or empty list, one placeholder row is added instead of friend rows.
            if (inviteCardFriends == null || inviteCardFriends.size() == 0) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_pull_new_dialog_3, llLayout, false);
                llLayout.addView(inflate);

            } else {
                // size is clamped to the list length: a list of 5 keeps size 3, and a list of 2
                // gives size 2.
                if (inviteCardFriends.size() < 3) {
                    size = inviteCardFriends.size();
                }

                // Rows 0 and 1 are each followed by a separator view, and row 2 is not. Tracing
                // two friends gives row, separator, row, separator, and three or more give row,
                // separator, row, separator, row.
                for (int i = 0; i < size; i++) {

                    if (i >= 2) {//第三条数据不用加灰线
                        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_pull_new_dialog, llLayout, false);
                        TextView tvPhone = (TextView) inflate.findViewById(R.id.tv_phone);
                        TextView tvKbNum = (TextView) inflate.findViewById(R.id.tv_kb_num);
                        tvPhone.setText(inviteCardFriends.get(i).getMobile());
                        tvKbNum.setText("+" + inviteCardFriends.get(i).getKb());
                        llLayout.addView(inflate);


                    } else {
                        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_pull_new_dialog, llLayout, false);
                        TextView tvPhone = (TextView) inflate.findViewById(R.id.tv_phone);
                        TextView tvKbNum = (TextView) inflate.findViewById(R.id.tv_kb_num);
                        tvPhone.setText(inviteCardFriends.get(i).getMobile());
                        tvKbNum.setText("+" + inviteCardFriends.get(i).getKb());
                        llLayout.addView(inflate);
                        View inflate1 = LayoutInflater.from(mActivity).inflate(R.layout.item_pull_new_dialog_2, llLayout, false);
                        llLayout.addView(inflate1);
                    }
                }
            }

        } else {
            // In the basic layout only the close, start and share buttons are wired. There is no
            // reward count or list.
            setContentView(R.layout.activity_pull_new_dialog);

            ImageView ivClose;
            Button btnStart;
            Button btnShare;

            ivClose = (ImageView) findViewById(R.id.iv_close);
            // This start button has the id btn_start_105, which onClick handles the same way as
            // btn_start.
            btnStart = (Button) findViewById(R.id.btn_start_105);
            btnShare = (Button) findViewById(R.id.btn_share);

            ivClose.setOnClickListener(this);
            btnShare.setOnClickListener(this);
            btnStart.setOnClickListener(this);
        }


        // Plays the enter animation for the popup with no animation for the screen underneath. The
        // matching exit animation is set in finish.
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, 0);
    }

    /**
     * The close icon and a completed share both close through here, so the exit animation is
     * applied right after super.finish.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, nlwl.com.ui.R.anim.dialog_exit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
            case R.id.btn_start_105:
                // Opens the main invite screen on top of this popup without closing it.
                Intent intent = new Intent(mActivity, PullNewMainActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_share:
                shareDriverContent();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    /**
     * Created on the first share tap and reused by later taps. It is shown before the request and
     * dismissed in both callbacks.
     */
    public DialogLoading loadingDialog = null;
    /**
     * Holds the server's first-share flag from the response until the later share-complete
     * callback reads it.
     */
    public boolean firstShare = false;

    /**
     * Requires network and a stored login key. With no network it shows a toast and returns, and
     * with an empty key it returns silently before any dialog appears. Otherwise it posts the key,
     * and for a response with code 0 and non-null data it passes the title, image URL, id and the
     * stored "type" and "phone" values to ShareUtils.
     */
    public final void shareDriverContent() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils
                .getInstances(mActivity)
                .getString("key");
        if (TextUtils.isEmpty(key)) return;
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpResUtils
                .post()
                .url(IP.SHOP_AND_DRIVER_CONTENT)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<ShopAndDirverDialogContentModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(final ShopAndDirverDialogContentModel response, int id) {
                        loadingDialog.dismiss();
                        // A non-zero code or null data ends here with only the loading dialog
                        // dismissed, and no message is shown.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                firstShare = response.getData().isFirstShare();
                                ShareUtils
                                        .showDriverHomeMobile(mActivity, response.getData().getTitle(),
                                                response.getData().getImgUrl(),
                                                response.getData().get_id(),
                                                SharedPreferencesUtils
                                                        .getInstances(mActivity)
                                                        .getString("type"),
                                                SharedPreferencesUtils
                                                        .getInstances(mActivity)
                                                        .getString("phone"), new ShareUtils.ShowResult() {
                                                    @Override
                                                    public void onComplete() {
                                                        // Only a first share opens the success screen. In
                                                        // both cases the popup then closes through finish
                                                        // and its exit animation.
                                                        if (firstShare) {

                                                            mActivity.startActivity(new Intent(mActivity, PullNewShareSuccessActivity.class));
                                                        }
                                                        mActivity.finish();
                                                    }

                                                    // A share error or cancel leaves the popup open.
                                                    @Override
                                                    public void onError() {

                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });


                            }
                        }


                    }
                });

    }


}
