/*
 * Lets the user add or edit an income entry. The category grid is loaded from the server, the user
 * picks a category, and then enters the amount and date on the MyJSQView keyboard; the keyboard's
 * onFinish callback starts the save request. The fragment must be built through newInstance,
 * because init reads the edited record from the arguments and gives the keyboard the shared static
 * activity reference. When a record is supplied, its id, category, amount and date prefill the
 * fields. Once categories arrive, its category is marked selected and the keyboard is prefilled. A
 * successful save posts an EventBus event and closes the host activity.
 */
package nlwl.com.ui.activity.niuDev.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.bookkeep.InOutBookKeepActivity;
import nlwl.com.ui.activity.niuDev.adapter.BookKeepItemAdapter_in;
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

/**
 * The fragment is its own listener for category taps from the adapter (SelectionListener) and for
 * completion from the keyboard (OnKeyboardListener).
 */
public class BookKeepInFragment extends BaseFragment implements SelectionListener, View.OnClickListener, MyJSQView.OnKeyboardListener {
    public BookKeepItemAdapter_in adapter;
    public RecyclerView recyclerView;
    /**
     * Static, so every instance shares it, and only newInstance sets it; onDestroy clears it. init
     * hands it to the keyboard, so newInstance must run before the view is created.
     */
    public static InOutBookKeepActivity inOutActivity;
    public View rootView;
    public MyJSQView keyboardView;
    public String categoryName = "";
    /**
     * Sent as the id parameter of the save request. It stays empty unless a record is being
     * edited.
     */
    public String recordId = "";
    public String categoryId = "";
    public String date = "";
    public String amount = "";
    public BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO editBean; // 编辑的那条记录
    /**
     * Appended to on each successful category load and never cleared here.
     */
    public List<BookkeepResponse.DataDTO.ChildrenDTO> categoryList = new ArrayList<>();

