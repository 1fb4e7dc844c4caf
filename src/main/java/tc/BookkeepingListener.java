/*
 * Callback with the category, amount, parent category and id of an entry.
 */
package tc;

/**
 * An amount was entered for a category in the bookkeeping dialog.
 */
public interface BookkeepingListener {
    void onSubmit(String categoryName, String amount, String parentCategoryName, String id);
}
