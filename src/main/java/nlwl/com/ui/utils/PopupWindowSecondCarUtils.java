/*
 * Shows a share-preview popup from the secondcar_pop layout, filling brand, mali, price, date, car
 * type and address from a SecondCarShareModel. Empty values become blank text. The window takes
 * the real display height with clipping off, so it can extend over the system bars. Its close
 * button dismisses it, and its share button calls an OnPopInter callback.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.model.SecondCarShareModel;

public class PopupWindowSecondCarUtils {

    public static void showSecondCar(final Activity mActivity, SecondCarShareModel model, final OnPopInter onPopInter) {
        View view = View.inflate(mActivity, R.layout.secondcar_pop, null);
        ImageView closeView = (ImageView) view.findViewById(R.id.close_view);
        TextView shareView = (TextView) view.findViewById(R.id.share_view);
        TextView dateView = (TextView) view.findViewById(R.id.date_view);
        TextView brandView = (TextView) view.findViewById(R.id.brand_view);
        TextView carTypeView = (TextView) view.findViewById(R.id.carType_view);
        TextView maliView = (TextView) view.findViewById(R.id.mali_view);
        TextView priceView = (TextView) view.findViewById(R.id.price_view);
        TextView addressView = (TextView) view.findViewById(R.id.address_view);
        // The model must be non-null, because each getter is read without a check. Empty values
        // are cleared rather than left as layout text.
        if (!TextUtils.isEmpty(model.getBrand())) {
            brandView.setText(model.getBrand());
        } else {
            brandView.setText("");
        }
        if (!TextUtils.isEmpty(model.getMali())) {
            maliView.setText(model.getMali());
        } else {
            maliView.setText("");
        }
        if (!TextUtils.isEmpty(model.getPrice())) {
            priceView.setText(model.getPrice());
        } else {
            priceView.setText("");
        }
        if (!TextUtils.isEmpty(model.getDate())) {
            dateView.setText(model.getDate());
        } else {
            dateView.setText("");
        }
        if (!TextUtils.isEmpty(model.getCarType())) {
            carTypeView.setText(model.getCarType());
        } else {
            carTypeView.setText("");
        }
        if (!TextUtils.isEmpty(model.getAddress())) {
            addressView.setText(model.getAddress());
        } else {
            addressView.setText("");
        }

        Display mDisplay = ((WindowManager) mActivity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        mDisplay.getRealSize(size);
        // Despite its name, this holds the real display height with the system bars included. It
        // is used below as the popup height in place of MATCH_PARENT.
        int navigationBarHeight = size.y;

        final PopupWindow popupWindow = new PopupWindow(view, view.getMeasuredWidth(), view.getMeasuredHeight());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(navigationBarHeight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x44444444));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // With clipping off, the window can keep that full height even where it reaches past the
        // usable screen area.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.AnimationPop);
        // Unlike the recruitment popups, this one is shown with a single centered call.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses. Share leaves the window open, and it is ignored when
                // onPopInter is null.
                popupWindow.dismiss();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopInter != null) {
                    onPopInter.selectShare();
                }
            }
        });
    }

    /**
     * Separate from the interface of the same name in PopupWindowRecruitmentUtils, so callers must
     * implement this one for this popup.
     */
    public interface OnPopInter {
        void selectShare();
    }


}
