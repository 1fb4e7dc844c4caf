// Working replacement for NewbieGuide: puts the guide pages over the activity's decor view one after another,
// takes them off on a tap, and counts the shows of each label in SharedPreferences.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Region;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Activity activity;
    private final Builder builder;
    private final SharedPreferences prefs;
    private FrameLayout current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
        this.activity = builder.activity;
        this.prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Shows the first page once the decor view is laid out, unless the label was already shown. */
    public void show() {
        // The limit is one show per label here, while NewbieGuide's Builder lets setShowCounts
        // raise it.
        if (!builder.alwaysShow && prefs.getInt(builder.label, 0) >= 1) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                // An empty page list returns quietly here, whereas NewbieGuide's Controller throws
                // IllegalStateException when it finds no page.
                if (activity.isFinishing() || builder.pages.isEmpty()) {
                    return;
                }
                prefs.edit().putInt(builder.label, prefs.getInt(builder.label, 0) + 1).apply();
                showPage(0);
            }
        });
    }

    private void showPage(int i) {
        removeCurrent();
        if (i >= builder.pages.size()) {
            return;
        }
        index = i;
        final GuidePage page = builder.pages.get(i);
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout layout = new GuideLayout(activity, page);
        View content = LayoutInflater.from(activity).inflate(page.getLayoutResId(), layout, false);
        layout.addView(content);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(index + 1);
            }
        };
        if (page.isEverywhereCancelable()) {
            layout.setOnClickListener(next);
        } else {
            // Taps that hit no button stay on the guide instead of reaching the screen below.
            layout.setClickable(true);
        }
        for (int id : page.getClickToDismissIds()) {
            View v = content.findViewById(id);
            if (v != null) {
                v.setOnClickListener(next);
            }
        }
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = layout;
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(content, this);
        }
    }

    private void removeCurrent() {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    /** Takes the guide off the screen; the pages not yet shown are skipped. */
    public void remove() {
        removeCurrent();
        index = builder.pages.size();
    }

    /** Forgets the shows of a label, so the guide comes again next time. */
    public void resetLabel(String label) {
        prefs.edit().putInt(label, 0).apply();
    }

    /** The page's backdrop, drawn around its highlighted views so they show through. */
    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            int[] self = new int[2];
            int[] at = new int[2];
            getLocationInWindow(self);
            for (View v : page.getHighLights()) {
                v.getLocationInWindow(at);
                int left = at[0] - self[0];
                int top = at[1] - self[1];
                canvas.clipRect(left, top, left + v.getWidth(), top + v.getHeight(), Region.Op.DIFFERENCE);
            }
            canvas.drawColor(page.getBackgroundColor());
            canvas.restore();
        }
    }
}
