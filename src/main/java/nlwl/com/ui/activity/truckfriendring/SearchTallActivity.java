/*
 * Searches topics by name: each non-blank edit of the search field, and the keyboard's search
 * action, posts the trimmed text to IP.TOPIC_LIST. A successful reply is flattened into
 * matchedTalls and shown in the RecyclerView, or the empty layout is shown instead. intitView
 * creates the views, adapter and listeners that getListData's callback writes to, so it has to run
 * before any request. isNotListed reads matchedTalls while a reply is merged, and every successful
 * fill clears that one shared list first.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import io.rong.sight.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.shoppingmall.adapter.SearchTallAdapter;
import nlwl.com.ui.shoppingmall.model.reponse.TallSearchBeanResponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.builder.PostFormBuilder;

public class SearchTallActivity extends NiuBaseActivity {
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public LinearLayout emptyLayout;
    public List<TallSearchBeanResponse.DataDTO.ChildrenDTO> tallList;
    public SearchTallAdapter adapter;
    /**
     * Reused for every reply and handed to the adapter, so it holds the rows of the latest reply
     * that had data.
     */
    public List<TallSearchBeanResponse.DataDTO.ChildrenDTO> matchedTalls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_tall;
    }

    public final void getListData(String topicName) {
        // Without a stored "key" value the app goes to DataError.exitApp and no request is made.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
            DataError.exitApp(mActivity);
            return;
        }

        // An empty topic sends nothing, so the list keeps its current rows.
        if (TextUtils.isEmpty(topicName))
            return;

        // This method cancels no earlier request, so replies are applied in whatever order they
        // arrive.
        PostFormBuilder builder = OkHttpUtils.post().url(IP.TOPIC_LIST);
        builder.addParams("newVersion", "true");
        builder.addParams("topicName", topicName);
        builder.build().execute(new ResultCallBack<TallSearchBeanResponse>() {
            @Override
            public void onResponse(TallSearchBeanResponse tallSearchBeanResponse, int id) {
                SearchTallActivity.this.closeLoading();
                // Code 0 is treated as success; any other code only shows the server's message and
                // leaves the list as it was.
                if (tallSearchBeanResponse.getCode() == 0) {
                    // A successful reply with no data groups hides the list and shows the empty
                    // layout without clearing matchedTalls.
                    if (tallSearchBeanResponse == null || tallSearchBeanResponse.getData() == null || tallSearchBeanResponse.getData().isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Flattens the children of every data group into matchedTalls.
                    // isNotListed() only lets a child through when its name is not already
                    // listed, so two children named the same appear once.
                    matchedTalls.clear();
                    // For example, groups with children named A, B and B, C give A, B, C, each
                    // name kept at its first position.
                    for (int k = 0; k < tallSearchBeanResponse.getData().size(); k++) {
                        for (int j = 0; j < tallSearchBeanResponse.getData().get(k).getChildren().size(); j++) {
                            if (matchedTalls.isEmpty()) {
                                matchedTalls.add(tallSearchBeanResponse.getData().get(k).getChildren().get(j));
                            } else if (isNotListed(tallSearchBeanResponse.getData().get(k).getChildren().get(j).getName())){
                                matchedTalls.add(tallSearchBeanResponse.getData().get(k).getChildren().get(j));
                            }
                        }
                    }
                    // The list is made visible again here, undoing the empty state left by an
                    // earlier empty reply.
                    adapter.replaceItems(matchedTalls);
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToastShort(SearchTallActivity.this, tallSearchBeanResponse.getMsg());
                }
            }

            // Failures show a long toast: one text for a socket timeout, another for a failed
            // connection, otherwise the exception message, which reads "null" when the message is
            // null.
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
            }
        });
    }

    @Override
    public void intitView() {
        recyclerView = findViewById(R.id.recyclerView);
        emptyLayout = findViewById(R.id.empty_layout);
        // The adapter starts with an empty list; rows appear only after the first successful
        // search.
        tallList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new SearchTallAdapter(this, tallList);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchEdit = findViewById(R.id.et_txt);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false leaves the action unconsumed, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                     getListData(searchEdit.getText().toString().trim());
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing one word sends one request per keystroke; clearing the field sends
                // nothing and keeps the old rows.
                if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    getListData(searchEdit.getText().toString().trim());
                }
            }
        });

        // Focus and keyboard are requested as soon as the views exist.
        focusAndShowKeyboard(SearchTallActivity.this, searchEdit);
    }

    @Override
    public void initData() {

    }

    /**
     * Static, so it depends only on its arguments; the soft input mode is set on the activity's
     * window, not on the field.
     */
    public static void focusAndShowKeyboard(final Activity activity, final EditText edit) {
        /**
         * 显示键盘
         */
        // 设置可获得焦点
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        // 请求获得焦点
        edit.requestFocus();
        // 自动弹出键盘
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Returns true when no entry in matchedTalls has this exact name, and also when the list is
     * empty. name must be non-null because equals is called on it.
     */
    public final boolean isNotListed(String name) {
        boolean isNotListed = true;
        if (!matchedTalls.isEmpty()) {
            // Linear scan per call, so merging n children costs up to n*n comparisons; it stops at
            // the first equal name.
            for (int j = 0; j < matchedTalls.size(); j++) {
                if (name.equals(matchedTalls.get(j).getName())) {
                    isNotListed = false;
                    break;
                }
            }
        }
        return isNotListed;
    }

    @Override
    public void onDestroy() {
        // Unregisters this activity from the default EventBus after the base class has run its own
        // teardown.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
