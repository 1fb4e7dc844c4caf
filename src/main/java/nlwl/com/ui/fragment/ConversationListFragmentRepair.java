/*
 * Hosts the IM kit's conversation list inside the FrameLayout fl of the
 * fragment_conversation_list_repair layout. onCreateView stores the activity, inflates and binds
 * the layout, and then attaches a kit ConversationListFragment as a child fragment. The child is
 * configured only through a conversationList URI built from the app's package name. Because that
 * name is read from the activity field, the assignment at the top of onCreateView has to stay
 * ahead of addConversationFragment.
 */
package nlwl.com.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.rong.imlib.model.Conversation;

import nlwl.com.ui.R;

/**
 * 会话界面
 */
public class ConversationListFragmentRepair extends Fragment {
    protected View rootView;
    @BindView(R.id.fl)
    FrameLayout fl;

    private FragmentActivity activity;
    private FragmentManager childFragmentManager;
    /**
     * Points at the child created by the most recent onCreateView; each call creates and adds a
     * fresh one.
     */
    private Fragment            conversationFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_conversation_list_repair, container, false);
        ButterKnife.bind(this, rootView);

        // Needs the inflated and bound rootView, since the transaction targets the container id fl
        // inside it.
        addConversationFragment();

        return rootView;
    }

    private void addConversationFragment() {
        childFragmentManager = getChildFragmentManager();
        conversationFragment = createConversationFragment();
        // Adds the child under tag "0" into the fl container; commit() is asynchronous, so the
        // child appears after this method returns, not during it.
        childFragmentManager.beginTransaction().add(R.id.fl, conversationFragment, "0").show(conversationFragment).commit();
    }

    private Fragment createConversationFragment() {
        Fragment fragment = new io.rong.imkit.fragment.ConversationListFragment();
        Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationList")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        ((io.rong.imkit.fragment.ConversationListFragment) fragment).setUri(uri);
        return fragment;
    }
}
