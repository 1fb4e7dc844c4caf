/*
 * A refresh signal whose success flag stays false when built with the no-argument constructor.
 */
package event;

/**
 * 发布、修改或支付了二手车信息，我的车源列表需要刷新
 */
public class PreownedCarAddEvent {

    public boolean success;

    public PreownedCarAddEvent() {
    }

    public PreownedCarAddEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
