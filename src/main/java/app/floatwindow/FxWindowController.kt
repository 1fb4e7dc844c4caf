/*
 * Manages a floating view shown as a system overlay window, and falls back to per-activity or
 * app-scope display when the overlay permission is missing. tryShow registers an activity
 * lifecycle listener on the helper's context and checks the current activity against the helper's
 * allow list. It then builds the FxSystemContainerView once, and show attaches that view to the
 * WindowManager and makes it visible. requestPermission stores a callback that, once the
 * permission result arrives, either shows the view through control or falls back to app scope.
 * reset tears all of this down so that a later tryShow starts over.
 */
package app.floatwindow

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import app.floatcore.FxController
import app.floathelper.FxHelper
import app.floathost.FxWindowHost
import app.floatutil.PermissionUtils
import app.floatutil.currentActivity
import app.floatutil.setShown
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.view.FxSystemContainerView

class FxWindowController(
    private val helper: FxHelper,
    private val control: FxControl,
) : FxController<FxHelper>, FxWindowHost {
    /**
     * windowManager and containerView are set together in tryShow and cleared together in reset;
     * show needs both.
     */
    private var windowManager: WindowManager? = null
    private var lifecycleListener: FxLifecycleListener? = null
    private var containerView: FxSystemContainerView? = null
    /**
     * Kept in a field so the callback stays referenced while the permission request is pending;
     * reset drops it.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null

    /**
     * initiating a display operation
     * return is successful
     * this indicates whether the initiation of the show is successful, not whether the display is successful
     * Initiated successfully -> Whether to succeed in showing depends on the current situation
     * Initiate failed -> The reason is the current situation
     */
    override fun tryShow(): Boolean {
        // A view that already exists means a show was started before, so a repeated call builds no
        // second view and registers no second listener.
        if (containerView != null) return true
        registerLifecycle()
        val currentActivity = currentActivity()
        // With no current activity the allow-list check is skipped.
        if (currentActivity != null && !helper.isAllowed(currentActivity)) {
            helper.logger.log("fx not show,This [${currentActivity.javaClass.simpleName}] is not in the list of allowed inserts!")
            return false
        }
        // Returns true only when overlays are allowed and the view was built. Without permission
        // but with an activity, showForActivity may request permission or hand off to
        // showCallback, yet the result here is still false.
        val allowShow = canDrawOverlays(helper.context)
        if (allowShow) {
            // "window" is the value of Context.WINDOW_SERVICE.
            windowManager = helper.context.getSystemService("window") as WindowManager
            containerView = FxSystemContainerView(helper, windowManager!!, getContext())
            // The view is only built here; it is attached and made visible later, by show.
            containerView!!.initView()
        } else if (currentActivity != null) {
            showForActivity(currentActivity)
        } else {
            return false
        }
        return allowShow
    }

    /**
     * Registers only once; reset unregisters and clears the field so that the next tryShow
     * registers again.
     */
    private fun registerLifecycle() {
        if (lifecycleListener == null) {
            lifecycleListener = FxLifecycleListener(helper, this).also {
                helper.context.registerActivityLifecycleCallbacks(it)
            }
        }
    }

    /**
     * Display in the app scope
     */
    override fun showInAppScope() {
        control.showAppScope()
    }

    /**
     * return Context
     */
    override fun getContext(): Context = helper.context

    /**
     * Only changes visibility; the view stays attached to the window.
     */
    override fun hide() {
        containerView?.apply { setShown(false) }
    }

    /**
     * return FxControl
     */
    override fun getControl() = this.control

    /**
     * return FxHelper
     */
    override fun getHelper() = this.helper

    /**
     * Hides the view, detaches it, drops the window references, clears the permission helper for
     * the current activity, and unregisters the lifecycle listener. After this, show does nothing
     * until tryShow runs again.
     */
    override fun reset() {
        hide()
        windowManager?.removeViewImmediate(containerView)
        containerView = null
        windowManager = null
        currentActivity()?.let { PermissionUtils.clear(it, helper.logger) }
        helper.context.unregisterActivityLifecycleCallbacks(lifecycleListener)
        permissionCallback = null
        lifecycleListener = null
    }

    /**
     * Does nothing until tryShow has built the view with overlay permission; it registers the view
     * with the WindowManager on each call and then shows it.
     */
    override fun show() {
        val container = containerView ?: return
        container.registerWM(windowManager ?: return)
        container.setShown(true)
    }

    override fun getContainerView(): FxSystemContainerView? = containerView

    /**
     * Already granted, or no overlay permission needed: reports true, and shows the view first
     * when isAutoShow is set. If PermissionUtils.requestOf returns null, the method returns
     * without calling resultListener. Otherwise the stored callback shows on a grant with
     * isAutoShow, falls back to app scope on a denial with canUseAppScope, clears the helper, and
     * reports the result.
     */
    override fun requestPermission(
        activity: Activity,
        isAutoShow: Boolean,
        canUseAppScope: Boolean,
        resultListener: ((Boolean) -> Unit)?,
    ) {
        if (isPermissionGranted()) {
            resultListener?.invoke(true)
            return
        }
        helper.logger.log("tag:[${helper.tag}] requestPermission start---->")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !canDrawOverlays(activity)) {
            val permission = PermissionUtils.requestOf(activity) ?: return
            permissionCallback = { result ->
                helper.logger.log("tag:[${helper.tag}] requestPermission end,result:$[$result]---->")
                if (result && isAutoShow)control.show()
                else if (!result && canUseAppScope)showInAppScope()
                currentActivity()?.let { PermissionUtils.clear(it, helper.logger) }
                resultListener?.invoke(result)

            }
            permission.requestPermission(helper.tag, permissionCallback)
        } else {
            if (isAutoShow) control.show()
            resultListener?.invoke(true)
        }
    }

    /**
     * Showing is gated on permission; hiding always goes through.
     */
    fun setShown(isShown: Boolean) {
        if (isShown) {
            if (!isPermissionGranted()) return
            show()
        } else {
            hide()
        }
    }

    /**
     * On API 23 and above without overlay permission, a custom showCallback takes over entirely.
     * Otherwise the default request shows the view when permission is granted and falls back to
     * app scope only for SYSTEM_AUTO. With permission, control shows it directly.
     */
    fun showForActivity(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !canDrawOverlays(activity)) {
            val callback = helper.showCallback
            if (callback != null) {
                callback.invoke(activity, this)
                return
            }
            // If there is no listener, this is the default logic
            requestPermission(
                activity,
                isAutoShow = true,
                canUseAppScope = helper.scopeType == FxScopeType.SYSTEM_AUTO
            )
        } else {
            control.show()
        }
    }

    /**
     * Before API 23 the overlay permission is granted at install, so it counts as allowed.
     */
    fun canDrawOverlays(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context)
        }
        return true
    }
}
