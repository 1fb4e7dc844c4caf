/*
 * Builds a two-level list: each outer entry has a display string, an int type and a list sx of
 * child entries. Each child has its own type, a label string and an _id.
 */
package nlwl.com.ui.model;

import java.util.List;

public class RepairShaixuanModel {
    public String str;//名称
    public int type;
    /**
     * sx stays null until setSx is called or the field is assigned, because no constructor here
     * creates the list.
     */
    public List<RepairShaixuanTwoModel> sx;

    public String getStr() {
        return str;
    }

    public List<RepairShaixuanTwoModel> getSx() {
        return sx;
    }

    public int getType() {
        return type;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setSx(List<RepairShaixuanTwoModel> sx) {
        this.sx = sx;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class RepairShaixuanTwoModel {
        public int type;
        public String str;//标签
        public String _id;

        /**
         * The argument order is type, str, _id. The no-argument constructor below leaves str and
         * _id null and type at 0.
         */
        public RepairShaixuanTwoModel(int type, String str, String _id) {
            this.type = type;
            this.str = str;
            this._id = _id;
        }

        public RepairShaixuanTwoModel() {
        }

        public String getStr() {
            return str;
        }

        public int getType() {
            return type;
        }

        public String get_id() {
            return _id;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }

}
