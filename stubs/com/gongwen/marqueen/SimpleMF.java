// Working replacement for MarqueeView: one line of text per item.
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class SimpleMF<E> extends MarqueeFactory<TextView, E> {
    public SimpleMF(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(E data) {
        TextView tv = new TextView(mContext);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(data instanceof CharSequence ? (CharSequence) data : String.valueOf(data));
        return tv;
    }
}
