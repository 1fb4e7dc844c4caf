/*
 * Receives the outcome of a share dialog for the step-three activity and steps through a share
 * sequence keyed on the activity's shareCount. After a completion at count 1 or 2 it shows a
 * prompt whose Yes handler increments the count and shares again. At count 3 it calls
 * giveShareGoods with the response's data id. Cancel and error only show a centred toast.
 */
package nlwl.com.ui.synolin.activity;

import nlwl.com.ui.model.ShareActivityReponse;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.shareNew.NewShareUtilsDialog;

public class ShareResultListener implements NewShareUtilsDialog.OnShareDialogResultListener {

    public final ShareActivityReponse reponse;

    public final SynoLinAddStepThreeActivity activity;

    public ShareResultListener(SynoLinAddStepThreeActivity activity, ShareActivityReponse reponse) {

        this.activity = activity;
        this.reponse = reponse;
    }

    @Override
    public void onComplete() {

        // Any other count, such as 0 or 4, makes onComplete do nothing.
        if (activity.shareCount == 1) {

            DialogHintUtils.showCarTwo(activity.activity, "one", "", new ShareFirstDialogListener(this));
        }

        if (activity.shareCount == 2) {

            DialogHintUtils.showCarThere(activity.activity, "two", "", new ShareSecondDialogListener(this));
        }

        if (activity.shareCount == 3) {

            activity.giveShareGoods(reponse.getData().get_id());
        }
    }

    @Override
    public void onCancel() {

        ToastUtilsHelper.showLongCenter("取消分享");
    }

    @Override
    public void onError() {

        ToastUtilsHelper.showLongCenter("分享失败");
    }
}
