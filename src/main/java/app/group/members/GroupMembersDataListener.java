/*
 * Bridges an OnDataChangeListener that carries a core error code to AddGroupMembersFragment,
 * pairing each change with the view model captured at construction.
 */
package app.group.members;

import io.rong.imkit.usermanage.group.add.AddGroupMembersFragment;
import io.rong.imkit.usermanage.group.add.AddGroupMembersViewModel;
import io.rong.imkit.usermanage.interfaces.OnDataChangeListener;
import io.rong.imlib.IRongCoreEnum;

public final class GroupMembersDataListener implements OnDataChangeListener {
    private final io.rong.imkit.usermanage.group.add.AddGroupMembersFragment fragment;
    private final io.rong.imkit.usermanage.group.add.AddGroupMembersViewModel viewModel;

    public GroupMembersDataListener(AddGroupMembersFragment fragment, AddGroupMembersViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override // io.rong.imkit.usermanage.interfaces.OnDataChangeListener
    public final void onDataChange(Object obj) {
        // The payload is cast to IRongCoreEnum.CoreErrorCode and handed, together with the view
        // model, to the fragment's a method; any other payload type throws ClassCastException.
        this.fragment.a(this.viewModel, (IRongCoreEnum.CoreErrorCode) obj);
    }
}
