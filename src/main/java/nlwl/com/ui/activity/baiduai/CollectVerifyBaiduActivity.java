/*
 * Runs the server-side identity check for a captured face image and shows a spinning icon while it
 * works. readIntentExtras picks the image by secType and starts the chain: requestAuthToken
 * authenticates with the configured key pair, and only a result with a name leads verifyFaceImage
 * to send the image, name and ID number for comparison. The verify result opens either the success
 * screen or the failure screen with an error code or verify status. Network-type errors instead
 * switch this screen to a retry state, and onRetry repeats the chain with the stored secType and
 * image.
 */
package nlwl.com.ui.activity.baiduai;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.ui.BaseBaiduActivity;
import com.baidu.idl.face.platform.ui.R;
import com.baidu.idl.face.platform.ui.utils.IntentUtil;

import ia.ResultCallback;

import ja.FaceVerifyManager;
import ja.ConfigManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.face.model.BasicInfo;
import app.face.model.FaceConfig;
import app.face.model.FaceRequestParams;
import app.face.model.ScoredResult;
import app.face.model.VerifyConfig;

import la.IpUtils;

import nlwl.com.ui.activity.baiduai.exception.FaceException;

public class CollectVerifyBaiduActivity extends BaseBaiduActivity {

    public ImageView loadingIcon;  // 核验状态图
    public TextView loadingText;   // 核验中文字
    public Button returnButton;  // 返回首页的按钮
    public Button confirmButton;  //重新检测按钮
    public TextView resultText;    // 检测不通过文字
    public TextView tipText;       // 检测不通过提示文字
    public ObjectAnimator rotationAnimator;

