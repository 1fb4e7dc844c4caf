/*
 * Hosts the chat library's ConversationFragment by placing it in the container view of its own
 * layout when the activity is created.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.mobile.auth.R;

import io.rong.imkit.conversation.ConversationFragment;

/**
 * 单聊页面，使用FragmentActivity
 */
public class MyConversationActivity extends FragmentActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    super.setContentView(R.layout.activity_my_conversation);

    //step1:确定实例化的 fragment
    ConversationFragment fragment = new ConversationFragment();

    //step2:实例化 fragment 资源设定
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // replace removes any fragment already in the container before adding this one.
    transaction.replace(R.id.container, fragment);
    transaction.commit();
  }
}
