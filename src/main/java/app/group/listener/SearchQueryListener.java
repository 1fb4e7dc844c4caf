/*
 * Relays each query typed into the search component to the view model's contact query, unchanged.
 */
package app.group.listener;

import io.rong.imkit.usermanage.component.SearchComponent;
import io.rong.imkit.usermanage.group.memberlist.GroupMemberListViewModel;

public final class SearchQueryListener implements SearchComponent.OnSearchQueryListener {
    private final GroupMemberListViewModel viewModel;

    public SearchQueryListener(GroupMemberListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSearch(String query) {
        // No trimming or empty check happens here, so blank queries pass straight through.
        viewModel.queryContacts(query);
    }
}
