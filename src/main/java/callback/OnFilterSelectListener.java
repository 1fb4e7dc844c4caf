/*
 * Reports the chosen item by its group index and its child index within that group.
 */
package callback;

/**
 * A filter item was chosen.
 */
public interface OnFilterSelectListener {
    void onSelect(int groupPosition, int childPosition);
}
