/*
 * A FrameLayout that hosts a centred SurfaceView, opens the back camera (or the front one if there
 * is no back camera) when the surface is created, and releases everything when the surface is
 * destroyed or the view detaches. chooseBestSize picks preview, video and picture sizes each time
 * the camera opens and stores them in fields that adjustSurfaceLayout and startRecord read later.
 * An OrientationEventListener keeps deviceOrientationDegrees in 90-degree steps; takePicture and
 * startRecord snapshot it through lockOrientation, and the rotation helpers and
 * resolveOrientationLabel use that snapshot until the capture ends. After preview starts the
 * camera is left unlocked so MediaRecorder can take it; photo capture relocks it and unlocks it
 * again afterwards.
 */
package com.example.wood.samplevideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Camera1 拍照 / 录制控件。
 * <p>
 * - 预览按显示方向旋转，surfaceView 按旋转后取景比例放大裁切。<br>
 * - 拍照后用 Bitmap 旋转成正向再写出。<br>
 * - 录制/拍照锁定进入时的朝向，避免中途手机旋转导致尺寸或方向突变。<br>
 */
@SuppressWarnings("deprecation")
public class CaptureCameraView extends FrameLayout implements MediaRecorder.OnErrorListener {

    public static final String TAG = "CaptureCameraView";

    public static final String ORIENTATION_PORTRAIT = "portrait";
    public static final String ORIENTATION_LANDSCAPE = "landscape";

    /**
     * Every method except onVideoRecorded is posted to the main handler; onVideoRecorded runs on
     * whichever thread calls stopRecord.
     */
    public interface Callback {
        void onError(String msg);

        /**
         * orientationTag is ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE, taken from the
         * orientation locked when the capture began.
         */
        void onPhotoTaken(File file, String orientationTag);

        /** 录制进度，每秒回调一次 */
        void onRecordProgress(int totalSeconds, int currentSeconds);

        void onVideoRecorded(File file, String orientationTag);
    }

    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public Camera camera;
    public MediaRecorder mediaRecorder;
    public Timer timer;

    /**
     * Set by openCamera and passed to Camera.getCameraInfo by every rotation helper, so those
     * helpers only give meaningful results after a camera has been opened.
     */
    public int cameraId;
    public boolean recording;
    public boolean takingPhoto;
    /** 录制或拍照过程中锁定方向，避免突变 */
    public boolean orientationLocked;
    /**
     * One of 0, 90, 180 or 270, and only read while orientationLocked is true.
     */
    public int lockedOrientationDegrees;
    /**
     * Quantized sensor angle; it stays 0 until the listener delivers its first event.
     */
    public int deviceOrientationDegrees;
    public OrientationEventListener orientationEventListener;

    public TextView recordTimeView;
    public Callback callback;
    public File outputFile;
    /**
     * Seconds counted by the recording timer and reset to 0 by each startRecord; stopRecord treats
     * a value below 1 as a recording that is too short.
     */
    public int timeCount;
    /**
     * Upper limit in seconds; the timer tick that reaches this count stops the recording and keeps
     * the file.
     */
    public int recordMaxTime = 15;

    // 预览参数（未旋转坐标系）
    public int previewWidth = 1280;
    /**
     * These defaults hold only until chooseBestSize overwrites them when the camera opens. The
     * video size starts out equal to the preview size and is replaced only if the camera reports
     * its own video sizes.
     */
    public int previewHeight = 720;
    public int videoWidth = 1280;
    public int videoHeight = 720;

