/*
 * Sets two filters on an EditText, replacing any it had: one rejects an inserted chunk that holds
 * a character in the ranges below, the other caps the length.
 */
package nlwl.com.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input filters that drop emoji and cap the length.
 */
public class EmojiUtils {

    /**
     * The three surrogate-pair classes cover U+1F000 to U+1FBFF, and the last class covers U+2600
     * to U+27FF.
     */
    private static final Pattern EMOJI = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    public static void setEmojiFilterLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted chunk is dropped, not just the emoji: pasting "ab" followed
                // by an emoji inserts nothing, while null keeps the input as typed.
                if (EMOJI.matcher(source).find()) {
                    return "";
                }
                return null;
            }
        }, new InputFilter.LengthFilter(maxLength)});
    }
}
