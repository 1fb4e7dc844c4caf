/*
 * Pairs a description string with a select flag. The flag is the only value with a setter, so an
 * entry can be marked or unmarked in place.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShopDescribeModel implements Serializable {
    public boolean select;
    public String describeStr;

    /**
     * Leaves select false and describeStr null.
     */
    public ShopDescribeModel() {
    }

    public ShopDescribeModel(boolean select, String describeStr) {
        this.select = select;
        this.describeStr = describeStr;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getDescribeStr() {
        return describeStr;
    }
}