    /**
     * Selects which stored image is checked (0 or 1). A value of 1 also adds risk and security
     * fields to the request and enables the level check on the result.
     */
    public int secType;
    public String base64Image;
    public String userName;
    public String idNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collect_verify_baidu);
        bindViews();
        readIntentExtras();
    }

    /**
     * Restores the loading state that the network-error branch hid before requesting again.
     * startLoadingAnimation replaces rotationAnimator with a new animator.
     */
    public void onRetry(View view) {
        // 重新开始核验，需重新显示核验中界面并重新进行网络请求
        loadingIcon.setImageResource(R.mipmap.icon_loading);
        loadingText.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        resultText.setVisibility(View.GONE);
        returnButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        startLoadingAnimation(loadingIcon);
        requestAuthToken(secType, base64Image);
    }

    public void onReturnHome(View view) {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping here keeps the infinitely repeating animation from running while the screen is
        // not visible.
        stopRotationAnimation();
    }

    // Shows the failure screen with the error's code in place of this one.
    private void openFailure(int errCode) {
        // Only err_code is set, so the failure screen reads verify_status as 0.
        Intent intent = new Intent(CollectVerifyBaiduActivity.this,
                CollectFailureBaiduActivity.class);
        intent.putExtra("err_code", errCode);
        startActivity(intent);
        finish();
    }

    public final void stopRotationAnimation() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator.end();
        }
    }

    /**
     * 获取上一个页面传递过来的值
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // A caller must use the exact keys "username", "idNumber" and "secType".
            userName = intent.getStringExtra("username");
            idNumber = intent.getStringExtra("idNumber");
            secType = intent.getIntExtra("secType", 0);
            // Any secType other than 0 or 1 leaves base64Image null, so verifyFaceImage returns
            // without sending a request and the spinner keeps turning.
            if (secType == 0) {
                base64Image = IntentUtil.getInstance().getBase64Img();
            } else if (secType == 1) {
                base64Image = IntentUtil.getInstance().getSecBase64Img();
            }

            // 首先获取token，再进行核验
            requestAuthToken(secType, base64Image);
        }
    }

    public final void bindViews() {
        loadingIcon = (ImageView) findViewById(R.id.loading_icon);
        loadingText = (TextView) findViewById(R.id.loading_text);
        resultText = (TextView) findViewById(R.id.result_text);
        tipText = (TextView) findViewById(R.id.tip_text);
        returnButton = (Button) findViewById(R.id.return_button);
        confirmButton = (Button) findViewById(R.id.confirm_button);

        // The animation starts as soon as the views are bound, before any request is made.
        startLoadingAnimation(loadingIcon);
    }


    public final void startLoadingAnimation(ImageView imageView) {
        // One full turn per second, restarting from 0 until stopRotationAnimation cancels it.
        rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.start();
    }

    /**
     * token 权限获取
     */
    public final void requestAuthToken(final int secType, final String base64Img) {
        // init runs on every call, including retries, before authenticating.
        FaceVerifyManager.getInstance().init();
        FaceVerifyManager.getInstance().authenticate(new ResultCallback<BasicInfo>() {
            @Override
            public void onResult(BasicInfo data) {
                // A result without a name stops the chain silently and leaves the loading state on
                // screen.
                if (data == null || null == data.getName()) {
                    return;
                }
                verifyFaceImage(base64Img, secType, getApplicationContext());
            }

            @Override
            public void onError(FaceException exception) {
                if (exception == null) {
                    return;
                }
                // Only code 10000 is treated as retryable here; every other code goes to the
                // failure screen.
                if (exception.getErrorCode() == 10000) {
                    // 显示网络错误界面，可重试
                    stopRotationAnimation();
                    loadingIcon.setImageResource(R.mipmap.icon_verify_network);
                    loadingText.setVisibility(View.GONE);
                    tipText.setVisibility(View.VISIBLE);
                    resultText.setVisibility(View.VISIBLE);
                    returnButton.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.VISIBLE);
                } else {
                    openFailure(exception.getErrorCode());
                }
            }
        }, FaceConfig.apiKey, FaceConfig.apiSecret);
    }

    /**
     * FaceVerifyManager 核验接口
     * 核验图片为BASE64格式
     */
    public final void verifyFaceImage(String base64Image, int secType, Context context) {
        // An empty image returns before any request and leaves the screen in its loading state.
        if (TextUtils.isEmpty(base64Image)) {
            return;
        }
        ConfigManager manager = ConfigManager.getInstance(getApplicationContext());
        final VerifyConfig config = manager.getVerifyConfig();
        FaceRequestParams requestParams = new FaceRequestParams();
        // 核验数据
        requestParams.setImageType("BASE64");
        // 待对比的图片BASE64
        requestParams.setImage(base64Image);
        // 姓名，需要URL解码
        try {
            // The name is URL-decoded, so "Jo+Ann" or "Jo%20Ann" is sent as "Jo Ann".
            requestParams.setName(URLDecoder.decode(userName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            requestParams.setName(userName);
            e.printStackTrace();
        }
        // 身份证号码
        requestParams.setIdCardNumber(idNumber);
        // 图片质量控制
        requestParams.setQualityControl(config.getQualityControl());
        // 活体检测控制
        requestParams.setLivenessControl(config.getLivenessControl());
        requestParams.setSpoofingControl("NONE");

        // secType 为 1 时附加风控参数
        if (secType == 1) {
            // Risk fields are added only for secType 1, and zid and IP are filled only when the
            // config enables risk identification.
            requestParams.setRiskIdentify(config.isRiskIdentify());
            if (config.isRiskIdentify()) {
                String zid = FaceSDKManager.getInstance().getZid(context, 5002);
                requestParams.setZid(zid);
                String ip = IpUtils.getIp(this.getApplicationContext());
                requestParams.setIp(ip);
            }
            requestParams.setImageSec(true);
            requestParams.setApp("Android");
            requestParams.setEv("smrz");
        }

        FaceVerifyManager.getInstance().verify(requestParams, secType, new ResultCallback<ScoredResult>() {
            @Override
            public void onResult(ScoredResult data) {
                // Checks run in order: risk label, then level (secType 1 only), then score. The
                // first check that fails decides what the failure screen shows.
                if (data == null || config == null) {
                    return;
                }
                // label 为 1 时视为核验失败
                if (config.isRiskIdentify() && "1".equals(data.getLabel())) {
                    // The label check runs whenever the config enables risk identification, even
                    // for secType 0. Code 223120 makes the failure screen ask for the user's own,
                    // face-on capture.
                    Intent failIntent = new Intent(CollectVerifyBaiduActivity.this,
                            CollectFailureBaiduActivity.class);
                    failIntent.putExtra("err_code", 223120);
                    startActivity(failIntent);
                    finish();
                    return;
                }
                if (secType == 1 && data.getLevel() != 0) {
                    Intent failIntent = new Intent(CollectVerifyBaiduActivity.this,
                            CollectFailureBaiduActivity.class);
                    // The level is passed as verify_status. On the failure screen, 2 gives the ID
                    // photo update message and 1 gives the retry message.
                    failIntent.putExtra("verify_status", data.getLevel());
                    startActivity(failIntent);
                    finish();
                    return;
                }

                // 验证分数是否达到通过分数
                if (data.getScore() >= config.getPassScore()) {
                    // Passing needs a score of at least passScore. For example, with passScore 80
                    // a score of 80 passes, while 79.5 fails with err_code -1 and is shown as the
                    // retry message.
                    Intent intent = new Intent(CollectVerifyBaiduActivity.this,
                            CollectionSuccessBaiduActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // 分数未达到通过分数，显示失败
                    Intent failIntent = new Intent(CollectVerifyBaiduActivity.this,
                            CollectFailureBaiduActivity.class);
                    failIntent.putExtra("err_code", -1);
                    startActivity(failIntent);
                    finish();
                }

            }

            @Override
            public void onError(FaceException exception) {
                if (exception == null) {
                    return;
                }


                // These three codes show the retryable network state; any other code opens the
                // failure screen with that code.
                if (exception.getErrorCode() == 10000
                        || exception.getErrorCode() == 222361
                        || exception.getErrorCode() == 282105) {
                    // 显示网络错误界面，可重试
                    stopRotationAnimation();
                    loadingIcon.setImageResource(R.mipmap.icon_verify_network);
                    loadingText.setVisibility(View.GONE);
                    tipText.setVisibility(View.VISIBLE);
                    resultText.setVisibility(View.VISIBLE);
                    returnButton.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.VISIBLE);
                } else {
                    openFailure(exception.getErrorCode());
                }

            }
        });
    }
}
