/*
 * Payment result page with two exits. The home button opens one of two repair home screens, chosen
 * by the stored "type" value, then posts "home" on the EventBus and closes. The order button opens
 * MyShopOrderActivity with LoadType.TYPE_WAIT_SEND and closes. Every call to finish also posts
 * "fleshorder" so that listening screens can react.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.time.LoadType;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

public class PalySucessActivity extends NiuBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_sucess;
    }

    @Override
    public void initData() {

    }


    @Override
    public void intitView() {
        findViewById(R.id.tv_pay_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
                // With no stored type the tap does nothing and the page stays open. A type other
                // than "3" or "4" opens no screen but still posts "home" and closes.
                if(TextUtils.isEmpty(type)){
                    return;
                }

                        if (type.equals("3")) {
                            Intent i = new Intent(mActivity, HomeRepairActivity.class);
                            startActivity(i);


                        }
                        if (type.equals("4")) {
                            Intent i = new Intent(mActivity, HomeTyreRepairActivity.class);
                            startActivity(i);

                        }
                EventBus.getDefault().post("home");

                finish();

            }
        });
        findViewById(R.id.tv_pay_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(PalySucessActivity.this, MyShopOrderActivity.class).putExtra(LoadType.KEY_TYPE, LoadType.TYPE_WAIT_SEND));
                finish();

            }
        });

    }

    /**
     * Both buttons close the page through this override, so "fleshorder" is posted after either
     * one.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post("fleshorder");
    }
}
