/*
 * Extends Rong's vivo receiver so that, after the library has handled a new vivo registration id,
 * the id is also sent to GTRegisterTokenService with a "VV_" prefix.
 */
package nlwl.com.ui.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import io.rong.push.platform.vivo.VivoPushMessageReceiver;

import nlwl.com.ui.service.GTRegisterTokenService;

public class MyVivoPushMessageReceiver extends VivoPushMessageReceiver {


  @Override
  public void onReceiveRegId(Context context, String regId) {
    super.onReceiveRegId(context, regId);
    //获取vivo regId
    try {
      // A null context or an empty id skips the upload. Any exception from starting the service is
      // swallowed.
      if (context != null) {
        if (!TextUtils.isEmpty(regId)) {
          Intent init = new Intent(context, GTRegisterTokenService.class);
          //上传vivo rid  前缀（VV_）
          init.putExtra("token", "VV_" + regId);
          context.startService(init);
        }
      }
    } catch (Throwable e) { }

  }

}
