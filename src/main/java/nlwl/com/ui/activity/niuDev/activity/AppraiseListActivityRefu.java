/*
 * Shows a paged list of appraisals for the company whose id arrives in the intent, filtered by a
 * star level picked from six tabs. A tab click stores the level in startCount, highlights only
 * that tab and reloads page 1. Pull-to-refresh also restarts at page 1, while load-more asks for
 * the next page. getListData posts the key, companyId, pageId, pageSize and starLevel, then
 * replaces the adapter's items on a refresh or appends them on a load-more, and writes the
 * per-star counts into the tab labels. When opened with type "push", the back key opens the home
 * screen that matches the stored login type in a fresh task.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import app.time.LoadType;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapterRefu;
import nlwl.com.ui.shoppingmall.model.reponse.ShopAppraiseListResponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 评价列表页 --- 可按星级筛选收到的评价
 */
public class AppraiseListActivityRefu extends NiuBaseActivity {


    /**
     * Company id taken from the intent's "id" extra in initData; it is sent as companyId on every
     * request and handed to the adapter when the adapter is built.
     */
    public String id;

    public LoadingLayout loadingLayout;


    /**
     * Sent as pageSize on every request; changing it changes how many rows each load-more brings
     * in.
     */
    public int pageSize = 10;  //默认的分页大小
    /**
     * Page last requested; onLoadMore raises it before asking, and a refresh or tab change puts it
     * back to 1 so load-more carries on from page 2 of the current filter.
     */
    public int pageNo = 1;  //默认的当前页数


    public TextView tvStartAll;

    public TextView tvStartone;
    public TextView tvStarttwo;

    public TextView tvStartthere;


    public TextView tvStartfrou;
    public TextView tvStartfive;

    public TextView tvTitle;

    public List<ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO> mData;
    public AppraiseItemAdapterRefu appraiseItemAdapter  ;
    /**
     * Sent as starLevel on each request and changed only by the tab clicks in onClick, so a
     * refresh or load-more keeps the current filter.
     */
    public int startCount = 0; // 0-5 代表全部 和 选中的星级
    /**
     * Set in intitView when the "type" extra is "push"; onBackPressed reads it to choose between a
     * home screen and a normal back.
     */
    public boolean isPushStart =false;  //是否从推送那里过来的标记

    @Override
    public void intitView() {
        mRcHome = (RecyclerView) findViewById(R.id.rc_home);

        mWrRefreshLayout = (WyhRefreshLayout) findViewById(R.id.wr_refreshlayout);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading);
        tvStartAll = (TextView) findViewById(R.id.tv_startall);

        tvStartone = (TextView) findViewById(R.id.tv_startone);
        tvStarttwo = (TextView) findViewById(R.id.tv_starttwo);
        tvStartthere = (TextView) findViewById(R.id.tv_startthere);
        tvStartfrou = (TextView) findViewById(R.id.tv_startfrou);
        tvStartfive = (TextView) findViewById(R.id.tv_startfive);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        tvStartAll.setOnClickListener(this);

