/*
 * Fetches a video, its thumbnail and a begin–end time range from the server and shows them in a
 * GSY player, with two buttons and a back button. onCreate binds views, styles the system bars,
 * records whether it was opened from an advert, and then calls getData. On success, getData fills
 * videoUrl, imageUrl and activityTime and hands off to initData to configure the player and the
 * two time labels. btn1 opens ShootMainActivity, btn2 fetches rankings through openRankList for
 * RankListActivity, and back finishes.
 */
package nlwl.com.ui.activity.shootactivities;

import nlwl.com.ui.R;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ShootRankModel;
import nlwl.com.ui.model.ShootVideoModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class ActivitiesVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn1)
    public Button btn1;

    @BindView(R.id.btn2)
    public Button btn2;
    /**
     * Thumbnail address from the last successful getData response; initData skips the thumbnail
     * when it is empty.
     */
    public String imageUrl;

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    /**
     * Created on the first openRankList call and reused on later ones.
     */
    public DialogLoading loadingDialog;

    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;

    @BindView(R.id.tv1)
    public TextView tv1;

    @BindView(R.id.tv2)
    public TextView tv2;
    /**
     * Set only in getData's success branch and handed to the player in initData.
     */
    public String videoUrl;

    @BindView(R.id.video_player)
    public StandardGSYVideoPlayer videoPlayer;
    /**
     * Begin and end times, each formatted by TimeUtils and joined by "至"; shown in tv1 and tv2.
     */
    public String activityTime;
    /**
     * True when the start intent carries an "advertistype" extra of any value; makes onBackPressed
     * call goHome before leaving.
     */
    public boolean fromAdvert = false;

    /**
     * Offline, a network error or a response with code 1 each show the loading layout's error
     * state with a retry that calls getData again.
     */
    public final void getData() {
        if (!NetUtils.isConnected(this.mActivity)) {
            this.loadingLayout.showError(() -> getData());
            return;
        }
        // Session key sent with the request; a missing or empty key ends the session through
        // DataError instead of sending anything.
        String string = SharedPreferencesUtils.getInstances(this.mActivity).getString("key");
        if (TextUtils.isEmpty(string)) {
            DataError.exitApp(this.mActivity);
        } else {
            OkHttpResUtils.post().url(IP.SHOOT_VIDEO).addParams("key", string).build().execute(new ResultResCallBack<ShootVideoModel>() {
                @Override // nlwl.com.ui.utils.res.ResultResCallBack
                public void onError(Call call, Exception exc, int id) {
                    exc.printStackTrace();
                    // Timeouts and failed connections get fixed messages. Any other exception
                    // shows its own message, which appears as "null" when there is none, since ""
                    // + null yields "null".
                    if (exc instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(ActivitiesVideoActivity.this.mActivity, "网络连接超时");
                    } else if (exc instanceof ConnectException) {
                        ToastUtils.showToastLong(ActivitiesVideoActivity.this.mActivity, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(ActivitiesVideoActivity.this.mActivity, "" + exc.getMessage());
                    }
                    ActivitiesVideoActivity.this.loadingLayout.showError(() -> ActivitiesVideoActivity.this.getData());
                }

                @Override // nlwl.com.ui.utils.res.ResultResCallBack
                public void onResponse(ShootVideoModel shootVideoModel, int id) {
                    // Success needs both code 0 and a data object; initData is called only after
                    // all three fields are set here, because it reads them.
                    if (shootVideoModel.getCode() == 0 && shootVideoModel.getData() != null) {
                        ActivitiesVideoActivity.this.videoUrl = shootVideoModel.getData().getVideoUrl();
                        ActivitiesVideoActivity.this.imageUrl = shootVideoModel.getData().getImageUrl();
                        // The "" + converts each timestamp to a string before TimeUtils formats
                        // it.
                        ActivitiesVideoActivity.this.activityTime = TimeUtils.getDateToShoot("" + shootVideoModel.getData().getActivityBeginTime()) + "至" + TimeUtils.getDateToShoot("" + shootVideoModel.getData().getActivityEndTime());
                        ActivitiesVideoActivity.this.loadingLayout.showContent();
                        ActivitiesVideoActivity.this.initData();
                    } else if (shootVideoModel != null && shootVideoModel.getMsg() != null && shootVideoModel.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(ActivitiesVideoActivity.this.mActivity);
                    } else if (shootVideoModel.getCode() == 1) {
                        ActivitiesVideoActivity.this.loadingLayout.showError(() -> ActivitiesVideoActivity.this.getData());
                    }
                }
            });
        }
    }

    /**
     * Runs only from getData's success branch, because it depends on videoUrl, imageUrl and
     * activityTime being filled.
     */
    public final void initData() {
        // The second argument is true and the title is empty; the player's own title view is
        // hidden below anyway.
        this.videoPlayer.setUp(this.videoUrl, true, "");
        // Without an image URL the player keeps its default thumbnail.
        if (!TextUtils.isEmpty(this.imageUrl)) {
            ImageView imageView = new ImageView(this.mActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            RequestBuilder<Drawable> request = Glide.with(this.mActivity).asDrawable();
            request.load(this.imageUrl);
            // Glide loads asynchronously into the new ImageView, so the thumbnail can appear after
            // the player is already on screen.
            request.into(imageView);
            this.videoPlayer.setThumbImageView(imageView);
        }
        this.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        this.videoPlayer.getBackButton().setVisibility(View.GONE);
        // These three switches stop orientation changes and video size from triggering fullscreen;
        // fullscreen comes from the button wired below.
        this.videoPlayer.setLockLand(false);
        this.videoPlayer.setRotateViewAuto(false);
        this.videoPlayer.setAutoFullWithSize(false);
        // Replaces the player's default fullscreen handling with startFullscreen.
        this.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ActivitiesVideoActivity.this.startFullscreen(ActivitiesVideoActivity.this.videoPlayer);
            }
        });
        // tv1 and tv2 show the same range behind different leading numbers.
        this.tv1.setText("5.活动时间:" + this.activityTime);
        this.tv2.setText("4.活动时间:" + this.activityTime);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // If backFromWindowFull returns true, the press ends here and fromAdvert is not checked.
        if (GSYVideoManager.backFromWindowFull(this.mActivity)) {
            return;
        }
        // From an advert, goHome runs first and super.onBackPressed still runs after it.
        if (this.fromAdvert) {
            goHome();
        }
        super.onBackPressed();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Any id other than these three falls through and returns without action.
        int id = view.getId();
        if (id != R.id.btn1) {
            if (id != R.id.btn2) {
                if (id != R.id.ib_back) {
                    return;
                }
                finish();
                return;
            }
            openRankList();
            return;
        }
        // Opens ShootMainActivity without extras; this activity stays on the back stack.
        startActivity(new Intent(this.mActivity, ShootMainActivity.class));
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_activities_video);
        ButterKnife.bind(this);
        // On KitKat and newer both system bars are tinted with one color resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // translucent status bar with tinted system bars
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager statusBarHelper = new SystemBarTintManager(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setNavigationBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.activities_video_00fb);
            statusBarHelper.setNavigationBarTintResource(R.color.activities_video_00fb);
            // On Lollipop and newer, the translucent flags set above are cleared again, and the
            // window draws its own transparent status bar with the content laid out behind it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Only the presence of the extra matters; its value is not read.
        if (getIntent().getStringExtra("advertistype") != null) {
            this.fromAdvert = true;
        }
        // getData runs last, after binding, because its failure paths use loadingLayout.
        getData();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // All videos are released on resume, pause and destroy alike.
        GSYVideoManager.releaseAllVideos();
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        GSYVideoManager.releaseAllVideos();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // Because of this release, returning to the screen shows the player reset instead of
        // resuming earlier playback.
        GSYVideoManager.releaseAllVideos();
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
    }

    /**
     * Fetches both rank lists and opens RankListActivity with them. The loading dialog is shown
     * before the request and dismissed in both callbacks.
     */
    public void openRankList() {
        // When offline it only shows a toast; unlike getData there is no retry view.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }
        // The local is typed Dialog, so DialogLoading is a Dialog subclass; the instance is kept
        // and shown again on later calls.
        Dialog dialog = this.loadingDialog;
        if (dialog == null) {
            this.loadingDialog = new DialogLoading(this.mActivity);
            this.loadingDialog.show();
        } else {
            dialog.show();
        }
        String string = SharedPreferencesUtils.getInstances(this.mActivity).getString("key");
        // The same key rule as getData applies.
        if (TextUtils.isEmpty(string)) {
            DataError.exitApp(this.mActivity);
        } else {
            OkHttpResUtils.post().url(IP.SHOOT_RSNK).addParams("key", string).build().execute(new ResultResCallBack<ShootRankModel>() {
                @Override // nlwl.com.ui.utils.res.ResultResCallBack
                public void onError(Call call, Exception exc, int id) {
                    exc.printStackTrace();
                    if (exc instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(ActivitiesVideoActivity.this.mActivity, "网络连接超时");
                    } else if (exc instanceof ConnectException) {
                        ToastUtils.showToastLong(ActivitiesVideoActivity.this.mActivity, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(ActivitiesVideoActivity.this.mActivity, "" + exc.getMessage());
                    }
                    ActivitiesVideoActivity.this.loadingDialog.dismiss();
                }

                @Override // nlwl.com.ui.utils.res.ResultResCallBack
                public void onResponse(ShootRankModel shootRankModel, int id) {
                    // The dialog is dismissed before the result is examined, so every response
                    // closes it.
                    ActivitiesVideoActivity.this.loadingDialog.dismiss();
                    if (shootRankModel.getCode() == 0) {
                        Intent intent = new Intent(ActivitiesVideoActivity.this.mActivity, RankListActivity.class);
                        // Lists travel as parcelable array lists under "data1" and "data2"; the
                        // casts throw unless the model returns ArrayList instances.
                        intent.putParcelableArrayListExtra("data1", (ArrayList) shootRankModel.getData().getRankData());
                        intent.putParcelableArrayListExtra("data2", (ArrayList) shootRankModel.getData().getAreaRankData());
                        // Each value is turned into a string with "" +, so a null arrives as
                        // "null".
                        intent.putExtra("rank1", "" + shootRankModel.getData().getRankSort());
                        intent.putExtra("rank2", "" + shootRankModel.getData().getAreaRankSort());
                        intent.putExtra("rank2name", "" + shootRankModel.getData().getAreaRankName());
                        ActivitiesVideoActivity.this.startActivity(intent);
                    } else if (shootRankModel.getCode() == 1 && shootRankModel.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(ActivitiesVideoActivity.this.mActivity);
                    } else {
                        ToastUtils.showToastLong(ActivitiesVideoActivity.this.mActivity, shootRankModel.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Opens the player's window fullscreen with this activity as context and both flags true;
     * onBackPressed leaves it through GSYVideoManager.backFromWindowFull.
     */
    public final void startFullscreen(StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(this.mActivity, true, true);
    }
}
