/*
 * An immutable message pairing a list type with a selection flag, both fixed when it is built; it
 * has no setters.
 */
package event;

/**
 * An EventBus message: in the list of the given type, items are (or are not) selected.
 */
public class RecruitStatusEvent {
    private final int type;
    private final boolean allSelected;

    public RecruitStatusEvent(int type, boolean allSelected) {
        this.type = type;
        this.allSelected = allSelected;
    }

    public int getType() {
        return type;
    }

    public boolean isAllSelected() {
        return allSelected;
    }
}
