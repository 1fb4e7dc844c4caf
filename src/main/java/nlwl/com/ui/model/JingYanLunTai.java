/*
 * Holds one row that is set once through the four-argument constructor; there is no empty
 * constructor, so every row must be given its name, ticked state, id and letter up front. Only
 * carTypeBool can change afterwards, through setCarTypeBool.
 */
package nlwl.com.ui.model;

/**
 * One tyre brand row of the business-brand picker: its name, whether it is ticked, its id and its
 * index letter.
 */
public class JingYanLunTai {
    public String carType;
    public boolean carTypeBool;
    public String id;
    public String label;

    public JingYanLunTai(String carType, boolean carTypeBool, String id, String label) {
        this.carType = carType;
        this.carTypeBool = carTypeBool;
        this.id = id;
        this.label = label;
    }

    public String getCarType() {
        return carType;
    }

    public boolean isCarTypeBool() {
        return carTypeBool;
    }

    public void setCarTypeBool(boolean carTypeBool) {
        this.carTypeBool = carTypeBool;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
