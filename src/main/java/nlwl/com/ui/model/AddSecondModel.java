package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class AddSecondModel implements Serializable {

    public static class DataBean implements Serializable {

        public static class GoodsBean implements Serializable {
            public String type;
            public String price;
            public double useCoinLimit;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public double getUseCoinLimit() {
                return useCoinLimit;
            }
        }
    }
}
