/*
 * Splits its height into equal cells, one per letter, draws each letter centred in its cell, and
 * maps a touch's y to a cell index. choose is the only touch state: it is the highlighted index,
 * it is reset by setLetters and on touch end, and it limits listener calls to moments when the
 * finger enters a new cell.
 */
package nlwl.com.ui.custom.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.custom.quicksidebar.listener.OnQuickSideBarTouchListener;

/**
 * A vertical letter bar for the brand dialogs: its letters are set from the list, and the letter
 * under the finger goes to the listener with its index and y position.
 */
public class QuickSideBarView extends View {

    public List<String> letters = new ArrayList<>();
    public int choose = -1;
    public OnQuickSideBarTouchListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        // A null list becomes an empty list, and the caller's list is kept by reference. choose is
        // reset because the old index may not exist in the new list.
        this.letters = letters == null ? new ArrayList<String>() : letters;
        choose = -1;
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    public final float itemHeight() {
        // Returns 0 for an empty list, which avoids dividing by zero; before layout getHeight() is
        // 0, so the result is 0 too.
        return letters.isEmpty() ? 0 : (float) getHeight() / letters.size();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? 0xFF0CA6F3 : Color.DKGRAY);
            // This is the baseline that centres the text vertically. Ascent is negative, so
            // subtracting half of descent plus ascent moves the baseline down from the cell
            // centre: with cells of 20, ascent −11 and descent 3, row 0 gets 10 + 4 = 14.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no letters the event goes to the default handling instead of being consumed.
        if (letters.isEmpty()) {
            return super.dispatchTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (listener != null) {
                listener.onLetterTouching(false);
            }
            return true;
        }
        // Maps y to a cell: y 55 on a 260 px bar of 26 letters gives 5.5, which truncates to 5. A
        // y slightly above the top also truncates to 0, while a y past the bottom gives size or
        // more and is ignored.
        int index = (int) (event.getY() / getHeight() * letters.size());
        // The index != choose check keeps moves within one cell from calling the listener again.
        if (index >= 0 && index < letters.size() && index != choose) {
            choose = index;
            invalidate();
            if (listener != null) {
                listener.onLetterChanged(letters.get(index), index, itemHeight() * index + itemHeight() / 2);
            }
        }
        // On down, onLetterChanged has already fired, so the listener gets the letter before
        // touching true.
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onLetterTouching(true);
        }
        return true;
    }
}