        tvStartone.setOnClickListener(this);
        tvStarttwo.setOnClickListener(this);
        tvStartthere.setOnClickListener(this);
        tvStartfrou.setOnClickListener(this);
        tvStartfive.setOnClickListener(this);
        // Both checks read the same "type" extra, so "1" only changes the title, "push" only sets
        // the flag, and any other value or a missing extra leaves both as the layout gives them.
        if(getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("1")){
            tvTitle.setText("全部评价");
        }
        if(getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")){
            isPushStart = true;
        }
    }

    @Override
    public void onBackPressed() {
        if(isPushStart){
            //  登录人的标识  1司机 2配件商 3维修企业 4轮胎维修企业 5审车 6加油 7吊车
            int loginType = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            // Cleared before leaving, so the redirect to a home screen happens only once for this
            // screen.
            isPushStart =false;
            if(loginType ==1){
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                // NEW_TASK together with CLEAR_TASK makes the home activity the root of a new task
                // and removes this screen and everything under it, so back from home does not come
                // back here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                finish();
                return;
            }else if(loginType ==2){
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                finish();
                return;
            } else  if(loginType ==3){
                Intent intent2 = new Intent(mActivity, HomeRepairActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent2);

                finish();
                return;
            } else  if(loginType ==4){
                Intent intent3 = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent3);

                finish();
                return;
            } else  if(loginType ==5){
                Intent intent4 = new Intent(mActivity, HomeShenCheActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent4);

                finish();
                return;
            } else  if(loginType ==6){
                Intent intent5 = new Intent(mActivity, HomeRefuelActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent5);

                finish();
                return;
            } else  if(loginType ==7){
                Intent intent6 = new Intent(mActivity, HomeCraneActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent6);

                finish();
                return;
            }else{
                finish();
            }

        }
        // Reached on a normal back press when the screen was not opened from a push.
        super.onBackPressed();
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        // Order matters: id must be read before addAdapters, because the adapter receives it when
        // it is built, and the adapter must exist before fleshData, because the response writes
        // into it.
        initResflrsh(true, true);
        initRecycler(mRcHome);
        addAdapters();
        fleshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise_list;
    }

    /**
     * adapter配置
     */
    private void addAdapters() {

        mData = new ArrayList<>();

        // The only adapter in the list, so every page of results, as well as the empty
        // placeholder, goes through appraiseItemAdapter.
        appraiseItemAdapter = new AppraiseItemAdapterRefu(mActivity, new LinearLayoutHelper(),  7, id);
        adapters.add(appraiseItemAdapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Any click reaches the reload at the end of this method; ids not handled in the switch
        // leave startCount as it is but still fetch page 1 again.
        super.onClick(view);
        switch (view.getId()) {
            // Each case sets startCount to its own star level, gives its tab the ic_top_tag
            // background with white text and turns the other five back to ic_tag_gray with orange
            // text. For example, tapping the 3-star tab makes the next request send starLevel=3.
            case R.id.tv_startthere:
                startCount = 3;
                tvStartthere.setBackgroundResource(R.drawable.ic_top_tag);
                tvStartthere.setTextColor(getResources().getColor(R.color.white));

                tvStartone.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartone.setTextColor(getResources().getColor(R.color.color_orange));

                tvStarttwo.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStarttwo.setTextColor(getResources().getColor(R.color.color_orange));

                tvStartAll.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartAll.setTextColor(getResources().getColor(R.color.color_orange));


                tvStartfrou.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartfrou.setTextColor(getResources().getColor(R.color.color_orange));


                tvStartfive.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartfive.setTextColor(getResources().getColor(R.color.color_orange));
                break;
            case R.id.tv_startone:
                startCount = 1;
                tvStartthere.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartthere.setTextColor(getResources().getColor(R.color.color_orange));

                tvStartone.setBackgroundResource(R.drawable.ic_top_tag);
                tvStartone.setTextColor(getResources().getColor(R.color.white));

                tvStarttwo.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStarttwo.setTextColor(getResources().getColor(R.color.color_orange));

                tvStartAll.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartAll.setTextColor(getResources().getColor(R.color.color_orange));


                tvStartfrou.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartfrou.setTextColor(getResources().getColor(R.color.color_orange));


                tvStartfive.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartfive.setTextColor(getResources().getColor(R.color.color_orange));
                break;
            case R.id.tv_starttwo:
                startCount = 2;
                tvStartthere.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartthere.setTextColor(getResources().getColor(R.color.color_orange));

                tvStartone.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartone.setTextColor(getResources().getColor(R.color.color_orange));

                tvStarttwo.setBackgroundResource(R.drawable.ic_top_tag);
                tvStarttwo.setTextColor(getResources().getColor(R.color.white));

                tvStartAll.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartAll.setTextColor(getResources().getColor(R.color.color_orange));


                tvStartfrou.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartfrou.setTextColor(getResources().getColor(R.color.color_orange));


                tvStartfive.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartfive.setTextColor(getResources().getColor(R.color.color_orange));
                break;
            case R.id.tv_startall:
                startCount = 0;
                tvStartthere.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartthere.setTextColor(getResources().getColor(R.color.color_orange));

                tvStartone.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartone.setTextColor(getResources().getColor(R.color.color_orange));

                tvStarttwo.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStarttwo.setTextColor(getResources().getColor(R.color.color_orange));

                tvStartAll.setBackgroundResource(R.drawable.ic_top_tag);
                tvStartAll.setTextColor(getResources().getColor(R.color.white));


                tvStartfrou.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartfrou.setTextColor(getResources().getColor(R.color.color_orange));


                tvStartfive.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartfive.setTextColor(getResources().getColor(R.color.color_orange));
                break;
            case R.id.tv_startfrou:
                startCount = 4;
                tvStartthere.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartthere.setTextColor(getResources().getColor(R.color.color_orange));

                tvStartone.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartone.setTextColor(getResources().getColor(R.color.color_orange));

                tvStarttwo.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStarttwo.setTextColor(getResources().getColor(R.color.color_orange));

                tvStartAll.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartAll.setTextColor(getResources().getColor(R.color.color_orange));


                tvStartfrou.setBackgroundResource(R.drawable.ic_top_tag);
                tvStartfrou.setTextColor(getResources().getColor(R.color.white));


                tvStartfive.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartfive.setTextColor(getResources().getColor(R.color.color_orange));
                break;
            case R.id.tv_startfive:
                startCount = 5;
                tvStartthere.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartthere.setTextColor(getResources().getColor(R.color.color_orange));

                tvStartone.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartone.setTextColor(getResources().getColor(R.color.color_orange));

                tvStarttwo.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStarttwo.setTextColor(getResources().getColor(R.color.color_orange));

                tvStartAll.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartAll.setTextColor(getResources().getColor(R.color.color_orange));


                tvStartfrou.setBackgroundResource(R.drawable.ic_tag_gray);
                tvStartfrou.setTextColor(getResources().getColor(R.color.color_orange));


                tvStartfive.setBackgroundResource(R.drawable.ic_top_tag);
                tvStartfive.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        // Reset so that, after the new filter loads, the next load-more asks for page 2 rather
        // than a page left over from the old filter.
        pageNo = 1;
        fleshData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Same reset as after a tab change: page 1 is reloaded and later load-mores count on from
        // it.
        pageNo = 1;
        fleshData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Pre-increment: with pageNo at 1, the value becomes 2 before the call, so page 2 is
        // requested; onError lowers it again if that request fails.
        getListData(LoadType.LOAD_MORE, ++pageNo);
    }

    /**
     * Always asks for page 1 with REFRESH and does not touch pageNo, so each caller resets pageNo
     * itself.
     */
    private void fleshData() {
        getListData(LoadType.REFRESH, 1);
    }

    /**
     * loadType picks between replacing and appending the rows, and pageNum is sent as pageId. The
     * request uses the stored login key and the current startCount.
     */
    public void getListData(String loadType, int pageNum) {


        String key = SharedPreferencesUtils.getInstances(mActivity)
                .getString("key");

        // Without a stored key, no request is sent and DataError.exitApp is called instead.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_APPRAISE_SHOP_LIST).addParams("key", key).addParams("companyId", "" + id)
                .addParams("pageId", "" + pageNum).addParams("pageSize", "" + pageSize)
                .addParams("starLevel", "" + startCount).build().execute(new ResultResCallBack<ShopAppraiseListResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                // A failed load-more gives its page number back, so the next one asks again.
                if (loadType.equals(LoadType.LOAD_MORE)) {
                    pageNo = pageNo - 1;
                }

                // Both the loading view and the refresh spinner are stopped on failure, so the
                // screen does not stay busy.
                closeLoading();
                finishRefresh();

            }

            @Override
            public void onResponse(ShopAppraiseListResponse response, int id) {
                // Indicators are stopped before the response code is checked, so they end whatever
                // the server returned.
                closeLoading();
                finishRefresh();

                // A non-zero code only logs the message; the list and tab labels keep what they
                // showed before.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        // A page counts as data only when pageInfo, its result list and at least
                        // one row are present; otherwise the empty branch below runs.
                        if (response.getCode() == 0 && response.getData() != null
                                && response.getData().getPageInfo() != null && response.getData().getPageInfo().getResult() != null && !response.getData().getPageInfo().getResult().isEmpty()) {
                            if (loadType.equals(LoadType.LOAD_MORE)) {
                                appraiseItemAdapter.appendItems(response.getData().getPageInfo().getResult());
                            } else if (loadType.equals(LoadType.REFRESH)) {
                                // A refresh replaces all rows, so switching the star tab drops the
                                // rows from the previous filter.
                                appraiseItemAdapter.replaceItems(response.getData().getPageInfo().getResult());
                            }

                            // Tab counts are updated only when a page with rows arrives, so an
                            // empty result leaves the old counts on the labels.
                            setStartCount(response);

                        } else {
                            // An empty page on load-more shows a short "no more data" toast and
                            // keeps the rows already shown; an empty refresh shows the adapter's
                            // placeholder instead.
                            if (loadType.equals(LoadType.LOAD_MORE)) {
                                ToastUtils.showToastShort(AppraiseListActivityRefu.this, "没有更多数据了！");
                            } else if (loadType.equals(LoadType.REFRESH)) {
                                appraiseItemAdapter.showEmptyPlaceholder();
                            }
                        }

                    }
                } else {
                    LogUtils.e(response.getMsg());
                }
            }
        });
    }

    /**
     * The "all" label takes its number from pageInfo's count, and the five star labels take theirs
     * from headerTitle columns 1 to 5. The caller has already checked that pageInfo is present.
     */
    private void setStartCount(ShopAppraiseListResponse response) {
        if (response != null && response.getData() != null && response.getData().getHeaderTitle() != null) {
            tvStartAll.setText("全部(" + response.getData().getPageInfo().getCount() + ")");
            tvStartone.setText("1星(" + response.getData().getHeaderTitle().getColumn1() + ")");
            tvStarttwo.setText("2星(" + response.getData().getHeaderTitle().getColumn2() + ")");
            tvStartthere.setText("3星(" + response.getData().getHeaderTitle().getColumn3() + ")");
            tvStartfrou.setText("4星(" + response.getData().getHeaderTitle().getColumn4() + ")");
            tvStartfive.setText("5星(" + response.getData().getHeaderTitle().getColumn5() + ")");
        }
    }
}
