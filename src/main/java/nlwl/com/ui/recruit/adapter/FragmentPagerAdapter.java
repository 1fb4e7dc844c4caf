/*
 * Serves pages to a ViewPager2 from a fixed list of fragment instances.
 */
package nlwl.com.ui.recruit.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.core.ListUtils;

import java.util.List;

public class FragmentPagerAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;

    public FragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance for this position instead of building a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // The page count comes from ListUtils.getSize over the fragment list.
        return ListUtils.getSize(fragments);
    }
}
