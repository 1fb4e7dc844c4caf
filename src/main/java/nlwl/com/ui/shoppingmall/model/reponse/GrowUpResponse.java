/*
 * Wraps a code, a message and one nested record, which holds a current level, an int named
 * currentSuffer and a list of per-level entries. Every type in this tree implements Serializable
 * and exposes public fields beside plain getters and setters that neither check nor copy their
 * arguments.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

public class GrowUpResponse implements Serializable {

    public int code;
    public String msg;
    /**
     * Unlike the list-based responses, data here is a single object; it stays null until set, so
     * callers of getData must check for null before reading the level fields.
     */
    public DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        public int currentLevel;
        public int currentSuffer;
        /**
         * getList hands back this same list reference, so edits made to the returned list change
         * this object; it is null when never assigned.
         */
        public List<ListDTO> list;

        public int getCurrentLevel() {
            return currentLevel;
        }

        public int getCurrentSuffer() {
            return currentSuffer;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setCurrentLevel(int currentLevel) {
            this.currentLevel = currentLevel;
        }

        public void setCurrentSuffer(int currentSuffer) {
            this.currentSuffer = currentSuffer;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO implements Serializable {
            public int level;
            public String titleName;
            public int upgrade;
            /**
             * updatedTime is an int, unlike the String _id beside it, and its accessors pass the
             * value through with no conversion.
             */
            public int updatedTime;
            public String _id;

            public int getLevel() {
                return level;
            }

            public String getTitleName() {
                return titleName;
            }

            public int getUpgrade() {
                return upgrade;
            }

            public int getUpdatedTime() {
                return updatedTime;
            }

            public String get_id() {
                return _id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
            }

            public void setUpgrade(int upgrade) {
                this.upgrade = upgrade;
            }

            public void setUpdatedTime(int updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }
}
