/*
 * Cycles through a list of texts on the view's own message queue. startPlay copies the list, shows
 * the first text and schedules switcher. switcher then advances one text and reposts itself every
 * SWITCH_MILLIS. Detaching from the window removes the pending post, and nothing restarts it
 * automatically.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line notice that shows its texts in turn, switching every three seconds.
 */
public class SwitchTextView extends AppCompatTextView {

    public static final long SWITCH_MILLIS = 3000;
    public final List<String> texts = new ArrayList<>();
    /**
     * Index of the text currently on screen.
     */
    public int index;

    public final Runnable switcher = new Runnable() {
        @Override
        public void run() {
            if (texts.isEmpty()) {
                return;
            }
            // Wraps around: with 3 texts the index goes 0, 1, 2, 0.
            index = (index + 1) % texts.size();
            setText(texts.get(index));
            postDelayed(this, SWITCH_MILLIS);
        }
    };

    public SwitchTextView(Context context) {
        super(context);
    }

    public SwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the first text and starts the rotation; a new list replaces the old one. */
    public void startPlay(List<String> list) {
        // The pending post is removed first, so a repeated call does not leave two loops running
        // at twice the rate.
        removeCallbacks(switcher);
        texts.clear();
        if (list != null) {
            // The list is copied, so later changes to the caller's list do not affect the
            // rotation.
            texts.addAll(list);
        }
        index = 0;
        setText(texts.isEmpty() ? "" : texts.get(0));
        // One text, or none, is shown without scheduling any switch.
        if (texts.size() > 1) {
            postDelayed(switcher, SWITCH_MILLIS);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the reposting once the view leaves the window; after it is attached again,
        // rotation resumes only if startPlay is called.
        removeCallbacks(switcher);
        super.onDetachedFromWindow();
    }
}
