/*
 * Passes search-box events to a friend search view model. onSearch queries contacts with the typed
 * text, while a click on search keeps the interface's default behaviour.
 */
package imkit.friend;

import io.rong.imkit.usermanage.component.SearchComponent;
import io.rong.imkit.usermanage.friend.search.FriendSearchViewModel;

public final class FriendSearchQueryListener implements SearchComponent.OnSearchQueryListener {
  private final FriendSearchViewModel viewModel;

  public FriendSearchQueryListener(FriendSearchViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onClickSearch(String searchContent) {
    SearchComponent.OnSearchQueryListener.super.onClickSearch(searchContent);
  }

  @Override
  public final void onSearch(String searchContent) {
    viewModel.queryContacts(searchContent);
  }
}
