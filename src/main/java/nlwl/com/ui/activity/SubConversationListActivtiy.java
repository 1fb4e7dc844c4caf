/*
 * Inflates its layout when created and adds no behaviour of its own.
 */
package nlwl.com.ui.activity;

import android.os.Bundle;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;

public class SubConversationListActivtiy extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_conversation_list_activtiy);
    }
}
