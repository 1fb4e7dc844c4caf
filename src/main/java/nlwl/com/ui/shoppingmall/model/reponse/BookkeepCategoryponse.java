/*
 * Nests the categories in two levels: data is a list of DataDTO parents, each with id, name and
 * icon plus its own list of SubcategoriesDTO items. Each item points back to its parent through
 * fatherId. Only the nested types have setters, so callers can replace a parent's item list or
 * edit an item in place.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Server answer with the bookkeeping categories: each parent category with its subcategories
 * (the items and their default amounts, kept in sortOrder).
 */
public class BookkeepCategoryponse {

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

    public static class DataDTO {
        public String id;
        public String name;
        public String icon;
        /**
         * Starts as an empty ArrayList, so getSubcategories is non-null for a newly built parent;
         * setSubcategories(null) can still make it null.
         */
        public List<SubcategoriesDTO> subcategories = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public List<SubcategoriesDTO> getSubcategories() {
            return subcategories;
        }

        public void setSubcategories(List<SubcategoriesDTO> subcategories) {
            this.subcategories = subcategories;
        }

        public static class SubcategoriesDTO {
            public String name;
            public String fatherId;
            public String deleteid;
            /**
             * Being a float, it can hold fractional positions, such as 1.5 between 1 and 2.
             */
            public float sortOrder;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFatherId() {
                return fatherId;
            }

            public void setFatherId(String fatherId) {
                this.fatherId = fatherId;
            }

            public String getDeleteid() {
                return deleteid;
            }

            public void setDeleteid(String deleteid) {
                this.deleteid = deleteid;
            }

            public float getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(float sortOrder) {
                this.sortOrder = sortOrder;
            }
        }
    }
}
