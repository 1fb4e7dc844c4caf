/*
 * Single-method callback handing over the chosen tag string.
 */
package ub;

/**
 * A tag was chosen.
 */
public interface OnTagSelectListener {
    void setTag(String tag);
}
