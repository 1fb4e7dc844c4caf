/*
 * Shows a merchant-type introduction screen built from intent extras. When the user taps register,
 * it opens the profile-completion screen that matches the numeric userType, passing credentials
 * read from shared preferences. onCreate inflates the layout, wires the three buttons through
 * initListener, reads userType, phone and registMethod into fields, and fills the image and texts.
 * openUpdateActivity later reads those fields, so it depends on onCreate having run. The screen
 * also closes itself when a value arrives on the isFinish event channel, so a later registration
 * step can dismiss it.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.SharedPreferencesUtils;

public final class MerchantTypeTwoActivity extends BaseActivity {
    /**
     * Taken from the userType extra, and 0 when that extra is absent. 0 and any value outside 2 to
     * 6 go to the default branch of openUpdateActivity.
     */
    public int userType;
    /**
     * Held at 2. openUpdateActivity compares it in the type 6 case to pick which screen to open.
     */
    public final int fixedType = 2;
    /**
     * These start empty, but onCreate replaces them with the intent extras, which are null when
     * the caller supplied none. Null values are forwarded as extras as they are.
     */
    public String registMethod = "";
    public String phone = "";

    public MerchantTypeTwoActivity() {
    }

    /**
     * Called by the isFinish observer. The Boolean is not inspected, so any posted value, true or
     * false, finishes the activity.
     */
    public static final void onFinishEvent(MerchantTypeTwoActivity activity, Boolean finished) {
        activity.finish();
    }

    /**
     * Must run after setContentView; otherwise findViewById returns null and the
     * setOnClickListener calls throw. The back button and the check-other link both just finish,
     * returning to the previous screen, while the register button starts the next step.
     */
    public final void initListener() {
        ImageButton ibBack =  findViewById(R.id.ib_back);
        ibBack.setOnClickListener((view) -> onBackClick(this, view));
        AppCompatButton tvRegisterBottom =  findViewById(R.id.tvRegister);
        tvRegisterBottom.setOnClickListener((view) -> onRegisterClick(this, view));
        AppCompatTextView abtCheckOther =  findViewById(R.id.abtCheckOther);
        abtCheckOther.setOnClickListener((view) -> onCheckOtherClick(this, view));
    }

    public static final void onBackClick(MerchantTypeTwoActivity activity, View it) {
        activity.finish();
    }

    /**
     * Registration moves on through openUpdateActivity; this screen stays open until the isFinish
     * event or a back action closes it.
     */
    public static final void onRegisterClick(MerchantTypeTwoActivity activity, View it) {
        activity.openUpdateActivity();
    }

    public static final void onCheckOtherClick(MerchantTypeTwoActivity activity, View it) {
        activity.finish();
    }

    /**
     * Reads the stored session key, user id, relation id, nickname, ks and head image, then builds
     * an intent for the screen that matches userType. Every branch sends type as a decimal string
     * (userType 4 becomes "4"), plus sid, userId, friendRelationId, phone and registMethod.
     * headImg, nickname and ks are added only when non-empty, so the receiver sees them as absent
     * rather than empty. The session key goes out twice: as sid always, and as token only when it
     * is non-empty.
     */
    public final void openUpdateActivity() {
        String sid = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        String friendRelationId = SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId");
        String nickname = SharedPreferencesUtils.getInstances(mActivity).getString("nickname");
        String ks = SharedPreferencesUtils.getInstances(mActivity).getString("ks");
        String headImg = SharedPreferencesUtils.getInstances(mActivity).getString("headImg");
        String logMessage = "userRegister: userType=" + this.userType;
        // Cases 1 and 7 share the default branch. So any value other than 2 through 6, including
        // the 0 default, opens UpdateMessageCraneActivity; for example, userType 9 goes there with
        // type "9".
        switch(this.userType) {
            case 1:
            case 7:
            default:
                Intent bundle = new Intent(this.mActivity, UpdateMessageCraneActivity.class);
                bundle.putExtra("type", this.userType + "");
                bundle.putExtra("sid", sid);
                bundle.putExtra("userId", userId);
                bundle.putExtra("friendRelationId", friendRelationId);
                bundle.putExtra("phone", this.phone);
                bundle.putExtra("registMethod", this.registMethod);
                if (!TextUtils.isEmpty((CharSequence)headImg)) {
                    bundle.putExtra("headImg", headImg);
                }

                if (!TextUtils.isEmpty((CharSequence)nickname)) {
                    bundle.putExtra("nickname", nickname);
                }

                if (!TextUtils.isEmpty((CharSequence)ks)) {
                    bundle.putExtra("ks", ks);
                }

                if (!TextUtils.isEmpty((CharSequence)sid)) {
                    bundle.putExtra("token", sid);
                }

                this.startActivity(bundle);
                break;
            // Type 2 opens UpdateMessagePairtsActivity with the same set of extras as the default
            // branch.
            case 2:
                Intent mBundle = new Intent(this.mActivity, UpdateMessagePairtsActivity.class);
                mBundle.putExtra("type", this.userType + "");
                mBundle.putExtra("sid", sid);
                mBundle.putExtra("userId", userId);
                mBundle.putExtra("friendRelationId", friendRelationId);
                mBundle.putExtra("phone", this.phone);
                mBundle.putExtra("registMethod", this.registMethod);
                if (!TextUtils.isEmpty((CharSequence)headImg)) {
                    mBundle.putExtra("headImg", headImg);
                }

                if (!TextUtils.isEmpty((CharSequence)nickname)) {
                    mBundle.putExtra("nickname", nickname);
                }

                if (!TextUtils.isEmpty((CharSequence)ks)) {
                    mBundle.putExtra("ks", ks);
                }

                if (!TextUtils.isEmpty((CharSequence)sid)) {
                    mBundle.putExtra("token", sid);
                }

                this.startActivity(mBundle);
                break;
            // Type 3 carries the same keys. phone is added after the optional fields, which leaves
            // the resulting extras unchanged.
            case 3:
                Intent bundle2 = new Intent(this.mActivity, UpdateMessageRepairActivity.class);
                bundle2.putExtra("type", this.userType + "");
                bundle2.putExtra("sid", sid);
                bundle2.putExtra("userId", userId);
                bundle2.putExtra("friendRelationId", friendRelationId);
                bundle2.putExtra("registMethod", this.registMethod);
                if (!TextUtils.isEmpty((CharSequence)headImg)) {
                    bundle2.putExtra("headImg", headImg);
                }

                if (!TextUtils.isEmpty((CharSequence)nickname)) {
                    bundle2.putExtra("nickname", nickname);
                }

                if (!TextUtils.isEmpty((CharSequence)ks)) {
                    bundle2.putExtra("ks", ks);
                }

                bundle2.putExtra("phone", this.phone);
                if (!TextUtils.isEmpty((CharSequence)sid)) {
                    bundle2.putExtra("token", sid);
                }

                this.startActivity(bundle2);
                break;
            case 4:
                // Type 4 opens UpdateMessageTyreRepairActivity with the same extras.
                Intent bundle3 = new Intent(this.mActivity, UpdateMessageTyreRepairActivity.class);
                bundle3.putExtra("type", this.userType + "");
                bundle3.putExtra("sid", sid);
                bundle3.putExtra("userId", userId);
                bundle3.putExtra("friendRelationId", friendRelationId);
                bundle3.putExtra("phone", this.phone);
                bundle3.putExtra("registMethod", this.registMethod);
                if (!TextUtils.isEmpty((CharSequence)headImg)) {
                    bundle3.putExtra("headImg", headImg);
                }

                if (!TextUtils.isEmpty((CharSequence)nickname)) {
                    bundle3.putExtra("nickname", nickname);
                }

                if (!TextUtils.isEmpty((CharSequence)ks)) {
                    bundle3.putExtra("ks", ks);
                }

                if (!TextUtils.isEmpty((CharSequence)sid)) {
                    bundle3.putExtra("token", sid);
                }

                this.startActivity(bundle3);
                break;
            case 5:
                // Type 5 opens UpdateMessageShenCheActivity with the same extras.
                Intent bundle4 = new Intent(this.mActivity, UpdateMessageShenCheActivity.class);
                bundle4.putExtra("type", this.userType + "");
                bundle4.putExtra("sid", sid);
                bundle4.putExtra("userId", userId);
                bundle4.putExtra("friendRelationId", friendRelationId);
                bundle4.putExtra("phone", this.phone);
                bundle4.putExtra("registMethod", this.registMethod);
                if (!TextUtils.isEmpty((CharSequence)headImg)) {
                    bundle4.putExtra("headImg", headImg);
                }

                if (!TextUtils.isEmpty((CharSequence)nickname)) {
                    bundle4.putExtra("nickname", nickname);
                }

                if (!TextUtils.isEmpty((CharSequence)ks)) {
                    bundle4.putExtra("ks", ks);
                }

                if (!TextUtils.isEmpty((CharSequence)sid)) {
                    bundle4.putExtra("token", sid);
                }

                this.startActivity(bundle4);
                break;
            case 6:
                // Type 6 picks its screen by fixedType. With fixedType at 2,
                // UpdateMessageComprehensiveActivity is the one started, with the same extras as
                // the other branches.
                if (fixedType==2) {
                    Intent intent = new Intent(this.mActivity, UpdateMessageComprehensiveActivity.class);
                    intent.putExtra("type", this.userType + "");
                    intent.putExtra("sid", sid);
                    intent.putExtra("userId", userId);
                    intent.putExtra("friendRelationId", friendRelationId);
                    intent.putExtra("phone", this.phone);
                    intent.putExtra("registMethod", this.registMethod);
                    if (!TextUtils.isEmpty((CharSequence) headImg)) {
                        intent.putExtra("headImg", headImg);
                    }
                    if (!TextUtils.isEmpty((CharSequence) nickname)) {
                        intent.putExtra("nickname", nickname);
                    }
                    if (!TextUtils.isEmpty((CharSequence) ks)) {
                        intent.putExtra("ks", ks);
                    }

                    if (!TextUtils.isEmpty((CharSequence) sid)) {
                        intent.putExtra("token", sid);
                    }
                    this.startActivity(intent);

                }else {
                    Intent bundle6 = new Intent(this.mActivity, UpdateMessageRefuelTwoActivity.class);
                    bundle6.putExtra("type", this.userType + "");
                    bundle6.putExtra("sid", sid);
                    bundle6.putExtra("userId", userId);
                    bundle6.putExtra("friendRelationId", friendRelationId);
                    bundle6.putExtra("phone", this.phone);
                    bundle6.putExtra("registMethod", this.registMethod);
                    if (!TextUtils.isEmpty((CharSequence) headImg)) {
                        bundle6.putExtra("headImg", headImg);
                    }
                    if (!TextUtils.isEmpty((CharSequence) nickname)) {
                        bundle6.putExtra("nickname", nickname);
                    }
                    if (!TextUtils.isEmpty((CharSequence) ks)) {
                        bundle6.putExtra("ks", ks);
                    }

                    if (!TextUtils.isEmpty((CharSequence) sid)) {
                        bundle6.putExtra("token", sid);
                    }
                    this.startActivity(bundle6);
                }
                // No further action follows the switch, so this activity stays on the back stack
                // beneath the opened screen.
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_merchant_two);
        // The listeners read the fields only when clicked, so wiring them before the fields below
        // are read is harmless.
        this.initListener();
        // A missing extra leaves userType at 0, which sends registration to the default branch.
        this.userType = this.getIntent().getIntExtra("userType", 0);
        this.phone = this.getIntent().getStringExtra("phone");
        String openid = this.getIntent().getStringExtra("openid");
        this.registMethod = this.getIntent().getStringExtra("registMethod");
        boolean sourceType = this.getIntent().getBooleanExtra("sourceType", false);
        boolean welcome = this.getIntent().getBooleanExtra("welcome", false);
        String gotype = this.getIntent().getStringExtra("gotype");
        AppCompatImageView imgType =  findViewById(R.id.ivType);
        // Falls back to img_type_lwh when the caller passes no resId. header and content have no
        // fallback, so a missing extra leaves that text empty.
        imgType.setImageResource(this.getIntent().getIntExtra("resId", R.drawable.img_type_lwh));
        TextView tvHead = (TextView)this.findViewById(R.id.tvHead);
        tvHead.setText((CharSequence)this.getIntent().getStringExtra("header"));
        TextView tvContent = (TextView)this.findViewById(R.id.tvContent);
        tvContent.setText((CharSequence)this.getIntent().getStringExtra("content"));
        new DialogLoading(this.mActivity, "加载中...");
        // Close this screen once registration elsewhere signals completion
        LiveEventBus.get("isFinish", Boolean.TYPE).observe(this, (value) -> onFinishEvent(this, value));
    }
}
