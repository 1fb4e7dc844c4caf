/*
 * Shows the details of one group chat, whose id comes from the launching Intent. onCreate binds
 * the views, restores a per-group switch from shared preferences and calls initData, which builds
 * the Glide options and then calls getData. On success getData posts the stored login key and
 * group id, replaces memberList, rebuilds the grid adapter, wires member taps to profile screens
 * and fills the image, rules and summary; on failure it shows a retry state that calls getData
 * again. The more button opens an action sheet, and a confirmed exit calls exitGroup, which posts
 * the leave request and finishes with result code 1 on success.
 */
package nlwl.com.ui.activity.group;

import com.flyco.dialog.listener.OnOperItemClickL;

import com.flyco.dialog.widget.ActionSheetDialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.kyleduo.switchbutton.SwitchButton;
import com.melbelor.LoadingLayout;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.GroupDetailModel;
import nlwl.com.ui.model.GroupDetailModel.DataBean.MemberListBean;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.ConfirmDialogListener;

/**
 * 群详情
 */
public class GroupDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind(this) in onCreate through the generated binding class; each view
     * must exist in activity_group_detail with the declared type, or binding fails.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_group)
    public ImageView ivGroup;
    @BindView(R.id.iv_group_more)
    public ImageButton ivGroupMore;
    @BindView(R.id.gv_group)
    public GridView gvGroup;
    @BindView(R.id.tv_rule)
    public TextView tvRule;

    @BindView(R.id.ll_loading)
    public LoadingLayout loadingLayout;
    @BindView(R.id.tv_summary)
    public TextView tvSummary;
    @BindView(R.id.switch_button)
    public SwitchButton switchButton;

    /**
     * Starts empty so the grid has nothing to show before getData answers; a successful response
     * replaces it with the server's list, which getCount, getView, the item tap handler and the
     * member-screen launch then read.
     */
    public List<MemberListBean> memberList = new ArrayList<>();
    /**
     * Read from the Intent in onCreate; it is both the shared-preferences key for the switch state
     * and the groupChatId parameter of both requests.
     */
    public String groupChatId = null;
    /**
     * Created on the first exitGroup call and reused by later calls.
     */
    public DialogLoading loadingDialog = null;


    /**
     * Circle-crop avatar options built in initData; onCreate calls initData before setting the
     * adapter, so getView finds this set.
     */
    public RequestOptions requestOptions;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);

        // Read before initData because getData sends it in the request.
        groupChatId = getIntent().getStringExtra("groupChatId");

        initData();
        // Restores the switch position saved under this group's id.
        if(SharedPreferencesUtils.getInstances(mActivity).getBoolean(groupChatId)){
            switchButton.setChecked(true);
        }else{
            switchButton.setChecked(false);
        }
        // The listener is attached after setChecked so that restoring the saved value does not
        // write it back; each later toggle is saved at once under the group id.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtils.getInstances(mActivity).putBoolean(groupChatId,isChecked);
            }
        });
        // Attaches an adapter over the still-empty list while the request is in flight; the
        // success path of getData later replaces it with a fresh adapter.
        gvGroup.setAdapter(new MemberGridAdapter());

    }

    /**
     * Builds requestOptions with a circle crop and the same placeholder and error image, builds a
     * second, rounded-corner set with radius 5 that is not stored, and then starts the load, so
     * requestOptions is ready before any cell is drawn.
     */
    public final void initData() {
        RequestOptions glideOptions = new RequestOptions();
        requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.moren2)//加载中的图片
                .error(R.drawable.moren2);//加载失败的图片

        glideOptions = new RequestOptions();
        RequestOptions glideOptionsone = glideOptions
                .placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img);
        CenterCropRoundCornerTransform transformationone = new CenterCropRoundCornerTransform(5);
        RequestOptions requestOptionsone = glideOptionsone.transform(transformationone);
        getData();
    }

    /**
     * Handles the four views that the binding class wires to this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                //返回
                finish();

                break;
            // Both the more arrow and view_a9c open the full member screen, passing memberList as
            // a parcelable list under "datas".
            case R.id.iv_group_more:
            case R.id.view_a9c:
                // Skips the launch when a response has left the list null, the same case getCount
                // treats as zero cells.
                if (memberList == null)
                    return;
                Intent intentGroupMember = new Intent(mActivity, GroupMemberActivity.class);
                intentGroupMember.putParcelableArrayListExtra("datas", (ArrayList) memberList);
                startActivity(intentGroupMember);

                break;
            case R.id.ib_more:
                // One-entry sheet, so position 0 is the only choice and means leaving the group.
                final ActionSheetDialog actionSheet = new ActionSheetDialog(mActivity, new String[]{"退出该群"}, null);
                actionSheet.isTitleShow(false);
                actionSheet.titleTextColor(Color.parseColor("#ffffff"));
                actionSheet.show();
                actionSheet.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Dismissed first so only the confirmation dialog stays on screen.
                        actionSheet.dismiss();
                        switch (position) {
                            case 0: //退出该群
                                // exitGroup runs only when the user picks 是; picking 否 does
                                // nothing.
                                DialogHintUtils.showAlert(mActivity, "提示", "确定退出该群?", "是", "否", new ConfirmDialogListener() {
                                    @Override
                                    public void Yes() {
                                        exitGroup();
                                    }

                                    @Override
                                    public void No() {
                                    }
                                });
                                break;
                        }
                    }
                });

                break;
        }
    }

    /**
     * Grid of at most the first 10 members; getView indexes memberList directly, which stays in
     * range because the count never exceeds the list size.
     */
    public class MemberGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Example: 14 members give 10 cells, 6 members give 6, and a null list gives none.
            if (memberList == null) {
                return 0;
            } else if (memberList.size() < 10) {
                return memberList.size();
            } else {
                return 10;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            // View recycling: a new cell is inflated and its holder stored as the tag only when no
            // view is being reused; otherwise the stored holder is taken back.
            if (convertView == null) {
                holder = new ViewHolder2();
                convertView = View.inflate(parent.getContext(), R.layout.item_group_detail, null);
                holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname_view);
                holder.headImageView = convertView.findViewById(R.id.iv_head);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }

            MemberListBean model = memberList.get(position);
            holder.nicknameView.setText(model.getNickName());
            // The avatar URL is IP.IP_IMAGE followed by the member's headImg path, loaded with the
            // circle-crop options from initData.
            Glide.with(mActivity).load(IP.IP_IMAGE + model.getHeadImg())
                    .apply(requestOptions)
                    .into(holder.headImageView);
            return convertView;
        }

        /**
         * Caches the nickname and avatar views of one cell so recycled cells skip findViewById.
         */
        public class ViewHolder2 {
            public TextView nicknameView;
            public ImageView headImageView;

        }
    }

    /**
     * 加载数据
     */
    public final void getData() {
        // Shows the loading state first; each failure path below ends in showError with a reload
        // button that calls getData again.
        loadingLayout.showLoading();
        // Offline: no request is sent, only a toast and the retryable error state.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        // An empty stored key is treated as not logged in and handed to DataError.exitApp.
        if (TextUtils.isEmpty(key)) {
            //判断是否是未登录
            DataError.exitApp(mActivity);
            return;
        }

        // POSTs the key and groupChatId; the callback below drives the rest of the screen.
        OkHttpResUtils
                .post()
                .url(IP.TRUCK_GROUP_DETAIL)
                .addParams_2("key", key)
                .addParams_2("groupChatId", groupChatId)
                .build()
                .execute(new ResultResCallBack<GroupDetailModel>() {
                    @Override
                    public void onResponse(GroupDetailModel result, int id) {
                        // Success needs both code 0 and a data object.
                        if (result.getCode() == 0 && result.getData() != null) {
                            memberList = result.getData().getMemberList();
                            // A fresh adapter makes the grid reread the replaced list.
                            gvGroup.setAdapter(new MemberGridAdapter());
                            gvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent;
                                    // Compares the tapped member's userId with the stored userId
                                    // to pick the user's own page or another user's page.
                                    if (memberList.get(position).getUserId().equals(SharedPreferencesUtils.getInstances(mActivity).getString("userId"))) {
                                        //我的主页
                                        intent = new Intent(mActivity, TruckFriendMyIndexActivity.class);
                                    } else { //他人主页
                                        intent = new Intent(mActivity, TruckFriendIndexActivity.class);
                                    }

                                    // nickname and headimg are added only when present; level and
                                    // userId are always sent, turned into strings by appending an
                                    // empty string.
                                    if (memberList.get(position).getNickName() != null) {
                                        intent.putExtra("nickname", memberList.get(position).getNickName());
                                    }
                                    intent.putExtra("level", memberList.get(position).getLevel() + "");
                                    intent.putExtra("userId", memberList.get(position).getUserId() + "");
                                    if (memberList.get(position).getHeadImg() != null) {
                                        intent.putExtra("headimg", memberList.get(position).getHeadImg());
                                    }
                                    mActivity.startActivity(intent);

                                }
                            });

                            // The group picture URL is IP.IP_IMAGE plus the returned image path.
                            Glide.with(mActivity)
                                    .load(IP.IP_IMAGE + result.getData().getGroupDetailImg())
                                    .into(ivGroup);

                            tvRule.setText(result.getData().getRules());
                            tvSummary.setText(result.getData().getResume());

                            loadingLayout.showContent();
                        } else if (result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")) {
                            //判断是否是未登录
                            DataError.exitApp(mActivity);
                        } else {
                            // Any other failure shows the server message and a retryable error;
                            // the exact message 无权限访问! was handled above by leaving through
                            // DataError.exitApp.
                            ToastUtils.showToastLong(mActivity, result.getMsg());
                            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                        // Timeouts and refused connections get fixed messages; other exceptions
                        // show their own message, and the empty-string prefix keeps a null message
                        // printable.
                        if (e instanceof java.net.SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof java.net.ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }

                        loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                getData();
                            }
                        });
                    }
                });
    }

    /**
     * 退群
     */
    public final void exitGroup() {
        // Offline here only shows a toast; no dialog has been shown yet, so nothing needs
        // dismissing.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // One dialog instance serves every exit attempt.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
        }
        loadingDialog.show();

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            //判断是否是未登录
            DataError.exitApp(mActivity);
            return;
        }

        // Sends the key and groupChatId, plus the stored userId and the stored phone under the
        // name mobile.
        OkHttpResUtils
                .post()
                .url(IP.TRUCK_GROUP_EXIT)
                .addParams_2("key", key)
                .addParams_2("groupChatId", groupChatId)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                        if (e instanceof java.net.SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof java.net.ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        // Dismissed on each error so the user can try again from the action sheet.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel result, int id) {
                        // Dismissed before the result is checked, so each outcome below leaves no
                        // dialog open.
                        loadingDialog.dismiss();
                        if (result.getCode() == 0) {
                            // Returns result code 1 with an empty Intent to the activity that
                            // started this one for a result, then closes the screen.
                            Intent intent = new Intent();
                            setResult(1, intent);
                            mActivity.finish();

                        } else if (result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")) {
                            //判断是否是未登录
                            DataError.exitApp(mActivity);
                        } else {
                            // Shows the server message, with an empty string appended so a null
                            // message still prints.
                            ToastUtils.showToastLong(mActivity, result.getMsg() + "");
                        }
                    }
                });
    }
}
