/*
 * Turns a list of shipment tracking events into timeline rows. Each row has a time line, a
 * description with clickable phone numbers, a status icon and upper and lower connector segments.
 * The constructor reverses the trace list, and every bind reads from that list by position. When a
 * highlighted number is tapped, a chooser dialog opens; after a number is picked, the adapter
 * requests the call permission and then places the call.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.sight.R;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import span.AgreementClickableSpan;

import nlwl.com.ui.shoppingmall.model.LogisticsMsgModel;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.ToastUtils;

import listener.PhoneNumberSelectListener;

public class LogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared only against "3" and "4", to decide whether the first row's upper segment uses the
     * highlighted line drawable.
     */
    public String deliveryStatus;
    public List<LogisticsMsgModel.DataBean.TracesBean> traces;
    public FragmentActivity activity;
    /**
     * Created lazily on the first number picked and then reused by every later tap.
     */
    public RxPermissions permissionHelper;

    public LogisticsAdapter(FragmentActivity activity,List<LogisticsMsgModel.DataBean.TracesBean> traces,String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
        // Reverses the caller's list in place, so the caller's own reference sees the new order
        // too.
        Collections.reverse(traces);
        this.traces = traces;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        if (traces == null || traces.size() == 0) {
            return 0;
        }
        return traces.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        LogisticsMsgModel.DataBean.TracesBean tracesBean = traces.get(position);

        TraceViewHolder viewHolder = (TraceViewHolder) holder;
        // For example, action value "A" and time "T" give "A T".
        viewHolder.timeView.setText(tracesBean.getActionValue() + " " + tracesBean.getAcceptTime());
        viewHolder.contentView.setText(makePhoneLinks(tracesBean.getAcceptStation()));

        // Clickable spans only receive taps when the TextView uses a link movement method.
        viewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());

        viewHolder.lowerLine.setBackgroundResource(R.drawable.line_vertical_ccc);

        // Only row 0 can get line_vertical, and only when deliveryStatus is "3" or "4"; every
        // other row, and row 0 under any other status, gets the grey line.
        if (position == 0 && (deliveryStatus.equals("3") || deliveryStatus.equals("4"))) {
            viewHolder.upperLine.setBackgroundResource(R.drawable.line_vertical);
        } else {
            viewHolder.upperLine.setBackgroundResource(R.drawable.line_vertical_ccc);
        }

        // 最后一个节点不显示下方连线
        if (position == traces.size() - 1) {
            viewHolder.lowerLine.setVisibility(View.GONE);
        } else {
            viewHolder.lowerLine.setVisibility(View.VISIBLE);
        }

        // 节点图标：先按完整状态码判断，其余按状态码首位数字区分
        if(tracesBean.getAction().equals("10")) {
            viewHolder.iconView.setImageResource(R.drawable.icon_wl2);
        } else if (tracesBean.getAction().equals("202") || tracesBean.getAction().equals("211")) {
            viewHolder.iconView.setImageResource(R.drawable.icon_wl5);
        }  else {
            // For example, action "305" gives "3", which selects icon_wl6; a first digit outside 0
            // to 4 sets no icon in this branch.
            String textAction = tracesBean.getAction().substring(0,1);

            switch (textAction) {
                case "0":
                    viewHolder.iconView.setImageResource(R.drawable.icon_wl2);
                    break;
                case "1":
                    viewHolder.iconView.setImageResource(R.drawable.icon_wl3);
                    break;
                case "2":
                    viewHolder.iconView.setImageResource(R.drawable.icon_wl4);
                    break;
                case "3":
                    viewHolder.iconView.setImageResource(R.drawable.icon_wl6);
                    break;
                case "4":
                    viewHolder.iconView.setImageResource(R.drawable.icon_wl7);
                    break;
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics, parent, false);
        return new TraceViewHolder(view);
    }

    /**
     * The upper and lower "lines" are TextViews used only for their background drawable, which
     * forms the timeline connector above and below the icon.
     */
    public class TraceViewHolder extends RecyclerView.ViewHolder {
        public TextView upperLine = null;
        public TextView lowerLine = null;
        public TextView contentView = null;
        public TextView timeView = null;
        public ImageView iconView = null;

        public TraceViewHolder(View view) {
            super(view);

            upperLine = (TextView) view.findViewById(R.id.tv_top);
            lowerLine = (TextView) view.findViewById(R.id.tv_bottom);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            iconView = (ImageView) view.findViewById(R.id.iv);
        }
    }

    /**
     * Wraps each distinct 11-digit run starting with 1 in a clickable span and an orange colour
     * span, then returns the text for a TextView that uses a link movement method.
     */
    public SpannableString makePhoneLinks(String etContent) {
        // 正则表达式：以1开头的11位数字
        String regex = "1[0-9]{10}";
        // 电话号码的位数
        int phoneNumberLength = 11;

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(etContent);

        List<String> phoneNumbers = new ArrayList<>();
        // find() scans left to right without overlaps, so a 13-digit run starting with 1 yields
        // one match made of its first 11 digits.
        while (m.find()) {
            phoneNumbers.add(m.group());
        }
        // The LinkedHashSet drops repeated numbers but keeps first-seen order, so uniquePhones and
        // indexC stay aligned by index.
        LinkedHashSet<String> uniqueElements = new LinkedHashSet<>(phoneNumbers);
        List<String> uniquePhones = new ArrayList<>(uniqueElements);

        List<Integer> indexC = new ArrayList<>();
        for (int i = 0; i < uniquePhones.size(); i++) {
            // indexOf returns the first occurrence only, so a number that appears twice is linked
            // at its first position only.
            indexC.add(etContent.indexOf(uniquePhones.get(i)));
        }

        SpannableString spannableString = new SpannableString(etContent);
        for (int i = 0; i < indexC.size(); i++) {
            // The click handler captures this copy of the loop index, and the copy selects both
            // the number and its start offset.
            int finalI = i;
            // The span covers start to start plus 11, which always matches a full match because
            // the pattern has a fixed length of 11.
            spannableString.setSpan(new AgreementClickableSpan() {

                @Override
                public void onClick(@NonNull View view) {
                    // The dialog hands the chosen number to success(), and the permission request
                    // and call happen only after that.
                    DialogHintUtils.showAlertPhoneThree(activity, uniquePhones.get(finalI), new PhoneNumberSelectListener() {
                                @Override
                                public void success(String number) {
                                    if (permissionHelper == null) {
                                        permissionHelper = new RxPermissions(activity);
                                    }
                                    permissionHelper.requestEach(Manifest.permission.CALL_PHONE).subscribe(permission -> {
                                        if (permission.granted) {
                                            final String appCallPhone = number;
                                            // Guards against an empty pick before building the
                                            // tel: URI.
                                            if (TextUtils.isEmpty(appCallPhone)) {
                                                ToastUtils.showToastLong(activity, "电话号码为空");
                                                return;
                                            }
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + appCallPhone));
                                            try {
                                                // ACTION_CALL needs CALL_PHONE granted at runtime,
                                                // so if the check fails the method returns without
                                                // calling; any exception from startActivity is
                                                // printed and ignored.
                                                if (ContextCompat.checkSelfPermission(activity,
                                                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                }
                                                activity.startActivity(intent);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            ToastUtils.showToastLong(activity, "请开启拨打电话权限，否则无法拨打电话");
                                        }

                                    });
                                }
                            }
                    );
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Paints a white background behind the linked number.
                    ds.bgColor = Color.parseColor("#FFFFFF");
                }
            }, indexC.get(finalI), indexC.get(finalI) + phoneNumberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Colours the same range orange.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f08500")), indexC.get(finalI), indexC.get(finalI) + phoneNumberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return spannableString;
    }
}
