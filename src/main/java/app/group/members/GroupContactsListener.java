/*
 * Adapts an OnDataChangeListener to an AddGroupMembersViewModel, passing each changed payload
 * straight to the view model.
 */
package app.group.members;

import io.rong.imkit.usermanage.group.add.AddGroupMembersViewModel;
import io.rong.imkit.usermanage.interfaces.OnDataChangeListener;

import java.util.List;

public final class GroupContactsListener implements OnDataChangeListener {
    private final io.rong.imkit.usermanage.group.add.AddGroupMembersViewModel viewModel;

    public GroupContactsListener(AddGroupMembersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // io.rong.imkit.usermanage.interfaces.OnDataChangeListener
    public final void onDataChange(Object obj) {
        // The payload is cast to a raw List without a check, so a non-list value throws
        // ClassCastException.
        this.viewModel.a((List) obj);
    }
}
