/*
 * Shows a single-choice list of eight fixed reasons for reporting a shop listing as wrong, plus a
 * free-text box, and posts the chosen reason to the server. onCreate reads the shop ID, optional
 * shop data, rank and distance from the Intent and fills reportReasons. Row taps set the
 * reportBool flags so that only one is true, and ReasonAdapter redraws the icons from those flags.
 * On confirm, submitFeedback turns the selected position into a server reason code, validates the
 * input and posts it; on success it calls trackCorrection to send an analytics event and then
 * closes the screen.
 */
package nlwl.com.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.MyListView;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ReportModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Backing list shared by ReasonAdapter, the row-click listener and submitFeedback. A row's
     * position decides the reason code that is sent, so reordering the entries changes what the
     * server receives.
     */
    public List<ReportModel> reportReasons = new ArrayList<>();
    public ReasonAdapter reasonAdapter = new ReasonAdapter();
    @BindView(R.id.ibN)
    public TextView ibN;
    @BindView(R.id.ibY)
    public Button ibY;
    @BindView(R.id.ed_feelback)
    public EditText edFeelback;
    /**
     * Server code for the chosen reason; an empty value means nothing has been chosen. It is only
     * ever assigned, never cleared, so once set it keeps its value across later submits in the
     * same activity.
     */
    public String reasonCode = "";
    public String shopId;
    public DialogLoading loadingDialog;
    @BindView(R.id.lv)
    public MyListView lv;
    public DriverHomeFindAllDetailsModel.DataBean shopData;
    public String distanceText = "";
    public int merchantRank = 0;
    /**
     * Position of the selected reason. submitFeedback sets it, and trackCorrection reads it to
     * pick the reason name; it stays 0 if no row is selected.
     */
    public int selectedIndex = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibN:
                finish();
                break;
            case R.id.ibY:
                // Drops rapid repeat taps on confirm so that a single tap sends only one request.
                if (CommonUtils.isFastDoubleClick2()) {
                    return;
                }
                submitFeedback();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feelback);
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("shopId");
        // The order matters, because submitFeedback maps each position to a server code; for
        // example, position 7, the last entry, maps to "6".
        reportReasons.add(new ReportModel("电话是空号", false));
        reportReasons.add(new ReportModel("号码不是商家", false));
        reportReasons.add(new ReportModel("商家已改行", false));
        reportReasons.add(new ReportModel("服务品牌已变更", false));
        reportReasons.add(new ReportModel("不能修货车", false));
        reportReasons.add(new ReportModel("店铺不存在", false));
        reportReasons.add(new ReportModel("疑似中介", false));
        reportReasons.add(new ReportModel("其他", false));
        // The shop data is optional; when it is absent, shopData stays null and trackCorrection
        // sends nothing.
        if (getIntent().getSerializableExtra("data") != null) {
            shopData = (DriverHomeFindAllDetailsModel.DataBean) getIntent().getSerializableExtra("data");
        }
        merchantRank = getIntent().getIntExtra("merchant_rank", 0);
        distanceText = getIntent().getStringExtra("distance");
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row and then clears every other row, so at most one flag is
                // true. Tapping the selected row again leaves it selected, so the choice can move
                // to another row but cannot be removed.
                reportReasons.get(position).setReportBool(true);
                for (int i = 0; i < reportReasons.size(); i++) {
                    if (position != i) {
                        reportReasons.get(i).setReportBool(false);
                    }
                }
                // Makes getView run again so each row's icon matches its new flag.
                reasonAdapter.notifyDataSetChanged();
            }
        });
        lv.setAdapter(reasonAdapter);
    }

    /**
     * 提交反馈
     */
    public final void submitFeedback() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String contents = edFeelback.getText().toString();
        // Stays -1 when no row is selected, and in that case -1 is the value sent to analytics.
        int reasonIndex = -1;
        for (int i = 0; i < reportReasons.size(); i++) {
            if (reportReasons.get(i).isReportBool()) {
                selectedIndex = i;
                // Maps the list position to the server's reason code; for example, the third row
                // (index 2) sends "5".
                switch (i) {
                    case 0:
                        reasonCode = "8";
                        break;
                    case 1:
                        reasonCode = "9";
                        break;
                    case 2:
                        reasonCode = "5";
                        break;
                    case 3:
                        reasonCode = "4";
                        break;
                    case 4:
                        reasonCode = "7";
                        break;
                    case 5:
                        reasonCode = "2";
                        break;
                    case 6:
                        reasonCode = "10";
                        break;
                    case 7:
                        reasonCode = "6";
                        break;
                    default:
                        break;
                }
                reasonIndex = i;
            }
        }
        // The click is logged before validation, so a tap with no reason chosen still records a
        // click with the value -1.
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_MistakeReport_Click", "click", "MistakeReason", reasonIndex + "");
        if (TextUtils.isEmpty(reasonCode)) {
            ToastUtils.showToastLong(mActivity, "请选择反馈原因");
            return;
        }
        // Only the last reason requires a description; for every other reason the remark is
        // optional.
        if (reasonCode.equals("6")) {//其他
            if (TextUtils.isEmpty(contents)) {
                ToastUtils.showToastLong(mActivity, "请输入反馈问题描述");
                return;
            }
        }
        loadingDialog = new DialogLoading(mActivity);
        loadingDialog.show();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a stored session key the request is not built, and the app's exit path runs
        // instead.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.SHOP_FEELBACK)
                .addParams("key", key)
                .addParams("companyId", shopId)
                .addParams("reason", reasonCode);
        // The remark parameter is added only when text was entered, so an empty box sends no
        // remark at all.
        if (!TextUtils.isEmpty(contents)) {
            builder.addParams("remark", contents);
        }
        builder
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and failed connections get fixed messages; any other exception shows
                // its own message text.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }
            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                // A code of 0 means success. Any other code shows the server message, unless that
                // message is the no-permission text, which runs the exit path instead.
                if (response.getCode() == 0) {
                    ToastUtils.showToastLong(mActivity, "纠错成功");
                    trackCorrection();
                    mActivity.finish();
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    }else{
                        if (!TextUtils.isEmpty(response.getMsg())){
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Holds the icon and label views of one reason row; it is stored in the row's tag so recycled
     * rows skip findViewById.
     */
    public class ViewHolder2 {
        public ImageView icon;
        public TextView label;
    }

    /**
     * Draws one row per entry in reportReasons. getItem returns null, so callers read a row's data
     * from reportReasons by its position.
     */
    public class ReasonAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return reportReasons.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup viewGroup) {
            ViewHolder2 holder;
            // A null view means there is no recycled row to reuse, so a new row is inflated and
            // its holder is stored as the tag.
            if (contentView == null) {
                holder = new ViewHolder2();
                contentView = View.inflate(mActivity, R.layout.lv_item_report_reason, null);
                holder.icon = contentView
                        .findViewById(R.id.iv_icon);
                holder.label = contentView.findViewById(R.id.tv_menu);
                contentView.setTag(holder);
            } else {
                holder = (ViewHolder2) contentView.getTag();
            }
            holder.label.setText(reportReasons.get(position).getName());
            // Both branches set the background, because a recycled row would otherwise keep the
            // icon of the row it showed before.
            if (!reportReasons.get(position).isReportBool()) {
                holder.icon.setBackgroundResource(R.drawable.car_one_1);
            } else {
                holder.icon.setBackgroundResource(R.drawable.car_one_2);
            }
            return contentView;
        }
    }

    /**
     * Sends an analytics event for a successful correction, built from shopData. Nothing is sent
     * when shopData is null or merchantRank is 0.
     */
    public final void trackCorrection() {
        if (shopData == null) {
            return;
        }
        // The top-VIP flag overrides the preferred label, and both flags together give the
        // combined label. For example, preferred alone gives the preferred label, and top-VIP
        // alone gives the top label.
        String merchantType = shopData.isPreferred() ? "优选" : "普通商家";
        if (shopData.isTopVip()) {
            merchantType = "置顶";
        }
        if (shopData.isPreferred() && shopData.isTopVip()) {
            merchantType = "置顶优选";
        }
        // The name of the selected row becomes the correction type reported to analytics.
        String errorCorrectionType = reportReasons.get(selectedIndex).getName();
        if (selectedIndex == 9) {
            errorCorrectionType = edFeelback.getText().toString();
        }
        if (merchantRank!=0) {
            UmengTrackUtils.MerchantErrorCorrectionSubmit(
                    this,
                    shopData.getUserId(),
                    shopData.getUserType(),
                    merchantType,
                    merchantRank,
                    distanceText,
                    shopData.getAddress(),
                    shopData.getStarLevel(),
                    shopData.getTechnicalRating() + "",
                    shopData.getServiceRating() + "",
                    shopData.getCostRating() + "",
                    shopData.getIsActivation(),
                    errorCorrectionType
            );
        }
    }
}
