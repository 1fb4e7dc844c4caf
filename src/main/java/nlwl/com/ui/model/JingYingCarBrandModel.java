/*
 * Holds one list row built through its only constructor; head marks whether the row is a letter
 * heading or a brand entry, and label carries its index letter. Only checked can change
 * afterwards, via setChecked, so the tick state lives on the row itself.
 */
package nlwl.com.ui.model;

/**
 * One row of the business car-brand list: a letter head row or a brand, with its id, index letter
 * and whether it is ticked.
 */
public class JingYingCarBrandModel {
    public String name;
    public String id;
    public String label;
    public boolean head;
    public boolean checked;

    public JingYingCarBrandModel(String name, String id, String label, boolean head, boolean checked) {
        this.name = name;
        this.id = id;
        this.label = label;
        this.head = head;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isHead() {
        return head;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
