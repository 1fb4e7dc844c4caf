/*
 * Wraps one single-line EditText with a grey hint. addTextChanged() registers a watcher that hands
 * the text to the listener after every edit.
 */
package nlwl.com.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The search box of the brand pickers: one line of input whose text is handed to the listener on
 * every change, so the page can show the matching names under it.
 */
public class SearchView extends LinearLayout {

    /** Receives the whole input text after each change. */
    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }

    public EditText etSearch;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        etSearch = new EditText(context);
        etSearch.setSingleLine(true);
        etSearch.setHint("搜索");
        etSearch.setHintTextColor(Color.parseColor("#999999"));
        addView(etSearch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each call adds another watcher and none are removed, so after two calls every edit reaches
     * both listeners.
     */
    public void addTextChanged(final OnTextChangedListener listener) {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged reports, always with the full text, including the empty
                // string after the box is cleared.
                listener.onTextChanged(s.toString());
            }
        });
    }
}
