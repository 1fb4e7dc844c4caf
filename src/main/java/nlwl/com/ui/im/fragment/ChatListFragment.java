/*
 * Shows the message tab: a RecyclerView of message-centre entries above an embedded IM
 * conversation list in fl_chat_list. The home screen fills it through setMsgCenterList and
 * refreshCount, which may run before the view exists. The data waits in fields, and onCreateView
 * builds the adapter over the same list object and redraws the title from totalUnread. Tapping an
 * entry calls openMsgCenter, which picks a screen by the entry's type.
 */
package nlwl.com.ui.im.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.msg.MsgCustomerActivity;
import nlwl.com.ui.activity.msg.MsgSecondCarActivity;
import nlwl.com.ui.activity.msg.MsgShopActivity;
import nlwl.com.ui.activity.msg.MsgSystemActivity;
import nlwl.com.ui.adapter.MsgCenterAdapter;
import nlwl.com.ui.model.MsgCenterListModel;
import nlwl.com.ui.model.im.TopMsgNumber;
import nlwl.com.ui.synolin.activity.SynoLinMsgActivity;

/**
 * Message tab of the home screens: the message-centre entries the home screen loads, above the
 * IM conversation list. The home screen hands in the entries and the unread count.
 */
public class ChatListFragment extends Fragment {

    /**
     * Final and shared with the adapter, so updates clear and refill it in place instead of
     * replacing the list.
     */
    public final List<MsgCenterListModel.DataBean> msgCenterList = new ArrayList<>();
    /**
     * Stored by setMsgCenterList; no code in this class reads it.
     */
    public TopMsgNumber.DataBean topMsgData;
    /**
     * The last count handed in; onCreateView redraws the title from it when the view is built
     * after the count arrived.
     */
    public int totalUnread;
    public MsgCenterAdapter adapter;
    public TextView titleView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chat_list, container, false);
        titleView = rootView.findViewById(R.id.tv_chat_list_title);
        RecyclerView rv = rootView.findViewById(R.id.rv_msg_center);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MsgCenterAdapter(msgCenterList, getActivity(), this::openMsgCenter);
        rv.setAdapter(adapter);
        // The tag check stops a second conversation list from being added when the view is
        // recreated while the child manager still holds the first one.
        if (getChildFragmentManager().findFragmentByTag("conversationList") == null) {
            io.rong.imkit.fragment.ConversationListFragment fragment = new io.rong.imkit.fragment.ConversationListFragment();
            fragment.setUri(Uri.parse("rong://" + requireActivity().getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationList")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                    .build());
            // commit is asynchronous, so the conversation list may attach after onCreateView has
            // returned.
            getChildFragmentManager().beginTransaction().add(R.id.fl_chat_list, fragment, "conversationList").commit();
        }
        refreshCount(totalUnread);
        return rootView;
    }

    /** Each message-centre type opens its own screen, as on the message-centre page. */
    public void openMsgCenter(int position) {
        // Guards against a tap that arrives after the fragment is detached or after the list has
        // shrunk.
        if (getActivity() == null || position >= msgCenterList.size()) {
            return;
        }
        // Types 8, 6, 5, 4 and 7 each open their own screen and any other type does nothing; for
        // example, an entry of type 5 opens MsgShopActivity.
        int type = msgCenterList.get(position).getType();
        if (type == 8) {
            startActivity(new Intent(getActivity(), MsgCustomerActivity.class));
        } else if (type == 6) {
            startActivity(new Intent(getActivity(), MsgSystemActivity.class));
        } else if (type == 5) {
            startActivity(new Intent(getActivity(), MsgShopActivity.class));
        } else if (type == 4) {
            // Type 4 goes through the activity's static starter instead of an intent built here.
            SynoLinMsgActivity.start(getActivity());
        } else if (type == 7) {
            startActivity(new Intent(getActivity(), MsgSecondCarActivity.class));
        }
    }

    /**
     * Replaces the entries and treats null as an empty list; the adapter is notified only when the
     * view has been built, otherwise onCreateView picks up the filled list.
     */
    public void setMsgCenterList(List<MsgCenterListModel.DataBean> list, TopMsgNumber.DataBean topMsgData, int totalUnread) {
        this.topMsgData = topMsgData;
        msgCenterList.clear();
        if (list != null) {
            msgCenterList.addAll(list);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refreshCount(totalUnread);
    }

    /** Shows the unread count of the message centre in the title. */
    public void refreshCount(int totalUnread) {
        // Stored before the view check so a count given before onCreateView is not lost.
        this.totalUnread = totalUnread;
        if (titleView != null) {
            // For example, 12 shows 消息(12), while zero or a negative count shows just 消息.
            titleView.setText(totalUnread > 0 ? "消息(" + totalUnread + ")" : "消息");
        }
    }
}
