// Stand-in for RongCloud IM kit: the add-members screen; it closes once the members were added.
package io.rong.imkit.usermanage.group.add;

import androidx.fragment.app.Fragment;

import io.rong.imlib.IRongCoreEnum;

public class AddGroupMembersFragment extends Fragment {
    public void a(AddGroupMembersViewModel viewModel, IRongCoreEnum.CoreErrorCode code) {
        if (code == IRongCoreEnum.CoreErrorCode.SUCCESS && getActivity() != null) {
            getActivity().finish();
        }
    }
}
