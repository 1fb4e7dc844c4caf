// Stand-in for RongCloud IM kit: the chat screen body; it lists the messages kept in memory for the
// activity's target and shows the input-bar plugins. Nothing arrives from the service here.
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragment extends Fragment {
    private ArrayAdapter<CharSequence> adapter;
    private RongExtension extension;
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private final List<View> headers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra("targetId");
        String typeName = intent.getStringExtra("ConversationType");
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equals(typeName)) {
                type = t;
            }
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        for (View header : headers) {
            root.addView(header);
        }
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<CharSequence>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        extension = new RongExtension(this, type, targetId);
        root.addView(extension);
        return root;
    }

    /** A view shown above the messages; it may be added before the fragment's view exists. */
    public void addHeaderView(View header) {
        headers.add(header);
        if (getView() instanceof LinearLayout) {
            ((LinearLayout) getView()).addView(header, headers.size() - 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @SuppressWarnings("unchecked")
    private void reload() {
        // Fetches at most 20 messages, once per resume and after each activity result, so new
        // messages don't appear live as they do in the kit.
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, 20, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (adapter == null || getContext() == null) {
                    return;
                }
                adapter.clear();
                for (Message m : messages) {
                    // Each message is shown as its provider's summary text, or as its class name
                    // when no provider matches, rather than as the bubble the RongCloud kit draws
                    // through bindMessageContentViewHolder.
                    BaseMessageItemProvider p = RongConfigCenter.conversationConfig().getMessageProvider(m.getContent());
                    adapter.add(p != null ? p.getSummarySpannable(getContext(), m.getContent())
                            : m.getContent() != null ? m.getContent().getClass().getSimpleName() : "");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) {
            extension.onActivityPluginResult(requestCode, resultCode, data);
        }
        reload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (extension != null) {
            extension.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
