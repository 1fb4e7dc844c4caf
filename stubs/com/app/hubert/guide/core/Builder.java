// Working replacement for NewbieGuide: collects a labelled sequence of guide pages and shows it.
package com.app.hubert.guide.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.app.hubert.guide.model.GuidePage;

public class Builder {
    final Activity activity;
    final List<GuidePage> pages = new ArrayList<>();
    String label;
    boolean alwaysShow;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** The name under which the shows of this guide are counted. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** Shows the guide even when it was shown before under the same label. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /**
     * A missing label is not checked here, whereas NewbieGuide's Builder throws
     * IllegalArgumentException when show() runs without one.
     */
    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
