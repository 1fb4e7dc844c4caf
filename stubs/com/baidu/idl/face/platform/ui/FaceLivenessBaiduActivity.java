// Stand-in for the Baidu face liveness SDK: the liveness camera screen. The face engine isn't here, so no face is
// ever detected and the check ends with DetectRemindCodeTimeout, which the app answers with its retry dialog.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public class FaceLivenessBaiduActivity extends Activity {
    protected FaceConfig mFaceConfig = new FaceConfig();
    protected boolean mIsCompletion;
    protected View mViewBg;
    private boolean reported;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(Color.WHITE);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!reported) {
            reported = true;
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    // The image maps are empty and the action index is 0 because no frame is ever
                    // captured here, whereas the SDK passes the captured face images.
                    onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "no face detected",
                            new HashMap<String, ImageInfo>(), new HashMap<String, ImageInfo>(), 0);
                }
            });
        }
    }

    /** A retry starts a new check, which again times out. */
    @Override
    protected void onPause() {
        super.onPause();
        reported = false;
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageMap,
                                     HashMap<String, ImageInfo> secBase64ImageMap, int currentActionIndex) {
        mIsCompletion = status == FaceStatusNewEnum.OK;
    }
}
