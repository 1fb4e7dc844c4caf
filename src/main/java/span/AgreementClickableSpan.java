/*
 * A clickable span that leaves the colour to other spans.
 */
package span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable agreement title inside a sentence. It draws no underline and keeps the text's own
 * colour, so the caller's ForegroundColorSpan decides how the link looks; onClick opens the page.
 */
public abstract class AgreementClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so ClickableSpan's link colour is never applied; only the underline
        // is turned off.
        ds.setUnderlineText(false);
    }
}
