/*
 * Installs one shared handler as the default for uncaught exceptions on threads that have none of
 * their own. init must run first, because the crash path uses the stored context to reach the
 * cache. On a crash, the stack trace is rendered to text and prefixed with SystemUtil device
 * details. The result is stored under "error", then ActivityControl.exit is called.
 */
package nlwl.com.ui.utils;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler INSTANCE = new CrashHandler();
    public Context mContext;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        // The earlier default handler is not kept, so it is not chained.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        handleException(e);
    }

    /**
     * Stores the stack trace together with app and device info in the cache under "error", then exits the app.
     */
    private void handleException(Throwable th) {
        if (th == null) {
            return;
        }
        // The stack trace is printed into an in-memory buffer so it can be saved as one string.
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        th.printStackTrace(pw);
        String errorResult = writer.toString();

        final StringBuffer sb = new StringBuffer();
        sb.append("软件版本:").append(161);
        sb.append("系统版本:").append(SystemUtil.getSystemVersion());
        sb.append("获取手机型号:").append(SystemUtil.getSystemModel());
        sb.append("获取手机厂家:").append(SystemUtil.getDeviceBrand());
        // The device fields have no separators between them; only this newline divides them from
        // the trace.
        sb.append("\n").append(errorResult);
        CacheUtils.get(mContext).put("error",sb.toString());
        ActivityControl.exit();

    }
}
