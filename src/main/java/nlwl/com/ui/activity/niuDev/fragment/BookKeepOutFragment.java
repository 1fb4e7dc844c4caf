/*
 * Records or edits an expense entry through the same keyboard-driven save flow as the income
 * fragment, but with a two-level category list. Top-level groups appear in a vertical list, and
 * the user taps a subcategory inside one; that sets the category id and scrolls to its group. A
 * guide mode, passed through newInstance, has its own behaviour: it fills a preset amount and
 * category once categories load, suppresses the success toast, and posts a different EventBus
 * value after saving. An edited record prefills the fields, marks its subcategory as selected and
 * scrolls to its group after the load. The keyboard's onFinish callback triggers the save.
 */
package nlwl.com.ui.activity.niuDev.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.bookkeep.InOutBookKeepActivity;
import nlwl.com.ui.activity.niuDev.adapter.BookKeepItemAdapter_out;
import nlwl.com.ui.activity.niuDev.weight.MyJSQView;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.shoppingmall.model.reponse.BaseResponse;
import nlwl.com.ui.shoppingmall.model.reponse.BookKeepListResponse;
import nlwl.com.ui.shoppingmall.model.reponse.BookkeepResponse;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.SelectionListener;

public class BookKeepOutFragment extends BaseFragment implements SelectionListener, View.OnClickListener, MyJSQView.OnKeyboardListener {
    public BookKeepItemAdapter_out adapter;
    public RecyclerView recyclerView;
    /**
     * Static, so every instance shares it; only newInstance sets it. init passes it to the
     * keyboard, and onDestroy clears it only while it still matches this fragment's activity.
     */
    public static InOutBookKeepActivity inOutActivity;
    public View rootView;
    public MyJSQView keyboardView;
    public String categoryName = "";
    /**
     * Read from the "guide" argument. Only the value 1 changes behaviour: preset values, no
     * success toast, and event value "1".
     */
    public int guideMode = 0;
    public String recordId = "";
    public String categoryId = "";
    public String date = "";
    public String amount = "";
    public BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO editBean; // 编辑的那条记录
    public List<BookkeepResponse.DataDTO.ChildrenDTO> categoryList = new ArrayList<>();

    public final void init() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Defaults to 0 when the bundle has no "guide" key.
        this.guideMode = getArguments().getInt("guide", 0);

        this.editBean = (BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO) getArguments().getSerializable("upateBean");
        if (editBean != null) {
            this.categoryName = editBean.getCategoryName();
            this.recordId = editBean.get_id();
            this.categoryId = editBean.getCategoryId();
            this.amount = editBean.getAmount();
            // Same zero-padded year/MM/DD format as the income side. For example, day 5 becomes
            // "05".
            this.date = editBean.getYear() + "/" + (editBean.getMonth() < 10 ? "0" + editBean.getMonth() : editBean.getMonth()) + "/" +
                    (editBean.getDay() < 10 ? "0" + editBean.getDay() : editBean.getDay());
        }
        this.keyboardView = rootView.findViewById(R.id.keyboardView);
        this.keyboardView.setPort(this);
        this.keyboardView.setA(inOutActivity);
        adapter = new BookKeepItemAdapter_out(getActivity(), this);
        // A vertical list, because each item is a group that holds its own subcategories.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadCategories();

