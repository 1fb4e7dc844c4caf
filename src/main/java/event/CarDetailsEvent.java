/*
 * Wraps the draft to edit; the field and the getter return the same reference the sender passed
 * in.
 */
package event;

import nlwl.com.ui.db.data.SynoLinDraft;

/**
 * 把要编辑的卖车信息（草稿）交给发布页
 */
public class CarDetailsEvent {

    public SynoLinDraft draft;

    public CarDetailsEvent(SynoLinDraft draft) {
        this.draft = draft;
    }

    public SynoLinDraft getDraft() {
        return draft;
    }
}
