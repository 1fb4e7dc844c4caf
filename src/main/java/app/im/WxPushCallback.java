/*
 * Response callback for WxPushListener's request. After the null checks on the error path, both a
 * failure and a parsed response are discarded.
 */
package app.im;

import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import kotlin.jvm.internal.Intrinsics;

public final class WxPushCallback extends ResultResCallBack<CompanyMsgModel> {
    public void onError(Call call, Exception e, int id) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    public void onResponse(CompanyMsgModel companyMsgModel, int id) {
    }
}