        if (guideMode == 1) {
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_book_keep_out, container, false);
        init();
        return rootView;
    }

    public static BookKeepOutFragment newInstance(InOutBookKeepActivity inOutBookKeepActivity, int guideMode, BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO item) {

        Bundle args = new Bundle();
        args.putInt("guide", guideMode);
        args.putSerializable("upateBean", item);
        // The static reference is overwritten for all instances each time a new fragment is
        // created.
        BookKeepOutFragment.inOutActivity = inOutBookKeepActivity;
        BookKeepOutFragment fragment = new BookKeepOutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void submitBookkeeping() {
        String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(mActivity);
            return;
        }

        if (!NetUtils.isConnected(mActivity))
            return;


        // Every minus sign is stripped, so "-8.00" is sent as "8.00".
        if (amount.contains("-"))
            amount = amount.replace("-", "");
        OkHttpResUtils.post()
                .url(IP.SAVEORUPDATEBOOKKEEPING)
                .addParam("key", token)
                .addParam("categoryId", categoryId)
                .addParam("amount", amount)
                .addParam("deviceType", "1")
                .addParam("type", "2")
                .addParam("id", recordId)
                .addParam("date", date)
                .build()
                .execute(new ResultResCallBack<BaseResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(BaseResponse response, int id) {
                        if (response.getCode() == 0) {
                            // In guide mode no success toast is shown; the event is still posted
                            // and the activity still finishes.
                            if (BookKeepOutFragment.this.guideMode != 1) {
                                if (BookKeepOutFragment.this.editBean != null) {
                                    ToastUtils.showToastShort(BookKeepOutFragment.this.mActivity, "修改成功");
                                } else {
                                    ToastUtils.showToastShort(BookKeepOutFragment.this.mActivity, "添加成功");
                                }
                            }
                            // Guide saves post "1" and normal saves post "22", so subscribers can
                            // tell them apart.
                            String cal = BookKeepOutFragment.this.guideMode == 1 ? "1" : "22";
                            EventBus.getDefault().post(new EventModel("add", cal));
                            if (BookKeepOutFragment.this.getActivity() != null) {
                                BookKeepOutFragment.this.getActivity().finish();
                            }
                        } else if (response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode()==1&&!TextUtils.isEmpty(response.getMsg())){
                            ToastUtils.showToastLong(mActivity,response.getMsg());
                        }
                    }
                });
    }

    public void loadCategories() {
        String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (!NetUtils.isConnected(mActivity))
            return;
        OkHttpResUtils.post()
                .url(IP.BOOKKEEPING_CATEGORY)
                .addParam("key", token)
                .build()
                .execute(new ResultResCallBack<BookkeepResponse>() {
                    @Override
                    public void onResponse(BookkeepResponse response, int id) {
                        if (response.getCode() == 0 && response.getData() != null) {
                                if (!response.getData().isEmpty()) {
                                    List<BookkeepResponse.DataDTO.ChildrenDTO> datas = new ArrayList<>();
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        String dataName = response.getData().get(i).getName();
                                        // Only the top-level group with this exact name is used,
                                        // and the loop stops after it. Any other group is ignored.
                                        if (dataName.equals("支出")) {
                                            // The search is skipped when categoryName is empty,
                                            // which is the case for a new record.
                                            if (!TextUtils.isEmpty(categoryName)) {
                                                // 先把该选择的先选择了
                                                for (int ii = 0; ii < response.getData().get(i).getChildren().size(); ii++) {
                                                    for (int iii = 0; iii < response.getData().get(i).getChildren().get(ii).getChildren().size(); iii++) {
                                                        if (categoryName.equals(response.getData().get(i).getChildren().get(ii).getChildren().get(iii).getName())) {
                                                            response.getData().get(i).getChildren().get(ii).getChildren().get(iii).setSelect(true);
                                                            // This break leaves only the innermost loop. So each
                                                            // second-level group can have its own first matching
                                                            // subcategory marked, and the scan goes on through
                                                            // the other groups.
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            // The second-level groups, not the subcategories,
                                            // become the list items.
                                            datas.addAll(response.getData().get(i).getChildren());
                                            break;
                                        }
                                    }
                                    // 判断是否是手动记账的引导
                                    if (BookKeepOutFragment.this.guideMode == 1) {
                                        // The presets are set before the items reach the adapter.
                                        // onFinish later replaces the amount with the keyboard
                                        // value, while the preset categoryId stays unless a
                                        // subcategory is tapped.
                                        fillDefaults();
                                    }
                                    categoryList.addAll(datas);
                                    adapter.addItems(datas);
                                    // Runs after addItems, so the scroll target already exists in
                                    // the adapter.
                                    scrollToSelected();
                                }
                        } else if (response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode()==1&&!TextUtils.isEmpty(response.getMsg())){
                            ToastUtils.showToastLong(mActivity,response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        if (inOutActivity == getActivity()) {
            inOutActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Sets the guide mode values: a fixed amount and a fixed category id, used until the keyboard
     * or a subcategory tap replaces them.
     */
    public final void fillDefaults() {
        this.amount = "10.00";
        this.categoryId = "862850b2-57e7-4049-b953-75fbecb45f45";
    }

    public final void scrollToSelected() {
        if (editBean != null) {
            // Prefills the keyboard with the edited record's amount and its padded date.
            keyboardView.setAmountAndDate(keyboardView, editBean.getAmount(), date);
            int position = 0;
            for (int i = 0; i < categoryList.size(); i++) {
                for (int ii = 0; ii < categoryList.get(i).getChildren().size(); ii++) {
                    if (categoryList.get(i).getChildren().get(ii).getName().equals(categoryName)) {
                        position = i;
                        // This break leaves only the inner loop, so the last group holding a
                        // matching name wins. For example, matches in groups 1 and 3 give position
                        // 3.
                        break;
                    }
                }
            }


            // position stays 0 when nothing matches, so the list scrolls to the first group.
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onCategorySelected(BookkeepResponse.DataDTO.ChildrenDTO s) {

    }

    @Override
    public void onSubCategorySelected(BookkeepResponse.DataDTO.ChildrenDTO.ChildrenDTOTo bean) {
        // Tapping any subcategory clears the keyboard's amount and date, dropping values prefilled
        // for an edited record.
        keyboardView.setAmountAndDate(keyboardView,"", "");
        // The subcategory's id is what the save request sends.
        this.categoryId = bean.get_id();
        int position = 0;
        for (int i = 0; i < categoryList.size(); i++) {
            for (int ii = 0; ii < categoryList.get(i).getChildren().size(); ii++) {
                // Groups are matched by subcategory name, not id. With the same name in two
                // groups, the later group is chosen, and 0 is used when none match.
                if (categoryList.get(i).getChildren().get(ii).getName().equals(bean.getName())) {
                    position = i;
                    break;
                }
            }
        }
        recyclerView.scrollToPosition(position);
        UmengTrackUtils.BookkeepingCategaryClick(getActivity());

    }

    @Override
    public void onFinish(String date, String amount) {
        // The keyboard's date and amount replace the prefilled or guide values before the single
        // save request is sent.
        this.date = date;
        this.amount = amount;
        UmengTrackUtils.BookkeepingFinishClick(getActivity());
        submitBookkeeping();
    }
}
