/*
 * Single-method callback receiving the chosen category's name.
 */
package tc;

/**
 * A category name was picked in the bookkeeping category list.
 */
public interface CategoryPickListener {
    void onCategorySelected(String categoryName);
}
