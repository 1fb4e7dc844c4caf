/*
 * An immutable wrapper around one ad result. The getter returns the same object the sender passed
 * in, so changes made through it reach the sender's object too.
 */
package events;

import nlwl.com.ui.model.RecruitListThreeModel;

/**
 * Sticky event: the recruitment ad shown in a detail screen, handed to its edit screen.
 */
public class RecruitDataEvent {
    private final RecruitListThreeModel.DataBean.ResultBean recruit;

    public RecruitDataEvent(RecruitListThreeModel.DataBean.ResultBean recruit) {
        this.recruit = recruit;
    }

    public RecruitListThreeModel.DataBean.ResultBean getRecruit() {
        return recruit;
    }
}
