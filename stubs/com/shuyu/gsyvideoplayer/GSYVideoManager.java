// Working replacement for GSYVideoPlayer: tracks the one player that plays and the full-screen copy, for the whole app.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer current;
    private StandardGSYVideoPlayer full;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The list position of the playing player, or -1. */
    public int getPlayPosition() {
        return current != null ? current.getPlayPosition() : -1;
    }

    /** Makes player the one that plays; the one before stops. */
    public void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public void setFull(StandardGSYVideoPlayer player) {
        full = player;
    }

    public static boolean isFullState(Activity activity) {
        return INSTANCE.full != null && INSTANCE.full.getContext() == activity;
    }

    /** Leaves full screen if a full-screen player is up; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        // context is ignored: any full-screen copy that is up gets closed, whichever activity
        // holds it, whereas GSYVideoPlayer looks only in the given context's activity.
        if (INSTANCE.full == null) {
            return false;
        }
        INSTANCE.full.quitFullscreen();
        return true;
    }

    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.pause();
        }
    }

    public static void onResume() {
        if (INSTANCE.current != null) {
            INSTANCE.current.resume();
        }
    }

    public static void releaseAllVideos() {
        if (INSTANCE.full != null) {
            INSTANCE.full.quitFullscreen();
        }
        if (INSTANCE.current != null) {
            INSTANCE.current.release();
            INSTANCE.current = null;
        }
    }
}
