/*
 * Routes search queries from a SearchComponent to the contact query of an
 * AddGroupMembersViewModel.
 */
package app.group.members;

import io.rong.imkit.usermanage.component.SearchComponent;
import io.rong.imkit.usermanage.group.add.AddGroupMembersViewModel;

public final class GroupMemberSearchListener implements SearchComponent.OnSearchQueryListener {
    private final AddGroupMembersViewModel viewModel;

    public GroupMemberSearchListener(AddGroupMembersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // io.rong.imkit.usermanage.component.SearchComponent.OnSearchQueryListener
    public final void onSearch(String query) {
        // The query is passed on as received, with no trimming or empty check here.
        this.viewModel.queryContacts(query);
    }
}
