/*
 * Counts down and, on each tick, writes the remaining minutes and seconds as two-digit text into
 * two TextViews; both are set to "00" when the count ends. The remaining milliseconds and their
 * minute and second split are also kept in public fields that outside code can read.
 */
package nlwl.com.ui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 倒计时，把剩余时间按分、秒分别显示在两个 TextView 上
 */
public class PeterTimeCountRefresh extends CountDownTimer {

    public TextView buttonfen;

    //剩余的毫秒数
    public long millisUntilFinished;

    //剩余的分钟数
    public int floor;

    //剩余的秒数
    public int miao;

    public TextView buttonmiao;

    /**
     * @param millisInFuture    计时时间
     * @param countDownInterval 多长时间计时一次
     * @param button            显示分钟的控件
     * @param button2           显示秒的控件
     */
    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval, TextView button, TextView button2) {
        super(millisInFuture, countDownInterval);
        this.buttonfen = button;
        this.buttonmiao = button2;

    }

    //计时完毕后的方法,就不在读秒了
    @Override
    public void onFinish() {
        buttonfen.setText("00");
        buttonmiao.setText("00");
    }

    //在读秒过程中做的事,传递一个时间毫秒数
    @Override
    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        // Example: 125000 ms gives 125000 / 60000 = 2 minutes, shown as "02". Values of 10 or more
        // are shown as they are.
        floor = (int) Math.floor(millisUntilFinished / 60000);
        if (floor >= 10) {
            buttonfen.setText(floor + "");
        } else {
            buttonfen.setText(0 + "" + floor);
        }

        //秒也写成两位的格式
        miao = Integer.parseInt(decimalFormat.format((millisUntilFinished % 60000) / 1000));
        // Seconds are the remainder within the minute: 125000 % 60000 = 5000, and 5000 / 1000 = 5,
        // shown as "05".
        if (miao >= 10) {
            buttonmiao.setText(miao + "");
        } else {
            buttonmiao.setText(0 + "" + miao);
        }
    }
}
