/*
 * Hosts a text box where the user writes their own shop description. onCreateView inflates the
 * layout, binds etDescribe through ButterKnife and then calls initData. The typed text can be read
 * through the public etDescribe field once the view exists.
 */
package nlwl.com.ui.activity.shopmsgguide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.R;

public class FragmentDescribeSelf extends Fragment implements View.OnClickListener {
    /**
     * This field is filled by ButterKnife.bind in onCreateView and is null before then.
     */
    @BindView(R.id.et_describe)
    public EditText etDescribe;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity();
        rootView = inflater.inflate(R.layout.fragment_shop_desribe_self, container, false);
        // Binding precedes initData so that the field is ready for any setup done there.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    public final void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
