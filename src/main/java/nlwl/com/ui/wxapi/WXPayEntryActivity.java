/*
 * Receives WeChat payment results and turns them into app events. Both creation and later intents
 * go to wxApi, which reports back through onResp. Every response finishes the activity. A
 * successful payment posts a "paySuccess" EventModel and refreshes login state. A cancelled
 * payment shows a toast and posts "payError". Any other code only shows a toast.
 */
package nlwl.com.ui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import nlwl.com.ui.model.EventModel;

import login.LoginStateUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this , "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent being handled, so later reads do not see the
        // stale launch intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            // Java matches case labels by value, so a default placed before case -2 still catches
            // only codes other than 0 and -2; for example, errCode -1 lands in default.
            switch (baseResp.errCode){
                case 0:
                    // The result code is sent as a string, which is always "0" on this branch.
                    EventBus.getDefault().post(new EventModel("paySuccess","3333333","",baseResp.errCode+""));
                    LoginStateUtils.refresh();
                    finish();
                    break;
                default:
                    Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -2:
                    Toast.makeText(this, "您已取消付款", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new EventModel("payError","3333333","",baseResp.errCode+""));
                    finish();
                    break;
            }
        }else{
            // Responses that are not payments close the screen without posting any event.
            finish();
        }

    }
}
