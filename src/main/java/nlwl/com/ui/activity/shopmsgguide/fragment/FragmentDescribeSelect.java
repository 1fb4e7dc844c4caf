/*
 * Shows four preset shop descriptions in a RecyclerView so the user can pick one. onCreateView
 * inflates the layout, binds rv through ButterKnife, and then calls initData. initData builds the
 * list and gives rv a LinearLayoutManager and a ShopDescribeAdapter with the activity as context.
 */
package nlwl.com.ui.activity.shopmsgguide.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.ShopDescribeAdapter;
import nlwl.com.ui.model.ShopDescribeModel;

public class FragmentDescribeSelect extends Fragment implements View.OnClickListener {

    @BindView(R.id.rv)
    public RecyclerView rv;
    public List<ShopDescribeModel> describeList;
    public Activity activity;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is cached so that initData can pass it to the layout manager and the
        // adapter.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_shop_discribe_select, container, false);
        // Binding must come before initData, because initData dereferences rv, which stays null
        // until bound.
        ButterKnife.bind(this, rootView);

        initData();
        return rootView;
    }

    public final void initData() {
        // Each call rebuilds the list from scratch, so a recreated view again starts with all four
        // entries carrying the false flag.
        describeList = new ArrayList<>();
        describeList.add(new ShopDescribeModel(false, "本店诚信经营，随时为卡友热情服务！"));
        describeList.add(new ShopDescribeModel(false, "价格优惠，服务周到，竭诚为卡友服务!"));
        describeList.add(new ShopDescribeModel(false, "用心服务、收费合理、为卡友排忧解难！"));
        describeList.add(new ShopDescribeModel(false, "卡友有需要的请call我，保证让你满意。"));

        // A LinearLayoutManager with only a context lays its items out vertically.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new ShopDescribeAdapter(describeList, activity, new ShopDescribeAdapter.DescribeSelectListener() {
            @Override
            public void onDescribeSelected(String desc) {

            }
        }));
    }

    @Override
    public void onClick(View v) {

    }
}
