/*
 * Inflates the alternative store category layout fra_store_type_2 and binds its views into public
 * fields, including an app bar, a coordinator layout and a custom scrolling container. It has no
 * listeners, no loading and no state beyond the bound views, so other code must use these fields
 * only after onCreateView has run.
 */
package nlwl.com.ui.shoppingmall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeLinaerLayout;

public class StoreTypeFragment2 extends Fragment {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.iv_shop)
    public ImageView ivShop;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.iv_guanzhu)
    public ImageView ivGuanzhu;
    @BindView(R.id.tv_guanzhu)
    public TextView tvGuanzhu;
    @BindView(R.id.btn_guanzhu)
    public LinearLayout btnGuanzhu;
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.nestedScrollView)
    public CustomeLinaerLayout nestedScrollView;
    @BindView(R.id.cr)
    public CoordinatorLayout cr;
    /**
     * This id comes from a library's R class rather than the app's own R, so the layout must
     * contain a view with that id.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView tvTitle;

    public StoreTypeFragment2() {
    }

    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is fetched but not stored; nothing here depends on its type.
        getActivity();
        rootView = inflater.inflate(R.layout.fra_store_type_2, container, false);
        ButterKnife.bind(StoreTypeFragment2.this, rootView);
        return rootView;
    }

}
