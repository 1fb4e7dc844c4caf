/*
 * Runs a full-screen capture screen where holding the shutter records a video, and finished photos
 * or videos are previewed before being returned or thrown away. Holding the shutter for
 * LONG_PRESS_MS starts recording on captureCameraView, and releasing it keeps or discards the
 * clip; a short tap only shows a toast. Finished media arrive through the CaptureCameraView
 * callback and go to showPreview, which stores them in the pending* fields, releases the camera
 * and swaps flCapture for flPreview. From the preview the user can play the video, retake (which
 * deletes the file and resumes the camera) or confirm, which returns type, path and orientation as
 * RESULT_OK extras. The pending* fields and resultConfirmed are shared state: onDestroy deletes
 * the pending file unless confirmAndFinish set resultConfirmed first.
 */
package com.example.wood.samplevideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;

public class MediaCaptureActivity extends Activity {

    /**
     * Intent extra keys: EXTRA_MAX_SECONDS is read from the launching intent, and the other three
     * are written into the result intent by confirmAndFinish.
     */
    public static final String EXTRA_MEDIA_TYPE = "mediaType";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_ORIENTATION = "orientation";
    public static final String EXTRA_MAX_SECONDS = "max_seconds";

    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";

    /**
     * Time in milliseconds a finger must stay down on the shutter before longPressRunnable fires
     * and recording starts.
     */
    public static final int LONG_PRESS_MS = 500;
    /**
     * On release, a clip shorter than this many seconds, as reported by getRecordedSeconds, is
     * stopped without being kept and a toast is shown.
     */
    public static final int MIN_VIDEO_SECONDS = 1;

    public CaptureCameraView captureCameraView;

    public FrameLayout flCapture;
    public FrameLayout flPreview;
    public TextView tvTip;
    public TextView tvRecordTime;
    public ProgressBar pbRecord;
    public TextView btnShutter;
    public ImageView ivPreview;
    public VideoView vvPreview;
    public ImageView ivPlay;

    /**
     * Main-looper handler that schedules longPressRunnable; release, resetCaptureUi and onDestroy
     * remove the post so a late callback cannot start recording.
     */
    public final Handler pressHandler = new Handler(Looper.getMainLooper());
    /**
     * True from the moment longPressRunnable fires until release or resetCaptureUi; it separates a
     * hold from a tap and lets events through while the camera view reports busy.
     */
    public boolean longPressRecording;

