/*
 * Renders a custom IM message that carries a job seeker's profile as a card, lets the viewer phone
 * the seeker, and opens the recruitment detail screen on tap. Gson parses the JSON message body
 * into a profile bean in both bindMessageContentViewHolder and onItemClick.
 * onCreateMessageContentViewHolder stores the parent's context in mActivity, which call and
 * tellPhone use later, so a holder must be created before a call can be placed. Tapping the phone
 * area decrypts the stored number and shows a disclaimer dialog. Choosing the number requests the
 * call permission, dials, and then posts a call record to the server.
 */
package nlwl.com.ui.im.provider;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.im.message.SeekJobMessage;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.SeekJobListThreeModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import app.api.NetworkErrorCallback;


import listener.PhoneNumberSelectListener;
import listener.PhoneCallFailListener;

import app.recruit.filter.FilterDataHelper;

public class SeekJobProvider extends BaseMessageItemProvider<SeekJobMessage> {

    /**
     * Context of the most recently created view holder. call casts it to FragmentActivity for the
     * permission request, and tellPhone reads network state and shared preferences through it.
     */
    public Context mActivity;
    public RxPermissions rxPermissions;
    public RequestOptions requestOptions;

    public SeekJobProvider() {
        super();
        // Turns off the base provider's horizontal centring for this message type.
        mConfig.centerInHorizontal = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Only SeekJobMessage contents are handled by this provider.
        return messageContent instanceof SeekJobMessage;
    }

