/*
 * Configures the one-tap phone-number login page of PhoneNumberAuthHelper as a bottom dialog with
 * a privacy confirmation popup. configAuthPage first installs a click listener for the helper's
 * event codes. It then removes all earlier custom views and XML layouts, calls updateScreenSize,
 * and sizes the dialog from mScreenWidthDp and mScreenHeightDp. Finally it registers two custom
 * layouts and applies an AuthUIConfig built from those sizes. mAuthHelper and mActivity come from
 * BaseUIConfig and are shared by the listener and every delegate.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import io.rong.imkit.R;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogBottomConfig extends BaseUIConfig {
    public final String TAG = "DialogBottomConfig";

    /**
     * Both arguments go to BaseUIConfig, and configAuthPage then uses them as mActivity and
     * mAuthHelper.
     */
    public DialogBottomConfig(Activity activity, PhoneNumberAuthHelper mAuthHelper) {
        super(activity, mAuthHelper);
    }

    @Override
    public void configAuthPage() {
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // jsonObj stays null when jsonString is empty and becomes an empty object when
                // parsing fails; in that case the opt lookups return their defaults.
                JSONObject jsonObj = null;
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        jsonObj = new JSONObject(jsonString);
                    }
                } catch (JSONException e) {
                    jsonObj = new JSONObject();
                }
                String toastMsg = null;
                // Three codes quit the login page and finish mActivity, two only build toastMsg,
                // and the remaining two do nothing else.
                switch (code) {
                    case "700000":
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    case "700001":
                        break;
                    case "700002":
                        // The isChecked value is read but not used, so this case changes nothing.
                        jsonObj.optBoolean("isChecked");
                        break;
                    case "700003":
                        toastMsg = "checkbox状态变为" + jsonObj.optBoolean("isChecked");
                        break;
                    case "700004":
                        toastMsg = "点击协议，name: " + jsonObj.optString("name") + ", url: " + jsonObj.optString("url");
                        break;
                    case "700010":
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    case "700011":
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                }
            }
        });


        // Removing every registered view and layout first means only the two layouts added below
        // stay registered.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();

        mAuthHelper.removePrivacyRegisterXmlConfig();


        // Sensor portrait is used on every version except Android O exactly (API 26), which gets
        // SCREEN_ORIENTATION_BEHIND. The same value is passed to the builder below.
        int orientation =  ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        updateScreenSize(orientation);

        // Sizes are in dp. For example, a 360 x 760 dp screen gives a 288 dp wide privacy alert
        // and button, and a 380 dp tall dialog.
        float dialogWidth = mScreenWidthDp * 0.8f;
        int dialogHeight = (int) (mScreenHeightDp * 0.5f);

        int otherMargin = 25;

        // step splits what remains after subtracting 30 and 20 into ten parts, with integer
        // division. With a 380 dp dialog, (380-50)/10 = 33, so the number field offset is 33+25 =
        // 58 and the login button offset is 33*3+10 = 109.
        int step = (dialogHeight - 30 - 20) / 10;

        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.item_dialog_bottom_config, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // tv_cdb_other quits the login page but, unlike the close codes above,
                        // does not finish mActivity.
                        findViewById(R.id.tv_cdb_other).setOnClickListener(v -> mAuthHelper.quitLoginPage());
                    }
                })
                .build());

        mAuthHelper.addPrivacyRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.item_custom_xml_config_2, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // tv_pdb_other calls quitPrivacyPage instead of quitLoginPage.
                        findViewById(R.id.tv_pdb_other).setOnClickListener(v -> mAuthHelper.quitPrivacyPage());
                    }
                })
                .build());
        // Only dialogHeight, dialogWidth, step, otherMargin and orientation come from the
        // calculations above. The rest are fixed sizes, colors, texts, and drawable or animation
        // resource names, so screen-dependent changes belong in those calculations.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()

                .setAppPrivacyOne("《用户协议》","https://www.company.example/agreement/UserAgreement-app.html")
                .setAppPrivacyTwo("《隐私协议》", "https://www.company.example/agreement/PrivacyAgreement-app.html")
                .setAppPrivacyThree("《人力资源服务许可证》","https://www.company.example/licence/HumanResources.html")
                .setPrivacyEnd("并授权使用您的示例应用账号信息（如昵称、头像）以便您统一管理。")
                .setProtocolGravity(Gravity.LEFT)

                .setAppPrivacyColor(Color.parseColor("#858585"), Color.parseColor("#FF951A"))
                .setPrivacyConectTexts(new String[]{"、", "、", "和"})
                .setPrivacyOperatorIndex(2)
                // 导航栏设置
                .setLightColor(true)
                .setWebViewStatusBarColor(Color.parseColor("#F08500"))
                .setWebNavColor(Color.parseColor("#F08500"))

                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSizeDp(20)
                .setNavHidden(true)

                .setSwitchAccHidden(true)
                .setLogoHidden(true)
                // 是否隐藏加载框
                .setHiddenLoading(false)
                .setNumberColor(ContextCompat.getColor(mActivity, R.color.dialog_bottom_config_0085))
                .setNumberSizeDp(15)

                .setNumFieldOffsetY(step + otherMargin)
                .setSloganHidden(true)
                .setLogBtnOffsetY(step * 3 + 10)
                .setLogBtnHeight(46)
                .setLogBtnText("本机号码一键绑定")
                .setLogBtnMarginLeftAndRight(30)
                .setLogBtnTextSizeDp(15)

                .setLogBtnToastHidden(true)
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnBackgroundPath("btn_login_bg_two")

                .setPageBackgroundPath("dialog_page_background")
                .setUncheckedImgPath("checkbox_false")
                .setCheckedImgPath("checkbox_true")


                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setDialogHeight(dialogHeight)
                .setDialogBottom(true)
                .setScreenOrientation(orientation)
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                // 设置隐私弹窗栏蒙层是否显示
                .setPrivacyAlertMaskIsNeedShow(true)
                // 设置隐私弹窗栏关闭按钮是否显示
                .setPrivacyAlertCloseBtnShow(false)
                // 隐私弹窗位置
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertBackgroundColor(0xffffffff)
                .setPrivacyAlertWidth((int) dialogWidth)
                .setPrivacyAlertHeight(253)
                .setPrivacyAlertCornerRadiusArray(new int[]{10,10,10,10})
                .setPrivacyAlertTitleTextSize(16)
                .setPrivacyAlertTitleColor(ContextCompat.getColor(mActivity, R.color.car_member_0048))
                .setPrivacyAlertTitleContent("确认协议")
                .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                .setPrivacyAlertContentTextSize(12)
                .setPrivacyAlertContentColor(ContextCompat.getColor(mActivity, R.color.app_color_FF951A))
                .setPrivacyAlertContentBaseColor(ContextCompat.getColor(mActivity, R.color.car_member_0048))
                .setPrivacyAlertContentHorizontalMargin(15)
                .setPrivacyAlertContentAlignment(Gravity.LEFT)
                .setPrivacyAlertContentVerticalMargin(5)
                // 设置隐私弹窗同意按钮文字大小
                .setPrivacyAlertBtnTextSize(15)
                .setPrivacyAlertBtnTypeface(Typeface.DEFAULT_BOLD)
                // 设置隐私弹窗同意按钮文字
                .setPrivacyAlertBtnContent("同意并继续")
                .setPrivacyAlertBtnTextColor(ContextCompat.getColor(mActivity, R.color.app_color_FF951A))
                // 设置隐私弹窗同意按钮背景图片
                .setPrivacyAlertBtnBackgroundImgDrawable(ContextCompat.getDrawable(mActivity, R.drawable.shape_white_r9_bg))
                // 设置隐私弹窗同意按钮的宽高
                .setPrivacyAlertBtnWidth((int) dialogWidth)
                .setPrivacyAlertBtnHeigth(46)
                .setPrivacyAlertBtnGrivaty(new int[]{10})

                .create());
    }




}
