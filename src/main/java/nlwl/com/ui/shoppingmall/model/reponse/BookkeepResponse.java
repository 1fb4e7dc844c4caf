/*
 * Models a reply that carries a category tree with a fixed depth of three. A list of top-level
 * DataDTO nodes each holds a list of ChildrenDTO nodes, and each of those holds a list of
 * ChildrenDTOTo nodes. ChildrenDTOTo has no children field, so the tree cannot go deeper. Every
 * node carries parentId, name, type, level, sort and record fields, and the two lower levels add
 * iconUrl and a mutable select flag. Accessors only read or write fields, and nothing here sorts
 * nodes, checks level against depth, or links parentId to a parent's _id.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.util.List;

public class BookkeepResponse {


    public int code;
    public String msg;
    /**
     * data is a list of roots rather than a single object. It stays null until set, and an empty
     * list means no categories.
     */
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Top-level node. Unlike the two lower levels, it has no iconUrl and no select flag.
     */
    public static class DataDTO {
        public String parentId;
        public String name;
        public int type;
        public int level;
        /**
         * sort and level are kept as given. The order of the children list is whatever was set,
         * not sorted by this value.
         */
        public int sort;
        public int createdTime;
        public int updatedTime;
        public int delete;
        public String _id;
        /**
         * children may be null or empty. It is stored by reference, so edits through getChildren()
         * change this node.
         */
        public List<ChildrenDTO> children;

        public String getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getLevel() {
            return level;
        }

        public int getSort() {
            return sort;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        public int getUpdatedTime() {
            return updatedTime;
        }

        public int getDelete() {
            return delete;
        }

        public String get_id() {
            return _id;
        }

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        public void setUpdatedTime(int updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setDelete(int delete) {
            this.delete = delete;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setChildren(List<ChildrenDTO> children) {
            this.children = children;
        }

        /**
         * Second-level node. select starts false and has its own setter, so a caller can flip it
         * in memory. This flag is independent of the flags on its children, because no code here
         * passes it down or up.
         */
        public static class ChildrenDTO {
            public String parentId;
            public String iconUrl;
            public String name;
            public int type;
            public int level;
            public int sort;
            public int createdTime;
            public int updatedTime;
            public int delete;
            public String _id;
            public boolean select;
            /**
             * The element type of the third level is a separate class with the same fields but no
             * children list, and that is where the tree ends.
             */
            public List<ChildrenDTOTo> children;

            public String getParentId() {
                return parentId;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getLevel() {
                return level;
            }

            public int getSort() {
                return sort;
            }

            public int getCreatedTime() {
                return createdTime;
            }

            public int getUpdatedTime() {
                return updatedTime;
            }

            public int getDelete() {
                return delete;
            }

            public String get_id() {
                return _id;
            }

            public boolean isSelect() {
                return select;
            }

            public List<ChildrenDTOTo> getChildren() {
                return children;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setCreatedTime(int createdTime) {
                this.createdTime = createdTime;
            }

            public void setUpdatedTime(int updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setDelete(int delete) {
                this.delete = delete;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setChildren(List<ChildrenDTOTo> children) {
                this.children = children;
            }
            /**
             * Leaf node. It repeats the ChildrenDTO fields except children, so code that walks the
             * tree must stop here.
             */
            public static class ChildrenDTOTo{
                public String parentId;
                public String iconUrl;
                public String name;
                public int type;
                public int level;
                public int sort;
                public int createdTime;
                public int updatedTime;
                public int delete;
                public String _id;
                /**
                 * select defaults to false and changes only through setSelect or direct field
                 * access.
                 */
                public boolean select;

                public String getParentId() {
                    return parentId;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }

                public int getLevel() {
                    return level;
                }

                public int getSort() {
                    return sort;
                }

                public int getCreatedTime() {
                    return createdTime;
                }

                public int getUpdatedTime() {
                    return updatedTime;
                }

                public int getDelete() {
                    return delete;
                }

                public String get_id() {
                    return _id;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setCreatedTime(int createdTime) {
                    this.createdTime = createdTime;
                }

                public void setUpdatedTime(int updatedTime) {
                    this.updatedTime = updatedTime;
                }

                public void setDelete(int delete) {
                    this.delete = delete;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
