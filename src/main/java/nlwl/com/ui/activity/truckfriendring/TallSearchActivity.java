/*
 * Shows topic groups in a left list and the topics of the chosen group in a right list, with
 * cached recently used topics placed first. intitView registers with EventBus, sets up both
 * adapters, reads the "tagStr" extra and then calls data(). data() posts to the topic list
 * endpoint, and on success bindTopicData merges the cached recent topics ahead of the server
 * groups, marks a selection and fills both adapters. The left adapter gets this activity as its
 * DataListener, so it can push a child list through setData into the right adapter. Any non-null
 * topic posted on the default EventBus closes the screen.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.adapter.LeftTallAdapter;
import nlwl.com.ui.shoppingmall.adapter.RightTallAdapter;
import nlwl.com.ui.shoppingmall.model.reponse.TallSearchBeanResponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import listener.DataListener;

/**
 * 选择话题
 */

public class TallSearchActivity extends NiuBaseActivity implements DataListener {

    /**
     * Backing lists for the two RecyclerViews; intitView creates them and hands them to the
     * adapters.
     */
    public RecyclerView recyclerLeft, recyclerRight;
    public LeftTallAdapter leftAdapter;
    public RightTallAdapter rightAdapter;
    public List<TallSearchBeanResponse.DataDTO> parentList;
    public List<TallSearchBeanResponse.DataDTO.ChildrenDTO> childList;
    public TextView searchView;

    /**
     * Topic name passed in by the caller; when non-empty, bindTopicData preselects the child whose
     * name equals it. getStringExtra may return null, which TextUtils.isEmpty treats as empty.
     */
    public String tagStr = "";

    /**
     * Filled from the "tagTall" cache entry inside bindTopicData.
     */
    public List<TallSearchBeanResponse.DataDTO.ChildrenDTO> recentList = new ArrayList<>();

    /**
     * Records whether tagStr matched a child. groupPosition is the index of the group whose
     * children the right list shows, 0 unless a match sets it.
     */
    public boolean isSelect = false;
    public int groupPosition = 0;

    /**
     * Runs on the main thread; any non-null topic object posted to the default bus finishes the
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(TallSearchBeanResponse.DataDTO.ChildrenDTO name) {
        if (name != null) {
            finish();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tall_search;
    }

    @Override
    public void initData() {

    }


    /**
     * 查询话题列表
     */

    public final void data() {
        // Without a stored "key", the user is sent out through DataError.exitApp and no request is
        // made.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
            DataError.exitApp(mActivity);
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post().url(IP.TOPIC_LIST);
        builder.addParams("newVersion", "true");
        builder.build().execute(new ResultCallBack<TallSearchBeanResponse>() {
            @Override
            public void onResponse(TallSearchBeanResponse response, int id) {
                closeLoading();
                // A code of 0 means success and the groups are bound; any other code shows the
                // server message as a toast.
                if (response.getCode() == 0) {
                    if (response != null && response.getData() != null) {
                        bindTopicData(response);
                    }
                } else {
                    ToastUtils.showToastShort(TallSearchActivity.this, response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and connection failures get fixed messages; any other exception shows
                // its own message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
            }
        });
    }


    @Override
    public void intitView() {
        // Registered here and unregistered in onDestroy, so events only reach a live screen.
        EventBus.getDefault().register(this);
        recyclerLeft = findViewById(R.id.recycler_left);
        recyclerRight = findViewById(R.id.recycler_right);
        searchView = findViewById(R.id.tv_searchbar);
        parentList = new ArrayList<>();
        childList = new ArrayList<>();
        // Each RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two views.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Passing this activity as the DataListener lets the left adapter call setData to swap the
        // right list.
        leftAdapter = new LeftTallAdapter(this, parentList, this);
        rightAdapter = new RightTallAdapter(this, childList);
        recyclerLeft.setAdapter(leftAdapter);
        recyclerRight.setAdapter(rightAdapter);
        recyclerLeft.setLayoutManager(manager);
        recyclerRight.setLayoutManager(manager1);


        // Read before data() starts the request, so bindTopicData sees it when the response
        // arrives.
        tagStr = getIntent().getStringExtra("tagStr");

        data();


        // Tapping the search bar opens SearchTallActivity.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TallSearchActivity.this, SearchTallActivity.class));
            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setData(List<TallSearchBeanResponse.DataDTO.ChildrenDTO> childList) {
        rightAdapter.replaceTags(childList);
    }


    public final void bindTopicData(TallSearchBeanResponse model) {
        List<TallSearchBeanResponse.DataDTO> list = new ArrayList<>();

        // The cached object is cast unchecked to a collection of topics.
        if (CacheUtils.get(mActivity).getAsObject("tagTall") != null) {
            //最近使用的标签
            recentList.addAll((Collection<? extends TallSearchBeanResponse.DataDTO.ChildrenDTO>) CacheUtils.get(mActivity).getAsObject("tagTall"));
        }

        // The recent group is built only when there are cached topics. It is marked selected and
        // keeps only entries whose time is earlier than now, so an entry with a future time is
        // left out.
        if (!recentList.isEmpty()) {
            TallSearchBeanResponse.DataDTO recent = new TallSearchBeanResponse.DataDTO();
            recent.setSelect(true);
            recent.setParentName("最近使用");

            List<TallSearchBeanResponse.DataDTO.ChildrenDTO> childrenDTOList = new ArrayList<>();
            for (int i = 0; i < recentList.size(); i++) {
                if (recentList.get(i).getTime() < (System.currentTimeMillis())) {
                    childrenDTOList.add(recentList.get(i));
                }
            }

            recent.setChildren(childrenDTOList);

            list.add(recent);

        }


        // Server groups come after the recent group, so index 0 is "最近使用" whenever it exists.
        if (model.getData() != null) {
            for (int i = 0; i < model.getData().size(); i++) {
                list.add(model.getData().get(i));
            }
        }

        // With no groups at all, both adapters are left untouched.
        if (list.isEmpty()) {
            return;
        }


        // All flags are cleared first, then the first child whose name equals tagStr is searched
        // for. For example, a match at group 2, child 0 selects both, sets groupPosition to 2 and
        // stops both loops. Without a match no group stays selected and groupPosition remains 0.
        if (!TextUtils.isEmpty(tagStr)) {
            for (int i = 0; i < list.size(); i++) {
                for (int y = 0; y < list.get(i).getChildren().size(); y++) {
                    list.get(i).setSelect(false);
                    list.get(i).getChildren().get(y).setSelect(false);
                }
            }

            for (int i = 0; i < list.size(); i++) {
                for (int y = 0; y < list.get(i).getChildren().size(); y++) {
                    if (tagStr.equals(list.get(i).getChildren().get(y).getName())) {
                        list.get(i).setSelect(true);
                        list.get(i).getChildren().get(y).setSelect(true);
                        isSelect = true;
                        groupPosition = i;
                        break;
                    }

                }

                // The inner break only leaves the child loop; this check ends the group loop too.
                if (isSelect) {
                    break;
                }
            }

        } else {
            //默认选中第一条
            list.get(0).setSelect(true);
        }


        // The left list gets every group, and the right list shows the children of the group at
        // groupPosition.
        leftAdapter.addItems(list);
        rightAdapter.replaceTags(list.get(groupPosition).getChildren());


    }

}
