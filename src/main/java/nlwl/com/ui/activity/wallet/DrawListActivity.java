/*
 * Shows a paged list of withdrawal records fetched from the GET_DRAW_LIST endpoint using the
 * stored key. getData does the first load behind the loading layout and installs the adapter.
 * Pull-to-refresh requests pageId 1 and replaces the list, while load-more requests nextPage and
 * appends to it. All three share resultList, pageCount and nextPage, and the inner adapter reads
 * resultList directly, so each change to it is followed by setAdapter or notifyDataSetChanged.
 * Tapping a row whose isPay is 3 and which carries a reason shows that reason in a dialog.
 */
package nlwl.com.ui.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.DrawListModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

//提现列表
public class DrawListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.dw_refresh_layout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    /**
     * Backing list the adapter reads through the activity; getData and onRefreshData replace the
     * reference with the response's list, while loadMore appends to it.
     */
    public List<DrawListModel.DataBean.ResultBean> resultList=new ArrayList<>();
    public DrawListAdapter adapter=new DrawListAdapter();
    /**
     * Total page count reported by the server; loadMore refuses to request once nextPage goes past
     * it.
     */
    public int pageCount=1;
    /**
     * Page to request on the next load-more, set to the server's pageIndex plus one after each
     * successful response. Example: pageIndex 2 with pageCount 3 gives nextPage 3, so one more
     * load is allowed; after page 3 it becomes 4 and loading stops.
     */
    public int nextPage=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_list);
        ButterKnife.bind(this);

        // Listeners are attached before the first request, so refresh, load-more and row taps are
        // ready once data arrives.
        initData();
    }

    public final void initData() {
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                //加载更多
                loadMore();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // A dialog opens only for rows with isPay 3, which getStatusText labels as a
                    // failed withdrawal, and a non-empty reason. The position indexes resultList
                    // directly, and neither dialog button triggers any further action.
                    if(resultList.get(position).getIsPay()==3 && !TextUtils.isEmpty(resultList.get(position).getReason())){
                        DialogHintUtils.showAlertTwo(mActivity, "提示", resultList.get(position).getReason(), "确定", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {

                            }

                            @Override
                            public void No() {

                            }
                        });
                    }
            }
        });
        getData();
    }

    /**
     * 获取数据
     */
    public final void getData(){
        // The loading view stays up until a later branch switches it to the content or the error
        // view.
        llLoading.showLoading();
        if(!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络不可用");
            // The error view's reload button calls getData again, which shows the loading view
            // once more.
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }
        //获取key
        String key= SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Every request needs the stored key; if it is empty, DataError.exitApp runs instead and
        // no request is made.
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        // The first request sends no pageId, so the server picks the page; the pageIndex it
        // reports then sets nextPage.
        OkHttpResUtils.post().url(IP.GET_DRAW_LIST).addParams_2("key",key).build().execute(new ResultResCallBack<DrawListModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages; any other exception shows
                // its own message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity,""+e.getMessage());
                }
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }

            @Override
            public void onResponse(DrawListModel response, int id) {
                // Success needs code 0 and a non-null data and result list. Otherwise the later
                // branches handle the no-permission message or code 1, and any other response does
                // not change the loading view.
                if(response.getCode()==0 && response.getData() != null && response.getData().getResult() != null){
                        // The list is taken by reference from the response, and the adapter is
                        // attached here on the first success rather than in onCreate.
                        resultList=response.getData().getResult();
                        pageCount=response.getData().getPageCount();
                        nextPage=response.getData().getPageIndex()+1;
                        lv.setAdapter(adapter);
                        llLoading.showContent();
                }else if(response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(mActivity);
                }else if(response.getCode()==1){
                    ToastUtils.showToastLong(mActivity,""+response.getMsg());
                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            getData();
                        }
                    });
                }
            }
        });
    }


    //下拉刷新
    public final void onRefreshData(){
        if(!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络不可用");
            // No request will be made, so the pull indicator is stopped here.
            dwRefreshLayout.setRefresh(false);
            return;
        }

        //获取key
        String key= SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }

        // Always asks for page 1, so a refresh resets paging no matter how many pages were loaded
        // before.
        OkHttpResUtils.post().url(IP.GET_DRAW_LIST).addParams_2("key",key).addParams_2("pageId","1").build().execute(new ResultResCallBack<DrawListModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity,""+e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onResponse(DrawListModel response, int id) {
                if(response.getCode()==0 && response.getData() != null && response.getData().getResult() != null){
                        // Passing the list to its own removeAll empties it before the response's
                        // list replaces the reference. The adapter reads the field, so
                        // notifyDataSetChanged shows the new rows.
                        resultList.removeAll(resultList);
                        resultList=response.getData().getResult();
                        pageCount=response.getData().getPageCount();
                        nextPage=response.getData().getPageIndex()+1;
                        adapter.notifyDataSetChanged();
                }else if(response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(mActivity);
                }else if(response.getCode()==1){
                    ToastUtils.showToastLong(mActivity,""+response.getMsg());
                }
                // Runs after every response branch, so the indicator stops whether or not the data
                // changed.
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    //加载更多
    public final void loadMore(){
        if(!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // Example: after page 3 of 3 loads, nextPage is 4, so this shows the no-more toast and
        // returns without contacting the server.
        if(nextPage > pageCount){
            ToastUtils.showToastLong(mActivity,"没有更多了...");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        //获取key
        String key= SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }

        // Requests nextPage explicitly as the pageId, as a decimal string.
        OkHttpResUtils.post().url(IP.GET_DRAW_LIST).addParams_2("key",key).addParams_2("pageId",""+nextPage).build().execute(new ResultResCallBack<DrawListModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity,""+e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onResponse(DrawListModel response, int id) {
                if(response.getCode()==0 && response.getData() != null && response.getData().getResult() != null){
                    // Appends instead of replacing, so rows from earlier pages remain. nextPage
                    // advances only on success, so a failed load asks for the same page next time.
                    resultList.addAll(response.getData().getResult());
                    pageCount=response.getData().getPageCount();
                    nextPage=response.getData().getPageIndex()+1;
                    adapter.notifyDataSetChanged();
                }else if(response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(mActivity);
                }else if(response.getCode()==1){
                    ToastUtils.showToastLong(mActivity,""+response.getMsg());
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * Registered on the back button by the view binding class; finishes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * Reads the activity's resultList on every call, so it reflects whichever list getData or
     * onRefreshData assigned last.
     */
    public class DrawListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return resultList.size();
        }

        /**
         * getItem and getItemId return fixed values; getView and the item click listener index
         * resultList themselves.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder2 holder;
            // A newly inflated row stores its ViewHolder2 in the view tag, so a recycled row
            // reuses the found views instead of searching again.
            if(convertView == null){
                holder=new ViewHolder2();
                convertView=View.inflate(viewGroup.getContext(), R.layout.item_draw_list,null);
                holder.channelName=convertView.findViewById(R.id.tv_type);
                holder.money=convertView.findViewById(R.id.money_view);
                holder.time=convertView.findViewById(R.id.tv_time);
                holder.status=convertView.findViewById(R.id.status_view);
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder2) convertView.getTag();
            }

            DrawListModel.DataBean.ResultBean data=resultList.get(position);

            // createTime is converted to a string before TimeUtils.getDateToTextThree formats it.
            holder.time.setText(TimeUtils.getDateToTextThree(data.getCreateTime()+""));
            holder.channelName.setText(data.getChannelName());
            holder.money.setText(data.getMoney()+"");

                // isRollOut 0 clears the status. isRollOut 1 shows the isPay label, except for
                // channels 3 and 4. Any other value does not set the status text.
                if (data.getIsRollOut()==0){
                    holder.status.setText("");
                }else if (data.getIsRollOut()==1){
                    //渠道3、4不显示状态
                    if (data.getChannel()==3 ||data.getChannel()==4){
                        holder.status.setText("");
                    }else {
                        holder.status.setText(getStatusText(data.getIsPay()));
                    }
                }
            return convertView;
        }

        /**
         * Maps isPay to a label: 0 and 1 both give the in-progress text, 2 gives success, 3 gives
         * failure, and any other value gives an empty string.
         */
        public String getStatusText(int status){
            String text="";
            switch (status){
                case 0:
                case 1:
                    text="处理中";
                    break;
                case 2:
                    text="提现成功";
                    break;
                case 3:
                    text="提现失败";
                    break;
            }
            return text;
        }

        /**
         * Holds one row's four text views; one is created per inflated row and kept in its tag.
         */
        public class ViewHolder2 {
            public TextView channelName,money,time,status;
        }

    }
}
