/*
 * Builds the app's modal hint dialogs: confirm prompts, phone-number pickers, text and quantity
 * inputs, agreement prompts, a loading spinner, a list picker and a bottom share sheet. Each
 * helper inflates a layout, finds its views by id, fills in the texts it was given and wraps the
 * view in a Dialog with a shared style. The usual helper then shows the dialog and wires each
 * button to dismiss it first and then report through a listener, such as Yes/No, success(number),
 * onNumber, addName or itemNumber. The only state kept between calls is in three static fields,
 * and only showAlertPhone_avow uses them: one throttles fast repeat calls, and the other holds the
 * agreement tick, mirrored to SharedPreferences under "isChecked". showAlertList is an instance
 * method because it builds the inner hintAdapter, which needs an enclosing DialogHintUtils object.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;

import java.util.HashMap;

import listener.AlertEditCallback;
import listener.ConfirmDialogListener;
import listener.AlertListListener;
import listener.NumberInputListener;
import listener.SuccessDialogListener;
import listener.PhoneCallFailListener;
import listener.PhoneNumberSelectListener;
import callback.NameInputCallback;

import nlwl.com.ui.activity.PrivacyAgreementActivity;
import nlwl.com.ui.activity.WebAgreementActivity;

/**
 * The class holds static dialog builders plus one instance method and its inner adapter. Every
 * builder receives a Context that is used both to inflate views and to create the Dialog. A Dialog
 * window needs a Context that carries a window token, which in practice means an Activity is
 * passed here. None of these methods keeps a reference to the Dialog after returning, except
 * through the listener closures, and the few methods that return the Dialog.
 */
public class DialogHintUtils {

