/*
 * Holds a day as text and a count for that day. date is fixed at construction, while number can be
 * raised through setNumber, so a new day needs a new instance.
 */
package nlwl.com.ui.model.bean;

/**
 * How often the notification prompt has been shown on one day; stored as JSON in the preferences.
 */
public class NoticeManager {
    public String date;
    public int number;

    public NoticeManager(String date, int number) {
        this.date = date;
        this.number = number;
    }

    public String getDate() {
        return date;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
