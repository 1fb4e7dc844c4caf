/*
 * Carries a list of DataBean entries that each pair a brand name with a brand id. It has no code
 * or message fields.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class BrandNameModel implements Serializable {
    /**
     * Stays null until assigned; setData replaces the whole list.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Both values are strings with setters. Nothing here keeps a name matched to its id when one
     * is changed alone.
     */
    public static class DataBean implements Serializable {
        public String brandName;
        public String brandId;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }
    }
}
