/*
 * Fragment that loads a paged list of users from the TRUCK_NOTICE_LIST endpoint for the user id
 * given through setUserId, and shows each one with avatar, nickname, level and a button that
 * cancels following that user. onCreateView binds the views and calls initData, which wires
 * pull-to-refresh to refreshPage and load-more to loadNextPage, then starts loadFirstPage behind
 * the loading layout. All three loaders post the stored session key and, on success, replace or
 * extend the shared resultList and reset pageCount and pageIndex, which NoticeAdapter reads
 * directly in getCount and getView. A missing key, or the server's no-permission message, sends
 * the user through DataError.exitApp.
 */
package nlwl.com.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.TruckFriendNoticeListModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class IndexMyFragmentTwo extends Fragment {

    /**
     * Host captured in onCreateView; used as the context for toasts, preferences, Glide and
     * starting activities.
     */
    public Activity activity;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    public View rootView;

    /**
     * Circle-cropped avatar options with the default head image as both placeholder and error
     * image; built in initData before any row is drawn.
     */
    public RequestOptions requestOptions;
    /**
     * Backing data for NoticeAdapter. Loaders may point this field at a new list, and the adapter
     * still sees it because it reads the field on every call instead of keeping its own reference.
     */
    public List<TruckFriendNoticeListModel.DataBean.ResultBean> resultList = new ArrayList<>();
    /**
     * Sent as the userId parameter by every list request, so setUserId has to run before
     * onCreateView triggers loadFirstPage.
     */
    public String userId;
    /**
     * Total pages reported by the last successful response; loadNextPage stops once pageIndex goes
     * past it.
     */
    public int pageCount = 1;
    /**
     * Stored as the server's returned pageIndex plus one: after page 1 of 3 it is 2, and after
     * page 3 it is 4, which is greater than 3, so loadNextPage refuses to load more.
     */
    public int pageIndex = 1;
    public NoticeAdapter adapter = new NoticeAdapter();
    /**
     * Progress dialog for a cancel request; a new one is created for each request and dismissed in
     * either callback.
     */
    public DialogLoading loadingDialog;

    public IndexMyFragmentTwo() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity=getActivity();
        rootView=inflater.inflate(R.layout.fragment_notice, container, false);
        // Views must be bound before initData, because initData uses dwRefreshLayout and
        // loadingLayout straight away.
        ButterKnife.bind(this,rootView);
        initData();
        return rootView;
    }

    /**
     * Sets up the avatar options and the refresh listeners, then shows the loading state and
     * starts the first load.
     */
    public final void initData() {
        new RequestOptions();
        this.requestOptions=RequestOptions.circleCropTransform().placeholder(R.drawable.icon_headimg_default_b).error(R.drawable.icon_headimg_default_b);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
             @Override
             public void onRefresh() {
                 refreshPage();
             }

             @Override
             public void onLoadMore() {
                 loadNextPage();
             }
         });
        // The loading state stays until loadFirstPage either succeeds (showContent) or fails
        // (showError with a retry).
        loadingLayout.showLoading();
        loadFirstPage();
    }

    /**
     * Reloads the list without a pageId and replaces resultList with the result; it is triggered
     * by the pull-to-refresh gesture.
     */
    public final void refreshPage(){
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity,"网络不可用");
            // Stops the spinner that the pull started, because no request will complete to stop
            // it.
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key=SharedPreferencesUtils.getInstances(activity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.TRUCK_NOTICE_LIST)
                .addParams("userId",userId)
                .addParams("key",key)
                .build().execute(new ResultResCallBack<TruckFriendNoticeListModel>() {
             @Override
             public void onError( Call call, Exception e, int id) {
                 e.printStackTrace();
                 if (e instanceof SocketTimeoutException) {
                     ToastUtils.showToastLong(activity,"网络连接超时");
                 } else if (e instanceof ConnectException) {
                     ToastUtils.showToastLong(activity,"网络连接失败");
                 } else {
                     ToastUtils.showToastLong(activity,""+e.getMessage());
                 }
                 dwRefreshLayout.setRefresh(false);
             }

             @Override
             public void onResponse( TruckFriendNoticeListModel response, int id) {
                 // The spinner is cleared before the body is inspected, so it stops for success
                 // and for every error code alike.
                 dwRefreshLayout.setRefresh(false);
                 if(response!=null){
                     if(response.getCode()==0&&response.getData()!=null&&response.getData().getResult()!=null){
                         // The old list is emptied, then the field points at the server's list and
                         // the page counters restart from the returned page.
                         resultList.removeAll(resultList);
                         resultList=response.getData().getResult();
                         pageCount=response.getData().getPageCount();
                         pageIndex=response.getData().getPageIndex()+1;
                         adapter.notifyDataSetChanged();
                     } else if(response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                         DataError.exitApp(activity);
                     } else if (response.getCode() == 1) {

                         ToastUtils.showToastLong(activity,response.getMsg());
                     }
                 }
             }
         });
    }
    /**
     * Requests page pageIndex and appends its rows; it is triggered by the load-more gesture.
     */
    public final void loadNextPage(){
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity,"网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // pageIndex holds the next page to request
        if(pageIndex>pageCount){
            ToastUtils.showToastLong(activity,"没有更多了...");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key=SharedPreferencesUtils.getInstances(activity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.TRUCK_NOTICE_LIST)
                .addParams("userId",userId)
                .addParams("key",key)
                .addParams("pageId",""+pageIndex)
                .build().execute(new ResultResCallBack<TruckFriendNoticeListModel>() {
             @Override
             public void onError( Call call, Exception e, int id) {
                 e.printStackTrace();
                 if (e instanceof SocketTimeoutException) {
                     ToastUtils.showToastLong(activity,"网络连接超时");
                 } else if (e instanceof ConnectException) {
                     ToastUtils.showToastLong(activity,"网络连接失败");
                 } else {
                     ToastUtils.showToastLong(activity,""+e.getMessage());
                 }
                 dwRefreshLayout.setRefresh(false);
             }

             @Override
             public void onResponse( TruckFriendNoticeListModel response, int id) {
                 dwRefreshLayout.setRefresh(false);

                 if(response.getCode()==0&&response.getData()!=null&&response.getData().getResult()!=null){
                     // Rows are appended rather than replaced, so rows already shown keep their
                     // positions.
                     resultList.addAll(response.getData().getResult());
                     pageCount=response.getData().getPageCount();
                     pageIndex=response.getData().getPageIndex()+1;
                     adapter.notifyDataSetChanged();
                 } else if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                     DataError.exitApp(activity);
                 } else if (response.getCode() == 1) {

                     ToastUtils.showToastLong(activity,response.getMsg());
                 }
             }
         });
    }
    /**
     * Runs the initial load that drives loadingLayout. On success it attaches the adapter and
     * shows the content. When offline, on a transport error or on code 1, it shows the error view,
     * whose reload button calls loadFirstPage again.
     */
    public final void loadFirstPage(){
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity,"网络不可用");
            // loadingLayout is null after unbind, so the error view is shown only while the views
            // are still bound.
            if (loadingLayout != null) {

                loadingLayout.showError(new LoadingLayout.OnReloadListener() {

                    @Override
                    public void onClick() {
                        loadFirstPage();
                    }
                });

            }
            return;
        }
        String key=SharedPreferencesUtils.getInstances(activity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.TRUCK_NOTICE_LIST)
                .addParams("userId",userId)
                .addParams("key",key)
                .build().execute(new ResultResCallBack<TruckFriendNoticeListModel>() {
             @Override
             public void onError( Call call, Exception e, int id) {
                 e.printStackTrace();
                 if (e instanceof SocketTimeoutException) {
                     ToastUtils.showToastLong(activity,"网络连接超时");
                 } else if (e instanceof ConnectException) {
                     ToastUtils.showToastLong(activity,"网络连接失败");
                 } else {
                     ToastUtils.showToastLong(activity,""+e.getMessage());
                 }
                 if (loadingLayout != null) {

                     loadingLayout.showError(new LoadingLayout.OnReloadListener() {

                         @Override
                         public void onClick() {
                             loadFirstPage();
                         }
                     });

                 }
             }

             @Override
             public void onResponse( TruckFriendNoticeListModel response, int id) {
                 if(response.getCode()==0&&response.getData()!=null&&response.getData().getResult()!=null){
                     resultList=response.getData().getResult();
                     pageCount=response.getData().getPageCount();
                     pageIndex=response.getData().getPageIndex()+1;
                     // The adapter is attached only here, so the ListView stays empty until the
                     // first load succeeds.
                     lv.setAdapter(adapter);
                     loadingLayout.showContent();
                 } else if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                     DataError.exitApp(activity);
                 } else if (response.getCode() == 1) {

                     ToastUtils.showToastLong(activity,response.getMsg());
                     if (loadingLayout != null) {

                         loadingLayout.showError(new LoadingLayout.OnReloadListener() {

                             @Override
                             public void onClick() {
                                 loadFirstPage();
                             }
                         });

                     }
                 }
             }
         });
    }

    /**
     * Must be called before the view is created; the value is read on every request, not copied.
     */
    public void setUserId(String userId){
        this.userId=userId;
    }
    /**
     * Builds rows over resultList with the ViewHolder pattern. Each row binds the avatar, nickname
     * and level, and gets handlers for opening the profile and for cancelling the follow.
     */
    public class NoticeAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            // Reads the outer field each time, so a list that was swapped in is picked up on the
            // next notifyDataSetChanged.
            return resultList.size();
        }

        @Override
        public Object getItem( int position) {
            return null;
        }

        @Override
        public long getItemId( int position) {
            return 0;
        }

        @Override
        public View getView( int position,  View view,  ViewGroup viewGroup) {
            ViewHolder holder;
            final TruckFriendNoticeListModel.DataBean.ResultBean result=resultList.get(position);
            // A row is inflated and its children looked up only when no recycled view is supplied;
            // otherwise the tagged holder is reused.
            if(view==null){
                holder=new ViewHolder();
                view= View.inflate(viewGroup.getContext(),R.layout.item_truck_friend_cancel,null);
                holder.levelText=(TextView)view.findViewById(R.id.id_level);
                holder.nicknameText=(TextView)view.findViewById(R.id.id_nickname);
                holder.avatarImage=(ImageView) view.findViewById(R.id.id_headimg);
                holder.cancelButton=(Button)view.findViewById(R.id.bt_cancel);
                view.setTag(holder);
            }else{
                holder=(ViewHolder)view.getTag();
            }
            // The avatar URL is the IP_IMAGE prefix followed by the row's headImg path, drawn with
            // the circle-crop options.
            Glide.with(activity).load(IP.IP_IMAGE+result.getHeadImg()).
                    apply(requestOptions).into(holder.avatarImage);
            // Empty text is set explicitly so that a recycled row does not keep the previous
            // user's nickname.
            if(!TextUtils.isEmpty(result.getNickName())){
                holder.nicknameText.setText(result.getNickName());
            }else{
                holder.nicknameText.setText("");
            }
            holder.levelText.setText(LvUtils.getLvStr(result.getLevel()));
            // Listeners are set again on every bind so that they capture this row's result, not
            // the one that the recycled view showed before.
            holder.avatarImage.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     Intent intent;
                     // Opens the viewer's own profile page when the row's toUserId matches the
                     // userId stored in preferences, and another user's page otherwise.
                     if(result.getToUserId().equals
                             (SharedPreferencesUtils.getInstances(activity).
                                     getString("userId"))){
                         intent=new Intent(activity, TruckFriendMyIndexActivity.class);
                     }else{
                         intent=new Intent(activity, TruckFriendIndexActivity.class);
                     }
                     if(result.getNickName()!=null){
                         intent.putExtra("nickname",result.getNickName());
                     }
                     // level and userId are always passed as strings; nickname and headimg are
                     // added only when they are non-null.
                     intent.putExtra("level",""+result.getLevel());
                     intent.putExtra("userId",""+result.getToUserId());
                     if(result.getHeadImg()!=null){
                         intent.putExtra("headimg",result.getHeadImg());
                     }
                     activity.startActivity(intent);
                 }
             });
              // Asks for confirmation, then posts the row's toUserId to TRUCK_NOTICE_CANCEL under
              // a loading dialog.
              holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      DialogHintUtils.showAlert(activity, "提示", "是否取消关注此人?", "是", "否", new ConfirmDialogListener() {
                          @Override
                          public void Yes() {
                              if(!NetUtils.isConnected(activity)){
                                  ToastUtils.showToastLong(activity,"网络不可用");
                                  return;
                              }
                              loadingDialog=new DialogLoading(activity);
                              // The dialog cannot be cancelled, so the user cannot dismiss it
                              // while the request is in flight.
                              loadingDialog.setCancelable(false);
                              loadingDialog.show();
                              String key= SharedPreferencesUtils.getInstances(activity).getString("key");
                              if(TextUtils.isEmpty(key)){
                                  DataError.exitApp(activity);
                                  return;
                              }
                              OkHttpResUtils.post()
                                      .url(IP.TRUCK_NOTICE_CANCEL)
                                      .addParams("key",key)
                                      .addParams("userId",""+resultList.get(position).getToUserId())
                                      .build().execute(new ResultResCallBack<MsgModel>() {
                                  @Override
                                  public void onError(Call call, Exception e, int id) {
                                      e.printStackTrace();
                                      if (e instanceof SocketTimeoutException) {
                                          ToastUtils.showToastLong(activity,"网络连接超时");
                                      } else if (e instanceof ConnectException) {
                                          ToastUtils.showToastLong(activity,"网络连接失败");
                                      } else {
                                          ToastUtils.showToastLong(activity,""+e.getMessage());
                                      }
                                      loadingDialog.dismiss();
                                  }
                                  @Override
                                  public void onResponse(MsgModel response, int id) {
                                      loadingDialog.dismiss();
                                      if(response.getCode()==0){
                                          // On code 0 the row is removed locally instead of
                                          // reloading the list, and an
                                          // EventModel("notice","notice") is posted on the default
                                          // EventBus for subscribers to react to.
                                          resultList.remove(position);
                                          adapter.notifyDataSetChanged();
                                          ToastUtils.showToastLong(activity,"取消成功");
                                          EventBus.getDefault().post(new EventModel("notice","notice"));
                                      }else if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                                          DataError.exitApp(activity);
                                      } else{
                                          ToastUtils.showToastLong(activity,""+response.getMsg());
                                      }
                                  }
                              });
                          }
                          @Override
                          public void No() {}
                      });
                  }
              });
            return view;
        }
        /**
         * Caches the four child views so that findViewById runs only when a row is first inflated.
         */
        public class ViewHolder{
            public TextView nicknameText,levelText;
            public ImageView avatarImage;
            public Button cancelButton;
        }
    }
}
