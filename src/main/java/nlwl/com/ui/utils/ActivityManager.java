/*
 * Tracks the app's activities in one process-wide instance: a list of strong references plus a
 * weak reference to the current activity. Within this class, setCurrentActivity is the only method
 * that adds to the list and records the current activity. The finish methods call finish on the
 * matching activities and drop them from the list. Matching is by simple class name or, for the
 * current activity, by identity.
 */
package nlwl.com.ui.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity管理类
 */
public final class ActivityManager {

    // 维护一个Activity List
    public List<Activity> mActivityList = new ArrayList<Activity>();

    // 当前Activity
    public WeakReference<Activity> mCurrentActivity;

    /**
     * Private so that the only instance comes from the Inner holder.
     */
    private ActivityManager() {
    }

    /**
     * 持有单例对象的静态内部类
     */
    public static class Inner {
        /**
         * Created when Inner is first loaded, that is, on the first getInstance call; the JVM
         * initializes a class only once, so exactly one instance exists.
         */
        public static final ActivityManager INSTANCE = new ActivityManager();
    }

    public static ActivityManager getInstance() {
        return Inner.INSTANCE;
    }


    /**
     * 关闭指定的Activity
     *
     * @param name
     */
    public void finishActivity(String name) {
        // Only the first activity whose simple name matches is finished. The break is required
        // because removing from the list inside a for-each loop would make the next iteration
        // throw ConcurrentModificationException.
        for (Activity activity : mActivityList) {
            if (activity.getClass().getSimpleName()
                    .equals(name)) {
                String message = "finishActivity: " + activity.getClass().getSimpleName();

                activity.finish();
                mActivityList.remove(activity);
                break;
            }
        }
    }

    /**
     * 关闭全部activity
     */
    public void finishAllAct() {
        // Uses the iterator's own remove so the list can be emptied while it is being walked.
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            iterator.next().finish();
            iterator.remove();
        }
    }

    /**
     * 关闭当前Activity
     */
    public void finishCurrentActivity() {
        for (Activity activity : mActivityList) {
            // Compares by identity with the weakly held current activity; getCurrentActivity
            // returns null once that reference is cleared, and then no live activity matches.
            if (activity == getCurrentActivity()) {
                activity.finish();
                mActivityList.remove(activity);
                break;
            }
        }
    }

    /**
     * 关闭其他Activity
     */
    public void finishOtherActivity(String name) {
        // Every activity whose simple name equals name is kept, so several instances of that class
        // all survive; every other activity is finished.
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // 放过单个的activity
            if (!activity.getClass().getSimpleName()
                    .equals(name)) {
                activity.finish();
                // iterator.remove lets the walk go on over the remaining activities.
                iterator.remove();
            }
        }
    }


    /**
     * 获取当前Activity
     */
    public Activity getCurrentActivity() {
        // Null both before any setCurrentActivity call and after the garbage collector clears the
        // weak reference.
        return mCurrentActivity != null ? mCurrentActivity.get() : null;
    }

    /**
     * 设置当前Activity
     *
     * @param activity
     */
    public void setCurrentActivity(Activity activity) {
        // The list keeps no duplicates. The current activity is held weakly; the list holds
        // strong references, so destroyed activities are dropped from it here.
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDestroyed()) {
                iterator.remove();
            }
        }
        // Prevents a second entry when an activity already in the list becomes current again.
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }

        mCurrentActivity = new WeakReference<Activity>(activity);
    }
}
