/*
 * Two levels: data lists DataDTO groups, each with a parentName and a children list of ChildrenDTO
 * topics. Both levels carry a select flag of their own, and a topic also carries time, a long. The
 * group fields all have setters, while a topic's _id and name are read-only through getters.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer of the topic list: topic groups (parentName) with their topics (children); fields
 * named as the JSON names them. select and time are the app's own: the selection mark and, for
 * topics kept in the "tagTall" cache, the time they were used until.
 */
public class TallSearchBeanResponse implements Serializable {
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
        public String parentName;
        public List<ChildrenDTO> children;
        /**
         * A group's flag is independent of its children's flags; setting it does not change them.
         */
        public boolean select;

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenDTO> children) {
            this.children = children;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class ChildrenDTO implements Serializable {
            public String _id;
            public String name;
            /**
             * Each topic's flag is separate, so several topics can be selected at once unless the
             * caller clears the rest.
             */
            public boolean select;
            /**
             * Defaults to 0 until setTime is called, so a topic that was given no time reads 0.
             */
            public long time;

            public String get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
