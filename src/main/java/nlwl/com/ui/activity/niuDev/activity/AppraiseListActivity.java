/*
 * Shows one company's appraisals in a paged list, with a row of star tabs (all, then 1 to 5) whose
 * labels carry counts from the server. initData reads the company id, sets up the recycler with
 * one AppraiseItemAdapter and loads page 1. Pull-to-refresh, tab clicks and clickAppraiseType
 * reload page 1, while load-more asks for the next page. Every load goes through getListData,
 * which posts the session key, company id, page, starLevelTyp and startCount, then sends the rows
 * to the adapter according to the load type. pageNo, startCount and starLevelTyp are shared state
 * that each later request reads.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melbelor.LoadingLayout;
import com.youth.banner.util.LogUtils;

import nlwl.com.ui.R;

import java.util.ArrayList;
import java.util.List;

import app.time.LoadType;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapter;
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
 * Paged list of appraisals for one company, with filter tabs and per-star counts. Refresh reloads
 * page 1 and load-more appends the next page, both using the current starLevelTyp and star tab.
 */
public class AppraiseListActivity extends NiuBaseActivity {
    public List<ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO> mData;
    public LoadingLayout loadingLayout;
    /**
     * The only adapter this class adds to the delegate adapter. It must exist before any response
     * arrives, because onResponse writes into it with no null check.
     */
    public AppraiseItemAdapter appraiseItemAdapter;
    /**
     * Company id from the intent extra "id", set in initData before the adapter is built, and sent
     * as companyId. If the extra is missing it stays null, and the request then sends the text
     * "null".
     */
    public String id;
    /**
     * The six filter tabs and the title. setStartCount rewrites the tab labels with counts, and
     * onClick restyles the tabs.
     */
    public TextView tvStartAll, tvStartfive, tvStartfrou, tvStartthere, tvStartone, tvStarttwo, tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise_list;
    }

    public int pageSize = 10;
    /**
     * Page of the most recent list request. onRefresh, onClick and clickAppraiseType reset it to
     * 1, onLoadMore increments it and onError decrements it after a failed load-more. Example:
     * after page 3 has loaded, a failed next request moves it from 3 to 4 and back to 3.
     */
    public int pageNo = 1;
    /**
     * Star filter sent as starLevel. It is 0 for the all tab and 1 to 5 for the star tabs, is set
     * in onClick and stays in use for later refreshes and load-more pages.
     */
    public int startCount = 0;
    /**
     * Set in intitView from the intent extra merchant_rank, or 0 when that extra is absent.
     */
    public int merchant_rank = 0;

    @Override
    public void intitView() {
        merchant_rank = getIntent().getIntExtra("merchant_rank", 0);
        mRcHome = findViewById(R.id.rv_appraise);
        mWrRefreshLayout = findViewById(R.id.wr_merchant_refresh_layout);
        loadingLayout = findViewById(R.id.loadingLayout);
        tvStartAll = findViewById(R.id.tv_start_all);
        tvStartone = findViewById(R.id.tv_start_one);
        tvStarttwo = findViewById(R.id.tv_start_two);
        tvStartthere = findViewById(R.id.tv_start_there);
        tvStartfrou = findViewById(R.id.tv_start_frou);
        tvStartfive = findViewById(R.id.tv_start_fiver);
        tvTitle = findViewById(R.id.tv_title);
        // All six tabs route to this activity's onClick, which switches on the view id.
        tvStartAll.setOnClickListener(this);
        tvStartone.setOnClickListener(this);
        tvStarttwo.setOnClickListener(this);
        tvStartthere.setOnClickListener(this);
        tvStartfrou.setOnClickListener(this);
        tvStartfive.setOnClickListener(this);
        // Only the exact type "1" changes the title, and any other value keeps the layout's title.
        // The null check runs first, so a missing extra never reaches equals.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("1")) {
            tvTitle.setText("全部评价");
        }

        // The type "push" sets isPushStart, so onBackPressed opens a home screen instead of
        // returning to the previous screen.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")) {
            isPushStart = true;
        }
    }

    /**
     * The order matters: id must be read before addAdapters passes it to the adapter, and the
     * adapter must be added before fleshData, whose callback writes into it.
     */
    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        initResflrsh(true, true);
        initRecycler(mRcHome);
        addAdapters();
        fleshData();
    }

    /**
     * Stored company type, converted to an integer and back to text in addAdapters, then passed to
     * the adapter.
     */
    public String companyType = "";

    private void addAdapters() {
        mData = new ArrayList<>();
        // Integer.valueOf normalises the stored text, so "03" becomes "3". A stored value that is
        // not an integer throws NumberFormatException here.
        companyType = "" + Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
        // distance is declared below but is already "0.0" here, because field initialisers run
        // before initData.
        appraiseItemAdapter = new AppraiseItemAdapter(mActivity, new LinearLayoutHelper(), 7, id, this, companyType, distance, 0, "更多评价页");
        adapters.add(appraiseItemAdapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    public String distance = "0.0";
    /**
     * Set in intitView for the type "push" and cleared on the first back press, so only the first
     * back after a push leads to a home screen.
     */
    public boolean isPushStart = false;


    @Override
    public void onBackPressed() {
        // Opened from a push: go back to the home screen matching the user's company type
        if (isPushStart) {
            // The stored type picks the target: 1 to 7 open HomeDriverActivity,
            // HomePairtsActivity, HomeRepairActivity, HomeTyreRepairActivity, HomeShenCheActivity,
            // HomeRefuelActivity and HomeCraneActivity, in that order. A stored value that is not
            // an integer throws NumberFormatException.
            int types = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            // Cleared before navigating, so a repeated back press takes the normal path.
            isPushStart = false;
            if (types == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                // NEW_TASK combined with CLEAR_TASK clears the existing task, so the home screen
                // starts as the root of a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (types == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (types == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (types == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (types == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (types == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (types == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                finish();
            }
        }
        super.onBackPressed();
    }

    /**
     * super.onRefresh runs first. Then pageNo goes back to 1, so the next load-more asks for page
     * 2.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        pageNo = 1;
        fleshData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page number is incremented before the request is sent. It is rolled back on an
        // error but not on an empty page.
        getListData(LoadType.LOAD_MORE, ++pageNo, starLevelTyp);
    }

    /**
     * Always requests page 1 as a REFRESH with the current starLevelTyp. This method does not
     * touch pageNo, so each caller resets it to 1 itself.
     */
    private void fleshData() {
        getListData(LoadType.REFRESH, 1, starLevelTyp);
    }

    /**
     * Writes the counts into the tab labels. For example, a count of 37 gives 全部(37) and a column1
     * of 4 gives 1星(4). The guard does not check getPageInfo, so this relies on onResponse calling
     * it only after pageInfo was found non-null. It runs only for non-empty results, so an empty
     * refresh leaves the old counts in place.
     */
    private void setStartCount(ShopAppraiseListResponse shopAppraiseListResponse) {
        if (shopAppraiseListResponse != null && shopAppraiseListResponse.getData() != null && shopAppraiseListResponse.getData().getHeaderTitle() != null) {
            tvStartAll.setText("全部(" + shopAppraiseListResponse.getData().getPageInfo().getCount() + ")");
            tvStartone.setText("1星(" + shopAppraiseListResponse.getData().getHeaderTitle().getColumn1() + ")");
            tvStarttwo.setText("2星(" + shopAppraiseListResponse.getData().getHeaderTitle().getColumn2() + ")");
            tvStartthere.setText("3星(" + shopAppraiseListResponse.getData().getHeaderTitle().getColumn3() + ")");
            tvStartfrou.setText("4星(" + shopAppraiseListResponse.getData().getHeaderTitle().getColumn4() + ")");
            tvStartfive.setText("5星(" + shopAppraiseListResponse.getData().getHeaderTitle().getColumn5() + ")");
        }
    }


    /**
     * Appraisal type sent as starLevelType. It is "0" until clickAppraiseType changes it, and
     * unlike startCount the star tabs never reset it.
     */
    public String starLevelTyp = "0";

    /**
     * super.onClick runs first. Each tab case sets startCount and restyles all six tabs, so only
     * the chosen tab has the f08500 background and white text while the others return to the plain
     * style.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_start_all:
                startCount = 0;
                tvStartAll.setBackgroundResource(R.drawable.bg_solid_f08500_stroke_f08500_r_3);
                tvStartAll.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
                tvStartone.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartone.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStarttwo.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStarttwo.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartthere.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartthere.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartfrou.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartfrou.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartfive.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartfive.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                break;
            case R.id.tv_start_one:
                startCount = 1;
                tvStartAll.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartAll.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartone.setBackgroundResource(R.drawable.bg_solid_f08500_stroke_f08500_r_3);
                tvStartone.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
                tvStarttwo.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStarttwo.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartthere.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartthere.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartfrou.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartfrou.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartfive.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartfive.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                break;
            case R.id.tv_start_two:
                startCount = 2;
                tvStarttwo.setBackgroundResource(R.drawable.bg_solid_f08500_stroke_f08500_r_3);
                tvStarttwo.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
                tvStartone.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartone.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartAll.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartAll.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartthere.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartthere.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartfrou.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartfrou.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartfive.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartfive.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                break;
            case R.id.tv_start_there:
                startCount = 3;
                tvStartthere.setBackgroundResource(R.drawable.bg_solid_f08500_stroke_f08500_r_3);
                tvStartthere.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
                tvStartone.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartone.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStarttwo.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStarttwo.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartAll.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartAll.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartfrou.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartfrou.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartfive.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartfive.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                break;
            case R.id.tv_start_frou:
                startCount = 4;
                tvStartfrou.setBackgroundResource(R.drawable.bg_solid_f08500_stroke_f08500_r_3);
                tvStartfrou.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
                tvStartone.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartone.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStarttwo.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStarttwo.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartthere.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartthere.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartAll.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartAll.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartfive.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartfive.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                break;
            case R.id.tv_start_fiver:
                startCount = 5;
                tvStartfive.setBackgroundResource(R.drawable.bg_solid_f08500_stroke_f08500_r_3);
                tvStartfive.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
                tvStartone.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartone.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStarttwo.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStarttwo.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartthere.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartthere.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartfrou.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartfrou.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                tvStartAll.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_979797_r_2);
                tvStartAll.setTextColor(getResources().getColor(R.color.appraise_list_004f));

                break;
        }
        // Reloads page 1 with the stored starLevelTyp and the chosen startCount.
        pageNo = 1;
        fleshData();
    }

    /**
     * Stores the type first so later refreshes, tab clicks and load-more pages keep the same
     * filter. It then reloads page 1 and leaves startCount unchanged.
     */
    @Override
    public void clickAppraiseType(String type) {
        starLevelTyp = type;
        pageNo = 1;
        getListData(LoadType.REFRESH, 1, type);
    }

    /**
     * type is a LoadType constant compared with equals in the callbacks, and page is sent as
     * pageId. Without a stored key, DataError.exitApp runs and no request is made, so nothing here
     * stops the loading or refresh indicators.
     */
    public void getListData(final String type, int page, String starLevelType) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Each request asks for 20 rows. startCount and starLevelType are read when the parameters
        // are built, so a filter changed while a request is in flight applies only to the next
        // request.
        OkHttpResUtils.post().url(IP.SHOP_APPRAISE_SHOP_LIST_V1)
                .addParams("key", key)
                .addParams("companyId", id + "")
                .addParams("pageId", page + "").
                addParams("pageSize", 20 + "")
                .addParams("starLevelType", starLevelType + "")
                .addParams("starLevel", startCount + "")
                .build().execute(new ResultResCallBack<ShopAppraiseListResponse>() {
            // Inside these callbacks, id is the callback's own request id, which hides the company
            // id field.
            @Override
            public void onError(Call call, Exception e, int id) {
                // On network or parse failure the list stays unchanged, a failed load-more gives
                // its page number back, and the indicators are stopped.
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                if (type.equals(LoadType.LOAD_MORE)) {
                    pageNo = pageNo - 1;
                }
                closeLoading();
                finishRefresh();
            }

            @Override
            public void onResponse(ShopAppraiseListResponse response, int id) {
                // The indicators are stopped before any checks, so they end on every response,
                // including one with a non-zero code.
                closeLoading();
                finishRefresh();
                // A non-zero code only logs the message. The list and tabs stay as they were, and
                // a load-more keeps its incremented pageNo.
                if (response.getCode() == 0) {

                    if (response.getData() != null) {
                        // Rows are used only when the result list is present and non-empty. Code
                        // and data are checked again here together with pageInfo.
                        if (response.getCode() == 0 && response.getData() != null
                                && response.getData().getPageInfo() != null
                                && response.getData().getPageInfo().getResult() != null
                                && !response.getData().getPageInfo().getResult().isEmpty()
                        ) {
                            // LOAD_MORE adds the rows after the existing ones. REFRESH replaces
                            // all rows and also gives the adapter the header counts and the total
                            // count.
                            if (type.equals(LoadType.LOAD_MORE)) {
                                appraiseItemAdapter.appendItems(response.getData().getPageInfo().getResult());
                            } else if (type.equals(LoadType.REFRESH)) {
                                appraiseItemAdapter.replaceData(response.getData().getPageInfo().getResult(),
                                        response.getData().getHeaderTitle(),
                                        response.getData().getPageInfo().getCount(), null);
                            }
                            setStartCount(response);
                        } else {
                            // An empty load-more shows a no-more-data toast and keeps the rows
                            // already shown. An empty refresh shows the adapter's empty
                            // placeholder instead.
                            if (type.equals(LoadType.LOAD_MORE)) {
                                ToastUtils.showToastShort(AppraiseListActivity.this, "没有更多数据了！");
                            } else if (type.equals(LoadType.REFRESH)) {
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
}