    /**
     * Shows the disclaimer dialog with the contact name and the decrypted number. Picking a number
     * asks for the CALL_PHONE permission, which ACTION_CALL needs; once it is granted the number is
     * dialled and the call is logged with type "8".
     */
    private void call(String mob, String contactName, String userid) {
        // The dialog gets the fixed disclaimer text, the contact name and the decrypted number.
        // The two empty strings are passed as they are, and the fail listener does nothing.
        DialogHintUtils.showAlertPhone_avow(mActivity,
                "　　·车友通严禁用人单位做出任何损害司机合法权益的违法违规行为，包括但不限于扣押司机证件、收取司机财物、向司机集资、让司机入股、诱导司机异地入职、异地参与培训等。\n" +
                        "　　·司机应自行甄别信息的真伪性，做好防范，若产生纠纷，“车友通”可以配合帮忙协调，但没能力负责。",
                contactName, mob, "", "", new PhoneNumberSelectListener() {
                    @Override
                    public void success(String phoneNumber) {
                        // CALL_PHONE is asked for first; nothing is dialled until it is granted.
                        new RxPermissions((FragmentActivity) mActivity).request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                            if (granted) {
                                // ACTION_CALL places the call directly instead of opening the
                                // dialler, which is why the permission request above must be
                                // granted first.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                mActivity.startActivity(intent);
                                // The call is logged only after the dial intent has started, with
                                // type "8", the seeker's user id and the decrypted number as the
                                // callee.
                                tellPhone("8",
                                        "" + userid,
                                        mob);
                            }
                        });
                    }
                }, new PhoneCallFailListener() {
                    @Override
                    public void fail() {

                    }
                });
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_seek_job, null);
        // Saved here because the click and call paths have no context parameter of their own.
        mActivity = parent.getContext();
        requestOptions = new RequestOptions().transform(new CenterCropRoundCornerTransform(DensityUtil.dip2px(parent.getContext(), 5)));
        return new ViewHolder(parent.getContext(), view);
    }

    public void tellPhone(String type, String userId, String mobile) {
        // With no network no record is sent, and by then the call itself has already been started.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        // All three arguments must be non-empty. A missing user id or number skips the record
        // without any message.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(mobile)) {
            return;
        }
        // The posted form carries the caller's key and user id from shared preferences, the
        // callee's id and number, the platform name, and the saved province and city. The province
        // and city are each sent as empty when unset.
        OkHttpResUtils.post().url(IP.TELL_PHONE_RECORD)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("type", type)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("toUserId", userId)
                .addParams("toMobile", mobile)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    // The server reply is not used.
                    @Override
                    public void onResponse(MsgModel response, int id) {

                    }
                });
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SeekJobMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        LinearLayout ll_background = holder.getView(R.id.ll_background);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView tv_tag = holder.getView(R.id.tv_tag);
        TextView tv_tag1 = holder.getView(R.id.tv_tag1);
        TextView tv_tag2 = holder.getView(R.id.tv_tag2);
        TextView tv_status = holder.getView(R.id.tv_content);
        TextView tv_place = holder.getView(R.id.tv_place);
        TextView tv_update_time = holder.getView(R.id.tv_update_time);
        LinearLayout ll_phome = holder.getView(R.id.ll_phome);
        try {
            // A parse exception lands in the empty catch, and a null bean returns before any view
            // is set.
            SeekJobListThreeModel.DataBean.ResultBean dataBean = new Gson().fromJson(content.getContent(), SeekJobListThreeModel.DataBean.ResultBean.class);
            if (dataBean == null) {
                return;
            }
            tv_title.setText(dataBean.getContacts() == null ? "" : dataBean.getContacts());
            // FilterDataHelper turns the salary value into a display label.
            tv_money.setText(FilterDataHelper.formatLabelTitle(dataBean.getSalary()));//薪资
            // The licence-type tag is hidden when the bean has no name for it, so a reused view
            // does not keep an earlier tag.
            if(dataBean.getDriveCardTypeName()!=null){
                tv_tag.setText(dataBean.getDriveCardTypeName());
                tv_tag.setVisibility(View.VISIBLE);
            }else {
                tv_tag.setVisibility(View.GONE);
            }
            // Experience is resolved through a callback. The tag is shown only when a matching
            // entry with a non-null name comes back.
            FilterDataHelper.loadExperience(dataBean.getWorkExperience(), new FilterDataHelper.LoadCallback() {
                @Override
                public void onLoad(ShaiXuanModel.DataBean.WorkExperience experience) {
                    if(experience!=null&&experience.getName()!=null){
                        tv_tag2.setText(experience.getName());
                        tv_tag2.setVisibility(View.VISIBLE);
                    }else {
                        tv_tag2.setVisibility(View.GONE);
                    }
                }
            });//经验
            // The middle tag is always hidden on this card.
            tv_tag1.setVisibility(View.GONE);
            // Type 1 is a driver profile that lists the truck types the seeker can drive. Any
            // other type shows a fixed job line.
            if (dataBean.getType() == 1) {
                String workName=null;
                // Names are joined with commas, so ["A","B"] gives "A,B" and the line "会开:A,B". A
                // null or empty list leaves only the prefix.
                if(dataBean.getTruckTypeNames()!=null&&dataBean.getTruckTypeNames().size()>0){
                    for (int i = 0; i < dataBean.getTruckTypeNames().size(); i++) {
                        if(workName==null){
                            workName=dataBean.getTruckTypeNames().get(i);
                        }else {
                            workName+=","+dataBean.getTruckTypeNames().get(i);
                        }
                    }
                }
                if(workName==null){
                    tv_status.setText("会开:");
                }else {
                    tv_status.setText("会开:" + workName);
                }
            } else {
                // Type 2 shows one fixed job label, and every type other than 1 and 2 shows the
                // other.
                tv_status.setText(dataBean.getType() == 2 ? "求职:机修工" : "求职:补胎工");
            }
            // The number is decrypted only when the phone area is tapped. The captured bean
            // supplies the contact name and user id.
            ll_phome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call(DESTwoUtils.decrypt(dataBean.getMobile()), dataBean.getContacts(), dataBean.getUserId());
                }
            });
            tv_place.setText((dataBean.getProvinceName() == null ? "" : dataBean.getProvinceName()) + (dataBean.getCityName() == null ? "" : dataBean.getCityName()));
            // The updated time is turned into a string before TimeUtils formats it.
            tv_update_time.setText(TimeUtils.getDateToText(dataBean.getUpdatedTime() + ""));
        } catch (Exception e) {

        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, SeekJobMessage seekJobMessage) {
        // Fixed preview label for this message type, independent of the content.
        return new SpannableString("[求职]");
    }

    @Override
    public boolean onItemClick(ViewHolder holder, SeekJobMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        try {
            // Parses the same JSON again. A null bean returns false without navigating.
            SeekJobListThreeModel.DataBean.ResultBean dataBean = new Gson().fromJson(content.getContent(), SeekJobListThreeModel.DataBean.ResultBean.class);
            if (dataBean == null) {
                return false;
            }
            // The detail screen receives a one-element tag list and a title that are both the
            // profile id, with a count of 0.
            List<String> tags = new ArrayList<>(1);
            tags.add(dataBean.getId());
            RecruitDetailsArg arg = new RecruitDetailsArg();
            arg.setTitle(dataBean.getId());
            arg.setTags(tags);
            arg.setCount(0);
            // Driver profiles (type 1) open with recruit type 3, and all others open with 4.
            if (dataBean.getType() == 1) {
               arg.setRecruitType(3);
            } else {
                arg.setRecruitType(4);
            }
            RecruitDetailsActivity.startFromContext(holder.getContext(), arg);
        } catch (Exception e) {

        }
        // Returns false on every path, including after a parse failure.
        return false;
    }


}
