/*
 * Receives callbacks from WeChat through both the ShareSDK WeChat handler base and the open SDK
 * event handler. onCreate and onNewIntent hand the incoming intent to wxApi so the SDK can call
 * onReq or onResp here. The static ShoppingMallActivity.isRunning flag picks the path. When it is
 * set, mini-program launch results are posted on EventBus and the activity closes. When it is not
 * set, WeChat messages can start the app or show their extension info as a toast.
 */
package nlwl.com.ui.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fa.MiniProgramEvent;

import nlwl.com.ui.Shoping.ShoppingMallActivity;

public class WXEntryActivity extends WechatHandlerActivity implements
        IWXAPIEventHandler
{

    public IWXAPI wxApi;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(),"YOUR_WECHAT_APP_ID", false);
        // wxApi is created just above and must exist before this call, because onNewIntent reuses
        // the same instance.
        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage message)
    {
        if (message != null)
        {
            // Starts the launch intent that the package manager finds for this app's own package
            // name.
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A new intent is stored and dispatched only while the shopping mall screen is running;
        // otherwise it is dropped and this activity stays open.
        if (ShoppingMallActivity.isRunning)
        {
            // Replacing the stored intent makes getIntent return the newest intent rather than the
            // one this activity was created with.
            setIntent(intent);
            wxApi.handleIntent(getIntent(), this);
            finish();
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage message)
    {
        if (!ShoppingMallActivity.isRunning && message != null)
        {
            WXMediaMessage.IMediaObject mediaObject = message.mediaObject;
            // Only app-extension objects carry extInfo, so other media types show nothing.
            if (mediaObject != null && mediaObject instanceof WXAppExtendObject)
            {
                Toast.makeText(this, ((WXAppExtendObject) mediaObject).extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq)
    {
    }

    @Override
    public void onResp(BaseResp baseResp)
    {
        if(ShoppingMallActivity.isRunning)
        {
            //微信小程序返回的事件
            if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                // The cast holds because the type check matched the mini-program launch command;
                // extMsg is the data handed back from the mini-program.
                String extraData = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
                //通过事件总线传出
                EventBus.getDefault().post(new MiniProgramEvent(extraData));
            }
            // Closes for every response type while the mall screen is running, not only for
            // mini-program results.
            this.finish();
        }else {
            //微信小程序返回的事件
            if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                String extraData = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                String errCode = "onResp: " + baseResp.errCode;
                int errorCode = baseResp.errCode;
            }
        }
    }

}
