/*
 * Sets up the phone-number authentication SDK and immediately starts one-key login. sdkInit gets a
 * helper bound to the listener, turns off SDK logging, sets the secret info and builds the UI
 * config, then hands both to oneKeyLogin. oneKeyLogin checks the environment, configures the auth
 * page and requests a token with a 5000 ms timeout. Results reach the TokenResultListener given to
 * sdkInit.
 */
package nlwl.com.ui.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

class OneKeyLoginManager private constructor() {
    private fun getLoginToken(context: Context, timeOut: Int, phoneNumberAuthHelper: PhoneNumberAuthHelper) {
        phoneNumberAuthHelper.getLoginToken(context, timeOut)
    }

    /**
     * 一键登录
     */
    private fun oneKeyLogin(context: Context, baseUIConfig: BaseUIConfig, phoneNumberAuthHelper:PhoneNumberAuthHelper) {
        // 检查当前网络环境是否支持认证
        phoneNumberAuthHelper.checkEnvAvailable()
        // 配置授权页界面
        baseUIConfig.configAuthPage()


        // 唤起授权页
        val timeOut = 5000
        // 注：建议timeOut的时间真实结合当地网络进行调整
        phoneNumberAuthHelper.userControlAuthPageCancel() // 设置用户手动取消授权页后，SDK不会关闭授权页，需要开发者手动调用quitLoginPage方法关闭授权页
        phoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true)
        // 设置授权页强制全屏，授权页在Androidmanifest里配置的方向的屏幕上显示全屏授权页，仅限于有授权页横屏需求的应用
        phoneNumberAuthHelper.keepAllPageHideNavigationBar()
        phoneNumberAuthHelper.expandAuthPageCheckedScope(true)
        // The token request comes last so that it runs after all the page settings above are
        // applied.
        getLoginToken(context,timeOut,phoneNumberAuthHelper)
    }
    /**
     * style defaults to 0 and goes to BaseUIConfig.init unchanged; calling this also launches the
     * login flow.
     */
    fun sdkInit(ac:FragmentActivity, style:Int = 0, secretInfo:String,
                mTokenResultListener: TokenResultListener,
    ):PhoneNumberAuthHelper {
        val mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(ac, mTokenResultListener)
        //关闭loggerEnable会关闭sdk获取认证数据的Log日志，若需要联调排查问题请设置为true
        mPhoneNumberAuthHelper.reporter.setLoggerEnable(false)
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo)
        val mUIConfig = BaseUIConfig.init(style, ac, ac, mPhoneNumberAuthHelper)
        oneKeyLogin(ac,mUIConfig,mPhoneNumberAuthHelper)


        return mPhoneNumberAuthHelper
    }
    companion object {

        /*
        * 单例模式
        * */
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // The constructor is private, so this synchronized lazy block is the only place an
            // instance is created.
            OneKeyLoginManager()
        }
    }
}
