/*
 * An immutable pair of a has-data flag and a page number, both fixed by the constructor.
 */
package event;

/**
 * An EventBus message: the list of the given page has data or is empty.
 */
public class LoadStateEvent {
    private final boolean hasData;
    private final int page;

    public LoadStateEvent(boolean hasData, int page) {
        this.hasData = hasData;
        this.page = page;
    }

    public boolean hasData() {
        return hasData;
    }

    public int getPage() {
        return page;
    }
}
