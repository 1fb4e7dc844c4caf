/*
 * Expense-entry screen. It loads bookkeeping categories from the server into PayOutAdapter, lets
 * the user pick the entry date, and receives submissions back from the adapter through onSubmit.
 * onSubmit records the edit id, trims the amount and ignores rapid repeat taps before calling
 * saveEntry, which posts the entry with type "2". On success, saveEntry broadcasts an EventModel
 * and patches the returned subcategory into the cached category list so the adapter refreshes
 * without a reload. initData uses recyclerView and date, which intitView assigns, so intitView has
 * to run first. Launching with the extra guide=1 shows a one-page guide overlay.
 */
package nlwl.com.ui.activity.niuDev.bookkeeping;

import nlwl.com.ui.R;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.model.GuidePage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.niuDev.adapter.PayOutAdapter;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.shoppingmall.model.reponse.AddBookKeepResponse;
import nlwl.com.ui.shoppingmall.model.reponse.BookkeepCategoryponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.shareNew.NumberUtilsDialog;

import okhttp3.Call;

import tc.BookkeepingListener;

import com.app.hubert.guide.NewbieGuide;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.core.Builder;

/**
 * 记支出
 */

public class PayOutActivity extends NiuBaseActivity implements BookkeepingListener {
    private RecyclerView recyclerView;
    private PayOutAdapter adapter;
    /**
     * Cached category tree shared with the adapter. It is mutated in place by loadCategories and
     * insertSubcategory and then handed back through setData.
     */
    private List<BookkeepCategoryponse.DataDTO> categories;
    /**
     * Last successful category response. Its data is copied into categories.
     */
    private BookkeepCategoryponse categoryResponse;
    private TextView dateView;
    private String date;
    private LinearLayout guideLayout;
    /**
     * Read from the "guide" intent extra. A value of 1 shows the guide overlay; the default is 0.
     */
    private int guideMode = 0;
    /**
     * Id of the entry being edited, sent as the "id" parameter on save. onSubmit overwrites it
     * before each save.
     */
    private String editId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_out;
    }

    @Override
    public void initData() {
        categories = new ArrayList<>();
        // The adapter receives this activity both as context and as the BookkeepingListener, plus
        // the date as it stands when the adapter is created.
        adapter = new PayOutAdapter(this, "add", this, date);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadCategories();
    }

    @Override
    public void intitView() {
        recyclerView = findViewById(R.id.recyclerview);
        dateView = findViewById(R.id.tv_date);
        guideLayout = findViewById(R.id.ll_guide);
        dateView.setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.view_ca5).setOnClickListener(this);
        // The initial date is the current time in milliseconds, passed as a string and formatted
        // by TimeUtils. The same text is both shown and sent with saves.
        String currentDateTime = TimeUtils.getTextToDateThere(System.currentTimeMillis() + "");
        dateView.setText(currentDateTime);
        date = currentDateTime;

        Intent intent = getIntent();
        // Without the extra, the value is 0 and no guide is shown.
        guideMode = intent.getIntExtra("guide", 0);
        if (guideMode == 1) {
            showGuide();
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
            // The back button and view_ca5 both just close the screen.
            case R.id.view_ca5:
                finish();
                break;
            case R.id.tv_date:
                // Despite the method's name, this picks the entry date.
                showAmountDialog();
                break;


        }
    }

    /**
     * Fetches the category list. A missing login key sends the user through DataError.exitApp.
     * With no network it returns silently, and the list stays as it was.
     */
    private void loadCategories() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        if (!NetUtils.isConnected(mActivity)) return;

        OkHttpResUtils.post()
                .url(IP.BOOKKEEPINGNEW_CATEGORY)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<BookkeepCategoryponse>() {
            @Override
            public void onResponse(BookkeepCategoryponse response, int id) {

                if (response.getCode() == 0) {
                    // A success code with no data leaves the current categories untouched.
                    if (response.getData() == null || response.getData().isEmpty()) {
                        return;
                    }
                    categoryResponse = response;
                    // The list is cleared before refilling, so a reload replaces the categories
                    // instead of appending duplicates.
                    if (!categories.isEmpty()) {
                        categories.clear();
                    }
                    categories.addAll(categoryResponse.getData());
                    adapter.setData(categories);
                } else {
                    // The "无权限访问!" message ends the session. Code 1 with a message shows a toast.
                    // Any other failure is ignored.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are only logged; the user sees no message.
                e.printStackTrace();
            }
        });
    }


    private void showAmountDialog() {
        // The dialog opens on the current date. Its result replaces both the label and the date
        // field, so the new date is used by later saves.
        new NumberUtilsDialog(PayOutActivity.this, new NumberUtilsDialog.ReslutPort() {
            @Override
            public void ruslt(String message) {
                dateView.setText(message);
                date = message;
            }
        }, date).show();
    }


    private void showGuide() {
        Builder mGuide = NewbieGuide.with(this);
        mGuide.setLabel("guide1");
        GuidePage page1 = GuidePage.newInstance();
        page1.addHighLight(guideLayout);
        page1.setBackgroundColor(mActivity.getResources().getColor(R.color.book_keep_show_0051));
        page1.setLayoutRes(R.layout.item_pay_out_2, R.id.edit_amount_button);
        // Tapping outside does not dismiss the overlay, so only the two buttons wired below close
        // it.
        page1.setEverywhereCancelable(false);

        /*这里设置添加布局和附属在点击事件*/
        page1.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, final Controller controller) {
                // The skip button clears the "guide1" record, removes the overlay, logs a tracking
                // click and closes the screen.
                view.findViewById(R.id.tg
                ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭
                        controller.resetLabel("guide1");
                        controller.remove();

                        UmengTrackUtils.BookkeepingSkipClick(PayOutActivity.this, "记支出说明页");
                        finish();
                    }
                });
                // This button closes the screen and posts EventModel("show", "2") for a subscriber
                // elsewhere to handle.
                view.findViewById(R.id.edit_amount_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转
                        finish();
                        EventBus.getDefault().post(new EventModel("show", "2"));


                    }
                });
            }
        });

        //添加一页引导页
        mGuide.addGuidePage(page1);
        // With alwaysShow set, the guide appears on every launch with guide=1, regardless of the
        // stored label.
        mGuide.alwaysShow(true);
        //显示引导页
        mGuide.show();
    }

    /**
     * Posts one expense. The type is fixed at "2" and the device type at "1". The date field and
     * editId are sent along with the category names and amount. The same login and network checks
     * as loadCategories apply.
     */
    public void saveEntry(String categoryName, String amount, String parentCategoryName) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        if (!NetUtils.isConnected(mActivity)) return;

        OkHttpResUtils.post()
                .url(IP.BOOKKEEPINGNEW_SAVE)
                .addParams("key", key)
                .addParams("type", "2")
                .addParams("deviceType", "1")
                .addParams("date", date)
                .addParams("parentCategoryName", parentCategoryName)
                .addParams("categoryName", categoryName)
                .addParams("amount", amount)
                .addParams("id", editId)
                .build().execute(new ResultResCallBack<AddBookKeepResponse>() {
            @Override
            public void onResponse(AddBookKeepResponse response, int id) {

                if (response.getCode() == 0) {
                    ToastUtils.showToastShort(PayOutActivity.this, "操作成功");
                    // Broadcasts that an entry was added, then updates the local category tree
                    // from the server's reply.
                    EventBus.getDefault().post(new EventModel("add", "1"));
                    insertSubcategory(response);
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Finds the top-level category whose id equals the returned parentCategoryFatherId. If none
     * matches, nothing changes. In the matching category, a new subcategory built from the reply
     * is appended, and the loop stops after that first match.
     */
    private void insertSubcategory(AddBookKeepResponse response) {
        for (int i = 0; i < categories.size(); i++) {
            if (!categories.get(i).getId().equals(response.getData().getParentCategoryFatherId())) {
                continue;
            }
            BookkeepCategoryponse.DataDTO oneBean = categories.get(i);
            List<BookkeepCategoryponse.DataDTO.SubcategoriesDTO> tempBean = new ArrayList<>();
            // An empty subcategory list is replaced by a fresh list. Otherwise the new item is
            // appended to the existing list in place.
            if (!oneBean.getSubcategories().isEmpty()) {
                tempBean = oneBean.getSubcategories();
            }
            BookkeepCategoryponse.DataDTO.SubcategoriesDTO subcategoriesDTO = new BookkeepCategoryponse.DataDTO.SubcategoriesDTO();
            subcategoriesDTO.setFatherId(response.getData().getParentCategoryFatherId());
            subcategoriesDTO.setName(response.getData().getCategoryName());
            subcategoriesDTO.setDeleteid(response.getData().get_id());
            // The saved amount is stored as the sort order, so it must parse as a float. For
            // example, "12" becomes 12.0f.
            subcategoriesDTO.setSortOrder(Float.valueOf(response.getData().getAmount()));
            tempBean.add(subcategoriesDTO);
            oneBean.setSubcategories(tempBean);
            // When editing, any subcategory in any category whose deleteid equals editId is
            // removed. This drops the old copy of the edited entry.
            if (!TextUtils.isEmpty(editId)) {
                for (int m = 0; m < categories.size(); m++) {
                    for (int n = 0; n < categories.get(m).getSubcategories().size(); n++) {
                        String id = categories.get(m).getSubcategories().get(n).getDeleteid();
                        if (editId.equals(id)) {
                            categories.get(m).getSubcategories().remove(n);
                        }
                    }
                }
            }
            // The adapter is refreshed with the same list object it already shows.
            adapter.setData(categories);
            break;
        }
    }

    @Override
    public void onSubmit(String categoryName, String amount, String parentCategoryName, String id) {
        // The id is stored before the double-click check, so a throttled tap still updates editId.
        editId = id;
        // A trailing ".0" is dropped, so "12.0" is sent as "12" and "10.05" stays as typed.
        if (amount.endsWith(".0")) {
            amount = amount.substring(0, amount.length() - 2);
        }

        // A submission that comes too soon after the previous one is dropped and not sent.
        if (CommonUtils.isFastDoubleClick2()) {
            return;
        }
        saveEntry(categoryName, amount, parentCategoryName);
    }
}
