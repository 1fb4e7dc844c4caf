/*
 * Handles a launch from a push notification by passing its "shareType" and "targetId" extras on to
 * HomeDriverActivity in a fresh task. It forwards and finishes only when "type" is "push" and
 * "shareType" is present. On any other launch it starts nothing and stays open with no layout set.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class EmptyNoticeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("push")) {
                String shareType = getIntent().getStringExtra("shareType");
                if (shareType != null) {
                    // targetId may be null. It is passed on unchanged, and only shareType is
                    // checked.
                    String targetId = getIntent().getStringExtra("targetId");
                    Intent intent = new Intent(this, HomeDriverActivity.class);
                    intent.putExtra("shareType", shareType);
                    intent.putExtra("targetId", targetId);
                    // The two flags make HomeDriverActivity the root of a new task and clear every
                    // activity already in that task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }
}
