/*
 * Shows a full-screen popup from the pop_home_driver layout at the top-left of the anchor view's
 * window. Its close and share buttons are forwarded to a HomeDriverShare callback. The returned
 * CustomPopWindow lets the caller dismiss it later.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.example.zhouwei.library.CustomPopWindow;

import nlwl.com.ui.R;

public class PopDriverHome {

    public static CustomPopWindow showPopSetHeight(View view, Activity mActivity, final HomeDriverShare share) {
        DisplayMetrics dMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
        Display display = ((WindowManager) mActivity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        // Despite its name, this holds the real display height with the system bars included. Used
        // as the popup height with clipping disabled, it makes the popup cover the whole screen.
        int navigationBarHeight = size.y;
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_home_driver, null);
        ImageView closeButton = (ImageView) contentView.findViewById(R.id.close_view);
        ImageView shareButton = (ImageView) contentView.findViewById(R.id.img_share);
        CustomPopWindow show = new CustomPopWindow.PopupWindowBuilder(mActivity)
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).size(ViewGroup.LayoutParams.MATCH_PARENT,navigationBarHeight)
                .setClippingEnable(false)
                .create()
                .showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dismisses the popup before notifying the callback; with a null share it
                // only closes.
                show.dissmiss();
                if (share != null) {
                    share.close();
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share leaves the popup open, and nothing happens when share is null.
                if (share != null) {
                    share.share();
                }
            }
        });
        return show;
    }

    /**
     * Callbacks for the popup's two buttons; close runs only after the popup has been dismissed.
     */
    public interface HomeDriverShare {
        void share();

        void close();
    }

}
