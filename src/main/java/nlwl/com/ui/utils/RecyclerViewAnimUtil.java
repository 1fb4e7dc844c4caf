/*
 * Holds one shared instance whose method turns off a RecyclerView's item animations, so list
 * updates redraw without fade, move or change effects.
 */
package nlwl.com.ui.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * recyclerView动画Utils
 */
public class RecyclerViewAnimUtil {

    public static RecyclerViewAnimUtil getInstance() {
        return ourInstance;
    }

    public static final RecyclerViewAnimUtil ourInstance = new RecyclerViewAnimUtil();

    /**
     * 去除默认动画效果
     */
    public void closeDefaultAnimator(RecyclerView re) {
        if (re == null) {
            return;
        }
        // A null view returns early above. Here the current animator gets zero for all four
        // durations, and the SimpleItemAnimator cast turns off change animations.
        re.getItemAnimator().setAddDuration(0);
        re.getItemAnimator().setChangeDuration(0);
        re.getItemAnimator().setMoveDuration(0);
        re.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) re.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
