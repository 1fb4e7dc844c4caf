/*
 * Runs the base class's face liveness check and sends the chosen face images on to
 * CollectVerifyBaiduActivity. onCreate keeps the name and number extras. On a completed check,
 * onLivenessCompletion calls chooseBestImages, which sorts each image map by a value in its keys
 * and passes the top entries to goToVerify. On a detection timeout it shows a ConfirmDialog
 * instead and pauses the activity; onDialogRetry resumes it. goToVerify puts one image in the
 * IntentUtil singleton and the identity fields in the intent, then finishes this activity.
 */
package nlwl.com.ui.activity.baiduai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessBaiduActivity;
import com.baidu.idl.face.platform.ui.utils.IntentUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog2.ConfirmDialog;

public class FaceLivenessExpBaiduActivity extends FaceLivenessBaiduActivity implements ConfirmDialog.ConfirmListener {

    /**
     * Set in onCreate and cleared in onDestroy; goToVerify uses it as the Intent's context, so it
     * must run before onDestroy.
     */
    public Context context;
    public ConfirmDialog loadingDialog;
    /**
     * Read from the "name" and "number" extras and forwarded to the verify screen as "username"
     * and "idNumber".
     */
    public String userName;
    public String idNumber;

    /**
     * Picks the top entry of each map and hands both images of each to goToVerify. A null or empty
     * map leaves its pair null.
     */
    public final void chooseBestImages(HashMap<String, ImageInfo> images, HashMap<String, ImageInfo> secImages) {
        String base64img = null;
        String secBase64img = null;
        String Base64img = null;
        String secBase64img2 = null;
        if (images != null && images.size() > 0) {
            List<Map.Entry<String, ImageInfo>> imgLists = new ArrayList<>(images.entrySet());
            // Sorts descending by the float in the third "_"-separated key field. For keys
            // "x_y_0.9" and "x_y_0.7", the 0.9 entry comes first and is taken. Every key needs at
            // least three fields and a parsable float there, or the sort throws.
            Collections.sort(imgLists, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> arg0, Map.Entry<String, ImageInfo> arg1) {
                    String[] str0 = arg0.getKey().split("_");
                    return (Float.valueOf(arg1.getKey().split("_")[2])).compareTo(Float.valueOf(str0[2]));
                }
            });
            base64img = imgLists.get(0).getValue().getBase64();
            secBase64img = imgLists.get(0).getValue().getSecBase64();
        }
        // Same ordering for the second map, whose top pair fills Base64img and secBase64img2.
        if (secImages != null && secImages.size() > 0) {
            List<Map.Entry<String, ImageInfo>> imgLists = new ArrayList<>(secImages.entrySet());
            Collections.sort(imgLists, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> arg0, Map.Entry<String, ImageInfo> arg1) {
                    String[] str0 = arg0.getKey().split("_");
                    return (Float.valueOf(arg1.getKey().split("_")[2])).compareTo(Float.valueOf(str0[2]));
                }
            });
            Base64img = imgLists.get(0).getValue().getBase64();
            secBase64img2 = imgLists.get(0).getValue().getSecBase64();
        }
        goToVerify(base64img, secBase64img, Base64img, secBase64img2);
    }

    @Override
    public void onDialogClose() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Intent inte = this.getIntent();
        if (inte != null) {
            userName = inte.getStringExtra("name");
            idNumber = inte.getStringExtra("number");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageMap, HashMap<String, ImageInfo> base64ImageMap2, int actionLength) {
        super.onLivenessCompletion(status, message, base64ImageMap, base64ImageMap2, actionLength);
        // Images are chosen only when the status is OK and the base class's mIsCompletion flag is
        // set.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            chooseBestImages(base64ImageMap, base64ImageMap2);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            showLoadingDialog();
        }
    }

    public final void showLoadingDialog() {
        loadingDialog = new ConfirmDialog(this);
        loadingDialog.setDialogListener(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Calls onPause directly so the activity is paused while the dialog is up. onDialogRetry
        // undoes this with onResume.
        onPause();
    }

    /**
     * Chooses which single image to hand over. Output type 1 uses the first map's images and type
     * 0 the second map's. Within that, secType 0 stores the plain base64 and secType 1 the sec
     * base64. For example, type 0 with secType 1 stores secImgBase642. Any other value stores
     * nothing.
     */
    public final void goToVerify(String imgBase64, String secImgBase64, String imgBase642, String secImgBase642) {
        Intent intent = new Intent(context, CollectVerifyBaiduActivity.class);
        int imageEncodingType = mFaceConfig.getOutputImageType();
        int secType = mFaceConfig.getSecType();
        if (imageEncodingType == 1) {
            if (secType == 0) {
                // The image goes through the IntentUtil singleton, not the intent, so the verify
                // screen must read it from there.
                IntentUtil.getInstance().setBase64Img(imgBase64);
            } else if (secType == 1) {
                IntentUtil.getInstance().setSecBase64Img(secImgBase64);
            }
        } else if (imageEncodingType == 0) {
            if (secType == 0) {
                IntentUtil.getInstance().setBase64Img(imgBase642);
            } else if (secType == 1) {
                IntentUtil.getInstance().setSecBase64Img(secImgBase642);
            }
        }
        intent.putExtra("secType", secType);
        intent.putExtra("username", userName);
        intent.putExtra("idNumber", idNumber);
        startActivity(intent);
        // Finishing removes this liveness screen, so going back from the verify screen does not
        // return here.
        finish();
    }

    @Override
    public void onDialogRetry() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        onResume();
    }
}
