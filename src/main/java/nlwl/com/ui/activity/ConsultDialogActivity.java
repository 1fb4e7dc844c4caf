/*
 * Shows a full-screen prompt that offers a membership upgrade from the used-vehicle inquiry flow.
 * It slides in when opened and slides out when closed. The binding class wires its two buttons to
 * onClick. The close icon only dismisses the prompt. The confirm button opens a member center
 * chosen by user role and then dismisses the prompt, and both paths record a tracking event first
 * or after.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

public class ConsultDialogActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.btnSuccess)
    public Button btnSuccess;
    @BindView(R.id.ll01)
    public RelativeLayout ll01;

    /**
     * Overridden so every exit, from either button or any other finish() call, plays the pop-down
     * animation instead of the default transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.corridor_popdown);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_dialog);
        ButterKnife.bind(this);
        // Pairs with finish(): the screen slides in here and slides out there, and 0 means the
        // other screen gets no animation.
        overridePendingTransition(R.anim.corridor_popup, 0);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose: {
                // finish() only schedules the close, so the tracking call below still runs.
                finish();
                UmengTrackUtils.TruckVipGuided(getApplicationContext(), "二手车模块-车辆详情-在线询价", "关闭");
            }
            break;
            case R.id.btnSuccess: {
                UmengTrackUtils.TruckVipGuided(getApplicationContext(), "二手车模块-车辆详情-在线询价", "开通会员");

                // Drivers and shop users get different member centers, but both receive the same
                // goodsType, category and source_page extras.
                if (ShenceTrackUtils.isDriver()) {
                    startActivity(new Intent(this, DriveMemberCenterActivity.class)
                            .putExtra("goodsType", 14)
                            .putExtra("category", 31)
                            .putExtra("source_page", "二手车模块-在线询价")
                    );
                } else {
                    startActivity(new Intent(this, ShopMemberCenterActivity.class)
                            .putExtra("goodsType", 14)
                            .putExtra("category", 31)
                            .putExtra("source_page", "二手车模块-在线询价")
                    );
                }

                finish();
            }
            break;
        }
    }


}
