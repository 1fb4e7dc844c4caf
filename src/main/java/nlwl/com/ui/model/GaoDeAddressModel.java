/*
 * Holds one server reply whose data is a tree of named places. The roots are DataBean entries,
 * their children are ChildrenBeanX, and those hold ChildrenBean children that can nest to any
 * depth. Every level has the same _id, name and children fields with getters and setters, so the
 * tree can be walked by id and name at each level. Two nested types share the simple name
 * ChildrenBean. An import must pick the one that matches the list being read, or the types will
 * not match.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class GaoDeAddressModel implements Serializable {
    public int code;
    public List<DataBean> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        public String _id;
        public String name;
        /**
         * A root's children are typed ChildrenBeanX, not ChildrenBean. The list stays null when
         * the reply omits it, so a walk must stop on null as well as on an empty list.
         */
        public List<ChildrenBeanX> children;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public static class ChildrenBeanX implements Serializable {
            public String _id;
            public String name;
            /**
             * This level's children are ChildrenBeanX.ChildrenBean, the nested type declared just
             * below, not DataBean.ChildrenBean.
             */
            public List<ChildrenBean> children;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public static class ChildrenBean implements Serializable {
                /**
                 * The list holds its own type, so nesting has no fixed depth. A recursive walk
                 * ends at a node whose children list is null or empty, for example a leaf three
                 * levels below a root.
                 */
                public List<ChildrenBean> children;
                public String name;
                public String _id;

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public void setChildren(List<ChildrenBean> children) {
                    this.children = children;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String get_id() {
                    return _id;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }
            }
        }

        /**
         * Has the same three fields as ChildrenBeanX.ChildrenBean but is a distinct type, so an
         * instance of one can't be put in a list typed for the other.
         */
        public static class ChildrenBean implements Serializable {
            public String name;
            public String _id;
            public List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }
        }
    }
}
