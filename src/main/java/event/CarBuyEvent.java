/*
 * A result carrier whose success flag is fixed when it is built. Only the two-argument constructor
 * sets the listing id, and message and number are filled in later through setters.
 */
package event;

/**
 * An EventBus message: the buy/contact state of a truck listing changed (success or not).
 */
public class CarBuyEvent {
    /**
     * Null when the one-argument constructor was used.
     */
    private String carId;
    private final boolean success;
    /** The text to show for the result. */
    private String message;
    /** Refreshes left after this one. */
    private int number;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stays 0 unless setNumber is called.
     */
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
