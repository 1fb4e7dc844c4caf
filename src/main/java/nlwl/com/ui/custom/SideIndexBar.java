/*
 * Splits its height into equal slices, one per entry of letters, and draws each letter centred in
 * its slice. A touch maps its y position to a slice and reports that letter. setPitch highlights a
 * letter from the list side instead. Both paths share pitchIndex, so a highlight set by setPitch
 * also stops a touch on the same letter from being reported again.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A-Z index bar beside a brand list: touching a letter reports it with its index, and
 * setPitch highlights the letter of the section on top of the list.
 */
public class SideIndexBar extends View {

    public interface OnLetterChangedListener {
        void onChanged(String letter, int position);
    }

    /**
     * Shared by every instance and subclass; subclasses assign a new letters array rather than
     * changing this one.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public String[] letters = LETTERS;
    /**
     * -1 means no letter is highlighted.
     */
    public int pitchIndex = -1;
    public OnLetterChangedListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12sp text follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    /** Highlights the given letter; one not in the bar clears the highlight. */
    public void setPitch(String letter) {
        pitchIndex = -1;
        for (int i = 0; i < letters.length; i++) {
            // Entries are unique, so the loop finds at most one match; a null letter never matches
            // and clears the highlight.
            if (letters[i].equals(letter)) {
                pitchIndex = i;
            }
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 520px with 26 letters gives 20px per letter.
        float itemHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == pitchIndex ? 0xFF0CA6F3 : Color.DKGRAY);
            paint.setFakeBoldText(i == pitchIndex);
            // Subtracting half of (descent + ascent) moves the baseline so that the glyphs sit
            // centred on the slice's midpoint.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Example: height 520 and y = 105 gives 105 / 520 * 26 = 5.25, which truncates to 5,
            // that is "F"; a y below the bottom gives 26 or more and is ignored.
            int index = (int) (event.getY() / getHeight() * letters.length);
            // index != pitchIndex fires the listener only when the finger reaches a new letter,
            // not on every move event.
            if (index >= 0 && index < letters.length && index != pitchIndex) {
                pitchIndex = index;
                invalidate();
                if (listener != null) {
                    listener.onChanged(letters[index], index);
                }
            }
            // Consuming DOWN keeps the MOVE events coming; other actions, such as UP, go to View's
            // default handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
