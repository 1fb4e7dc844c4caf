package nlwl.com.ui.recruit.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.core.ActivityGuard;

public class KeyboardUtils$1 extends ResultReceiver {
    protected KeyboardUtils$1() {
        // With a null handler, the result arrives directly on whichever thread calls send.
        super((Handler) null);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // 1、3 为软键盘处于隐藏状态的结果码
        if (resultCode == 1 || resultCode == 3) {
            ActivityGuard.onSoftInputHidden();
        }
    }
}
