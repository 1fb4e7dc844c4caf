/*
 * Lets the user pick the server base address that the app talks to, either from four preset rows
 * or from a typed-in value, then saves it under the ipService preference and relaunches the app.
 * onCreate binds the rows, fills in the preset labels and highlights the row for any saved choice.
 * onClick updates ip and the highlight on each row tap, and on the save view it writes ip and
 * restarts. The field ip is the state the two methods share, and it is the value that gets saved.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

public class ServiceIpActivity extends BaseActivity {

    /**
     * Presets shown in rows one, two, three and five. onCreate compares the stored value against
     * each of them by exact string equality to choose which row to highlight.
     */
    public String ip251 = "http://192.168.1.251:10003/";
    public String ipyj = "http://192.168.1.111:9093/";
    public String ipll = "http://192.168.1.92:9093/";
    public String ipqo = "https://test-server.example/";
    public String zdy = "http://192.168.1.49:9093/";
    /**
     * Selectable rows. After a row tap, or after a saved value is restored, exactly one row has
     * bg_theme_10 and the rest have bg_gray_10.
     */
    public LinearLayout ll_privacy_one;
    public LinearLayout ll_privacy_two;
    public LinearLayout ll_privacy_there;
    public LinearLayout ll_privacy_four;
    public LinearLayout ll_privacy_five;
    /**
     * Box for a custom address. Row four reads it when tapped, and onCreate fills it with a saved
     * value that matches no preset.
     */
    public EditText tvIn;
    /**
     * Labels of rows one, three, two and five. The selected row's label turns white and the others
     * turn color_666666; when row four is selected, all four are grey.
     */
    public TextView tvone;
    public TextView tvthere;
    public TextView tvotwo;
    public TextView tvofive;
    /**
     * This defaults to the first preset. onCreate replaces it with the stored value, if any, so
     * save without a tap keeps the highlighted row.
     */
    public String ip = ip251;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_service_ip);
        ll_privacy_one = findViewById(R.id.ll_privacy_one);
        ll_privacy_two = findViewById(R.id.ll_privacy_two);
        ll_privacy_there = findViewById(R.id.ll_privacy_there);
        ll_privacy_four = findViewById(R.id.ll_privacy_four);
        ll_privacy_five = findViewById(R.id.ll_privacy_five);


        // Clicks on this view reach the R.id.view_c61 case in onClick, which saves and restarts.
        findViewById(R.id.view_c61).setOnClickListener(this);
        ll_privacy_one.setOnClickListener(this);
        ll_privacy_two.setOnClickListener(this);
        ll_privacy_there.setOnClickListener(this);
        ll_privacy_four.setOnClickListener(this);
        ll_privacy_five.setOnClickListener(this);
        tvIn = findViewById(R.id.tvIn);
        tvone = findViewById(R.id.tvone);
        tvthere = findViewById(R.id.tvthere);
        tvotwo = findViewById(R.id.tvtwo);
        tvofive = findViewById(R.id.tvofive);
        // Labels get their presets before the saved value is checked, so every preset row shows
        // its value even when nothing is stored.
        tvone.setText(ip251);
        tvotwo.setText(ipyj);
        tvthere.setText(ipll);
        tvofive.setText(ipqo);
        // This restores the highlight and the text, and assigns ip so that the saved value is
        // kept when save is pressed without tapping a row.
        if (SharedPreferencesUtils.getInstances(this).getString("ipService") != null) {
            String serviceIp = SharedPreferencesUtils.getInstances(this).getString("ipService");
            ip = serviceIp;
            // Only an exact match counts: a saved value that differs from a preset, for example by
            // a missing trailing slash, falls to the else branch and is shown as a custom entry in
            // row four.
            if (serviceIp.equals(ip251)) {
                tvone.setText(serviceIp);
                tvone.setTextColor(getResources().getColor(R.color.white));
                tvotwo.setTextColor(getResources().getColor(R.color.color_666666));
                tvthere.setTextColor(getResources().getColor(R.color.color_666666));
                tvofive.setTextColor(getResources().getColor(R.color.color_666666));
                ll_privacy_one.setBackgroundResource(R.drawable.bg_theme_10);
                ll_privacy_two.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_there.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_four.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_five.setBackgroundResource(R.drawable.bg_gray_10);
            } else if (serviceIp.equals(ipyj)) {
                tvotwo.setText(serviceIp);
                tvone.setTextColor(getResources().getColor(R.color.color_666666));
                tvotwo.setTextColor(getResources().getColor(R.color.white));
                tvthere.setTextColor(getResources().getColor(R.color.color_666666));
                tvofive.setTextColor(getResources().getColor(R.color.color_666666));
                ll_privacy_one.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_two.setBackgroundResource(R.drawable.bg_theme_10);
                ll_privacy_there.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_four.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_five.setBackgroundResource(R.drawable.bg_gray_10);
            } else if (serviceIp.equals(ipll)) {
                tvone.setTextColor(getResources().getColor(R.color.color_666666));
                tvotwo.setTextColor(getResources().getColor(R.color.color_666666));
                tvofive.setTextColor(getResources().getColor(R.color.color_666666));
                tvthere.setTextColor(getResources().getColor(R.color.white));
                ll_privacy_five.setBackgroundResource(R.drawable.bg_gray_10);
                tvthere.setText(serviceIp);
                ll_privacy_one.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_two.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_there.setBackgroundResource(R.drawable.bg_theme_10);
                ll_privacy_four.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_five.setBackgroundResource(R.drawable.bg_gray_10);
            } else if (serviceIp.equals(ipqo)) {
                tvone.setTextColor(getResources().getColor(R.color.color_666666));
                tvotwo.setTextColor(getResources().getColor(R.color.color_666666));
                tvthere.setTextColor(getResources().getColor(R.color.color_666666));
                tvofive.setTextColor(getResources().getColor(R.color.white));
                tvofive.setText(serviceIp);
                ll_privacy_one.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_two.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_there.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_four.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_five.setBackgroundResource(R.drawable.bg_theme_10);
            } else {
                // Placing the value in tvIn means a later tap on row four reads it back unchanged.
                tvIn.setText(serviceIp);
                tvone.setTextColor(getResources().getColor(R.color.color_666666));
                tvotwo.setTextColor(getResources().getColor(R.color.color_666666));
                tvthere.setTextColor(getResources().getColor(R.color.color_666666));
                tvofive.setTextColor(getResources().getColor(R.color.color_666666));
                ll_privacy_five.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_one.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_two.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_there.setBackgroundResource(R.drawable.bg_gray_10);
                // Row four is highlighted for a custom value even though it has no label of its
                // own.
                ll_privacy_four.setBackgroundResource(R.drawable.bg_theme_10);
            }

        }

    }

    /**
     * Handles clicks from the five rows and the save view; any other view id only reaches the base
     * class handler, which is called first for every click.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each row case sets ip and repaints every label and background so that only the tapped
        // row stays highlighted. The cases mirror the matching onCreate branches, so a change to
        // the highlight style has to be made in both places.
        switch (v.getId()) {
            case R.id.ll_privacy_five:
                ip = ipqo;
                tvone.setTextColor(getResources().getColor(R.color.color_666666));
                tvotwo.setTextColor(getResources().getColor(R.color.color_666666));
                tvthere.setTextColor(getResources().getColor(R.color.color_666666));
                tvofive.setTextColor(getResources().getColor(R.color.white));
                ll_privacy_one.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_two.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_there.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_four.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_five.setBackgroundResource(R.drawable.bg_theme_10);
                break;
            case R.id.ll_privacy_four:
                // Reads the box at tap time, trimmed. Text edited after the tap is not picked up
                // unless row four is tapped again, and an empty box gives an empty ip.
                ip = tvIn.getText().toString().trim();
                tvone.setTextColor(getResources().getColor(R.color.color_666666));
                tvotwo.setTextColor(getResources().getColor(R.color.color_666666));
                tvthere.setTextColor(getResources().getColor(R.color.color_666666));
                tvofive.setTextColor(getResources().getColor(R.color.color_666666));
                ll_privacy_one.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_two.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_there.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_four.setBackgroundResource(R.drawable.bg_theme_10);
                ll_privacy_five.setBackgroundResource(R.drawable.bg_gray_10);
                break;
            case R.id.ll_privacy_one:
                ip = ip251;
                tvone.setTextColor(getResources().getColor(R.color.white));
                tvotwo.setTextColor(getResources().getColor(R.color.color_666666));
                tvthere.setTextColor(getResources().getColor(R.color.color_666666));
                tvofive.setTextColor(getResources().getColor(R.color.color_666666));
                ll_privacy_one.setBackgroundResource(R.drawable.bg_theme_10);
                ll_privacy_two.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_there.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_four.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_five.setBackgroundResource(R.drawable.bg_gray_10);
                break;
            case R.id.ll_privacy_two:
                ip = ipyj;
                tvone.setTextColor(getResources().getColor(R.color.color_666666));
                tvotwo.setTextColor(getResources().getColor(R.color.white));
                tvthere.setTextColor(getResources().getColor(R.color.color_666666));
                tvofive.setTextColor(getResources().getColor(R.color.color_666666));
                ll_privacy_one.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_two.setBackgroundResource(R.drawable.bg_theme_10);
                ll_privacy_there.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_four.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_five.setBackgroundResource(R.drawable.bg_gray_10);
                break;
            case R.id.ll_privacy_there:
                ip = ipll;
                tvone.setTextColor(getResources().getColor(R.color.color_666666));
                tvotwo.setTextColor(getResources().getColor(R.color.color_666666));
                tvthere.setTextColor(getResources().getColor(R.color.white));
                tvofive.setTextColor(getResources().getColor(R.color.color_666666));
                ll_privacy_one.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_two.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_there.setBackgroundResource(R.drawable.bg_theme_10);
                ll_privacy_four.setBackgroundResource(R.drawable.bg_gray_10);
                ll_privacy_five.setBackgroundResource(R.drawable.bg_gray_10);
                break;
            // Saves ip, whichever row was last tapped or restored, and restarts so the app starts
            // again with the new base address.
            case R.id.view_c61:
                // Written before the restart so that the value is already stored when the app
                // comes back up.
                SharedPreferencesUtils.getInstances(mActivity).put("ipService", ip);
                //实现重启APP
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                // Asks the activity manager to restart the package named by this fixed string,
                // which has to equal the app's package name to affect it.
                am.restartPackage("nlwl.com.ui");
                Intent restartIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // The launcher intent is built from the runtime package name; CLEAR_TOP removes
                // any activities above the launcher activity if it is already in the task.
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(restartIntent);
                break;
        }
    }
}
