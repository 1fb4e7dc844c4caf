/*
 * Inflates item_shop_goods_fragment_one, binds it through ButterKnife and runs initData before
 * returning the view. initData has no statements, so the view is returned as inflated.
 */
package nlwl.com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public class ShopGoodsFragmentTwo extends Fragment {

    public View rootView;

    public final void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The returned activity is not stored.
        getActivity();

        //加载布局文件
        rootView = inflater.inflate(R.layout.item_shop_goods_fragment_one, container, false);

        //初始化ButterKnife
        ButterKnife.bind(this, rootView);

        initData();

        //返回视图
        return rootView;
    }

}
