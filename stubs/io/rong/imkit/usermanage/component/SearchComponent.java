// Stand-in for RongCloud IM kit: the search box of the user-manage screens.
package io.rong.imkit.usermanage.component;

public class SearchComponent {
    public interface OnSearchQueryListener {
        void onSearch(String query);

        default void onClickSearch(String searchContent) {
        }
    }
}