    /**
     * 确认弹框
     */
    public static void showAlert(final Context context, String titleStr, String contentStr, String confirmStr, String cancelStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_6, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(titleStr);
        btnCancel.setText(cancelStr);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        // With cancelable false, the back key is ignored, which keeps the listener in step: each
        // close is either Yes or No, never a silent dismissal.
        dialog.setCancelable(false);
        // The listeners are attached after show(). This is fine because show() and click dispatch
        // both run on the UI thread, so no tap can be handled before this method returns and the
        // listeners are in place.
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. It is therefore already
                // closing if Yes() opens another dialog or finishes the hosting activity.
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Same flow as showAlert, but on the dialog_hint layout. The buttons are looked up as plain
     * Views, so only the title and content receive text here, and the button labels are whatever
     * the layout defines.
     */
    public static void showAlertNew(final Context context, String titleStr, String contentStr, String confirmStr, String cancelStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.dialog_hint, null);
        View btnConfirm = view.findViewById(R.id.btn_y);
        View btnCancel = view.findViewById(R.id.btn_cancel);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(titleStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Same confirm and cancel wiring as showAlert, on the item_dialog_hint_30 layout. All four
     * strings are applied to the same view ids, and each button dismisses before calling the
     * listener.
     */
    public static void showAlertThree(final Context context, String titleStr, String contentStr, String confirmStr, String cancelStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_30, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(titleStr);
        btnCancel.setText(cancelStr);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Same confirm and cancel wiring as showAlert, on the item_dialog_hint_31 layout. The ids
     * btn_y, btn_cancel, title and tv_type must exist in that layout, or the casts and setText
     * calls fail.
     */
    public static void showAlertThreeNew(final Context context, String titleStr, String contentStr, String confirmStr, String cancelStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_31, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(titleStr);
        btnCancel.setText(cancelStr);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Single-action prompt on item_dialog_hint_7 with no title. The close icon plays the cancel
     * role: tapping it dismisses the dialog and reports No(), while the button reports Yes().
     */
    public static void showAlertAction(final Context context, String contentStr, String confirmStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_7, null);
        ImageView btnCancel = (ImageView) view.findViewById(R.id.iv_close);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Lets the user pick one of up to three phone numbers. Each non-empty count fills its row, and
     * a tap on that row dismisses the dialog and passes that exact string to success(). The close
     * button only dismisses, so the listener hears nothing when the user backs out.
     */
    public static void showAlertPhoneTwo(Context context, String carName, String count1, String count2, String count3, final PhoneNumberSelectListener hintPhoneInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_23, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_close);
        TextView title1 = (TextView) view.findViewById(R.id.title1);
        TextView title2 = (TextView) view.findViewById(R.id.title2);
        TextView title3 = (TextView) view.findViewById(R.id.title3);

        TextView tv_carname1 = (TextView) view.findViewById(R.id.tv_carname1);
        TextView tv_carname2 = (TextView) view.findViewById(R.id.tv_carname2);
        TextView tv_carname3 = (TextView) view.findViewById(R.id.tv_carname3);
        LinearLayout number1 = view.findViewById(R.id.number1);
        LinearLayout number2 = view.findViewById(R.id.number2);
        LinearLayout number3 = view.findViewById(R.id.number3);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        // TextUtils.isEmpty treats null and "" alike. For example, count1 "a", count2 null and
        // count3 "" leave only the first row visible, and no listener is attached to the hidden
        // rows.
        if (TextUtils.isEmpty(count1)) {
            number1.setVisibility(View.GONE);
        } else {
            title1.setText(count1);
            // The car name label is only overwritten when carName has text, so an empty name keeps
            // the layout's own label text in each visible row.
            if (!TextUtils.isEmpty(carName)) {
                tv_carname1.setText(carName);
            }
            number1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    hintPhoneInterface.success(count1);
                }
            });
        }
        if (TextUtils.isEmpty(count2)) {
            number2.setVisibility(View.GONE);
        } else {
            title2.setText(count2);
            if (!TextUtils.isEmpty(carName)) {
                tv_carname2.setText(carName);
            }
            number2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    hintPhoneInterface.success(count2);
                }
            });
        }
        if (TextUtils.isEmpty(count3)) {
            number3.setVisibility(View.GONE);
        } else {
            title3.setText(count3);
            if (!TextUtils.isEmpty(carName)) {
                tv_carname3.setText(carName);
            }
            number3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    hintPhoneInterface.success(count3);
                }
            });
        }
        // The close button reports nothing to the listener. A caller that needs to know the picker
        // was abandoned cannot learn it from this dialog.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Here show() comes after all the rows are configured, so the dialog never appears with
        // rows that are about to be hidden.
        dialog.show();
    }

    /**
     * Single-number variant. The count is shown and passed to success() without an emptiness
     * check, so the row is always visible and tappable. The close button dismisses without a
     * callback.
     */
    public static void showAlertPhoneThree(Context context, String count, final PhoneNumberSelectListener hintPhoneInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_22, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_close);
        TextView title1 = (TextView) view.findViewById(R.id.tv_phone);
        LinearLayout number1 = view.findViewById(R.id.ll_phone);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        title1.setText(count);
        number1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintPhoneInterface.success(count);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Three-slot picker on item_dialog_hint_20 with a title, a content line and a confirm button.
     * Each slot also has a tip view, which is hidden together with its row when the number is
     * empty. The confirm button only dismisses.
     */
    public static void showAlertPhone(Context context, String titleStr, String contentStr, String confirmStr, String count1, String count2, String count3, final PhoneNumberSelectListener hintPhoneInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_20, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        TextView content = (TextView) view.findViewById(io.rong.sight.R.id.tv_content);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        TextView title1 = (TextView) view.findViewById(R.id.title1);
        TextView title2 = (TextView) view.findViewById(R.id.title2);
        TextView title3 = (TextView) view.findViewById(R.id.title3);
        TextView tv_tip1 = (TextView) view.findViewById(R.id.tv1);
        TextView tv_tip2 = (TextView) view.findViewById(R.id.tv2);
        TextView tv_tip3 = (TextView) view.findViewById(R.id.tv_tip3);
        LinearLayout number1 = view.findViewById(R.id.number1);
        LinearLayout number2 = view.findViewById(R.id.number2);
        LinearLayout number3 = view.findViewById(R.id.number3);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(titleStr);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        // A slot with a null or empty count hides both its row and its tip. For example, counts
        // "a", "b" and "" show two rows and two tips, and the third pair is hidden.
        if (TextUtils.isEmpty(count1)) {
            number1.setVisibility(View.GONE);
            tv_tip1.setVisibility(View.GONE);
        } else {
            title1.setText(count1);
            number1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    hintPhoneInterface.success(count1);
                }
            });
        }
        if (TextUtils.isEmpty(count2)) {
            number2.setVisibility(View.GONE);
            tv_tip2.setVisibility(View.GONE);
        } else {
            title2.setText(count2);
            number2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    hintPhoneInterface.success(count2);
                }
            });
        }
        if (TextUtils.isEmpty(count3)) {
            number3.setVisibility(View.GONE);
            tv_tip3.setVisibility(View.GONE);
        } else {
            title3.setText(count3);
            number3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    hintPhoneInterface.success(count3);
                }
            });
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Three-slot picker on the same layout as showAlertPhone. carName goes into the title, and
     * carName1 labels only the first row, so rows two and three keep the layout's car label. The
     * lambdas capture count1 to count3 directly, which is allowed because those parameters are
     * effectively final.
     */
    public static void showAlertPhoneSecondCar(final Context context, String carName, String contentStr, String confirmStr, String carName1, String count1, String count2, String count3, final PhoneNumberSelectListener phoneListener) {
        View view = View.inflate(context, R.layout.item_dialog_hint_20, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        TextView content = (TextView) view.findViewById(io.rong.sight.R.id.tv_content);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        TextView title1 = (TextView) view.findViewById(R.id.title1);
        TextView title2 = (TextView) view.findViewById(R.id.title2);
        TextView title3 = (TextView) view.findViewById(R.id.title3);
        TextView tv_carname1 = (TextView) view.findViewById(R.id.tv_carname1);
        TextView tv_carname2 = (TextView) view.findViewById(R.id.tv_carname2);
        TextView tv_carname3 = (TextView) view.findViewById(R.id.tv_carname3);
        LinearLayout number1 = view.findViewById(R.id.number1);
        LinearLayout number2 = view.findViewById(R.id.number2);
        LinearLayout number3 = view.findViewById(R.id.number3);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(carName);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        // The first slot is hidden when count1 is empty. In that case carName1 is not applied
        // anywhere, because the title uses carName instead.
        if (TextUtils.isEmpty(count1)) {
            number1.setVisibility(View.GONE);
        } else {
            tv_carname1.setText(carName1);
            title1.setText(count1);
            number1.setOnClickListener(v -> {
                dialog.dismiss();
                phoneListener.success(count1);
            });
        }
        if (TextUtils.isEmpty(count2)) {
            number2.setVisibility(View.GONE);
        } else {
            title2.setText(count2);
            number2.setOnClickListener(v -> {
                dialog.dismiss();
                phoneListener.success(count2);
            });
        }
        if (TextUtils.isEmpty(count3)) {
            number3.setVisibility(View.GONE);
        } else {
            title3.setText(count3);
            number3.setOnClickListener(v -> {
                dialog.dismiss();
                phoneListener.success(count3);
            });
        }
        // The confirm button closes the picker without calling phoneListener, so a dismissal
        // reports nothing.
        btnConfirm.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Number picker gated by an agreement tick. The rows can only be tapped while the static
     * isChecked flag is true, and the flag is toggled by tapping the agreement container. The
     * cancel button dismisses the dialog and calls failPrint.fail(). Calls that arrive within
     * FAST_CLICK_DELAY_TIME of the last accepted one return without showing anything.
     */
    public static void showAlertPhone_avow(final Context context, String contentStr, String carName, String count1, String count2, String count3, final PhoneNumberSelectListener phoneListener, final PhoneCallFailListener failPrint) {
        // Throttle check: if the last accepted call was at time 5000 ms, a call at 5600 ms gives
        // 600 < 1000 and returns, while one at 6100 ms gives 1100 and goes on. lastClickTime
        // starts at 0, so the first call in a process always passes.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        // The timestamp is taken only for accepted calls. A rejected call does not extend the
        // window: after calls at 5000 and 5600 ms, a call at 6100 ms is still accepted.
        lastClickTime = System.currentTimeMillis();
        View view = View.inflate(context, R.layout.item_dialog_hint_21, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm_131);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel_109);
        TextView content = (TextView) view.findViewById(io.rong.sight.R.id.tv_content);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        final TextView cb = view.findViewById(R.id.cb);
        TextView tv_fwxy = view.findViewById(R.id.tv_fwxy);
        final LinearLayout ll_cb = view.findViewById(R.id.ll_cb);
        LinearLayout ll_agree = view.findViewById(R.id.container);
        LinearLayout ll_phone = view.findViewById(R.id.ll_phone_573);
        TextView title1 = (TextView) view.findViewById(R.id.title1);
        TextView title2 = (TextView) view.findViewById(R.id.title2);
        TextView title3 = (TextView) view.findViewById(R.id.title3);
        TextView tv_carname1 = (TextView) view.findViewById(R.id.tv_carname1);
        TextView tv_carname2 = (TextView) view.findViewById(R.id.tv_carname2);
        TextView tv_carname3 = (TextView) view.findViewById(R.id.tv_carname3);
        final LinearLayout ll_phone1 = view.findViewById(R.id.number1);
        final LinearLayout ll_phone2 = view.findViewById(R.id.number2);
        final LinearLayout ll_phone3 = view.findViewById(R.id.number3);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        content.setText(contentStr);

        // The row click listeners are attached here, before the checked or unchecked styling
        // below. That order matters: setOnClickListener makes a view clickable again, so
        // setClickable(false) has to run after it to hold.
        if (TextUtils.isEmpty(count1)) {
            ll_phone1.setVisibility(View.GONE);
        } else {
            tv_carname1.setText(carName);
            title1.setText(count1);
            ll_phone1.setOnClickListener(v -> {
                dialog.dismiss();
                phoneListener.success(count1);
            });
        }
        if (TextUtils.isEmpty(count2)) {
            ll_phone2.setVisibility(View.GONE);
        } else {
            tv_carname2.setText(carName);
            title2.setText(count2);
            ll_phone2.setOnClickListener(v -> {
                dialog.dismiss();
                phoneListener.success(count2);
            });
        }
        if (TextUtils.isEmpty(count3)) {
            ll_phone3.setVisibility(View.GONE);
        } else {
            tv_carname3.setText(carName);
            title3.setText(count3);
            ll_phone3.setOnClickListener(v -> {
                dialog.dismiss();
                phoneListener.success(count3);
            });
        }
        //免责声明
        tv_fwxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://www.truckapp.example/agreement/Disclaimer.html";
                context.startActivity(new Intent(context, WebAgreementActivity.class).putExtra("url", url));
            }
        });
        // The static flag is reloaded from SharedPreferences on each opening. A value left over
        // from an earlier dialog is therefore replaced by the persisted one before it is used.
        isChecked = SharedPreferencesUtils.getInstances(context).getBoolean("isChecked");
        // Checked state: the tick icon is shown, the rows get the orange background and white
        // text, and each row is set clickable. The ll_cb block is hidden and the phone block shown
        // in both states.
        if (isChecked) {
            cb.setBackgroundResource(R.mipmap.dialog_hint_utils_015a);
            ll_cb.setVisibility(View.GONE);
            ll_phone.setVisibility(View.VISIBLE);
            ll_phone1.setClickable(true);
            ll_phone2.setClickable(true);
            ll_phone3.setClickable(true);
            ll_phone1.setBackgroundResource(R.drawable.bg_solid_f08500_r_6);
            ll_phone2.setBackgroundResource(R.drawable.bg_solid_f08500_r_6);
            ll_phone3.setBackgroundResource(R.drawable.bg_solid_f08500_r_6);
            title1.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
            title2.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
            title3.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
            tv_carname1.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
            tv_carname2.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
            tv_carname3.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
        } else {
            // Unchecked state: the rows are greyed out and made non-clickable, so a tap on a
            // number does nothing until the agreement is ticked. This only works because the row
            // listeners were attached earlier.
            cb.setBackgroundResource(R.mipmap.dialog_hint_utils_0098);
            ll_cb.setVisibility(View.GONE);
            ll_phone.setVisibility(View.VISIBLE);
            ll_phone1.setClickable(false);
            ll_phone2.setClickable(false);
            ll_phone3.setClickable(false);
            ll_phone1.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_6);
            ll_phone2.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_6);
            ll_phone3.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_6);
            title1.setTextColor(context.getResources().getColor(R.color.dialog_hint_utils_0053));
            title2.setTextColor(context.getResources().getColor(R.color.dialog_hint_utils_0053));
            title3.setTextColor(context.getResources().getColor(R.color.dialog_hint_utils_0053));
            tv_carname1.setTextColor(context.getResources().getColor(R.color.dialog_hint_utils_0053));
            tv_carname2.setTextColor(context.getResources().getColor(R.color.dialog_hint_utils_0053));
            tv_carname3.setTextColor(context.getResources().getColor(R.color.dialog_hint_utils_0053));
        }
        // Tapping the agreement area flips the state. Each branch repeats the full styling,
        // updates the static flag and persists it, so the next opening, through the reload above,
        // starts from the choice the user just made.
        ll_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isChecked) {
                    cb.setBackgroundResource(R.mipmap.dialog_hint_utils_015a);
                    ll_cb.setVisibility(View.GONE);
                    ll_phone.setVisibility(View.VISIBLE);
                    ll_phone1.setClickable(true);
                    ll_phone2.setClickable(true);
                    ll_phone3.setClickable(true);
                    ll_phone1.setBackgroundResource(R.drawable.bg_solid_f08500_r_6);
                    ll_phone2.setBackgroundResource(R.drawable.bg_solid_f08500_r_6);
                    ll_phone3.setBackgroundResource(R.drawable.bg_solid_f08500_r_6);
                    title1.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
                    title2.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
                    title3.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
                    tv_carname1.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
                    tv_carname2.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
                    tv_carname3.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
                    // The static flag changes only after the views are restyled. The next tap on
                    // this container reads the new value and takes the opposite branch.
                    isChecked = true;
                    SharedPreferencesUtils.getInstances(context).putBoolean("isChecked", true);
                } else {
                    isChecked = false;
                    cb.setBackgroundResource(R.mipmap.dialog_hint_utils_0098);
                    ll_cb.setVisibility(View.GONE);
                    ll_phone.setVisibility(View.VISIBLE);
                    ll_phone1.setClickable(false);
                    ll_phone2.setClickable(false);
                    ll_phone3.setClickable(false);
                    ll_phone1.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_6);
                    ll_phone2.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_6);
                    ll_phone3.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_6);
                    title1.setTextColor(context.getResources().getColor(R.color.dialog_hint_utils_0053));
                    title2.setTextColor(context.getResources().getColor(R.color.dialog_hint_utils_0053));
                    title3.setTextColor(context.getResources().getColor(R.color.dialog_hint_utils_0053));
                    tv_carname1.setTextColor(context.getResources().getColor(R.color.dialog_hint_utils_0053));
                    tv_carname2.setTextColor(context.getResources().getColor(R.color.dialog_hint_utils_0053));
                    tv_carname3.setTextColor(context.getResources().getColor(R.color.dialog_hint_utils_0053));
                    // The false value is persisted as well. Without it, the reload at the next
                    // opening would bring back an earlier true value.
                    SharedPreferencesUtils.getInstances(context).putBoolean("isChecked", false);
                }
            }
        });
        // The cancel button is the only control that closes the dialog without choosing a number.
        // Because cancelable is false, it is also the only way out apart from a row tap.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                failPrint.fail();
            }
        });
        dialog.show();
    }

    /**
     * Free-text prompt: both buttons read the EditText at the moment of the tap and pass that
     * string on, so cancel also reports what was typed. No check is made for empty text, and "" is
     * passed through unchanged.
     */
    public static void showAlertEdit(final Context context, final AlertEditCallback hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_4, null);
        final TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_y);
        final EditText btnEdit = (EditText) view.findViewById(R.id.et_car_desc);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes(btnEdit.getText().toString());
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No(btnEdit.getText().toString());
            }
        });
    }

    /**
     * 弹loading
     */
    public static Dialog showAddress(final Context context) {
        // Builds the loading dialog but does not show it. The caller must call show(), and because
        // cancelable is false, it must also call dismiss(), since the user cannot close the
        // dialog.
        View view = View.inflate(context, R.layout.item_dialog_hint, null);
        ImageView button = (ImageView) view.findViewById(R.id.cb_arg_33f);
        // The background is replaced with anim_address and then cast to AnimationDrawable. The
        // cast only succeeds if that drawable is an animation list. The animation is started
        // before the dialog is ever shown.
        button.setBackgroundResource(R.drawable.anim_address);
        AnimationDrawable animationDrawable = (AnimationDrawable) button.getBackground();
        animationDrawable.start();
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Fixed-text confirm on item_dialog_hint_38: all wording comes from the layout. Confirm
     * reports Yes() and cancel reports No(), each after dismissing.
     */
    public static void showRegistTyreRepair(final Context context, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_38, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /* 弹窗确认 */
    public static Dialog showAlertTwo(final Context context, String titleStr, String contentStr, String confirmStr, final ConfirmDialogListener hintInterface) {
        // Single-button notice that returns the shown dialog, so the caller can also close it from
        // code. The listener only ever hears Yes(), because there is no cancel control and back is
        // disabled.
        View view = View.inflate(context, R.layout.item_dialog_hint_32, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(titleStr);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        return dialog;
    }

    /**
     * Confirm and cancel dialog on item_dialog_hint_10 with an extra close icon. The icon
     * dismisses without any callback, so the listener sees Yes(), No() or nothing.
     */
    public static void showAlertCancel(final Context context, String titleStr, String contentStr, String confirmStr, String cancelStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_10, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(titleStr);
        btnCancel.setText(cancelStr);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
        // The close icon's listener does not call hintInterface. A caller that waits for Yes or No
        // gets no answer when this icon is used.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Same three-exit shape as showAlertCancel, but on item_dialog_hint_12: confirm reports Yes(),
     * cancel reports No(), and the close icon only dismisses.
     */
    public static void showAlertClose(final Context context, String titleStr, String contentStr, String confirmStr, String cancelStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_12, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(titleStr);
        btnCancel.setText(cancelStr);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Publishing prompt that shows a message and an amount. The amount goes into the view with id
     * tv_carname2 and the content into tv_carname1. Two layout blocks report Yes() and No(), the
     * close icon only dismisses, and the shown dialog is returned to the caller.
     */
    public static Dialog showAlertFaBu(final Context mContext, String content, String money, final ConfirmDialogListener confirmListener) {
        View view = View.inflate(mContext, R.layout.item_dialog_hint_33, null);
        LinearLayout layoutNo = view.findViewById(R.id.layout_no);
        LinearLayout layoutYes = view.findViewById(R.id.layout_yes);
        TextView tv_money = view.findViewById(R.id.tv_carname2);
        TextView tv_content = view.findViewById(R.id.tv_carname1);
        final Dialog dialog = new Dialog(mContext, R.style.CommonDialogStyle);
        tv_money.setText(money);
        tv_content.setText(content);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        layoutYes.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.Yes();
        });
        layoutNo.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.No();
        });
        return dialog;
    }

    /**
     * Fixed-text two-choice dialog on item_dialog_hint_34, wired like showAlertFaBu: the yes and
     * no blocks report to the listener, and the close icon dismisses silently. It returns the
     * shown dialog.
     */
    public static Dialog showAlertLxt(final Context mContext, final ConfirmDialogListener confirmListener) {
        View view = View.inflate(mContext, R.layout.item_dialog_hint_34, null);
        LinearLayout layoutYes = view.findViewById(R.id.layout_yes);
        LinearLayout layoutNo = view.findViewById(R.id.layout_no);
        final Dialog dialog = new Dialog(mContext, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        layoutYes.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.Yes();
        });
        layoutNo.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.No();
        });
        return dialog;
    }

    /**
     * Same as showAlert on item_dialog_hint_6, except that the Dialog uses CommonDialogStyleTwo,
     * so the window appearance differs while the views and callbacks are the same.
     */
    public static void showAlertFb(final Context context, String titleStr, String contentStr, String confirmStr, String cancelStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_6, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyleTwo);
        title.setText(titleStr);
        btnCancel.setText(cancelStr);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Same as showAlert on item_dialog_hint_6, with the confirm label recoloured. The colour is
     * set before the text, and setText does not reset it.
     */
    public static void showAlertPullNew(final Context context, String titleStr, String contentStr, String confirmStr, String cancelStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_6, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        // Color.parseColor accepts "#RRGGBB". This literal has six hex digits, so it parses to an
        // opaque colour.
        btnConfirm.setTextColor(Color.parseColor("#E49F35"));
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(titleStr);
        btnCancel.setText(cancelStr);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Same layout and wiring as showAlert. Confirm reports Yes() and cancel reports No(), and back
     * is blocked.
     */
    public static void showAlertShare(final Context context, String titleStr, String contentStr, String confirmStr, String cancelStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_6, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(titleStr);
        btnCancel.setText(cancelStr);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Single-button notice on item_dialog_hint_28 with a title and content. The only exit is the
     * confirm button, which reports Yes().
     */
    public static void showAlertShoot(final Context context, String titleStr, String contentStr, String confirmStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_28, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(titleStr);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
    }

    /**
     * Fixed-text confirm on item_dialog_hint_11. No strings are passed in, and the buttons report
     * Yes() and No() after dismissing.
     */
    public static void showAlertChangeUser(final Context context, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_11, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Single-button notice on item_dialog_hint_36. The button uses the id btn, unlike the btn_y
     * used elsewhere. The only exit reports Yes().
     */
    public static void showAlertIdea(final Context context, String titleStr, String contentStr, String confirmStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_36, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn);
        TextView content = (TextView) view.findViewById(io.rong.sight.R.id.tv_content);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(titleStr);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
    }

    /**
     * Quantity prompt: content pre-fills the field, left_btn_status labels the confirm button and
     * btnStr labels the cancel button. Cancel dismisses without a callback, so the listener only
     * hears onNumber with a parsed value.
     */
    public static void showGoodNumber(final Context context, String content, String left_btn_status, String btnStr, final NumberInputListener hintNumberInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_5, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        final EditText ed_number = view.findViewById(R.id.ed_number);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        // A null content would otherwise be shown as empty anyway, but mapping it to "" here makes
        // the field start blank on purpose.
        ed_number.setText(content == null ? "" : content);
        btnCancel.setText(btnStr);
        btnConfirm.setText(left_btn_status);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry, or text Integer.parseInt cannot read (non-digits or values
                // outside int range such as "3000000000"), shows a toast and the dialog stays open.
                String number = ed_number.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showToastLong(context, "请输入购买数量");
                } else {
                    int value;
                    try {
                        value = Integer.parseInt(number);
                    } catch (NumberFormatException e) {
                        ToastUtils.showToastLong(context, "请输入购买数量");
                        return;
                    }
                    // The listener runs before dismiss. For example, "12" reaches onNumber as 12,
                    // and "-5" also parses and is passed on as -5, because no range check is made
                    // here.
                    hintNumberInterface.onNumber(value);
                    dialog.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Name prompt: the close icon dismisses silently. The confirm control passes the text on only
     * when it is non-empty, otherwise a toast is shown and the dialog stays open.
     */
    public static void showAddClassName(final Context context, final NameInputCallback hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_8, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvSure = (TextView) view.findViewById(R.id.btn_y);
        final EditText tvContent = (EditText) view.findViewById(R.id.tv_type);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only checks the length, so " " counts as text and is passed to
                // addName as a single space.
                if (!TextUtils.isEmpty(tvContent.getText().toString())) {
                    hintInterface.addName(tvContent.getText().toString());
                    dialog.dismiss();
                } else {
                    ToastUtils.showToastLong(context, "前添加货物名称");
                }
            }
        });
    }

    /**
     * 已上架二手车回调
     */
    public static void showCarSuccess(Activity activity, String level, int secondCarNum, final SuccessDialogListener hintInterface) {
        // Shows the listing-success dialog and, 2000 ms later, hands it to onConfirm.
        // Dismissing it after that point is up to the listener. level must not be null, because
        // level.equals is called on it.
        View view = View.inflate(activity, R.layout.item_dialog_hint_27, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ImageView ivBackground = view.findViewById(R.id.iv_background);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_y);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_type);
        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tv_num_s = view.findViewById(R.id.tv_num_s);
        // For level "have" and secondCarNum 3, the second line reads that 3 refresh coupons
        // remain, with the number in red. Any other level hides the first line and shows the
        // in-progress text.
        if (level.equals("have")) {
            tv_num_s.setText(Html.fromHtml("正在使用<font color='#EF0B0B'>1</font>张进行上架！"));
            tv_num.setText(Html.fromHtml("您还有<font color='#EF0B0B'>" + secondCarNum + "</font>张刷新券"));
            tv_num_s.setVisibility(View.VISIBLE);
        } else {
            tv_num_s.setVisibility(View.GONE);
            tv_num.setText("二手车发布中…");
        }
        final Dialog dialog = new Dialog(activity, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        // Glide is handed the activity and loads the GIF into the background image after the
        // dialog is shown. The placeholder is displayed until the GIF has decoded.
        Glide.with(activity).asGif().load(R.mipmap.dialog_hint_utils_0006).placeholder(R.mipmap.dialog_hint_utils_0203).into(ivBackground);
        if (activity != null) {
            // The Handler is created inside runOnUiThread. Its no-argument constructor therefore
            // binds to the main looper, and onConfirm runs on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Handler handler = new Handler();
                    // The close icon does not cancel this delayed call. After a close tap, No()
                    // runs at once, and onConfirm still receives the already dismissed
                    // dialog about 2 seconds after show.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            hintInterface.onConfirm(dialog);
                        }
                    }, 2000);
                }
            });
        }
        // The close icon dismisses the dialog and calls No(). It does not remove the delayed
        // onConfirm call posted above.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * 二手车回调
     */
    public static void showCarTwo(final Context context, String titleStr, String contentStr, final ConfirmDialogListener hintInterface) {
        // Share-progress notice on item_dialog_hint_26. The message is fixed HTML with a red
        // lead-in. The button reports Yes() and the close icon reports No().
        View view = View.inflate(context, R.layout.item_dialog_hint_26, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_y);
        TextView content = view.findViewById(R.id.tv_type);
        // Html.fromHtml turns the font tag into a colour span, so only the leading phrase is red
        // and the rest keeps the view's default colour.
        content.setText(Html.fromHtml("<font color='#EF0B0B'>再分享两次</font>就可以免费发布哦！继续加油吧！"));
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * 二手车回调
     */
    public static void showCarThere(final Context context, String titleStr, String contentStr, final ConfirmDialogListener hintInterface) {
        // Same layout and wiring as showCarTwo with different fixed HTML text. Both ways out go
        // through the listener.
        View view = View.inflate(context, R.layout.item_dialog_hint_26, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_y);
        TextView content = view.findViewById(R.id.tv_type);
        content.setText(Html.fromHtml("<font color='#EF0B0B'>最后一次</font>啦！马上就可以免费发布了！"));
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Single-button notice on item_dialog_hint_16 that shows only contentStr. The button dismisses
     * and reports Yes().
     */
    public static void showHintFour(final Context context, String contentStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_16, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        TextView content = (TextView) view.findViewById(io.rong.sight.R.id.tv_content);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
    }

    /**
     * Fixed prompt for a post that has had no replies. The share button reports Yes() and the edit
     * button reports No(). The close icon reports nothing to the listener and only records a
     * tracking event.
     */
    public static void showNoCall(final Context context, final ConfirmDialogListener hintInterface) {

        View view = View.inflate(context, R.layout.item_dialog_hint_3, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.btn_close);
        TextView btnCancel = (TextView) view.findViewById(io.rong.sight.R.id.tv_cancel);
        TextView btnShare = (TextView) view.findViewById(R.id.btn_share_c2b);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(io.rong.sight.R.id.tv_content);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        // All four texts are set in code here and replace whatever the layout holds, so this
        // dialog's wording does not depend on item_dialog_hint_3.
        String content = "您的帖子无人回复，是否去重新编辑或者刷新让更多人浏览";
        tvContent.setText(content);
        btnShare.setText("分享刷新");
        tvTitle.setText("温馨提示");
        btnCancel.setText("编辑帖子");
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The close path sends the tracking helper the label "3" instead of calling the
                // listener. Callers therefore cannot tell a close apart from the dialog still
                // being open.
                UmengTrackUtils.BlogPostSharingNoResponse(context, "3");
            }
        });
    }

    /**
     * Post-rating prompt whose title and text depend on level. Confirm reports Yes() and cancel
     * reports No(), and the button labels change only for level 1 and for the fallback case.
     */
    public static void showAppaiseFb(final Context context, String state, int level, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_9, null);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_y);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        if (!TextUtils.isEmpty(state)) {
            content.setText(state);
        }
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        // The level branches are checked in the order 1, then 5, then 2 to 4. For example, level 3
        // gets the thanks text, and level 0, 6 or -1 falls through to the exit-confirmation text.
        if (level == 1) {
            title.setText("这个商家也太坑了吧！");
            content.setText("曝光出去，让更多卡友避雷这个商家");
            btnConfirm.setText("立刻曝光");
        } else if (level == 5) {
            title.setText("这么满意的商家不多见了！");
            content.setText("分享一下，让更多卡友知道这个好商家");
        } else if (level == 4 || level == 3 || level == 2) {
            title.setText("感谢您的评价！");
            content.setText("分享一下吧");
        } else {
            // The fallback case renames both buttons. Cancel becomes the leave action and confirm
            // the keep-rating action, so Yes() here means the user chose to continue rating.
            title.setText("确认退出评价吗？");
            content.setText("您的评价会帮助更多的卡友避免被坑");
            btnCancel.setText("残忍离开");
            btnConfirm.setText("继续评价");
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Shop-opening prompt that puts the given text into the tv_price view. Confirm reports Yes()
     * and cancel reports No(), while the close icon dismisses without a callback.
     */
    public static void showOpenShop(final Context context, String content, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_17, null);
        Button btnConfirm = view.findViewById(R.id.btn_confirm_101);
        Button btnCancel = view.findViewById(R.id.btn_cancel_100);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tv_beyond_total = view.findViewById(R.id.tv_price);
        tv_beyond_total.setText(content);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Fixed-text dialog on item_dialog_hint_19. Before showing, it writes the current time in
     * milliseconds, as a decimal string, under "closeTime" in SharedPreferences.
     */
    public static void showAlertPullNewOpen(final Context context, final ConfirmDialogListener hintInterface) {
        int isOpen = SharedPreferencesUtils.getInstances(context).getInt("isOpen");
        int openNum = isOpen;
        SharedPreferencesUtils.getInstances(context).put("isOpen", openNum);
        SharedPreferencesUtils.getInstances(context).put("closeTime", System.currentTimeMillis() + "");
        View view = View.inflate(context, R.layout.item_dialog_hint_19, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        // The view with id btn_cancel serves as this dialog's confirm control: tapping it reports
        // Yes(), while the close icon reports No().
        Button btnConfirm = (Button) view.findViewById(R.id.btn_cancel);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Fixed-text confirm on item_dialog_hint_2 whose buttons are TextViews. Confirm reports Yes()
     * and cancel reports No(), each after dismissing.
     */
    public static void showCancellation(final Context context, final ConfirmDialogListener confirmListener) {
        View view = View.inflate(context, R.layout.item_dialog_hint_2, null);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_y);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.Yes();
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.No();
        });
    }

    /**
     * Unlike the other confirm dialogs, this one leaves cancelable at the Dialog default. The back
     * key can therefore close it without either Yes() or No() being called.
     */
    public static void showSwitch(final Context context, final ConfirmDialogListener confirmListener) {
        View view = View.inflate(context, R.layout.item_dialog_hint_29, null);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.show();
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.Yes();
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.No();
        });
    }

    /**
     * Free-publishing notice on item_dialog_hint_25 with fixed HTML text. The button reports Yes()
     * and the close icon reports No().
     */
    public static void showCarOne(final Context context, String titleStr, String contentStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_25, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_y);
        TextView content = view.findViewById(R.id.tv_type);
        String msg = "现在只要您的车辆分享到3个20人以上的货车司机群，即可<font color='#EF0B0B'>免费发布</font>车辆";
        content.setText(Html.fromHtml(msg));
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Image notice that loads bannerImg through Glide after showing. The share control dismisses
     * the dialog, calls No() and records a tracking label. The close control only dismisses and
     * records a different label, without a callback.
     */
    public static void showShopcar(Context context, String bannerImg, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_37, null);
        TextView tv_share = (TextView) view.findViewById(R.id.btn_share_c2b);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_ewm);

        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        // Glide loads asynchronously, so the ImageView stays empty or shows the layout default
        // until the image arrives.
        Glide.with(context).load(bannerImg).into(iv);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
                UmengTrackUtils.CodeSaveShareBtnClick(context, "去分享");
            }
        });

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                UmengTrackUtils.CodeSaveShareBtnClick(context, "关闭");
            }
        });
    }

    /**
     * Role prompt made cancelable, so back can close it without a callback. The close icon and the
     * obtain text both report Yes(), and the image and the later text both report No().
     */
    public static void showRole(Context context, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_24, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close_395);
        ImageView tvShopcar = (ImageView) view.findViewById(R.id.tv_shopcar);
        TextView tvObtain = (TextView) view.findViewById(R.id.tv_obtain);
        TextView tvLater = (TextView) view.findViewById(R.id.tv_later);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        tvObtain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        tvShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Returns the shown dialog. A null or empty title or content leaves the layout's own text.
     * When Canceled is true, the cancel button and its divider are hidden, leaving confirm, which
     * reports Yes(), as the only button.
     */
    public static Dialog showAlertTwoNew(Context context, String title, String content, boolean Canceled, final ConfirmDialogListener confirmListener) {
        View view = View.inflate(context, R.layout.item_dialog_hint_35, null);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_y);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        View viewLine = view.findViewById(R.id.view_line);
        TextView tvContent = (TextView) view.findViewById(io.rong.sight.R.id.tv_content);
        TextView tvTitle = (TextView) view.findViewById(butterknife.R.id.title);
        TextView tvTitle2 = (TextView) view.findViewById(R.id.tv_title2);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        if (content != null && !TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (title != null && !TextUtils.isEmpty(title)) {
            tvTitle2.setText(title);
        }
        // Each branch sets both cancel flags explicitly, so the dialog's behaviour does not depend
        // on the style's defaults.
        if (Canceled) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(false);
            btnCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            btnCancel.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
        dialog.setContentView(view);
        dialog.show();
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.Yes();
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.No();
        });
        return dialog;
    }

    /**
     * Message dialog on item_dialog_hint_13 that keeps the layout text when mess is empty. The
     * confirm text reports Yes() and the close icon reports No().
     */
    public static void showqzzp(final Context context, String mess, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_13, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView ivConfirm = view.findViewById(R.id.btn_y);
        TextView tvMsg = view.findViewById(R.id.tv_type);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        if (!TextUtils.isEmpty(mess)) {
            tvMsg.setText(mess);
        }
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Agreement prompt: the two links start WebAgreementActivity with "url" and "title" extras
     * while the dialog stays open. Agree reports Yes() and decline reports No(), and back is
     * blocked.
     */
    public static void showTreatyOne(final Context context, final ConfirmDialogListener confirmListener) {
        View view = View.inflate(context, R.layout.item_dialog_hint_40, null);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        TextView tvUserAgreement = view.findViewById(R.id.tv_user);
        TextView tvPrivacyAgreement = view.findViewById(R.id.tv_privacy);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        tvUserAgreement.setOnClickListener(v -> context.startActivity(new Intent(context, WebAgreementActivity.class).putExtra("url", "https://www.truckapp.example/agreement/UserAgreement.html").putExtra("title", "用户协议")));
        tvPrivacyAgreement.setOnClickListener(v -> context.startActivity(new Intent(context, WebAgreementActivity.class).putExtra("url", "https://www.truckapp.example/agreement/PrivacyAgreement.html").putExtra("title", "隐私协议")));
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.Yes();
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.No();
        });
    }

    /**
     * Same shape as showTreatyOne on item_dialog_hint_39, but the links start
     * PrivacyAgreementActivity with the same extras, so the two prompts show the agreements on
     * different screens.
     */
    public static void showTreatyLogin(final Context context, final ConfirmDialogListener confirmListener) {
        View view = View.inflate(context, R.layout.item_dialog_hint_39, null);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        TextView tvUserAgreement = view.findViewById(R.id.tv_user);
        TextView tvPrivacyAgreement = view.findViewById(R.id.tv_privacy);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        tvUserAgreement.setOnClickListener(v -> context.startActivity(new Intent(context, PrivacyAgreementActivity.class).putExtra("url", "https://www.truckapp.example/agreement/UserAgreement.html").putExtra("title", "用户协议")));
        tvPrivacyAgreement.setOnClickListener(v -> context.startActivity(new Intent(context, PrivacyAgreementActivity.class).putExtra("url", "https://www.truckapp.example/agreement/PrivacyAgreement.html").putExtra("title", "隐私协议")));
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.Yes();
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            confirmListener.No();
        });
    }

    /**
     * Fixed-text follow-up agreement prompt on item_dialog_hint_41. Confirm reports Yes() and
     * cancel reports No().
     */
    public static void showTreatyTwo(final Context context, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_41, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Review reminder. The title and body are built from recordCount and shopMessage, and the only
     * visible control is the confirm text, which reports Yes().
     */
    public static void showltjl(final Context context, String recordCount, String shopMessage, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_14, null);
        ImageView btnCancel = (ImageView) view.findViewById(R.id.iv_close);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_y);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        TextView content = (TextView) view.findViewById(R.id.tv_type);

        // The close icon is hidden and cancelable is false, so the listener attached to it further
        // down cannot be triggered by the user.
        btnCancel.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);

        // With recordCount "2" and shopMessage "", the body reads as contacting 2 merchants,
        // followed by a blank line and the closing hint. A null shopMessage would show as "null"
        // because of the string concatenation.
        String contentStr = shopMessage + "您联系了" + recordCount + "商家，服务的怎么样？快来评价一下吧！" + "\n\n" + "您的评价可以帮助更多的卡友避免被坑哦";
        content.setText(contentStr);
        btnConfirm.setText("立刻去评价");
        title.setText("您有" + recordCount + "条联系记录待评价");
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }

    /**
     * Same wiring as showqzzp on item_dialog_hint_15: mess replaces the layout text only when it
     * is non-empty, confirm reports Yes() and close reports No().
     */
    public static void showqzzpfk(final Context context, String mess, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_15, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView ivConfirm = view.findViewById(R.id.btn_y);
        TextView tvMsg = view.findViewById(R.id.tv_type);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        if (!TextUtils.isEmpty(mess)) {
            tvMsg.setText(mess);
        }
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }


    /**
     * List picker: each entry of lsitClass becomes a row, and a tap dismisses the dialog and
     * reports the row index. For example, with {"A","B"}, tapping "B" calls itemNumber(1). This is
     * an instance method because it creates the inner hintAdapter.
     */
    public void showAlertList(final Context context, String carName, String[] lsitClass, String btnStr, final AlertListListener hintListInterface) {
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        View view = View.inflate(context, R.layout.item_dialog_hint_18, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                hintListInterface.itemNumber(position);
            }
        });
        // new hintAdapter uses this as the enclosing instance. That is why the method cannot be
        // static without changing the adapter into a static nested class.
        listView.setAdapter(new hintAdapter(lsitClass, context));
        title.setText(carName);
        btnCancel.setText(btnStr);
        // cancelable is not set, so the back key closes the list without itemNumber or cancel()
        // being called.
        dialog.setContentView(view);
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintListInterface.cancel();
            }
        });

    }

    /**
     * Same layout and wiring as showAlert on item_dialog_hint_6. Confirm reports Yes() and cancel
     * reports No().
     */
    public static void showAlertContinueShare(final Context context, String titleStr, String contentStr, String confirmStr, String cancelStr, final ConfirmDialogListener hintInterface) {
        View view = View.inflate(context, R.layout.item_dialog_hint_6, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_y);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        TextView content = (TextView) view.findViewById(R.id.tv_type);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        final Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        title.setText(titleStr);
        btnCancel.setText(cancelStr);
        btnConfirm.setText(confirmStr);
        content.setText(contentStr);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.Yes();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintInterface.No();
            }
        });
    }


    /**
     * Adapter for showAlertList. It shows strs[position] in each row and recycles row views
     * through a ViewHolder stored as the view's tag.
     */
    public class hintAdapter extends BaseAdapter {
        public String[] strs;
        public Context context;

        public hintAdapter(String[] strs, Context context) {
            this.strs = strs;
            this.context = context;
        }

        @Override
        public int getCount() {
            // The row count is the array length, so an empty array gives an empty list. A null
            // array throws when the ListView first asks for the count.
            return strs.length;
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0, so the position passed to onItemClick
            // is the only usable way to identify a row.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A row view is inflated only when none is offered for reuse. Otherwise the holder is
            // read back from the tag, which avoids calling findViewById again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_dialog_hint_42, null);
                viewHolder.tv_list = (TextView) convertView.findViewById(R.id.tv_list);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Text is set on both paths, so a recycled row never keeps the text of the row it
            // showed before.
            viewHolder.tv_list.setText(strs[position]);
            return convertView;
        }

        public class ViewHolder {
            public TextView tv_list;
        }
    }

    /**
     * Shared agreement tick for showAlertPhone_avow. It is reloaded from SharedPreferences each
     * time that dialog opens and written back on each toggle, so the in-memory value matters only
     * while a dialog is open.
     */
    public static boolean isChecked = false; //是否点击了同意
    /**
     * Time in milliseconds of the last accepted showAlertPhone_avow call. It starts at 0, so the
     * first call always passes the throttle.
     */
    public static long lastClickTime;
    /**
     * Throttle window in milliseconds. A second showAlertPhone_avow call less than 1000 ms after
     * an accepted one returns without showing anything.
     */
    public static final int FAST_CLICK_DELAY_TIME = 1000;

    /**
     * 二手车分享
     */
    public static void secondCarShare(final FragmentActivity activity, final String carTitle, final String text, final String img, final String type, final String id, String content, final ShareUtils.ShowResult showResult) {
        // Bottom share sheet with two targets: a WeChat friend share that can carry a mini-program
        // path, and a WeChat Moments share. The result of each share goes to showResult when it is
        // non-null. The cancel button just closes the sheet.
        final Dialog dialog = new Dialog(activity, R.style.BottomDialogStyle);
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_hint_2, null);
        layout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Friend share: the title is set only when carTitle has text, and the image path and body
        // text are always set. The mini-program customisation below is added only when both type
        // and id are non-null.
        layout.findViewById(R.id.view_300).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(Wechat.NAME);
                oks.disableSSOWhenAuthorize();
                if (!TextUtils.isEmpty(carTitle)) {
                    oks.setTitle(carTitle);
                }
                oks.setText(text);
                if (type != null && id != null) {
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            // The customisation is applied only when the platform reports the name
                            // "Wechat". Other platforms get the plain parameters built above.
                            if (platform.getName().equals("Wechat")) {
                                paramsToShare.setShareType(11);
                                //小程序原始Id
                                paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ID");
                                //小程序类型
                                paramsToShare.setWxMiniProgramType(0);
                                // The path carries the query values in order. For example, type
                                // "car" and id "42" give
                                // "pages/share/share?type=car&id=42&source=1". The values are
                                // concatenated without URL encoding.
                                paramsToShare.setWxPath("pages/share/share?type=" + type + "&id=" + id + "&source=1");
                            }
                        }
                    });
                }

                oks.setImagePath(img);
                oks.setComment("");
                // Unlike the Moments branch, these callbacks do not dismiss the sheet, so it stays
                // open after a friend share completes, fails or is cancelled.
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        if (showResult != null) {
                            showResult.onComplete();
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        if (showResult != null) {
                            showResult.onError();
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        if (showResult != null) {
                            showResult.onCancel();
                        }
                    }
                });
                oks.show(activity);
            }
        });
        layout.findViewById(R.id.view_2f5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnekeyShare oks = new OnekeyShare();
                // The Moments title is built from text. A 20-character text gives its first 14
                // characters followed by six dots, while a text of 15 characters or fewer, or an
                // empty text, leaves the title as "".
                String title = "";
                if (!TextUtils.isEmpty(text)) {
                    if (text.length() > 15) {
                        title = text.substring(0, 14) + "......";
                    }
                }
                oks.setPlatform(WechatMoments.NAME);
                oks.disableSSOWhenAuthorize();
                oks.setTitle(title);
                // An empty content falls back to the built-in promotional line, so the Moments
                // post always has body text.
                if (TextUtils.isEmpty(content)) {
                    oks.setText("我在示例平台上发布了我的店铺，进来看看吧~");
                } else {
                    oks.setText(content);
                }
                oks.setImagePath(img);
                oks.setComment("");
                // Each outcome closes the sheet before notifying showResult, so the caller's
                // handler runs with the sheet already gone.
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        dialog.dismiss();
                        if (showResult != null) {
                            showResult.onComplete();
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        dialog.dismiss();
                        if (showResult != null) {
                            showResult.onError();
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        dialog.dismiss();
                        if (showResult != null) {
                            showResult.onCancel();
                        }
                    }
                });
                oks.show(activity);
            }
        });
        dialog.setContentView(layout);
        // A tap outside the sheet closes it, with no callback.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);
        // The sheet spans the full display width and sits 100 px off the bottom-gravity position.
        // The changed attributes take effect only through the setAttributes call below.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        // The height is 185 dp converted to pixels, plus the navigation bar height when one is
        // showing. For example, if the conversion gives 370 px and the bar is 96 px, the height is
        // 466 px.
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            lp.height = DensityUtil.dip2px(activity, 185.0F) + VirtualKeyUtils.getNavigationBarHeight(activity);
        } else {
            lp.height = DensityUtil.dip2px(activity, 185.0F);
        }
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /** The quantity listener of showGoodNumber under the name the goods page uses. */
    public interface OnClickListener extends NumberInputListener {
        /**
         * An implementer supplies onNumber, inherited from NumberInputListener, as well as this
         * method. The object can be passed wherever a NumberInputListener is accepted, such as
         * showGoodNumber, which calls only onNumber.
         */
        void onConfirmClick();
    }
}
