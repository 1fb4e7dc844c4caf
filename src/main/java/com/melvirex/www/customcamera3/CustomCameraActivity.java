/*
 * Full-screen activity that opens the default camera, hands it to MySurfaceView for the live
 * preview, asks for autofocus on each touch and takes a picture when the button is pressed. The
 * JPEG bytes are decoded, written to external storage by saveBitmap, and the saved path is
 * returned to the caller in a result intent before the activity finishes. The capturing flag is
 * shared by the touch and click handlers and cleared in the picture callback, so no focus or
 * second capture starts while one is in progress. The camera opened in onCreate is released in
 * onDestroy.
 */
package com.melvirex.www.customcamera3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomCameraActivity extends AppCompatActivity {
    public MySurfaceView surfaceView;
    public ImageButton captureButton;
    public Camera camera;
    public ImageView photoView;

    public String imagePath; //保存图片地址
    /**
     * Holds 0 while idle and 1 from the button press until the picture callback has run.
     */
    public int capturing = 0;
    public int screenWidth;
    /**
     * Focus result is ignored; the callback only exists to pass to autoFocus.
     */
    public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
        }
    };
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉信息栏
        setContentView(R.layout.activity_custom_camera);
        surfaceView = (MySurfaceView) findViewById(R.id.sf);
        captureButton = (ImageButton) findViewById(R.id.btn);
        photoView = (ImageView) findViewById(R.id.iv_camare);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        // 调整展示框大小
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) photoView.getLayoutParams();
        // Dividing by 3 before multiplying keeps the math in integers, e.g. a 1080 px wide screen
        // gives 360 * 2 = 720 px wide and 720 * 1.6 = 1152 px high.
        lp.width = screenWidth / 3 * 2;
        lp.height = (int) ((screenWidth / 3 * 2) * 1.6f);
        photoView.setLayoutParams(lp);

        //获取相机的一个实例
        camera = Camera.open();

        // setCamera stores the camera and registers the holder callback, so it must come before
        // the direct surfaceCreated call below, which starts the preview using that camera.
        surfaceView.setCamera(camera);

        surfaceView.surfaceCreated(surfaceView.getHolder());

        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch asks for a focus unless a picture is being taken. Returning false
                // leaves the event unconsumed.
                if (capturing == 0) {
                    camera.autoFocus(autoFocusCallback);
                }
                return false;
            }
        });

        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops repeated taps until the current capture has finished.
                if (capturing == 1) {
                    return;
                }
                capturing = 1;
                // The shutter callback is empty and the raw callback is null, so only the JPEG
                // callback receives data.
                camera.takePicture(new Camera.ShutterCallback() {
                    @Override
                    public void onShutter() {

                    }
                }, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        try {
                            // The camera stops its preview when it takes a picture, so it is
                            // restarted here.
                            CustomCameraActivity.this.camera.startPreview();// 拍完照后，重新开始预览
                            Bitmap b = BitmapFactory.decodeByteArray(data, 0,
                                    data.length);
                            int x = (b.getWidth() - (int) ((b.getHeight() / 3 * 2) * 1.6f)) / 2;
                            int y = b.getHeight() / 6;
                            int w = b.getHeight() / 3;
                            int h = b.getHeight() / 6;

                            Matrix matrix = new Matrix();

                            // saveBitmap sets imagePath, which is read on the next lines.
                            saveBitmap(b);//保存并获得路径
                            Intent intent = new Intent();
                            intent.putExtra("img_str", imagePath);
                            // Result code 1 is the value Main2Activity checks for before loading
                            // the image.
                            setResult(1, intent);
                            finish();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after both success and an exception, so a failed capture unlocks
                        // the button and touch focus.
                        capturing = 0;
                    }
                });
            }
        });
    }

    /**
     * 把bitmap保存为jpg文件，并记录文件路径
     *
     * @param bContent
     */
    public void saveBitmap(Bitmap bContent) {
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
        // Name is a timestamp down to the second, so two saves within the same second target the
        // same file and the later one overwrites it.
        String imgname = sf.format(d);
        imgname += ".jpg";

        File folderPath = new File(Environment.getExternalStorageDirectory() + File.separator + "lanaer/");
        if (!folderPath.exists()) {
            // mkdir creates only the last folder level under the external storage root.
            folderPath.mkdir();
        }
        File img = new File(folderPath, imgname);
        try {
            img.createNewFile();
        } catch (IOException e1) {
            imagePath = null;
        }
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(img);
        } catch (Exception e) {
            e.printStackTrace();
            imagePath = null;
        }
        // Re-encodes the decoded bitmap as JPEG at quality 90 into the open stream.
        bContent.compress(Bitmap.CompressFormat.JPEG, 90,
                fos);

        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            imagePath = null;
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            imagePath = null;
        }
        // The recorded path is what the click handler puts into the result intent.
        imagePath = img.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            // Releasing frees the camera for other apps; nulling keeps a second onDestroy from
            // releasing it again.
            camera.release();
            camera = null;
        }
    }

}