    /**
     * Used to move work from Timer and camera callbacks onto the UI thread, where the Callback and
     * the views are touched.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CaptureCameraView(Context context) {
        this(context, null);
    }

    public CaptureCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The surface callbacks drive the camera lifecycle: creation opens it, a size change refits
     * the view, and destruction releases the camera and any recording.
     */
    private void init() {
        setClipChildren(true);
        setClipToPadding(true);

        surfaceView = new SurfaceView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(surfaceView, lp);

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                openCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                adjustSurfaceLayout();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                releaseAll();
            }
        });
        // This setter is deprecated and ignored on later platform versions; older versions need
        // push buffers for camera preview.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        initOrientationListener();
    }

    private void initOrientationListener() {
        orientationEventListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Rounds the raw angle to the nearest quarter turn. For example, 320 and 44 both
                // give 0, 100 gives 90, and 200 gives 180.
                if (orientation >= 315 || orientation < 45) {
                    deviceOrientationDegrees = 0;
                } else if (orientation < 135) {
                    deviceOrientationDegrees = 90;
                } else if (orientation < 225) {
                    deviceOrientationDegrees = 180;
                } else {
                    deviceOrientationDegrees = 270;
                }
            }
        };
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setRecordMaxTime(int recordMaxTime) {
        // Zero or negative values are ignored, so the previous limit (15 by default) stays in
        // place.
        if (recordMaxTime > 0) {
            this.recordMaxTime = recordMaxTime;
        }
    }

    public void setRecordTimeView(TextView textView) {
        this.recordTimeView = textView;
    }

    public int getRecordedSeconds() {
        return timeCount;
    }

    private void openCamera() {
        // Releases any camera that is already held, so opening again after a surface re-creation
        // never holds two instances.
        releaseCamera();
        try {
            cameraId = findCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
            if (cameraId < 0) {
                cameraId = findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
            }
            if (cameraId < 0) {
                notifyError("无可用摄像头");
                return;
            }

            camera = Camera.open(cameraId);
            applyCameraParams();
            camera.setDisplayOrientation(getPreviewDisplayOrientation());
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // Unlocks so that MediaRecorder.setCamera can use the camera later without another
            // lock call; takePicture locks it again for still capture.
            camera.unlock();

            // The preview size has just been chosen, so the surface's aspect must be recalculated.
            adjustSurfaceLayout();
        } catch (Exception e) {
            notifyError("打开相机失败");
            releaseCamera();
        }
    }

    private void applyCameraParams() {
        if (camera == null) {
            return;
        }
        Camera.Parameters p = camera.getParameters();
        chooseBestSize(p);

        List<String> focusModes = p.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        camera.setParameters(p);
    }

    private void chooseBestSize(Camera.Parameters p) {
        List<Camera.Size> previews = p.getSupportedPreviewSizes();
        if (previews == null || previews.isEmpty()) {
            return;
        }

        // Sorting by area, largest first, combined with the strict comparison below means the
        // largest size wins when two sizes are equally close to 16:9.
        Collections.sort(previews, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                return Integer.compare(b.width * b.height, a.width * a.height);
            }
        });

        Camera.Size best = previews.get(0);
        float targetRatio = 16f / 9f;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : previews) {
            float ratio = (float) s.width / (float) s.height;
            float diff = Math.abs(ratio - targetRatio);
            // Example: supported sizes 2560x1440, 1920x1080 and 1280x720. The first is skipped by
            // the width cap, 1920x1080 matches with a difference of 0, and 1280x720 does not beat
            // it. If no size has a width of 1920 or less, the largest size stays selected.
            if (diff < bestDiff && s.width <= 1920) {
                bestDiff = diff;
                best = s;
            }
        }
        p.setPreviewSize(best.width, best.height);
        previewWidth = best.width;
        previewHeight = best.height;
        // The video size falls back to the preview size when the camera lists no separate video
        // sizes.
        videoWidth = best.width;
        videoHeight = best.height;

        List<Camera.Size> videos = p.getSupportedVideoSizes();
        if (videos != null && !videos.isEmpty()) {
            Collections.sort(videos, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size a, Camera.Size b) {
                    return Integer.compare(b.width * b.height, a.width * a.height);
                }
            });
            // 录制同样优先 16:9
            Camera.Size bestVideo = videos.get(0);
            float bestVideoDiff = Float.MAX_VALUE;
            for (Camera.Size s : videos) {
                float ratio = (float) s.width / (float) s.height;
                float diff = Math.abs(ratio - targetRatio);
                if (diff < bestVideoDiff && s.width <= 1920) {
                    bestVideoDiff = diff;
                    bestVideo = s;
                }
            }
            videoWidth = bestVideo.width;
            videoHeight = bestVideo.height;
        }

        // 拍照取宽度不超过 1920 的最大尺寸
        List<Camera.Size> pictures = p.getSupportedPictureSizes();
        if (pictures != null && !pictures.isEmpty()) {
            Collections.sort(pictures, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size a, Camera.Size b) {
                    return Integer.compare(b.width * b.height, a.width * a.height);
                }
            });
            Camera.Size bestPic = pictures.get(0);
            // In descending-area order, the first size with a width of 1920 or less is the largest
            // such size. If there is none, the largest picture size is used.
            for (Camera.Size s : pictures) {
                if (s.width <= 1920) {
                    bestPic = s;
                    break;
                }
            }
            p.setPictureSize(bestPic.width, bestPic.height);
        }
    }

    /** 相机在显示屏上输出所需的旋转角（给 setDisplayOrientation） */
    private int getPreviewDisplayOrientation() {
        // Example: a back camera mounted at 90 gives 90 with the display at rotation 0 and 0 at
        // rotation 90. A front camera at 270 with rotation 0 gives (270+0)%360 = 270, and the
        // mirror step turns that into 90.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int displayDegrees = getDisplayRotationDegrees();
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + displayDegrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - displayDegrees + 360) % 360;
        }
        return result;
    }

    private int getDisplayRotationDegrees() {
        Context ctx = getContext();
        // Only an Activity exposes a window manager here; any other context is treated as rotation
        // 0.
        if (!(ctx instanceof Activity)) {
            return 0;
        }
        switch (((Activity) ctx).getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }

    /**
     * 让 surfaceView 按「旋转后的取景视频」尺寸等比填充，超出裁切（CENTER_CROP）。
     */
    private void adjustSurfaceLayout() {
        if (surfaceView == null || previewWidth <= 0 || previewHeight <= 0) {
            return;
        }
        int vw = getWidth();
        int vh = getHeight();
        if (vw <= 0 || vh <= 0) {
            // Before the first layout pass the size is 0, so the work is retried on a later
            // message until the view has real dimensions.
            post(new Runnable() {
                @Override
                public void run() {
                    adjustSurfaceLayout();
                }
            });
            return;
        }

        int orientation = getPreviewDisplayOrientation();
        float videoRatio;
        // A quarter-turn swaps the preview's width and height on screen. For example, 1920x1080 at
        // 90 degrees gives a ratio of 1080/1920 = 0.5625.
        if (orientation == 90 || orientation == 270) {
            videoRatio = (float) previewHeight / (float) previewWidth;
        } else {
            videoRatio = (float) previewWidth / (float) previewHeight;
        }

        int lw;
        int lh;
        float viewRatio = (float) vw / (float) vh;
        // Fills the constraining dimension and lets the other one overflow. Example: a view of
        // 1080x2160 (ratio 0.5) against 0.5625 gives lh = 2160 and lw = round(2160*0.5625) = 1215.
        // The 135 extra pixels are split evenly by centring and clipped.
        if (viewRatio > videoRatio) {
            lw = vw;
            lh = Math.round(vw / videoRatio);
        } else {
            lh = vh;
            lw = Math.round(vh * videoRatio);
        }

        LayoutParams lp = (LayoutParams) surfaceView.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(lw, lh);
        } else {
            // Returning when nothing changed matters because setLayoutParams requests layout,
            // which calls onLayout, which calls this method again.
            if (lp.width == lw && lp.height == lh) {
                return;
            }
            lp.width = lw;
            lp.height = lh;
        }
        lp.gravity = Gravity.CENTER;
        surfaceView.setLayoutParams(lp);
    }

    private void lockOrientation() {
        int base;
        // Falls back to the display rotation when the device has no orientation sensor.
        if (orientationEventListener != null && orientationEventListener.canDetectOrientation()) {
            base = deviceOrientationDegrees;
        } else {
            base = getDisplayRotationDegrees();
        }
        lockedOrientationDegrees = base;
        orientationLocked = true;
    }

    private String resolveOrientationLabel() {
        int deg = orientationLocked ? lockedOrientationDegrees : deviceOrientationDegrees;
        // Angles of 0 and 180 count as portrait; 90 and 270 count as landscape.
        return (deg == 90 || deg == 270) ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT;
    }

    // region 拍照 / 录制

    public boolean isRecording() {
        return recording;
    }

    public boolean isBusy() {
        return recording || takingPhoto;
    }

    public void takePicture() {
        // One capture at a time: a photo is refused while recording or while another photo is
        // pending.
        if (camera == null || recording || takingPhoto) {
            return;
        }
        takingPhoto = true;
        lockOrientation();
        // 失败也继续拍
        try {
            // Regains the camera that openCamera unlocked. Failures are ignored, and the capture
            // is still attempted.
            camera.reconnect();
        } catch (Exception ignore) {
        }
        try {
            camera.lock();
        } catch (Exception ignore) {
        }
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    File saved = null;
                    try {
                        // A decode or write failure becomes null, which is reported as an error on
                        // the main thread.
                        saved = saveUprightJpeg(data);
                    } catch (Exception e) {
                        saved = null;
                    }
                    try {
                        // Preview stops after a still capture, so it is restarted here and
                        // unlocked again for a later recording.
                        cam.startPreview();
                        cam.unlock();
                    } catch (Exception ignore) {
                    }
                    takingPhoto = false;
                    final File result = saved;
                    // The label is read before the lock is cleared, so it reflects the orientation
                    // at the moment of capture.
                    final String orientation = resolveOrientationLabel();
                    orientationLocked = false;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result == null) {
                                notifyError("拍照失败");
                            } else if (callback != null) {
                                callback.onPhotoTaken(result, orientation);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // If takePicture throws, no callback will arrive, so both flags are cleared here.
            takingPhoto = false;
            orientationLocked = false;
            notifyError("拍照失败");
        }
    }

    /**
     * 把相机原始 JPEG 按显示方向旋转成「正向」再落盘。
     */
    private File saveUprightJpeg(byte[] data) throws Exception {
        // The whole JPEG is decoded, rotated and re-encoded at quality 92, so the camera's EXIF
        // data is not carried over.
        int deg = calcJpegRotationForPhoto();
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            throw new IllegalStateException("decode jpeg failed");
        }
        if (deg != 0) {
            Matrix m = new Matrix();
            m.postRotate(deg);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            // createBitmap may return the same instance when no transform is needed, so the source
            // is recycled only when it is a different object.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        File file = createMediaFile("jpg");
        FileOutputStream fos = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 92, fos);
        fos.close();
        bitmap.recycle();
        return file;
    }

    /** 照片需要顺时针多转多少度才能在屏幕上正向显示 */
    private int calcJpegRotationForPhoto() {
        // Example: a back camera at 90 gives 90 with the device upright and (90+90)%360 = 180 when
        // the device is turned 90. A front camera at 270 turned 90 gives (270-90+360)%360 = 180.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        boolean hasSensor = orientationEventListener != null && orientationEventListener.canDetectOrientation();
        int base;
        if (orientationLocked) {
            base = lockedOrientationDegrees;
        } else {
            base = deviceOrientationDegrees;
        }
        // Without a sensor the display rotation replaces the locked value.
        if (!hasSensor) {
            base = getDisplayRotationDegrees();
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation - base + 360) % 360;
        }
        return (info.orientation + base) % 360;
    }

    public void startRecord() {
        if (camera == null || recording || takingPhoto) {
            return;
        }
        lockOrientation();
        outputFile = createMediaFile("mp4");

        try {
            mediaRecorder = new MediaRecorder();
            // MediaRecorder setters must follow its state order: camera and sources, then output
            // format, then encoders and size, then the output file, prepare and start.
            mediaRecorder.reset();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setOnErrorListener(this);
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoSize(videoWidth, videoHeight);
            mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
            // The hint is written into the MP4 as rotation metadata for players to apply; the
            // frames themselves are recorded unrotated.
            mediaRecorder.setOrientationHint(calcOrientationHint());
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();

            // These are set only after start succeeds, so a failed setup leaves the view idle.
            recording = true;
            timeCount = 0;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateRecordTime(0);
                }
            });
            timer = new Timer();
            // The first tick fires after one second and the following ticks after one-second
            // delays. Each tick runs on the Timer thread and posts its UI work to mainHandler.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timeCount++;
                    final int current = timeCount;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateRecordTime(current);
                            if (callback != null) {
                                callback.onRecordProgress(recordMaxTime, current);
                            }
                        }
                    });
                    // With the default limit of 15, the fifteenth tick posts stopRecord(true). Any
                    // later post finds recording false and returns at once.
                    if (current >= recordMaxTime) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                stopRecord(true);
                            }
                        });
                    }
                }
            }, 1000L, 1000L);
        } catch (Exception e) {
            // Releases the half-configured recorder and restores preview so the camera stays
            // usable.
            recording = false;
            orientationLocked = false;
            releaseRecorder();
            notifyError("开始录像失败");
            reopenPreview();
        }
    }

    /**
     * Without a sensor this follows the same formula as getPreviewDisplayOrientation; with a
     * sensor it follows calcJpegRotationForPhoto. Example: a back camera at 90 with the device
     * upright gives 90.
     */
    private int calcOrientationHint() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        boolean hasSensor = orientationEventListener != null && orientationEventListener.canDetectOrientation();
        int base;
        if (orientationLocked) {
            base = lockedOrientationDegrees;
        } else {
            base = deviceOrientationDegrees;
        }
        if (!hasSensor) {
            int rot = getDisplayRotationDegrees();
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rot = (info.orientation + rot) % 360;
                return (360 - rot) % 360;
            }
            return (info.orientation - rot + 360) % 360;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation - base + 360) % 360;
        }
        return (info.orientation + base) % 360;
    }

    /** keepResult 为 false 时丢弃录好的文件 */
    public void stopRecord(boolean keepResult) {
        if (!recording) {
            return;
        }
        // Clearing the flag first makes repeated calls, such as a timer post arriving after a
        // manual stop, return at the guard.
        recording = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        try {
            if (mediaRecorder != null) {
                // The error listener is detached first so that a failure inside stop cannot call
                // back into onError and this method again.
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setPreviewDisplay(null);
                // MediaRecorder.stop throws a RuntimeException when no valid data was recorded;
                // that case is handled as a discard.
                mediaRecorder.stop();
            }
        } catch (Exception e) {
            keepResult = false;
        }
        releaseRecorder();

        final String orientation = resolveOrientationLabel();
        orientationLocked = false;
        final File file = outputFile;
        outputFile = null;

        // Example: stopping within the first second leaves timeCount at 0, so the file is deleted.
        // When the caller wanted to keep it, the too-short error is also reported; a failed stop
        // already set keepResult to false, so it reports nothing.
        if (!keepResult || file == null || !file.exists() || timeCount < 1) {
            if (file != null && file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
            reopenPreview();
            if (keepResult) {
                notifyError("录制时间太短");
            }
            return;
        }

        reopenPreview();
        if (callback != null) {
            callback.onVideoRecorded(file, orientation);
        }
    }

    /**
     * Regains the camera from the recorder and restarts preview, unlocked again. If any step
     * throws, it falls back to a full close and reopen.
     */
    private void reopenPreview() {
        try {
            if (camera != null) {
                camera.reconnect();
                camera.startPreview();
                camera.unlock();
            } else {
                openCamera();
            }
        } catch (Exception e) {
            openCamera();
        }
    }

    // endregion

    private void updateRecordTime(int seconds) {
        if (recordTimeView != null) {
            recordTimeView.setText(RecordTimeFormat.format(seconds));
        }
    }

    private File createMediaFile(String ext) {
        // Files go under the app-specific external pictures directory and are named by the current
        // time in milliseconds.
        File dir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "acmecam/capture");
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + "." + ext);
    }

    private int findCameraId(int facing) {
        // Returns the index of the first camera with the requested facing, or -1 if there is none.
        int num = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < num; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.release();
            } catch (Exception ignore) {
            }
            mediaRecorder = null;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                // Locks before release to take the camera back from its unlocked state. Errors are
                // swallowed so the field is always cleared.
                camera.lock();
                camera.release();
            } catch (Exception ignore) {
            }
            camera = null;
        }
    }

    public void resumeCamera() {
        // Opens only when no camera is held and the surface is already usable; otherwise
        // surfaceCreated will open it.
        if (camera == null && surfaceHolder != null && surfaceHolder.getSurface() != null
                && surfaceHolder.getSurface().isValid()) {
            openCamera();
        }
    }

    public void releaseAll() {
        // An in-progress recording is stopped with keepResult false, so its file is deleted.
        if (recording) {
            stopRecord(false);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        releaseRecorder();
        releaseCamera();
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        notifyError("录像异常");
        stopRecord(false);
    }

    private void notifyError(final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is read when the message runs, so a callback set or cleared after
                // posting is the one used.
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A size change alters the view's aspect ratio, so the surface is refitted.
        if (changed) {
            adjustSurfaceLayout();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the disable in onDetachedFromWindow. The camera itself comes back through
        // surfaceCreated or resumeCamera, not here.
        if (orientationEventListener != null && orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops sensor updates and frees the camera and recorder before the view leaves the
        // window.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        releaseAll();
        super.onDetachedFromWindow();
    }
}
