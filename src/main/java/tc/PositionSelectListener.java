/*
 * Single-method callback receiving the picked item's name as a string.
 */
package tc;

/**
 * An item of the left category list was picked, by name.
 */
public interface PositionSelectListener {
    void selectPostion(String select);
}
