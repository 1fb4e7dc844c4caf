/*
 * Launches the launcher screen under Robolectric, prints the Application class and screen class,
 * then prints every visible non-empty text in the screen's view tree and in the latest dialog if
 * it is showing.
 */
package nlwl.com.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nlwl.com.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: `mvn -B -ntp test -Dtest=StartApp`. Robolectric creates App from the
 * manifest and launches the launcher screen; this prints what the screen and its dialog show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // setup() takes the screen through create, start and resume, so any dialog it shows on
        // start already exists.
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        System.out.println("Application: " + screen.getApplication().getClass().getName());
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView(), "  ");
        // Null when no dialog was shown at all; a dialog that was dismissed is skipped by the
        // isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * Depth-first walk over the view tree. An invisible or gone view ends the walk for its whole
     * subtree, and the indent is passed on unchanged, so the output is a flat list in tree order.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text print nothing, but their children are still visited if they
        // are ViewGroups.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
