/*
 * A dialog-styled screen with a close button and an entry button. The entry button opens
 * ShootMainActivity, sends a report request for the stored key and closes this screen.
 */
package nlwl.com.ui.activity.shootactivities;

import nlwl.com.ui.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.GoldNumberModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class MainDialogActivity extends BaseActivity implements View.OnClickListener {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dialog);
        for (int id : new int[] {R.id.btn_close, R.id.btn}) {
            findViewById(id).setOnClickListener(this);
        }
        // Uses the dialog enter and exit animations, so this screen looks like a pop-up rather
        // than a full screen slide.
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, nlwl.com.ui.R.anim.dialog_exit);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn:
                Intent intent = new Intent(MainDialogActivity.this, ShootMainActivity.class);
                startActivity(intent);

                // The report is sent after the next screen has been started, and finish follows at
                // once, so the request does not wait for the screen to close.
                reportShootEvent();
                finish();
                break;
        }
    }

    @Override public void finish() {
        super.finish();
    }

    /**
     * Sends nothing when offline (a toast is shown) or when no key is stored; the response and any
     * error are only logged, so this action never changes the UI.
     */
    public final void reportShootEvent() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(!TextUtils.isEmpty(key)){
            OkHttpResUtils.post().url(IP.SHOOTJ2)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<GoldNumberModel>() {
                @Override
                public void onResponse(GoldNumberModel checkInSignModel, int id) {
                }

                @Override public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }
            });
        }
    }
}
