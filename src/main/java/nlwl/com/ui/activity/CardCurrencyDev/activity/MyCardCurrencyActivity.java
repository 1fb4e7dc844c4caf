/*
 * Shows the user's card currency balance, income, expenditure and saved totals, plus a monthly
 * list of records. intitView styles the status bar, binds views, reads an optional "type" extra
 * into sourceType and attaches click handlers. initData then builds the list adapter and calls
 * getData, which posts the stored login key and fills the four totals and the list from the reply.
 * Clicks open the full record screen, the explanation web page, a coming-soon toast, or act as
 * back depending on sourceType.
 */
package nlwl.com.ui.activity.CardCurrencyDev.activity;

import nlwl.com.ui.R;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.util.LogUtils;

import java.util.ArrayList;

import nlwl.com.ui.activity.CardCurrencyDev.adapter.MyCardNumAdapter;
import nlwl.com.ui.activity.WebAgreementActivity;
import nlwl.com.ui.shoppingmall.model.reponse.CardNumResponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class MyCardCurrencyActivity extends NiuBaseActivity {

    public RecyclerView recordList;
    public TextView coinView;
    public MyCardNumAdapter cardNumAdapter;
    public TextView backButton;
    public TextView comingSoonButton;
    public LinearLayout recordsLayout;
    public TextView incomeView, expenditureView, savedView;
    public RelativeLayout emptyLayout;
    /**
     * Defaults to "0" and is overwritten only when the Intent carries a non-null "type"; the value
     * "1" makes the back button simply close this screen.
     */
    public String sourceType = "0";
    /**
     * Shows the loading indicator before posting; both callbacks close it again, and an empty
     * stored key exits early without ever showing it.
     */
    public final void getData() {

        String mKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(mKey)) {
            DataError.exitApp(mActivity);
            return;
        }
        showLoading();
        OkHttpResUtils
                .post()
                .url(IP.RECORDS_MONTH)
                .addParams("key", mKey)
                .build()
                .execute(new ResultResCallBack<CardNumResponse>() {
                    @Override
                    public void onResponse(CardNumResponse response, int id) {
                        closeLoading();
                        finishRefresh();

                        // Only code 0 changes the screen; other codes log the server message and
                        // keep earlier totals and list.
                        if (response.getCode() == 0) {
                            // Totals are updated whenever data is present. An empty or null
                            // list shows the empty layout.
                            if (response.getData() != null) {
                                // Concatenating with an empty string turns each total into text,
                                // whatever numeric type the getter returns.
                                incomeView.setText("" + response.getData().getTotalIncome());
                                expenditureView.setText("" + response.getData().getTotalExpenditure());
                                savedView.setText("" + response.getData().getTotalSaved());
                                coinView.setText("" + response.getData().getTotalCoin());
                            }
                            // The totals above can update while the list still counts as empty, so
                            // a reply with data but no records shows the totals over the empty
                            // layout.
                            if (response.getData() != null && response.getData().getList() != null && !response.getData().getList().isEmpty()) {

                                // The list adapter receives the records as returned, with no
                                // grouping, unlike the grouped record screen.
                                cardNumAdapter.setItems(response.getData().getList());

                                emptyLayout.setVisibility(View.GONE);
                                recordList.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                recordList.setVisibility(View.GONE);
                            }
                        } else {
                            LogUtils.e(response.getMsg());
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures only log and stop the indicators, leaving the totals and list
                        // visibility unchanged.
                        e.printStackTrace();
                        closeLoading();
                        LogUtils.e(e.getMessage());
                        finishRefresh();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_card_currency;
    }

    @Override
    public void intitView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        backButton = findViewById(R.id.my_card_currency_button);
        coinView = findViewById(R.id.sum_text);
        comingSoonButton = findViewById(R.id.coming_soon_text);
        recordList = findViewById(R.id.novice_task_list);
        recordsLayout = findViewById(R.id.ll_more);
        incomeView = findViewById(R.id.income_view);
        expenditureView = findViewById(R.id.expenditure_view);
        savedView = findViewById(R.id.saved_view);
        emptyLayout = findViewById(R.id.empty_layout);
        // The extra is read twice: once for the null check and once to assign, so an absent extra
        // keeps the default "0".
        if (this.getIntent().getStringExtra("type") != null) {
            sourceType = this.getIntent().getStringExtra("type");
        }

        backButton.setOnClickListener(this);
        recordsLayout.setOnClickListener(this);
        comingSoonButton.setOnClickListener(this);
        // The container view and ll_more share one click target in onClick; both open the full
        // record screen.
        findViewById(R.id.container).setOnClickListener(this);
        initResflrsh(true, true);
        // This view is handled by its own listener rather than the shared onClick switch, and
        // opens the explanation page in WebAgreementActivity through the "url" extra.
        findViewById(R.id.view_3fd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, WebAgreementActivity.class)
                        .putExtra("url", "https://www.app.example/kcoin-explain.html"));
            }
        });
    }


    @Override
    public void initData() {
        new ArrayList<>();

        cardNumAdapter = new MyCardNumAdapter(this);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.setAdapter(cardNumAdapter);
        getData();

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        finishRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        finishRefresh();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then acts only on the ids listed
        // below, and any other id falls through with no action here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.my_card_currency_button:
                // With sourceType "1" this screen was opened as a destination and closes; any
                // other value opens the daily sign-in screen instead.
                if (sourceType.equals("1")) {
                    finish();
                } else {
                    startActivity(new Intent(this, DaySignCardActivity.class));
                }
                break;

            case R.id.ll_more:
            case R.id.container:
                // Always asks for type "1", which the record screen sends to the server and passes
                // to its section adapters.
                mActivity.startActivity(new Intent(mActivity, MyCarNumRecordActivity.class)
                        .putExtra("title", "卡币记录")
                        .putExtra("type", "1"));
                break;
            case R.id.coming_soon_text:
                ToastUtils.showToastShort(this, "即将上线，敬请期待");
                break;

        }
    }

}
