/*
 * Shows an area ranking as a fragment hosted by RankListActivity. onCreateView inflates the
 * layout, binds the annotated views with ButterKnife, then calls initData. initData writes the
 * rank name and rank number, makes the back button finish the activity and the nationwide label
 * ask it for fragment 1, and appends one row per area entry to llRank. All data comes from the
 * constructor and must be set before the view is created.
 */
package nlwl.com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.shootactivities.RankListActivity;
import nlwl.com.ui.model.ShootRankModel;

/**
 * 排行榜全区
 */

public class RankFragmentTwo extends Fragment {


    /**
     * Filled by ButterKnife.bind in onCreateView and null before it, so initData must run after
     * binding.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ll_height)
    public LinearLayout llHeight;
    @BindView(R.id.tv_quanguo)
    public TextView tvQuanguo;
    @BindView(R.id.tv_rank_number)
    public TextView tvRankNumber;
    @BindView(R.id.ll_rank)
    public LinearLayout llRank;
    @BindView(R.id.tv_rank_name)
    public TextView tvRankName;

    public View rootView;
    /**
     * Area entries in display order; each entry's index selects the row layout and the rank shown.
     */
    public List<ShootRankModel.DataBean.AreaRankDataBean> areaRankList;
    /**
     * Set in onCreateView; used as the inflater context and by the click listeners.
     */
    public RankListActivity rankActivity;
    public String rankNumberText = "";
    public String rankNameText = "";

    /**
     * Used when the framework recreates the fragment. The list is empty and both texts keep their
     * "" defaults, so no rows appear.
     */
    public RankFragmentTwo() {
        this.areaRankList = new ArrayList<>();
    }

    /**
     * Keeps the list reference and both label texts for initData.
     */
    public RankFragmentTwo(List<ShootRankModel.DataBean.AreaRankDataBean> areaRankList, String rankNameText, String rankNumberText) {
        this.areaRankList = areaRankList;
        this.rankNumberText = rankNumberText;
        this.rankNameText = rankNameText;
    }


    /**
     * 添加数据
     */
    public final void initData() {
        tvRankName.setText(rankNameText);
        tvRankNumber.setText(rankNumberText);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rankActivity.finish();
            }
        });
        tvQuanguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rankActivity.switchFragment(1);
            }
        });
        // Indexes 0 to 2 get dedicated layouts without a number field. Later indexes use item_rank
        // and show i + 1, for example 5 for index 4.
        for (int i = 0; i < areaRankList.size(); i++) {
            if (i == 0) {
                // Inflating against llRank with attachToRoot false yields LinearLayout params;
                // addView attaches the row afterwards.
                View rank = LayoutInflater.from(rankActivity).inflate(R.layout.item_rank1, llRank, false);
                TextView tvCount = rank.findViewById(R.id.tv_count);
                TextView tvPhone = rank.findViewById(R.id.tv_phone);
                tvCount.setText(areaRankList.get(i).getCoin() + "" );
                // Shows characters 0 to 2, then four asterisks, then everything from index 7. For
                // 12345678901 this gives 123****8901. A mobile of fewer than seven characters
                // makes substring throw.
                String phone = areaRankList.get(i).getMobile().substring(0, 3) + "****" + areaRankList.get(i).getMobile().substring(7, areaRankList.get(i).getMobile().length());
                tvPhone.setText(phone);
                llRank.addView(rank);
            } else if (i == 1) {
                View rank = LayoutInflater.from(rankActivity).inflate(R.layout.item_rank2, llRank, false);
                TextView tvCount = rank.findViewById(R.id.tv_count);
                TextView tvPhone = rank.findViewById(R.id.tv_phone);
                tvCount.setText(areaRankList.get(i).getCoin() + "" );
                String phone = areaRankList.get(i).getMobile().substring(0, 3) + "****" + areaRankList.get(i).getMobile().substring(7, areaRankList.get(i).getMobile().length());
                tvPhone.setText(phone);
                llRank.addView(rank);
            } else if (i == 2) {
                View rank = LayoutInflater.from(rankActivity).inflate(R.layout.item_rank3, llRank, false);
                TextView tvCount = rank.findViewById(R.id.tv_count);
                TextView tvPhone = rank.findViewById(R.id.tv_phone);
                tvCount.setText(areaRankList.get(i).getCoin() + "" );
                String phone = areaRankList.get(i).getMobile().substring(0, 3) + "****" + areaRankList.get(i).getMobile().substring(7, areaRankList.get(i).getMobile().length());
                tvPhone.setText(phone);
                llRank.addView(rank);
            } else {
                View rank = LayoutInflater.from(rankActivity).inflate(R.layout.item_rank, llRank, false);
                TextView tvRankNumber = rank.findViewById(R.id.tv_rank_number);
                TextView tvCount = rank.findViewById(R.id.tv_count);
                TextView tvPhone = rank.findViewById(R.id.tv_phone);
                // The int sum is evaluated before the concatenation, so i = 4 gives "5", not "41".
                tvRankNumber.setText(i + 1 + "" );
                tvCount.setText(areaRankList.get(i).getCoin() + "" );
                String phone = areaRankList.get(i).getMobile().substring(0, 3) + "****" + areaRankList.get(i).getMobile().substring(7, areaRankList.get(i).getMobile().length());
                tvPhone.setText(phone);
                llRank.addView(rank);
            }
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a RankListActivity or the cast throws. This must run before initData
        // uses the field.
        rankActivity = (RankListActivity) getActivity();
        rootView = inflater.inflate(R.layout.activity_rank_two, container, false);
        // Binding must precede initData, or every annotated view field is still null.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

}
