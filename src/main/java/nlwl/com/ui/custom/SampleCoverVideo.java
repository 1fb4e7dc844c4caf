/*
 * Behaves as StandardGSYVideoPlayer unchanged; the two constructors forward the context and XML
 * attributes.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player of the ring posts and home headers: the standard player.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
