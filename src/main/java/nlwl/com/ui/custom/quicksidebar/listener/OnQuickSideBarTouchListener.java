/*
 * onLetterChanged fires once per newly entered cell, with y at that cell's centre;
 * onLetterTouching brackets each gesture.
 */
package nlwl.com.ui.custom.quicksidebar.listener;

/**
 * Told by QuickSideBarView which letter the finger is on, and when the touch starts and ends.
 */
public interface OnQuickSideBarTouchListener {

    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
