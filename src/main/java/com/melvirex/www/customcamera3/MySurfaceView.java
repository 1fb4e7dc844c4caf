/*
 * SurfaceView that displays the camera preview. setCamera stores the camera, registers this view
 * as its own holder callback and sets picture size, preview size, JPEG quality and a 90 degree
 * display orientation. The surface callbacks then attach the holder and start, restart or stop the
 * preview. setCamera has to run before any callback, because each one uses the camera field.
 */
package com.melvirex.www.customcamera3;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import util.PermissionRequest;
import util.RequestBuilderHelper;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public Context context;
    public SurfaceHolder holder;
    /**
     * Owned by the activity that opened it; this view stops the preview but never releases the
     * camera.
     */
    public Camera camera;


    public MySurfaceView(Context context) {
        super(context);
        this.context = context;
    }


    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        holder = getHolder();
        //添加一个SurfaceHolder.Callback回调接口
        holder.addCallback(this);
        //设置Surface不维护自己的缓冲区
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        Camera.Parameters parameters = this.camera.getParameters();
        //  获取合适的照片及预览大小并设置
        float screenRatio = PermissionRequest.getScreenRatio(context);
        // Picture and preview sizes are both chosen by the same helper from the camera's supported
        // lists, using the same screen ratio and the same 240 argument.
        Camera.Size pictureSize = RequestBuilderHelper.getInstance().getPictureSize(parameters.getSupportedPictureSizes(), screenRatio, 240);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
//          获取合适的照片及预览大小并设置
        Camera.Size previewSize = RequestBuilderHelper.getInstance().getPreviewSize(parameters.getSupportedPreviewSizes(), screenRatio, 240);
        parameters.setPreviewSize(previewSize.width, previewSize.height);

        parameters.setJpegQuality(90);
        this.camera.cancelAutoFocus();


        // Changes to the Parameters object take effect only when passed back here.
        this.camera.setParameters(parameters);
//      设置相机展示角度
        this.camera.setDisplayOrientation(90);


    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

    /*
     *如果相机预览运行更改或旋转，需要先停止预览
     */
        try {
            // The preview is stopped before the display is reattached; the exception message is
            // built but not logged or shown.
            this.camera.stopPreview();
        } catch (Exception e) {
            String s = "错误2：" + e.getMessage();
        }

    /*
     *这里，改变大小或旋转等
     *初始化预览
     */
        try {
            // Attaches the holder stored in setCamera, not the argument passed in.
            this.camera.setPreviewDisplay(holder);
            this.camera.startPreview();
        } catch (Exception e) {
            String s = "错误3: " + e.getMessage();
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        try {
            // Only IOException is caught here, unlike the other callbacks, which catch any
            // Exception.
            this.camera.setPreviewDisplay(arg0);
            this.camera.startPreview();
        } catch (IOException e) {
            String s = "错误1: " + e.getMessage();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        // The camera is kept so the preview can start again when the surface is recreated; the
        // activity that opened it releases it when it is destroyed.
        try {
            this.camera.stopPreview();
        } catch (Exception e) {
            String s = "错误4: " + e.getMessage();
        }
    }

}
