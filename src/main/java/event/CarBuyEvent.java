package event;

/**
 * An EventBus message: the buy/contact state of a truck listing changed (success or not).
 */
public class CarBuyEvent {
    private String carId;
    private final boolean success;

    public CarBuyEvent(boolean success) {
        this.success = success;
    }

    public CarBuyEvent(String carId, boolean success) {
        this.carId = carId;
        this.success = success;
    }

    public String getCarId() {
        return carId;
    }

    public boolean isSuccess() {
        return success;
    }
}