    /**
     * Called from onCreateView after inflation, since every view lookup goes through rootView.
     * getArguments() is dereferenced directly, so a fragment not created through newInstance
     * throws a NullPointerException here.
     */
    public final void init() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        this.editBean = (BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO) getArguments().getSerializable("upateBean");
        if (editBean != null) {
            this.categoryName = editBean.getCategoryName();
            this.recordId = editBean.get_id();
            this.categoryId = editBean.getCategoryId();
            this.amount = editBean.getAmount();
            // Month and day are zero-padded to two digits. For example, month 3 and day 7 become
            // "03" and "07", while 12 stays "12", giving a year/MM/DD string.
            this.date = editBean.getYear()+"/"+ (editBean.getMonth() < 10 ? "0" + editBean.getMonth() : editBean.getMonth()) +"/"+
                    (editBean.getDay() < 10 ? "0" + editBean.getDay() : editBean.getDay());
        }
            this.keyboardView = rootView.findViewById(R.id.keyboardView);
            // The keyboard calls back into onFinish on this fragment and also receives the static
            // activity reference, which may be null if onDestroy already cleared it.
            this.keyboardView.setPort(this);
            this.keyboardView.setA(inOutActivity);
        adapter = new BookKeepItemAdapter_in(getActivity(), this);
        // Categories are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        // The request is asynchronous, so the selection and the keyboard prefill for an edited
        // record happen later, inside the response callback.
        loadCategories();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_book_keep_in, container, false);
        init();
        return rootView;
    }

    public static BookKeepInFragment newInstance(InOutBookKeepActivity inOutBookKeepActivity, BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO item) {
        Bundle bundle = new Bundle();
        inOutActivity = inOutBookKeepActivity;
        bundle.putSerializable("upateBean", item);
        BookKeepInFragment fragment = new BookKeepInFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void submitBookkeeping() {
        // The token stored under "key" is required for every request. When it is empty,
        // DataError.exitApp is called and nothing is sent.
        String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(mActivity);
            return;
        }

        // With no connection the method returns silently, with no message and no retry.
        if (!NetUtils.isConnected(mActivity))
            return;


        // Every minus sign is removed, so "-25.50" is sent as "25.50". Income versus expense is
        // carried by the type parameter, not by the sign.
        if (amount.contains("-"))
            amount = amount.replace("-", "");
        OkHttpResUtils.post()
                .url(IP.SAVEORUPDATEBOOKKEEPING)
                .addParam("key", token)
                .addParam("categoryId", categoryId)
                .addParam("deviceType", "1")
                .addParam("amount", amount)
                .addParam("type", "1")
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
                        // Code 0 is success. The message tells whether an edited record or a new
                        // one was saved, based on editBean.
                        if (response.getCode() == 0) {
                            if (BookKeepInFragment.this.editBean != null) {
                                ToastUtils.showToastShort(BookKeepInFragment.this.mActivity, "修改成功");
                            } else {
                                ToastUtils.showToastShort(BookKeepInFragment.this.mActivity, "添加成功");
                            }
                            // The event is posted before the host activity finishes, so listeners
                            // hear of the change even though this screen closes right away.
                            EventBus.getDefault().post(new EventModel("add", "22"));
                            if (BookKeepInFragment.this.getActivity() != null) {
                                BookKeepInFragment.this.getActivity().finish();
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
                        // Data must be present and non-empty. Otherwise the grid and categoryList
                        // stay as they were.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (!response.getData().isEmpty()) {
                                List<BookkeepResponse.DataDTO.ChildrenDTO> datas = new ArrayList<>();
                                for (int i = 0; i < response.getData().size(); i++) {
                                    String dataName = response.getData().get(i).getName();
                                    // Only the top-level group with this exact name is used, and
                                    // the loop breaks after it. If no group matches, an empty list
                                    // is appended.
                                    if (dataName.equals("收入")) {
                                        for (int ii = 0; ii < response.getData().get(i).getChildren().size(); ii++) {
                                            // Only the first child whose name equals categoryName
                                            // is marked. For a new record categoryName is "", so
                                            // only a child with an empty name could match.
                                            if (response.getData().get(i).getChildren().get(ii).getName().equals(categoryName)) {
                                                response.getData().get(i).getChildren().get(ii).setSelect(true);
                                                break;
                                            }
                                        }
                                        datas.addAll(response.getData().get(i).getChildren());
                                        // The keyboard is prefilled here, before the adapter
                                        // receives the items.
                                        refreshAmount();
                                        break;
                                    }
                                }
                                categoryList.addAll(datas);
                                adapter.appendItems(datas);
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
        // The static reference is cleared only if it still points to this fragment's activity. An
        // instance created later for another activity keeps its own reference.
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
     * Applies only to an edited record. It puts the record's amount and the padded date string
     * into the keyboard.
     */
    public final void refreshAmount() {
        if (editBean != null) {
            keyboardView.setAmountAndDate(keyboardView, editBean.getAmount(), date);
        }
    }

    @Override
    public void onCategorySelected(BookkeepResponse.DataDTO.ChildrenDTO bean) {
        // Any category tap resets the keyboard's amount and date to empty, so edit values
        // prefilled earlier are discarded.
        keyboardView.setAmountAndDate(keyboardView,"","");
        selectedChild = bean;
        // This id is what submitBookkeeping posts as categoryId.
        categoryId = bean.get_id();
        UmengTrackUtils.BookkeepingCategaryClick(getActivity());
    }

    @Override
    public void onSubCategorySelected(BookkeepResponse.DataDTO.ChildrenDTO.ChildrenDTOTo bean) {

    }

    public BookkeepResponse.DataDTO.ChildrenDTO selectedChild;

    @Override
    public void onFinish(String date, String amount) {
        // The keyboard's values replace any prefilled amount and date, then the save starts. Each
        // finish sends one request.
        this.date = date;
        this.amount = amount;
        UmengTrackUtils.BookkeepingFinishClick(getActivity());
        submitBookkeeping();
    }

}