    /**
     * Describe the media now shown in the preview; both are null when no preview is open, and
     * hidePreview clears them again.
     */
    public String pendingMediaType;
    public String pendingPath;
    public String pendingOrientation = "portrait";
    /**
     * Set only by confirmAndFinish, so that onDestroy does not delete the file that was just
     * handed back to the caller.
     */
    public boolean resultConfirmed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_media_capture);

        bindViews();
        // With no intent or no extra the limit is 15 seconds; the same value caps the recorder and
        // the progress bar, so the bar is full exactly at the limit.
        int maxSeconds = getIntent() == null
                ? 15 : getIntent().getIntExtra(EXTRA_MAX_SECONDS, 15);
        captureCameraView.setRecordMaxTime(maxSeconds);
        pbRecord.setMax(maxSeconds);
        // bindViews must run before these two calls because both dereference the view fields it
        // assigns.
        setupCapture();
        setupPreviewActions();
    }

    private void bindViews() {
        flCapture = (FrameLayout) findViewById(R.id.fl_capture);
        flPreview = (FrameLayout) findViewById(R.id.fl_preview);
        captureCameraView = (CaptureCameraView) findViewById(R.id.capture_camera_view);
        tvTip = (TextView) findViewById(R.id.tv_capture_tip);
        tvTip.setVisibility(View.GONE);
        tvRecordTime = (TextView) findViewById(R.id.tv_record_time);
        // The same time view is handed to the camera view and also updated by onRecordProgress
        // below.
        captureCameraView.setRecordTimeView(tvRecordTime);
        pbRecord = (ProgressBar) findViewById(R.id.pb_record);
        btnShutter = (TextView) findViewById(R.id.btn_shutter);
        ivPreview = (ImageView) findViewById(R.id.iv_preview);
        vvPreview = (VideoView) findViewById(R.id.vv_preview);
        ivPlay = (ImageView) findViewById(R.id.iv_play);

        // The close button only finishes; any pending file is removed later by onDestroy, because
        // resultConfirmed is still false.
        findViewById(R.id.iv_close_capture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupCapture() {
        captureCameraView.setCallback(new CaptureCameraView.Callback() {
            @Override
            public void onPhotoTaken(File file, String orientation) {
                showPreview(TYPE_IMAGE, file.getAbsolutePath(), orientation);
            }

            @Override
            public void onVideoRecorded(File file, String orientation) {
                showPreview(TYPE_VIDEO, file.getAbsolutePath(), orientation);
            }

            @Override
            public void onRecordProgress(int maxSeconds, int elapsedSeconds) {
                pbRecord.setMax(maxSeconds);
                pbRecord.setProgress(elapsedSeconds);
                tvRecordTime.setText(RecordTimeFormat.format(Math.min(elapsedSeconds, maxSeconds)));
            }

            @Override
            public void onError(String message) {
                // Resetting first clears the tip, time and progress so a failed capture leaves no
                // stale recording UI behind the toast.
                resetCaptureUi();
                Toast.makeText(MediaCaptureActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

        btnShutter.setOnTouchListener(new View.OnTouchListener() {
            // Finger Y at ACTION_DOWN, the baseline for the upward-swipe cancel test on move and
            // release.
            public float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the camera view is busy and no hold recording is running, down and move
                // events are swallowed, but up and cancel still pass so the pending long-press
                // post gets removed.
                if (captureCameraView.isBusy() && !longPressRecording
                        && event.getAction() != MotionEvent.ACTION_UP
                        && event.getAction() != MotionEvent.ACTION_CANCEL) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        longPressRecording = false;
                        // Recording does not start here; it starts only if the finger is still
                        // down when this delayed post fires.
                        pressHandler.postDelayed(longPressRunnable, LONG_PRESS_MS);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (longPressRecording) {
                            // Y grows downward, so a positive difference means the finger moved
                            // up; for example startY 900 and current 760 gives 140, above 120, so
                            // the release-to-cancel tip is shown.
                            if (startY - event.getY() > 120) {
                                tvTip.setText("松开取消");
                            } else {
                                tvTip.setText("上滑可取消，松手结束");
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Removing the post first means a release before LONG_PRESS_MS never
                        // starts recording.
                        pressHandler.removeCallbacks(longPressRunnable);
                        if (longPressRecording) {
                            // The clip is thrown away when the finger ends more than 120 px above
                            // its start or the gesture is cancelled by the system.
                            boolean discard = (startY - event.getY() > 120)
                                    || event.getAction() == MotionEvent.ACTION_CANCEL;
                            if (discard) {
                                captureCameraView.stopRecord(false);
                                resetCaptureUi();
                            } else {
                                // For example, releasing after 0 recorded seconds fails this test,
                                // so the clip is stopped unsaved and the too-short toast is shown.
                                boolean enough = captureCameraView.getRecordedSeconds() >= MIN_VIDEO_SECONDS;
                                if (enough) {
                                    // The capture UI is not reset here; showPreview resets it when
                                    // onVideoRecorded delivers the file.
                                    captureCameraView.stopRecord(true);
                                } else {
                                    captureCameraView.stopRecord(false);
                                    resetCaptureUi();
                                    Toast.makeText(MediaCaptureActivity.this, "录制时间太短", Toast.LENGTH_SHORT).show();
                                }
                            }
                            longPressRecording = false;
                        } else {
                            // A tap released before the long press fired only shows the too-short
                            // toast; a cancelled tap stays silent.
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                Toast.makeText(MediaCaptureActivity.this, "录制时间太短", Toast.LENGTH_SHORT).show();
                            }
                        }
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    /**
     * Sets longPressRecording before startRecord so the move and release events that follow are
     * treated as part of a recording; the time label and progress start from zero.
     */
    public final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressRecording = true;
            tvTip.setText("上滑可取消，松手结束");
            tvTip.setVisibility(View.VISIBLE);
            tvRecordTime.setVisibility(View.VISIBLE);
            tvRecordTime.setText(RecordTimeFormat.format(0));
            pbRecord.setVisibility(View.VISIBLE);
            pbRecord.setProgress(0);
            captureCameraView.startRecord();
        }
    };

    private void showPreview(String mediaType, String path, String orientation) {
        // Saves the media as pending, releases the camera and shows it: an image is decoded
        // straight into ivPreview, and a video is loaded into vvPreview with a cover frame in
        // portrait. A null orientation is stored as "portrait".
        pendingMediaType = mediaType;
        pendingPath = path;
        pendingOrientation = orientation != null ? orientation : "portrait";

        // The camera is released while the preview is open; hidePreview calls resumeCamera to undo
        // this.
        captureCameraView.releaseAll();
        flCapture.setVisibility(View.GONE);
        flPreview.setVisibility(View.VISIBLE);
        resetCaptureUi();

        if (TYPE_IMAGE.equals(mediaType)) {
            // An image preview stops any video that may still be loaded, so only ivPreview is
            // visible.
            vvPreview.stopPlayback();
            vvPreview.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            ivPreview.setVisibility(View.VISIBLE);
            applyPreviewImageLayout(pendingOrientation);
            // decodeFile returns null when the file cannot be decoded, which leaves the image view
            // empty.
            ivPreview.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            ivPlay.setVisibility(View.VISIBLE);
            applyPreviewVideoLayout(pendingOrientation);
            vvPreview.setVideoURI(Uri.fromFile(new File(path)));
            vvPreview.seekTo(1);
            // Landscape videos show vvPreview directly; portrait ones lay a cover bitmap over it,
            // which togglePreviewPlayback hides on play and showPortraitCoverIfNeeded brings back
            // on pause or completion.
            if ("landscape".equals(pendingOrientation)) {
                ivPreview.setVisibility(View.GONE);
                vvPreview.setVisibility(View.VISIBLE);
            } else {
                Bitmap cover = extractUprightPreviewFrame(path);
                // The cover always fills the container with centre crop, whatever layout ivPreview
                // had before.
                ivPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                ivPreview.setLayoutParams(coverParams);
                // When no frame could be extracted, ivPreview is shown without a drawable, and
                // showPortraitCoverIfNeeded will not show it again later.
                if (cover != null) {
                    ivPreview.setImageBitmap(cover);
                }
                ivPreview.setVisibility(View.VISIBLE);
                vvPreview.setVisibility(View.VISIBLE);
            }
        }
    }

    private void applyPreviewImageLayout(String orientation) {
        // Landscape images get a 16:9 box as wide as the screen, capped at previewMaxHeight;
        // portrait images fill the container and fit inside it.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivPreview.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // On a 1080x2340 screen at density 3, dp(96) is 288, so the cap is max(2052, 1755) = 2052.
        int previewMaxHeight = Math.max(screenHeight - dp(96), screenHeight * 3 / 4);

        if ("landscape".equals(orientation)) {
            params.width = screenWidth;
            params.height = screenWidth * 9 / 16;
            // On a 2340x1080 screen the cap is max(792, 810) = 810 and 2340*9/16 = 1316 exceeds
            // it, so the box becomes 1440x810.
            if (params.height > previewMaxHeight) {
                params.height = previewMaxHeight;
                params.width = previewMaxHeight * 16 / 9;
            }
            ivPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            ivPreview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        params.gravity = Gravity.CENTER;
        ivPreview.setLayoutParams(params);
    }

    private void applyPreviewVideoLayout(String orientation) {
        // Sizes and rotates vvPreview for the recorded orientation; landscape uses the same capped
        // 16:9 box as images, and portrait lays the view out sideways and then rotates it upright.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vvPreview.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int previewMaxHeight = Math.max(screenHeight - dp(96), screenHeight * 3 / 4);

        // Start from a neutral transform so a previous rotation is not inherited.
        vvPreview.setRotation(0f);
        vvPreview.setScaleX(1f);
        vvPreview.setScaleY(1f);
        vvPreview.setTranslationX(0f);
        vvPreview.setTranslationY(0f);

        if ("landscape".equals(orientation)) {
            params.width = screenWidth;
            params.height = screenWidth * 9 / 16;
            if (params.height > previewMaxHeight) {
                params.height = previewMaxHeight;
                params.width = previewMaxHeight * 16 / 9;
            }
            params.gravity = Gravity.CENTER;
        } else {
            // On a 1080x2340 screen at density 3, 1080/2052 = 0.526 is below 0.5625, so the else
            // branch gives 2052x1154, which shows as 1154 wide and 2052 tall after the quarter
            // turn.
            float containerRatio = screenWidth / (float) previewMaxHeight;
            float phoneVideoRatio = 9f / 16f;
            // The view is rotated below, so its width and height are laid out swapped.
            if (containerRatio > phoneVideoRatio) {
                params.width = Math.round(screenWidth / phoneVideoRatio);
                params.height = screenWidth;
            } else {
                params.width = previewMaxHeight;
                params.height = Math.round(previewMaxHeight * phoneVideoRatio);
            }
            params.gravity = Gravity.CENTER;
            // pendingPath is set by showPreview before this runs; any value other than 90 or 270,
            // such as 0 or 180, becomes 90 because the swapped layout assumes a quarter turn.
            int rotation = readVideoRotation(pendingPath);
            if (rotation != 90 && rotation != 270) {
                rotation = 90;
            }
            vvPreview.setRotation(rotation);
        }
        vvPreview.setLayoutParams(params);
    }

    private Bitmap extractUprightPreviewFrame(String path) {
        // Returns the sync frame nearest time 0, rotated upright if it is wider than it is tall,
        // or null when the path is empty, no frame comes back or any step throws.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                return null;
            }
            if (frame.getHeight() >= frame.getWidth()) {
                return frame;
            }
            String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // Missing rotation metadata counts as 90; a value that is not a number makes parseInt
            // throw, so the catch returns null.
            int rotation = TextUtils.isEmpty(rotationStr) ? 90 : Integer.parseInt(rotationStr);
            if (rotation != 90 && rotation != 270) {
                rotation = 90;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap upright = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
            // The source is recycled only when createBitmap produced a new bitmap, so the bitmap
            // returned is never the recycled one.
            if (upright != frame) {
                frame.recycle();
            }
            return upright;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // The retriever is released on every path, including the early null returns inside
                // the try.
                retriever.release();
            } catch (Exception ignored) {
                // ignore
            }
        }
    }

    private void setupPreviewActions() {
        findViewById(R.id.btn_retake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is deleted before hidePreview because hidePreview clears pendingPath.
                deletePendingFile();
                hidePreview();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAndFinish();
            }
        });
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePreviewPlayback();
            }
        });
        vvPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback ends, the play icon returns and a portrait cover, if one was set,
                // is shown again.
                ivPlay.setVisibility(View.VISIBLE);
                showPortraitCoverIfNeeded();
            }
        });
        vvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePreviewPlayback();
            }
        });
        // In portrait the cover sits over the video, so taps on it must also toggle playback; taps
        // on an image preview do nothing.
        ivPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TYPE_VIDEO.equals(pendingMediaType)) {
                    togglePreviewPlayback();
                }
            }
        });
    }

    private void togglePreviewPlayback() {
        // The video view is gone for image previews, so playback toggling does nothing there.
        if (vvPreview.getVisibility() != View.VISIBLE) {
            return;
        }
        if (vvPreview.isPlaying()) {
            vvPreview.pause();
            ivPlay.setVisibility(View.VISIBLE);
            showPortraitCoverIfNeeded();
        } else {
            // The cover is hidden before starting so the playing video is not covered.
            ivPreview.setVisibility(View.GONE);
            vvPreview.start();
            ivPlay.setVisibility(View.GONE);
        }
    }

    private void showPortraitCoverIfNeeded() {
        // The cover is restored only for portrait previews that actually have a frame; landscape
        // previews never show one.
        if (!"landscape".equals(pendingOrientation)
                && ivPreview.getDrawable() != null) {
            ivPreview.setVisibility(View.VISIBLE);
        }
    }

    private void hidePreview() {
        // Restores the capture screen: playback stops, the preview layout is reset, the pending
        // fields are cleared and the camera resumes. Callers that discard the file must delete it
        // before calling this.
        stopVideoPreview();
        resetPreviewMediaLayout();
        flPreview.setVisibility(View.GONE);
        flCapture.setVisibility(View.VISIBLE);
        pendingMediaType = null;
        pendingPath = null;
        pendingOrientation = "portrait";
        captureCameraView.resumeCamera();
    }

    private void resetPreviewMediaLayout() {
        // Restoring full-size centred params and a neutral transform gives the next preview a
        // clean start; clearing the drawable keeps showPortraitCoverIfNeeded from showing an old
        // frame.
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        videoParams.gravity = Gravity.CENTER;
        vvPreview.setRotation(0f);
        vvPreview.setScaleX(1f);
        vvPreview.setScaleY(1f);
        vvPreview.setTranslationX(0f);
        vvPreview.setTranslationY(0f);
        vvPreview.setLayoutParams(videoParams);

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;
        ivPreview.setLayoutParams(imageParams);
        ivPreview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivPreview.setImageDrawable(null);
    }

    private int readVideoRotation(String path) {
        // Returns the raw rotation metadata; it gives 90 when the path is empty, the key is
        // missing, or loading or parsing throws, and callers turn anything but 90 or 270 into 90.
        if (TextUtils.isEmpty(path)) {
            return 90;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (!TextUtils.isEmpty(value)) {
                return Integer.parseInt(value);
            }
        } catch (Exception ignored) {
            // default portrait rotation
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // ignore
            }
        }
        return 90;
    }

    private int dp(int value) {
        // Converts dp to pixels rounded to the nearest pixel; at density 3, dp(96) is 288.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void confirmAndFinish() {
        // Both the path and the type must be set; otherwise a toast is shown and the screen stays
        // open.
        if (pendingPath == null || pendingMediaType == null) {
            Toast.makeText(this, "没有可使用的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Setting this before finish keeps onDestroy from deleting the returned file.
        resultConfirmed = true;
        Intent result = new Intent();
        result.putExtra(EXTRA_MEDIA_TYPE, pendingMediaType);
        result.putExtra(EXTRA_PATH, pendingPath);
        result.putExtra(EXTRA_ORIENTATION, pendingOrientation);
        // Only one of the videoPath and imagePath extras carries the path; the one for the other
        // media type is stored as null.
        result.putExtra("videoPath", TYPE_VIDEO.equals(pendingMediaType) ? pendingPath : null);
        result.putExtra("imagePath", TYPE_IMAGE.equals(pendingMediaType) ? pendingPath : null);
        result.putExtra("orientation", pendingOrientation);
        result.putExtra("mediaType", pendingMediaType);
        result.putExtra("path", pendingPath);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private void deletePendingFile() {
        // The file is deleted if it exists and the result of delete is ignored; pendingPath itself
        // is left as it is.
        if (pendingPath == null) {
            return;
        }
        File file = new File(pendingPath);
        if (file.exists()) {
            file.delete();
        }
    }

    private void resetCaptureUi() {
        // The pending long-press post is cancelled so a reset during the hold cannot start
        // recording; the progress bar becomes INVISIBLE and keeps its space, while the tip and
        // time are GONE.
        pressHandler.removeCallbacks(longPressRunnable);
        longPressRecording = false;
        tvTip.setVisibility(View.GONE);
        tvRecordTime.setVisibility(View.GONE);
        tvRecordTime.setText("");
        pbRecord.setProgress(0);
        pbRecord.setVisibility(View.INVISIBLE);
    }

    private void stopVideoPreview() {
        // Any exception is swallowed because this runs from hidePreview and onDestroy whatever
        // state the player is in.
        try {
            vvPreview.stopPlayback();
        } catch (Exception ignored) {
            // ignore
        }
    }

    @Override
    public void onBackPressed() {
        // Back during a preview acts like retake and deletes the file; otherwise the activity
        // closes normally.
        if (flPreview.getVisibility() == View.VISIBLE) {
            deletePendingFile();
            hidePreview();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The post is cancelled and playback stopped first, then an unconfirmed file is deleted
        // and the camera released.
        pressHandler.removeCallbacks(longPressRunnable);
        stopVideoPreview();
        if (!resultConfirmed) {
            deletePendingFile();
        }
        // captureCameraView is assigned in bindViews; this check covers a destroy that happens
        // before that assignment.
        if (captureCameraView != null) {
            captureCameraView.releaseAll();
        }
        super.onDestroy();
    }
}
