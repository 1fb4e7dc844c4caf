/*
 * Renders a recruitment card for RecruitMessage chat items by parsing the message's JSON content
 * into a RecruitListThreeModel.DataBean.ResultBean. From it the card derives a title, salary,
 * place, time, contact, up to three welfare labels and an avatar. The phone button leads through
 * call, which shows a notice dialog, asks for CALL_PHONE, dials, posts a call record through
 * tellPhone and reports the outcome through portin. Tapping the card parses the content again and
 * opens RecruitDetailsActivity. mActivity is shared state set when a holder is created, so that
 * must happen before any call path runs, and the context must be a FragmentActivity for the
 * permission request.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.recruit.filter.FilterDataHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import com.bumptech.glide.request.RequestOptions;

import app.core.ListUtils;

import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.im.message.RecruitMessage;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.PhoneNumberSelectListener;
import listener.PhoneCallFailListener;

public class RecruitProvider extends BaseMessageItemProvider<RecruitMessage> {
    /**
     * Context taken from the parent ViewGroup on each holder creation. call, portin and tellPhone
     * all use it, and the permission request casts it to FragmentActivity.
     */
    public Context mActivity;
    public RxPermissions rxPermissions;

    public RecruitProvider() {
        // Turns off horizontal centring for this item type.
        mConfig.centerInHorizontal = false;
    }

    /**
     * Circle-crop avatar options that use moren2 as both placeholder and error image. They are
     * assigned when a holder is created and applied when the head image is bound.
     */
    public RequestOptions requestOptions;

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Only RecruitMessage content is routed here.
        return messageContent instanceof RecruitMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recruit, null);
        // Overwritten on every holder creation, so the call flow uses the context of the most
        // recently created holder.
        mActivity = viewGroup.getContext();
        RequestOptions requestOptions = new RequestOptions();
        // It is this field, not the local of the same name above, that binding applies to the
        // avatar.
        this.requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.moren2).error(R.drawable.moren2);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    /**
     * Shows the notice dialog before dialling. Confirming dials the number the dialog returns once
     * the call permission is granted, records the call with type "7" and reports success 1.
     * Cancelling reports 0 with a cause.
     */
    private void call(final RecruitListThreeModel.DataBean.ResultBean data, final String mob, final String contacts, final String userid) {
        // The click is tracked before the dialog appears, so it is counted even when the call is
        // then cancelled.
        UmengTrackUtils.JobIMMobileClick(mActivity);
        final String hint = "　　·路友帮严禁用人单位做出任何损害司机合法权益的违法违规行为，包括但不限于扣押司机证件、收取司机财物、向司机集资、让司机入股、诱导司机异地入职、异地参与培训等。\n" +
                "　　·司机应自行甄别信息的真伪性，做好防范，若产生纠纷，“路友帮”可以配合帮忙协调，但没能力负责。";
        // The dialog is given the notice text, contact name and mobile, and the number it passes
        // to success is the one that gets dialled.
        DialogHintUtils.showAlertPhone_avow(mActivity, hint, contacts, mob, "", "", new PhoneNumberSelectListener() {
            @Override
            public void success(String name) {
                // ACTION_CALL dials without further confirmation and needs the CALL_PHONE
                // permission, so it is asked for first; nothing is dialled until it is granted.
                new RxPermissions((FragmentActivity) mActivity).request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + name));
                        mActivity.startActivity(intent);
                        tellPhone("7", "" + userid, mob);
                        portin(data, 1, "");
                    }
                });
            }
        }, new PhoneCallFailListener() {
            @Override
            public void fail() {
                portin(data, 0, "取消");
            }
        });
    }

    // Reports the outcome of a call attempt to the analytics tracker.
    private void portin(RecruitListThreeModel.DataBean.ResultBean bean, int succes, String errorCause) {
        // Joins truck type names with commas in list order, so [X, Y] gives X,Y; a null or empty
        // list leaves an empty string.
        String age1 = "";
        if (bean.getTruckTypeNames() != null) {
            for (int i = 0; i < bean.getTruckTypeNames().size(); i++) {
                if (TextUtils.isEmpty(age1))
                    age1 = bean.getTruckTypeNames().get(i);
                else {
                    age1 = age1 + "," + bean.getTruckTypeNames().get(i);
                }
            }
        }
        String age2 = "";
        // Only welfare labels whose checked flag equals 1 are joined, so labels A(1), B(0), C(1)
        // yield A,C.
        if (bean.getWelfareLabels() != null) {
            for (int i = 0; i < bean.getWelfareLabels().size(); i++) {
                if (bean.getWelfareLabels().get(i).getChecked() == 1) {
                    if (TextUtils.isEmpty(age2))
                        age2 = bean.getWelfareLabels().get(i).getName();
                    else
                        age2 = age2 + "," + bean.getWelfareLabels().get(i).getName();
                }
            }
        }

        String workExperience = "";
        // Buckets years of experience: 0 gives an empty string, 1 or 2 (or any negative value)
        // gives 3年内, 3 to 5 gives 3-5年, and above 5 gives 5年以上; for example 4 falls into 3-5年.
        if (bean.getWorkExperience() == 0) {
            workExperience = "";
        } else if (bean.getWorkExperience() < 3) {
            workExperience = "3年内";
        } else if (bean.getWorkExperience() > 2 && bean.getWorkExperience() <= 5) {
            workExperience = "3-5年";
        } else if (bean.getWorkExperience() > 5) {
            workExperience = "5年以上";
        }

        // isImport is parsed with Integer.valueOf when present and defaults to 0 when null. succes
        // and errorCause come from call: 1 with an empty cause after dialling, or 0 with 取消 on
        // cancel.
        UmengTrackUtils.JobIMMobileClickResult(mActivity, bean.getId(), 1, "" + bean.getType(), bean.getIsImport() != null ? Integer.valueOf(bean.getIsImport()) : 0, bean.getSalary(), workExperience, bean.getProvinceName(), bean.getCityName(), bean.getDriveCardTypeName(), age1, age2, succes, errorCause);
    }


    public void tellPhone(String type, final String toUserId, final String toMobile) {
        Context context = mActivity;
        // Each guard returns silently, so no network, or an empty type, target user id or target
        // mobile, means no record is posted.
        if (!NetUtils.isConnected(context)) return;
        if (TextUtils.isEmpty(type)) return;
        if (TextUtils.isEmpty(toUserId)) return;
        if (TextUtils.isEmpty(toMobile)) return;
        // Posts the caller's stored key and userId, the target user and mobile, platform android,
        // and the stored province and city (empty when missing) to IP.TELL_PHONE_RECORD.
        OkHttpResUtils.post()
            .url(IP.TELL_PHONE_RECORD)
            .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
            .addParams_2("type", type)
            .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
            .addParams_2("toUserId", toUserId)
            .addParams_2("toMobile", toMobile)
            .addParams_2("platformType", "android")
            .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
            .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
            .build()
            .execute(new ResultResCallBack<MsgModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Failures are only printed and the response is ignored, so callers never
                    // learn whether the record was saved.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(MsgModel res, int id) {
                }
            });
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentHolder, RecruitMessage content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ImageView preVodeo = (ImageView) viewHolder.getView(R.id.view_384);
        LinearLayout ll_recruit_details = (LinearLayout) viewHolder.getView(R.id.container);
        TextView title = (TextView) viewHolder.getView(R.id.tv_title);
        TextView phone = (TextView) viewHolder.getView(R.id.tv_name);
        TextView label1 = (TextView) viewHolder.getView(R.id.view_c6d);
        TextView label2 = (TextView) viewHolder.getView(R.id.view_c6e);
        TextView label3 = (TextView) viewHolder.getView(R.id.view_c6f);
        TextView where = (TextView) viewHolder.getView(R.id.tv_address);
        TextView tv_money = (TextView) viewHolder.getView(R.id.view_c04);
        TextView tv_userName = (TextView) viewHolder.getView(R.id.tv_time);
        LinearLayout phone_bt = (LinearLayout) viewHolder.getView(R.id.ll_phone);
        // Sent cards take the right-side white background and received cards the left-side one;
        // this is set before parsing, so it applies even when parsing fails.
        if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND))
            ll_recruit_details.setBackgroundResource(R.drawable.im_white_right_bg);
        else
            ll_recruit_details.setBackgroundResource(R.drawable.im_white_left_bg);

        try {
            Gson gson = new Gson();
            // Content is the recruit record as JSON. A null result, such as from empty content,
            // stops binding and leaves the remaining views as a recycled holder last showed them.
            RecruitListThreeModel.DataBean.ResultBean data = gson.fromJson(content.getContent(), RecruitListThreeModel.DataBean.ResultBean.class);
            if (data == null) {
                return;
            }
            // When imType is present it decides the title; a value matching none of the four
            // branches leaves the title as it was last bound.
            if (data.getImType() != null) {
                // RECRUIT_DRIVER joins truck types and prefixes the drive card name, so card C
                // with types [X, Y] gives 找CX,Y司机; with no types the title is 找司机.
                if (data.getImType().equals("RECRUIT_DRIVER")) {
                    String aaa = "";
                    if (ListUtils.isNotEmpty(data.getTruckTypeNames())) {
                        for (String a : data.getTruckTypeNames()) {
                            if (TextUtils.isEmpty(aaa)) {
                                aaa = a;
                            } else {
                                aaa += "," + a;
                            }
                        }
                        aaa = data.getDriveCardTypeName() + aaa;
                        title.setText("找" + aaa + "司机");
                    } else {
                        title.setText("找司机");
                    }
                } else if (data.getImType().equals("RECRUIT_REPAIR")) {
                    // Types 2 and 3 get the mechanic and tyre-repair titles; any other type clears
                    // the title.
                    if (data.getType() == 2) {
                        title.setText("找机修工");
                    } else if (data.getType() == 3) {
                        title.setText("找补胎工");
                    } else {
                        title.setText("");
                    }
                } else if (data.getImType().equals("SEEK_JOB_DRIVER")) {
                    // Starts as null rather than empty, so the title is 会开: alone when there are
                    // no truck types and 会开:X,Y otherwise.
                    String aaa = null;
                    if (data.getTruckTypeNames() != null && data.getTruckTypeNames().size() > 0) {
                        for (int i1 = 0; i1 < data.getTruckTypeNames().size(); i1++) {
                            if (aaa == null)
                                aaa = data.getTruckTypeNames().get(i1);
                            else
                                aaa = aaa + "," + data.getTruckTypeNames().get(i1);
                        }
                    }
                    if (aaa == null) {
                        title.setText("会开:");
                    } else {
                        title.setText("会开:" + aaa);
                    }
                } else if (data.getImType().equals("SEEK_JOB_REPAIR")) {
                    // Any type other than 2 is shown as a tyre-repair job seeker.
                    if (data.getType() == 2) {
                        title.setText("求职:机修工");
                    } else {
                        title.setText("求职:补胎工");
                    }
                }
            } else {
                // Without imType the title falls back to type alone: 1 uses the same driver rules
                // as RECRUIT_DRIVER, 2 mechanic, 3 tyre repair, and anything else an empty title.
                if (data.getType() == 1) {
                    String aaa = "";
                    if (ListUtils.isNotEmpty(data.getTruckTypeNames())) {
                        for (String a : data.getTruckTypeNames()) {
                            if (TextUtils.isEmpty(aaa)) {
                                aaa = a;
                            } else {
                                aaa += "," + a;
                            }
                        }
                        aaa = data.getDriveCardTypeName() + aaa;
                        title.setText("找" + aaa + "司机");
                    } else {
                        title.setText("找司机");
                    }
                } else if (data.getType() == 2) {
                    title.setText("找机修工");
                } else if (data.getType() == 3) {
                    title.setText("找补胎工");
                } else {
                    title.setText("");
                }
            }

            // The salary text comes from FilterDataHelper applied to the raw salary value.
            tv_money.setText(FilterDataHelper.formatLabelTitle(data.getSalary()));

            where.setText((data.getProvinceName() != null ? data.getProvinceName() : "") + (data.getCityName() != null ? data.getCityName() : ""));
            // createdTime is turned into a string before TimeUtils produces its display text.
            tv_userName.setText(TimeUtils.getDateToText("" + data.getCreatedTime()));
            phone.setText(data.getContacts() != null ? data.getContacts() : "");

            // The mobile is stored encrypted and is decrypted only when the button is clicked,
            // then passed to call with the contact name and user id.
            phone_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call(data, DESTwoUtils.decrypt(data.getMobile()), data.getContacts(), data.getUserId());
                }
            });

            // The first three welfare labels fill the three label views in order, without the
            // checked filter that portin applies; with two labels, label3 is hidden.
            List<TagModel> welfareLabels = data.getWelfareLabels();
            if (welfareLabels == null || welfareLabels.size() < 1) {
                label1.setVisibility(View.GONE);
            } else {
                label1.setVisibility(View.VISIBLE);
                label1.setText(welfareLabels.get(0).getName());
            }
            if (welfareLabels == null || welfareLabels.size() < 2) {
                label2.setVisibility(View.GONE);
            } else {
                label2.setVisibility(View.VISIBLE);
                label2.setText(welfareLabels.get(1).getName());
            }

            if (welfareLabels == null || welfareLabels.size() < 3) {
                label3.setVisibility(View.GONE);
            } else {
                label3.setVisibility(View.VISIBLE);
                label3.setText(welfareLabels.get(2).getName());
            }

            // The avatar URL is IP.IP_IMAGE followed by the headImg path; with no headImg the
            // image view is left as it was.
            if (!TextUtils.isEmpty(data.getHeadImg())) {
                Glide.with(viewHolder.getContext()).load("" + IP.IP_IMAGE + data.getHeadImg()).apply(requestOptions).into(preVodeo);
            }
        } catch (Exception e) {
            // content that cannot be parsed or shown leaves the item as it is
        }
    }


    @Override
    public Spannable getSummarySpannable(Context context, RecruitMessage message) {
        // The conversation summary is always the fixed text [招聘].
        return new SpannableString("[招聘]");
    }

    @Override
    public boolean onItemClick(ViewHolder holder, final RecruitMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        try {
            Gson gson = new Gson();
            RecruitListThreeModel.DataBean.ResultBean data = gson.fromJson(content.getContent(), RecruitListThreeModel.DataBean.ResultBean.class);
            if (data == null) {
                return false;
            }
            // The detail screen receives the record id as both the title and the only tag, with
            // count 0.
            List<String> resultList = new ArrayList<>(1);
            resultList.add(data.getId());

            final RecruitDetailsArg arg = new RecruitDetailsArg();
            arg.setTitle(data.getId());
            arg.setTags(resultList);
            arg.setCount(0);

            // Recruit types map as RECRUIT_DRIVER 1, RECRUIT_REPAIR 2, SEEK_JOB_REPAIR 4, and
            // SEEK_JOB_DRIVER or any other value 3. A null imType throws here, is caught below and
            // opens nothing.
            if (data.getImType().equals("RECRUIT_REPAIR") || data.getImType().equals("RECRUIT_DRIVER")) {
                if (data.getImType().equals("RECRUIT_REPAIR")) {
                    arg.setRecruitType(2);
                } else
                    arg.setRecruitType(1);
            } else if (data.getImType().equals("SEEK_JOB_REPAIR"))
                arg.setRecruitType(4);
            else
                arg.setRecruitType(3);
            RecruitDetailsActivity.startFromContext(holder.getContext(), arg);
        } catch (Exception e) {
            // malformed content opens nothing
        }
        // Returns false whether or not the detail screen was opened.
        return false;
    }
}
