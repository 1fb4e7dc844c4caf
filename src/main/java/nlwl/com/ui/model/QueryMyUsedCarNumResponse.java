/*
 * Nests brand entries two levels deep, inside a reply class and a DataDTO that declare no fields
 * of their own. Each entry holds brandId, parentBrandId and a select flag.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class QueryMyUsedCarNumResponse implements Serializable {

    public static class DataDTO implements Serializable {

        public static class TruckSellInfoListDTO implements Serializable {
            public String brandId;
            public String parentBrandId;
            /**
             * select is read through getSelect rather than isSelect; a new instance starts at
             * false until setSelect or parsing changes it.
             */
            public boolean select;

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getParentBrandId() {
                return parentBrandId;
            }

            public void setParentBrandId(String parentBrandId) {
                this.parentBrandId = parentBrandId;
            }

            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
