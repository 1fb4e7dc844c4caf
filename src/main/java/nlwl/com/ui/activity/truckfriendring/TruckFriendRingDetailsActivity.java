package nlwl.com.ui.activity.truckfriendring;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.TruckFriendContentDetailsModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;

/**
 * Details screen for one truck friend ring post. It holds the post, its reply list, the comment
 * input and share state.
 */
public class TruckFriendRingDetailsActivity extends BaseActivity implements View.OnClickListener {
    public String shareTitle;
    public String videoUrl;
    public LinearLayout bottomLayout;
    public LinearLayout footerLayout;
    public LinearLayout commentLayout;
    public String targetBlogId;
    public DialogLoading loadingDialog;
    @BindView(R.id.btn_comment)
    public Button btnComment;
    public View contentView;
    @BindView(R.id.dw_refreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    public DialogLoading deleteLoadingDialog;
    @BindView(R.id.ed_comment)
    public EditText edComment;
    public DialogLoading commentLoadingDialog;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ib_more)
    public ImageButton ibMore;
    public String replyUserName;
    @BindView(R.id.lv_comment)
    public ListView lvComment;
    public ReplyAdapter commentAdapter;
    public int position;
    public TextView commentCountView;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public Dialog shareDialog;
    public LinearLayout emptyLayout;
    public TextView footerCountView;
    public RequestOptions imageOptions;
    public RequestOptions avatarOptions;
    public SampleCoverVideo coverVideo;
    /**
     * Starts as an empty list, so code reading replies never sees null before the first load.
     */
    public List<TruckFriendContentDetailsModel.DataBean.BlogReplyBean> replyList = new ArrayList<>();
    /**
     * Stays null until the post details are set.
     */
    public TruckFriendContentDetailsModel.DataBean.BlogBean blog = null;
    public String parentUserId = "";
    public String cursor = "";
    public int pageIndex = 0;
    public String commentId = "";
    public boolean commentsLoaded = false;
    public String blogId = "";
    public String userId = "";
    public String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    public String shareContent = " ";
    public int pageNum = 1;
    public String replyTarget = "";
    public String blogType = "";
    public boolean collecting = false;

    // Handles the buttons of the share panel
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                // WeChat moments
                case 2131362549:
                    // shareDialog may not have been created yet, so the dismiss is guarded before
                    // sharing.
                    if (null != shareDialog) shareDialog.dismiss();
                    // The link carries blogId and userId as they stand. If either is still empty,
                    // the query ends up like "blogId=&userId=".
                    TruckFriendRingDetailsActivity.showShare2(TruckFriendRingDetailsActivity.this, WechatMoments.NAME, shareContent, getCoverUrl(TruckFriendRingDetailsActivity.this), IP.ip_server_share + "blog/share?" + "blogId=" + blogId + "&userId=" + userId);
                    // The Channel value sent to analytics differs per target: "2" for WeChat
                    // moments, "3" for QQ and "1" for WeChat friends. Keep each value paired with
                    // its own share platform.
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "2");
                    break;
                // QQ
                case 2131362554:
                    if (null != shareDialog) shareDialog.dismiss();
                    TruckFriendRingDetailsActivity.showShare2(TruckFriendRingDetailsActivity.this, QQ.NAME, shareContent, getCoverUrl(TruckFriendRingDetailsActivity.this), IP.ip_server_share + "blog/share?" + "blogId=" + blogId + "&userId=" + userId);
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "3");
                    break;
                // WeChat friends
                case 2131362560:
                    if (null != shareDialog) shareDialog.dismiss();
                    TruckFriendRingDetailsActivity.showShare2(TruckFriendRingDetailsActivity.this, Wechat.NAME, shareContent, getCoverUrl(TruckFriendRingDetailsActivity.this), IP.ip_server_share + "blog/share?" + "blogId=" + blogId + "&userId=" + userId);
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "1");
                    break;
                default:
                    break;
            }
        }
    };
    public boolean isLoading = false;
}
