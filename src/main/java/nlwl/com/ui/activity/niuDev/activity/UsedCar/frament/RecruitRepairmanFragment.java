/*
 * Fragment whose only work is inflating the repairman recruitment layout. newInstance gives it an
 * empty argument Bundle.
 */
package nlwl.com.ui.activity.niuDev.activity.UsedCar.frament;

import nlwl.com.ui.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class RecruitRepairmanFragment extends Fragment {
    public String mParam1;
    public String mParam2;
    public RecruitRepairmanFragment() {
    }

    public static RecruitRepairmanFragment newInstance() {
        RecruitRepairmanFragment fragment = new RecruitRepairmanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recruit_repairman, container, false);
    }
}
