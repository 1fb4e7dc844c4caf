/*
 * An immutable message of a list type and a share-dialog flag. The one-argument constructor passes
 * false, so only callers that pass true ask for the dialog.
 */
package event;

/**
 * An EventBus message: the recruitment list of the given type changed; optionally ask to show the
 * share dialog.
 */
public class RecruitChangeEvent {
    private final int type;
    private final boolean showShareDialog;

    public RecruitChangeEvent(int type) {
        this(type, false);
    }

    public RecruitChangeEvent(int type, boolean showShareDialog) {
        this.type = type;
        this.showShareDialog = showShareDialog;
    }

    public int getType() {
        return type;
    }

    public boolean isShowShareDialog() {
        return showShareDialog;
    }
}
