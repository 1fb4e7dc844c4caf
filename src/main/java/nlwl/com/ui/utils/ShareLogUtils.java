/*
 * Sends one share-log record to IP.SHARE_LOG as a form post, without waiting for or using the
 * reply.
 */
package nlwl.com.ui.utils;

import android.text.TextUtils;

import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 分享日志
 */

public class ShareLogUtils {

    /**
     * 上报分享日志，只提交非空参数
     */
    public static void shareRequest(String shareCaseId, String sharePlatform, String shareType, String shareRole, String shareBehaviorType, String key) {
        PostResFormBuilder post = OkHttpResUtils.post().url(IP.SHARE_LOG);
        // Each field is added only when non-empty, so null and "" both leave the parameter out.
        // key goes first, then the share fields in a fixed order.
        if (!TextUtils.isEmpty(key)) {
            post.addParams_2("key", key);
        }

        if (!TextUtils.isEmpty(shareCaseId)) {
            post.addParams_2("shareCaseId", shareCaseId);
        }
        if (!TextUtils.isEmpty(sharePlatform)) {
            post.addParams_2("sharePlatform", sharePlatform);
        }
        if (!TextUtils.isEmpty(shareType)) {
            post.addParams_2("shareType", shareType);
        }
        if (!TextUtils.isEmpty(shareRole)) {
            post.addParams_2("shareRole", shareRole);
        }
        if (!TextUtils.isEmpty(shareBehaviorType)) {
            post.addParams_2("shareBehaviorType", shareBehaviorType);
        }
        // Fire-and-forget: errors are only printed and the parsed MsgModel is ignored, so callers
        // get no signal of success or failure.
        post.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
            }
        });
    }
}
