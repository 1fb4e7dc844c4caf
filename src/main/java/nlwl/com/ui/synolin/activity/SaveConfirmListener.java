/*
 * Reacts to the confirm dialog after a save: on Yes it opens a success dialog through the
 * step-three activity, with a RefreshDialogListener that performs the refresh.
 */
package nlwl.com.ui.synolin.activity;

import nlwl.com.ui.model.SecondCarSaveModel;
import nlwl.com.ui.utils.DialogHintUtils;

import listener.ConfirmDialogListener;

public class SaveConfirmListener implements ConfirmDialogListener {

    public final SynoLinAddStepThreeActivity activity;
    public final SecondCarSaveModel.DataBean bean;

    public SaveConfirmListener(SynoLinAddStepThreeActivity activity, SecondCarSaveModel.DataBean bean) {

        this.activity = activity;
        this.bean = bean;

    }

    @Override
    public void Yes() {

        // The dialog gets one less than the bean's refresh ticket count. A count of 3 shows 2, and
        // a count of 0 passes -1.
        DialogHintUtils.showCarSuccess(activity.activity, "have", bean.getTruckRefreshTicketCount() - 1, new RefreshDialogListener(this));
    }

    @Override
    public void No() {

    }
}
