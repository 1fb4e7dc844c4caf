/*
 * Reuses the withdrawal explanation screen for the invite campaign, changing only the title and
 * the activity type it loads.
 */
package nlwl.com.ui.activity.invite;

import android.os.Bundle;

import nlwl.com.ui.activity.wallet.DrawExplainActivity;

/**
 * Rules of the invite-friends campaign: the explanation screen, loading the text of the invite
 * activity type instead of the withdrawal one.
 */
public class InviteExplainActivity extends DrawExplainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("邀请说明");
    }

    @Override
    public String activityType() {
        return "1";
    }
}
