/*
 * Forwards each changed member list to the view model's method a, cast to a raw List.
 */
package app.group.listener;

import io.rong.imkit.usermanage.group.memberlist.GroupMemberListViewModel;
import io.rong.imkit.usermanage.interfaces.OnDataChangeListener;

import java.util.List;

public final class MemberListDataListener implements OnDataChangeListener {
    private final GroupMemberListViewModel viewModel;

    public MemberListDataListener(GroupMemberListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onDataChange(Object data) {
        // The cast is unchecked, so the element types are not verified here.
        viewModel.a((List) data);
    }
}
