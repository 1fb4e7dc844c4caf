/*
 * Holds a single action string, exposed both as a public field and through a getter.
 */
package event;

/**
 * 车源操作消息，action 说明是哪种操作
 */
public class CarEventMessage {

    public String action;

    public CarEventMessage(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
