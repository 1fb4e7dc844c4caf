/*
 * Two levels: data lists DataDTO categories, each with a group name and a list of ItemsDTO entries
 * holding _id and name. Both levels carry their own flag, and the category flag has a getter and
 * setter while the item flag has only a setter.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer of usercompany/repairScopeList: repair scope categories, each with its items;
 * fields named as the JSON names them. selectfl and select are the picker's own marks.
 */
public class RepairResponse implements Serializable {
    public int code;
    public String msg;
    public List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        public String name;
        public List<ItemsDTO> items;
        /**
         * Marks a whole category and is separate from its items' select flags; setting one never
         * changes the other.
         */
        public boolean selectfl;

        public String getName() {
            return name;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        public boolean isSelectfl() {
            return selectfl;
        }

        public void setSelectfl(boolean selectfl) {
            this.selectfl = selectfl;
        }

        public static class ItemsDTO implements Serializable {
            /**
             * Keeps the JSON key's leading underscore, hence the getter name get_id.
             */
            public String _id;
            public String name;
            /**
             * Has a setter but no getter, so code reads it through the public field.
             */
            public boolean select;

            public String get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
