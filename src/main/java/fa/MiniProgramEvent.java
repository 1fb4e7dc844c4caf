/*
 * Carries the returned extra data as a single final string, stored as received.
 */
package fa;

/**
 * An EventBus message: WeChat returned from a launched mini program with this extra data.
 */
public class MiniProgramEvent {
    public final String extraData;

    public MiniProgramEvent(String extraData) {
        this.extraData = extraData;
    }
}
