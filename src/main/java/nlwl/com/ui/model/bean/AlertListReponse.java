/*
 * Has no fields of its own; it only scopes the nested types used to read one alert entry.
 */
package nlwl.com.ui.model.bean;

import java.io.Serializable;

/**
 * Home alert list answer. The home screens read only the payment entry (type 6), whose "data"
 * string is itself JSON of a {@link DataDTO.DataTwo}.
 */
public class AlertListReponse implements Serializable {

    /**
     * An empty holder whose only content is DataTwo; the outer entry's type and data string are
     * not mapped here.
     */
    public static class DataDTO implements Serializable {

        /** Payment alert: source 0 is an unpaid order, money is its amount. */
        public static class DataTwo implements Serializable {
            /**
             * source and money are both ints, so money is read as a whole number.
             */
            public int source;
            public int money;

            public int getSource() {
                return source;
            }

            public int getMoney() {
                return money;
            }
        }
    }
}
