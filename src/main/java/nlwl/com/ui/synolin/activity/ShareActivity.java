/*
 * Reads the share data, title and car id from the intent once in onCreate, shows the title, text
 * and image, and routes all four buttons through onClick. Both WeChat buttons call share with a
 * platform name. share builds the car's share link from carId and passes everything to ShareUtils.
 * Only a completed share closes the screen.
 */
package nlwl.com.ui.synolin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.SecondShareModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;

/**
 * Share card of a used truck, opened by SynoLinVipRefreshActivity.shareCar with the server's share
 * data ("data"), the title and the car id: shares the car page to WeChat or the moments.
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ib_wx)
    ImageButton ibWx;
    @BindView(R.id.ib_fr)
    ImageButton ibFr;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Null when the intent has no "data" extra. The text and image then stay unset, and share
     * passes a null image and description.
     */
    private SecondShareModel.DataBean data;
    private String title;
    private String carId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syno_lin_share);
        ButterKnife.bind(this);
        data = getIntent().getParcelableExtra("data");
        title = getIntent().getStringExtra("title");
        carId = getIntent().getStringExtra("carId");
        tvTitle.setText(title);
        if (data != null) {
            tvContent.setText(data.getTitle());
            // The stored image path is relative, so the IP.IP_IMAGE prefix is added for display.
            Glide.with(this).load(IP.IP_IMAGE + data.getImgUrl()).into(ivShare);
        }
        // The activity itself is the listener for all four buttons; onClick tells them apart by
        // view id.
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        ibWx.setOnClickListener(this);
        ibFr.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_wx:
                share(Wechat.NAME);
                break;
            case R.id.ib_fr:
                share(WechatMoments.NAME);
                break;
            // The close icon and the cancel button both land here and simply finish.
            default:
                finish();
                break;
        }
    }

    private void share(String platform) {
        String image = data == null ? null : data.getImgUrl();
        String describe = data == null ? null : data.getTitle();
        // The title is the one from the intent and the description is data's title. The link is
        // the share page for carId.
        ShareUtils.showSecondCarShare(activity, platform, title, describe, image,
                IP.ip_server_share + "trucksellinfo/share?id=" + carId, "8", "6", carId,
                SharedPreferencesUtils.getInstances(activity).getString("type"), new ShareUtils.ShowResult() {
                    @Override
                    public void onCancel() {
                        ToastUtilsHelper.showLongCenter("取消分享");
                    }

                    @Override
                    public void onComplete() {
                        ToastUtilsHelper.showLongCenter("分享成功");
                        // Cancel and error leave the screen open so another platform can be tried.
                        finish();
                    }

                    @Override
                    public void onError() {
                        ToastUtilsHelper.showLongCenter("分享失败");
                    }
                });
    }
}
