/*
 * Popup shown under an anchor view, shifted 200 pixels left, as soon as it is constructed. It
 * reports how many favourites the car item has collected toward a target of 10. It closes itself
 * after ten seconds. The listener argument is accepted but not kept.
 */
package popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import in.PopupListener;

import nlwl.com.ui.R;
import nlwl.com.ui.model.SellCarListModel;

public class CollectHintPopup extends PopupWindow {
    private View contentView;
    private TextView hintView;
    private SellCarListModel.DataBean.ResultBean bean;

    public CollectHintPopup(Context context, View view, PopupListener listener,SellCarListModel.DataBean.ResultBean bean) {
        super(context);
        this.bean = bean;

        initPopWindow();
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.pop_car_flesh_two, null);
        setContentView(contentView);

        findViews();

        // findViewById returns null when the id is not in the inflated layout; then no text is set
        // and the layout's own content shows.
        if(hintView != null){
            // Example: a favourite count of 3 takes this branch and shows 3 collected and 10 - 3 =
            // 7 still needed. A count of 0 shows the no-favourites text instead.
            if(bean.getNumberOfActivityFavorites().intValue() > 0){
                hintView.setText("已获得" + bean.getNumberOfActivityFavorites() + "个收藏还差" + (10 - bean.getNumberOfActivityFavorites().intValue()) + "个，快去分享好友赢取刷新券");
            }else{
                hintView.setText("还没有用户收藏，快去分享好友赢取刷新券");
            }
        }

        // The x offset of -200 pixels moves the popup left of the anchor's left edge; y is
        // unchanged.
        this.showAsDropDown(view,-200,0);

        // Dismiss automatically after ten seconds
        CountDownTimer timer = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long time) {

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        // The timer dismisses the popup after 10000 ms whatever the user has done; onTick does
        // nothing.
        timer.start();      //启动函数
    }
    private void initPopWindow() {
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(null);
    }

    private void findViews(){
        // The id comes from a different R class than the one that supplied the inflated layout.
        hintView = (TextView)contentView.findViewById(io.rong.locationKit.R.id.tv_hint);
    }
}
