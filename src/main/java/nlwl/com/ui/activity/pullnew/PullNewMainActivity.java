/*
 * Shows the invite-promotion home screen: onCreate sends the stored "key" to IP.PULL_NEW_MAIN, and
 * a successful reply inflates the ViewStub, fills a three-column gift grid and loads a banner
 * image. The click handler, registered on the back button and on the inflated views, opens the
 * sub-screens in this package or asks the server for share content before handing it to
 * ShareUtils. Network and server problems end as toasts, except the "无权限访问!" (no access
 * permission) message, which calls DataError.exitApp. Each request silently does nothing when no
 * key is stored.
 */
package nlwl.com.ui.activity.pullnew;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.GiftAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.PullNewGiftModel;
import nlwl.com.ui.model.ShopAndDirverDialogContentModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * Implements OnClickListener itself so one switch in onClick handles the back button and every
 * view found after the stub is inflated.
 */
public class PullNewMainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.vs)
    public ViewStub vs;

    /**
     * Set to each Intent that onClick starts. Only the share branch leaves it unchanged.
     */
    public Intent lastIntent = null;
    /**
     * Created on the first share request and reused afterwards. Both share callbacks dismiss it.
     */
    public DialogLoading loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_new_main);

        //绑定控件
        ButterKnife.bind(this);
        // Set by hand because the ViewBinding for this class binds ibBack but attaches no click
        // listener.
        ibBack.setOnClickListener(this);
        //设置状态栏字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取当前界面的decorView
            View decorView = getWindow().getDecorView();
            // On API 23 and above this makes the status bar icons dark. Older versions lack the
            // flag, so they are skipped. It replaces any other system UI flags already set.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Called only here. The stub can be inflated once, so a second successful call would throw
        // IllegalStateException from ViewStub.inflate.
        getData();
    }

    /**
     * A missing connection shows a toast and stops. An empty stored key stops without any message.
     */
    public final void getData() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Posts the key as the only parameter. The callback fills the screen on success, or
        // reports the server message or the network failure.
        OkHttpResUtils.post()
                .url(IP.PULL_NEW_MAIN)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<PullNewGiftModel>() {
                    @Override
                    public void onResponse(final PullNewGiftModel model, int id) {
                        // Success needs code 0 and non-null data. Any other reply falls through to
                        // the permission check and then the message toast.
                        if (model.getCode() == 0 && model.getData() != null) {
                            //调用加载
                            vs.inflate();
                            RecyclerView rv = findViewById(R.id.rv_859);
                            LinearLayout memberCard = findViewById(R.id.ll_my_member_card);
                            LinearLayout dh = findViewById(R.id.ll_dh);
                            LinearLayout lahuo = findViewById(R.id.ll_share);
                            LinearLayout userList = findViewById(R.id.ll_user);
                            Button zhuanqv = findViewById(R.id.zhuanqv);
                            // Later receives the banner, which Glide loads from IP.IP_IMAGE
                            // followed by the activity image path returned by the server.
                            ImageView mainImg = findViewById(R.id.iv_main_iamge);
                            memberCard.setOnClickListener(PullNewMainActivity.this);
                            dh.setOnClickListener(PullNewMainActivity.this);
                            lahuo.setOnClickListener(PullNewMainActivity.this);
                            zhuanqv.setOnClickListener(PullNewMainActivity.this);
                            userList.setOnClickListener(PullNewMainActivity.this);

                            //设置商品列表
                            rv.setLayoutManager(new GridLayoutManager(mActivity, 3));
                            // The grid has three columns, so seven items lay out as rows of 3, 3
                            // and 1. The adapter reports a tapped position back through
                            // getPostion.
                            rv.setAdapter(new GiftAdapter(model.getData().getSpuList(), mActivity, new GiftAdapter.PositionListener() {
                                @Override
                                public void getPostion(int position) {
                                    // Looks up the tapped item in the same SPU list given to the
                                    // adapter and passes only its image as the "img_url" extra.
                                    Intent intent = new Intent(mActivity, PullNewGiftActivity.class);
                                    intent.putExtra("img_url", model.getData().getSpuList().get(position).getImage());
                                    mActivity.startActivity(intent);
                                }
                            }));
                            //设置banner图
                            Glide.with(mActivity).load(IP.IP_IMAGE + model.getData().getActivityImage()).into(mainImg);
                        } else if(model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        }  else {
                            // An empty or null message shows nothing, so a failed reply without
                            // text leaves the stub uninflated and the screen blank.
                            if (!TextUtils.isEmpty(model.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages. Any other exception
                        // shows its own message, which may print "null".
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

    @Override
    public void onClick(View v) {
        // Views inflated from the stub reach this switch only after getData succeeds, because
        // their listeners are attached there.
        switch (v.getId()) {
            //返回键
            case R.id.ib_back:
                finish();

                break;
            //我的会员卡
            case R.id.ll_my_member_card:
                lastIntent = new Intent(mActivity, PullNewMyKbActivity.class);
                mActivity.startActivity(lastIntent);
                break;
            // The zhuanqv button and ll_dh open different activities, PullNewDhActivity and
            // PullNewDhLogActivity respectively.
            case R.id.zhuanqv:
                lastIntent = new Intent(mActivity, PullNewDhActivity.class);
                mActivity.startActivity(lastIntent);
                break;
            //兑换
            case R.id.ll_dh:
                lastIntent = new Intent(mActivity, PullNewDhLogActivity.class);
                mActivity.startActivity(lastIntent);
                break;
            //分享
            case R.id.ll_share:
                // Starts no activity directly. The share sheet appears only after the server
                // returns content.
                requestShopAndDriverContent();
                break;
            //拉新
            case R.id.ll_user:
                lastIntent = new Intent(mActivity, PullNewUserListActivity.class);
                mActivity.startActivity(lastIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 分享第三方
     */
    public final void requestShopAndDriverContent() {
        // Makes the same connection and key checks as getData. Both return before the loading
        // dialog is shown, so a failed check leaves no dialog open.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Fetches the share content for the same key. Every outcome dismisses the dialog first.
        OkHttpResUtils.post()
                .url(IP.SHOP_AND_DRIVER_CONTENT)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<ShopAndDirverDialogContentModel>() {
                    @Override
                    public void onResponse(ShopAndDirverDialogContentModel model, int id) {
                        loadingDialog.dismiss();
                        if (model.getCode() == 0 && model.getData() != null) {
                            // Passes the title, image URL and id from the reply, plus the "type"
                            // and "phone" strings stored in SharedPreferences, to
                            // ShareUtils.showDriverHomeMobile. A non-zero code shows nothing.
                            ShareUtils.showDriverHomeMobile(mActivity, model.getData().getTitle(),
                                    model.getData().getImgUrl(), model.getData().get_id(),
                                    SharedPreferencesUtils.getInstances(mActivity).getString("type"),
                                    SharedPreferencesUtils.getInstances(mActivity).getString("phone"),
                                    new ShareUtils.ShowResult() {
                                        // All three share outcomes are handled with empty bodies,
                                        // so cancel, completion and failure all leave the screen
                                        // as it is.
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only closes the dialog and shows no message, unlike
                        // getData.
                        loadingDialog.dismiss();
                    }
                });
    }
}
