package listener;

import android.view.View;
import android.widget.TextView;

/**
 * 售后状态卡片里的倒计时交给页面去跑（页面负责在退出时取消）
 */
public interface CountdownListener {

    /**
     * @param time       剩余毫秒数
     * @param textView   显示倒计时的文字
     * @param beginText  倒计时前面的文字
     * @param endText    倒计时后面的文字
     * @param defaultView 倒计时结束后要处理的视图
     */
    void startCountdown(long time, TextView textView, String beginText, String endText, View defaultView);
}
