/*
 * An immutable wrapper around one profile result. The getter returns the same object the sender
 * passed in, so changes made through it reach the sender's object too.
 */
package events;

import nlwl.com.ui.model.SeekJobListThreeModel;

/**
 * Sticky event: the job-seeking profile shown in a detail screen, handed to its edit screen.
 */
public class JobDetailEvent {
    private final SeekJobListThreeModel.DataBean.ResultBean detail;

    public JobDetailEvent(SeekJobListThreeModel.DataBean.ResultBean detail) {
        this.detail = detail;
    }

    public SeekJobListThreeModel.DataBean.ResultBean getDetail() {
        return detail;
    }
}
