/*
 * Shows a list of goods in a two-column grid. The list comes from the constructor, or is an empty
 * list when the no-arg constructor is used. onCreateView inflates the layout and binds rv through
 * ButterKnife, then initData sets a GridLayoutManager and a GoodsAdapter built from that list.
 */
package nlwl.com.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.adapter.GoodsAdapter;
import nlwl.com.ui.model.ShootGoodsModel;

public class ShopGoodsFragmentOne extends Fragment {

    public View rootView;
    @BindView(R.id.rv)
    public RecyclerView rv;
    public List<ShootGoodsModel.DataBean> goods;
    public Activity activity;

    public ShopGoodsFragmentOne() {
        // With this constructor the grid starts empty.
        this.goods = new ArrayList<>();
    }

    public ShopGoodsFragmentOne(List<ShootGoodsModel.DataBean> goods) {
        // Keeps the caller's list reference as given, without copying it.
        this.goods = goods;
    }


    public final void initData() {

        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        // The GoodsListener is an anonymous class that overrides no methods.
        rv.setAdapter(new GoodsAdapter(goods, activity, new GoodsAdapter.GoodsListener() {}));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();

        //加载布局文件
        rootView = inflater.inflate(R.layout.item_shop_goods_fragment_one, container, false);

        //初始化ButterKnife
        ButterKnife.bind(this, rootView);

        initData();

        //返回视图
        return rootView;
    }
}
