/*
 * Times are kept as strings, and type and urgentType as ints that default to 0. key and remark are
 * plain text. The strings are null until set.
 */
package nlwl.com.ui.model.body;

/**
 * A truck-capacity offer to save; its fields are those the form sends.
 */
public class TruckSaveBody {
    public String key;
    public int type;
    public int urgentType;
    public String truckLength;
    public String truckType;
    public String originTime;
    public String originEndTime;
    public String destinationTime;
    public String destinationEndTime;
    public String remark;
}
