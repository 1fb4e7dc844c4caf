/*
 * Shows one review record (reviewer name or an anonymous label, phone, star level, text, contact
 * and post times, up to nine photos) next to a card for the shop it belongs to. initData reads the
 * intent extras and starts two independent POST requests; the review response fills bean and
 * getAppraiseRecordId and renders through setData and setImgs, while the shop response renders
 * through setShopData. Photo taps go through onClick, which rebuilds imgs from bean and opens a
 * pager preview at the tapped position; the share button sends getAppraiseRecordId to the share
 * endpoint. Both response callbacks write into views and mContext that intitView sets up, so those
 * lookups have to come first. When opened from a push, back navigation restarts the home screen
 * for the stored role in a cleared task.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import listener.ConfirmDialogListener;

import com.bumptech.glide.request.RequestOptions;

import io.rong.sight.R;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import nlwl.com.ui.activity.DetailsCraneActivity;
import nlwl.com.ui.activity.DetailsPairtsActivity;
import nlwl.com.ui.activity.DetailsRefuelActivity;
import nlwl.com.ui.activity.DetailsRepairActivity;
import nlwl.com.ui.activity.DetailsShenCheActivity;
import nlwl.com.ui.activity.DetailsTyreRepairActivity;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.model.ShareActivityReponse;
import nlwl.com.ui.shoppingmall.model.reponse.AppraiseDetailResponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.shareNew.NewShareUtilsDialog;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import okhttp3.Call;

import preview.ImageItem;

public class AppraiseDetailActivity extends NiuBaseActivity {

    /**
     * View references bound in intitView. tvCall is shown or hidden by setData depending on
     * anonymity and the stored role, and its click listener is replaced there so a tap dials the
     * reviewer.
     */
    public TextView tvPhone, callTime, pushTime, tvContent, tvCall, shopName, shopContect, address, diance, tv_name_one, tvName;
    public Context mContext;
    public ImageView shopImg, touxx;
    /**
     * Comma-split photo paths. initData sets it to an empty array so a tap before the response
     * builds no preview; setImgs and onClick later replace it with the split of bean's image
     * string.
     */
    public String[] imgs;
    /**
     * id is the review id posted to the review endpoint; shopid and companyType are posted to the
     * shop endpoint, and companyType also picks which shop detail screen the card opens; distance
     * is forwarded unchanged to that screen.
     */
    public String id, companyType, distance, shopid, type;
    /**
     * Set in initData when the intent extra "type" equals "push"; onBackPressed reads it and
     * resets it to false before navigating.
     */
    public boolean isPushStart = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_view_details;
    }

    /**
     * Loads the review. A missing session key calls DataError.exitApp and sends no request;
     * otherwise the review id and key are posted and the parsed response drives setData.
     */
    private void getData() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_APPRAISE_DETAIL)
                .addParams_2("id", id)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<AppraiseDetailResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or parse failures are only logged, so the screen keeps whatever
                        // it showed before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(AppraiseDetailResponse response, int id) {
                        // The loading state is closed before the code check, so both the success
                        // path and the server-message path clear it.
                        closeLoading();
                        // Code 0 means success. bean and getAppraiseRecordId are stored before
                        // setData runs, because setData, the photo taps and the share button all
                        // read these fields.
                        if (response.getCode() == 0) {
                            if(null == response || null == response.getData())return;
                            bean = response.getData();
                            getAppraiseRecordId = bean.get_id();
                            setData();
                        } else {
                            // Any non-zero code shows the server's own message as a short toast.
                            ToastUtils.showToastShort(AppraiseDetailActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Null until the review response arrives; setData, onClick and the call listener read from it.
     */
    public AppraiseDetailResponse.DataDTO bean;
    /**
     * Stays empty until the review response arrives, so a share tap before then posts an empty id.
     */
    public String getAppraiseRecordId = "";

    /**
     * Copies bean into the views; does nothing while bean is still null.
     */
    private void setData() {
        if (null != bean) {
            // Anonymous reviews show a fixed label instead of the user name and hide the call
            // button; named reviews show the name and the button.
            if (bean.isIsAnonymity()) {
                tv_name_one.setText("匿名用户");
                tvCall.setVisibility(View.GONE);
            } else {
                tvCall.setVisibility(View.VISIBLE);
                tv_name_one.setText(bean.getUserName());
            }
            // The stored role "1" (driver, per the role list in onBackPressed) hides the call
            // button even for named reviews, overriding the branch above.
            if(SharedPreferencesUtils.getInstances(this).getString("type").equals("1")){
                tvCall.setVisibility(View.GONE);
            }
            // The full number is shown only when the role is not "1" and the number contains the
            // digit 8. Otherwise it is masked as the first three characters, four asterisks and
            // everything from index 7. Example: "13912345678" becomes "139****5678". The masking
            // assumes the number has at least seven characters.
            if(!SharedPreferencesUtils.getInstances(this).getString("type").equals("1")&&bean.getUserMobile().contains("8")){
                tvPhone.setText(bean.getUserMobile());
            }else{
                tvPhone.setText(bean.getUserMobile().substring(0,3)+"****"+bean.getUserMobile().substring(7,bean.getUserMobile().length()));

            }
            tvContent.setText(bean.getContent());
            // The numeric timestamps are turned into strings and formatted by TimeUtils, the same
            // way for both contact time and post time.
            callTime.setText(TimeUtils.getDateToTextThree(bean.getContactTime() + ""));
            pushTime.setText(TimeUtils.getDateToTextThree(bean.getCreatedTime() + ""));
            // The avatar URL is the image host prefix plus the relative path from the record. It
            // is cropped to a circle, and the default head drawable shows while loading and when
            // the load fails.
            Glide.with(mContext)
                    .load(IP.IP_IMAGE + bean.getUserImg())
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.head_img_bg).error(R.drawable.head_img_bg))
                    .into(touxx);
            setStart(bean.getStarLevel());
            // An empty image string hides the whole photo block, so setImgs only runs with at
            // least one character of paths.
            if (TextUtils.isEmpty(bean.getImages())){// 不显示图片
                findViewById(R.id.ll_img).setVisibility(View.GONE);
            }else {
                findViewById(R.id.ll_img).setVisibility(View.VISIBLE);
                setImgs(bean.getImages());
            }
            // Replaces the listener intitView set on tvCall, so once data is loaded a tap dials
            // the reviewer's number instead of reaching onClick.
            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call(bean.getUserMobile());
                }
            });
        }
    }

    /**
     * Lays out the photos by count: one path uses the large single view in ll_1, two use the pair
     * in ll_2, three use the row in ll_3, and four to nine use that row plus imagePic7 to
     * imagePic12 inside ll_4. Each view's click goes to onClick, which maps the view back to the
     * position in imgs.
     */
    private void setImgs(String imagesString) {
        imgs = new String[0];
        ImageView imagePic1, imagePic2, imagePic3, imagePic4, imagePic5, imagePic6, imagePic7, imagePic8, imagePic9, imagePic10, imagePic11, imagePic12;
        imagePic1 = findViewById(R.id.img_pic);
        LinearLayout ll_1 = findViewById(R.id.ll_1);

        imagePic2 = findViewById(R.id.img_pic2);
        imagePic3 = findViewById(R.id.img_pic3);
        LinearLayout ll_2 = findViewById(R.id.ll_2);

        imagePic4 = findViewById(R.id.img_4_70);
        imagePic5 = findViewById(R.id.img_5_1);
        imagePic6 = findViewById(R.id.img_6_2);
        LinearLayout ll_3 = findViewById(R.id.ll_3);

        imagePic7 = findViewById(R.id.img_1_470);
        imagePic8 = findViewById(R.id.img_2_470);
        imagePic9 = findViewById(R.id.img_3_470);
        imagePic10 = findViewById(R.id.img_7_50);
        imagePic11 = findViewById(R.id.img_8_40);
        imagePic12 = findViewById(R.id.img_9_80);
        LinearLayout ll_4 = findViewById(R.id.ll_4);

        LinearLayout ll_5 = findViewById(R.id.ll_5);
        LinearLayout ll_6 = findViewById(R.id.ll_6);

        // All twelve views route clicks to this activity's onClick, which turns the view id into
        // the starting page of the preview.
        imagePic1.setOnClickListener(this);
        imagePic2.setOnClickListener(this);
        imagePic3.setOnClickListener(this);
        imagePic4.setOnClickListener(this);
        imagePic5.setOnClickListener(this);
        imagePic6.setOnClickListener(this);
        imagePic7.setOnClickListener(this);
        imagePic8.setOnClickListener(this);
        imagePic9.setOnClickListener(this);
        imagePic10.setOnClickListener(this);
        imagePic11.setOnClickListener(this);
        imagePic12.setOnClickListener(this);
        // String.split drops trailing empty pieces, so "a.jpg,b.jpg," gives two entries, the same
        // as "a.jpg,b.jpg".
        imgs = imagesString.split(",");

        // An empty string hides the image rows and stops before any load.
        if(imagesString.isEmpty()){
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            ll_4.setVisibility(View.GONE);
            ll_5.setVisibility(View.GONE);
            ll_6.setVisibility(View.GONE);
            return;
        }

        // Without a comma there is exactly one path, and imgs has length one, so none of the count
        // branches below match.
        if (!imagesString.contains(",")){
            // 只显示一个大图
            Glide.with(this)
                    .load(IP.IP_IMAGE + imagesString)
                    .apply(requestOptionsRound5)
                    .into(imagePic1);
            ll_1.setVisibility(View.VISIBLE);

            ll_3.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);

        }
        // Two paths fill the side-by-side pair and hide the single and triple rows.
        if (imgs.length == 2){

            Glide.with(this)
                    .load(IP.IP_IMAGE + imgs[0])
                    .apply(requestOptionsRound5)
                    .into(imagePic2);
            Glide.with(this)
                    .load(IP.IP_IMAGE + imgs[1])
                    .apply(requestOptionsRound5)
                    .into(imagePic3);

            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.VISIBLE);

            ll_3.setVisibility(View.GONE);
        }else if (imgs.length == 3){

            // Three paths fill the three views of ll_3 in order and hide every other row.
            Glide.with(this)
                    .load(IP.IP_IMAGE + imgs[0])
                    .apply(requestOptionsRound5)
                    .into(imagePic4);
            Glide.with(this)
                    .load(IP.IP_IMAGE + imgs[1])
                    .apply(requestOptionsRound5)
                    .into(imagePic5);
            Glide.with(this)
                    .load(IP.IP_IMAGE + imgs[2])
                    .apply(requestOptionsRound5)
                    .into(imagePic6);

            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);

            // ll_5 and ll_6 are hidden because the three-image layout uses only ll_3.
            ll_5.setVisibility(View.GONE);
            ll_6.setVisibility(View.GONE);
            ll_3.setVisibility(View.VISIBLE);
            imagePic4.setVisibility(View.VISIBLE);
            imagePic5.setVisibility(View.VISIBLE);
            imagePic6.setVisibility(View.VISIBLE);
        }else if(imgs.length > 3){

            // Four or more paths: the first three go into the same ll_3 row as the three-image
            // case, and the rest go into imagePic7 onward shown in ll_4.
            Glide.with(this)
                    .load(IP.IP_IMAGE + imgs[0])
                    .apply(requestOptionsRound5)
                    .into(imagePic4);
            Glide.with(mContext)
                    .load(IP.IP_IMAGE + imgs[1])
                    .apply(requestOptionsRound5)
                    .into(imagePic5);
            Glide.with(mContext)
                    .load(IP.IP_IMAGE + imgs[2])
                    .apply(requestOptionsRound5)
                    .into(imagePic6);

            ll_1.setVisibility(View.GONE);
            ll_4.setVisibility(View.VISIBLE);

            ll_2.setVisibility(View.GONE);
            ll_3.setVisibility(View.VISIBLE);
            imagePic4.setVisibility(View.VISIBLE);
            imagePic5.setVisibility(View.VISIBLE);
            imagePic6.setVisibility(View.VISIBLE);
            // The extra views start hidden, and the switch below reveals only as many as the count
            // needs.
            imagePic7.setVisibility(View.GONE);
            imagePic10.setVisibility(View.GONE);
            imagePic11.setVisibility(View.GONE);
            imagePic12.setVisibility(View.GONE);
            // Each case loads imgs[3] up to the last index into imagePic7, imagePic8 and so on.
            // Unused views in a partly filled group of three are made INVISIBLE so they keep their
            // space, while later groups are GONE. Example: five paths show imagePic7 and
            // imagePic8, make imagePic9 invisible and hide 10 to 12. Counts above nine match no
            // case, so paths past the third are not loaded.
            switch (imgs.length){
                case 4:
                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[3])
                            .apply(requestOptionsRound5)
                            .into(imagePic7);
                    imagePic4.setVisibility(View.VISIBLE);
                    imagePic5.setVisibility(View.VISIBLE);
                    imagePic6.setVisibility(View.VISIBLE);
                    imagePic7.setVisibility(View.VISIBLE);
                    imagePic8.setVisibility(View.INVISIBLE);
                    imagePic9.setVisibility(View.INVISIBLE);
                    imagePic10.setVisibility(View.GONE);
                    imagePic11.setVisibility(View.GONE);
                    imagePic12.setVisibility(View.GONE);

                    break;
                case 5:
                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[4])
                            .apply(requestOptionsRound5)
                            .into(imagePic8);
                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[3])
                            .apply(requestOptionsRound5)
                            .into(imagePic7);
                    imagePic4.setVisibility(View.VISIBLE);
                    imagePic5.setVisibility(View.VISIBLE);
                    imagePic6.setVisibility(View.VISIBLE);
                    imagePic7.setVisibility(View.VISIBLE);
                    imagePic8.setVisibility(View.VISIBLE);
                    imagePic9.setVisibility(View.INVISIBLE);
                    imagePic10.setVisibility(View.GONE);
                    imagePic11.setVisibility(View.GONE);
                    imagePic12.setVisibility(View.GONE);
                    break;
                case 6:
                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[5])
                            .apply(requestOptionsRound5)
                            .into(imagePic9);
                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[4])
                            .apply(requestOptionsRound5)
                            .into(imagePic8);
                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[3])
                            .apply(requestOptionsRound5)
                            .into(imagePic7);
                    imagePic4.setVisibility(View.VISIBLE);
                    imagePic5.setVisibility(View.VISIBLE);
                    imagePic6.setVisibility(View.VISIBLE);
                    imagePic7.setVisibility(View.VISIBLE);
                    imagePic8.setVisibility(View.VISIBLE);
                    imagePic9.setVisibility(View.VISIBLE);
                    imagePic10.setVisibility(View.GONE);
                    imagePic11.setVisibility(View.GONE);
                    imagePic12.setVisibility(View.GONE);
                    break;
                case 7:
                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[6])
                            .apply(requestOptionsRound5)
                            .into(imagePic10);

                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[5])
                            .apply(requestOptionsRound5)
                            .into(imagePic9);

                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[4])
                            .apply(requestOptionsRound5)
                            .into(imagePic8);

                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[3])
                            .apply(requestOptionsRound5)
                            .into(imagePic7);
                    imagePic4.setVisibility(View.VISIBLE);
                    imagePic5.setVisibility(View.VISIBLE);
                    imagePic6.setVisibility(View.VISIBLE);
                    imagePic7.setVisibility(View.VISIBLE);
                    imagePic8.setVisibility(View.VISIBLE);
                    imagePic9.setVisibility(View.VISIBLE);
                    imagePic10.setVisibility(View.VISIBLE);
                    // With seven paths only imagePic10 is used in its group, so 11 and 12 stay
                    // invisible to hold the row's spacing.
                    imagePic11.setVisibility(View.INVISIBLE);
                    imagePic12.setVisibility(View.INVISIBLE);
                    break;
                case 8:
                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[7])
                            .apply(requestOptionsRound5)
                            .into(imagePic11);

                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[6])
                            .apply(requestOptionsRound5)
                            .into(imagePic10);
                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[5])
                            .apply(requestOptionsRound5)
                            .into(imagePic9);

                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[4])
                            .apply(requestOptionsRound5)
                            .into(imagePic8);

                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[3])
                            .apply(requestOptionsRound5)
                            .into(imagePic7);
                    imagePic4.setVisibility(View.VISIBLE);
                    imagePic5.setVisibility(View.VISIBLE);
                    imagePic6.setVisibility(View.VISIBLE);
                    imagePic7.setVisibility(View.VISIBLE);
                    imagePic8.setVisibility(View.VISIBLE);
                    imagePic9.setVisibility(View.VISIBLE);
                    imagePic10.setVisibility(View.VISIBLE);
                    imagePic11.setVisibility(View.VISIBLE);
                    imagePic12.setVisibility(View.INVISIBLE);
                    break;
                case 9:
                    // Nine paths fill every view; imagePic12 is made visible first because the
                    // defaults above hid it.
                    imagePic12.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[8])
                            .apply(requestOptionsRound5)
                            .into(imagePic12);

                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[7])
                            .apply(requestOptionsRound5)
                            .into(imagePic11);

                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[6])
                            .apply(requestOptionsRound5)
                            .into(imagePic10);

                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[5])
                            .apply(requestOptionsRound5)
                            .into(imagePic9);

                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[4])
                            .apply(requestOptionsRound5)
                            .into(imagePic8);

                    Glide.with(mContext)
                            .load(IP.IP_IMAGE + imgs[3])
                            .apply(requestOptionsRound5)
                            .into(imagePic7);
                    imagePic4.setVisibility(View.VISIBLE);
                    imagePic5.setVisibility(View.VISIBLE);
                    imagePic6.setVisibility(View.VISIBLE);
                    imagePic7.setVisibility(View.VISIBLE);
                    imagePic8.setVisibility(View.VISIBLE);
                    imagePic9.setVisibility(View.VISIBLE);
                    imagePic10.setVisibility(View.VISIBLE);
                    imagePic11.setVisibility(View.VISIBLE);
                    imagePic12.setVisibility(View.VISIBLE);
                    break;
            }

        }

    }
    /**
     * Starting page for the preview, set from the tapped view's id before the intent is built.
     */
    public int index;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_pic:
                index = 0;
                break;
            // The pair view ids carry their own indices because the two-image layout does not
            // reuse the triple row.
            case R.id.img_pic2:
                index = 0;
                break;
            case R.id.img_pic3:
                index = 1;
                break;
            case R.id.img_4_70:
                index = 0;
                break;
            case R.id.img_5_1:
                index = 1;
                break;
            case  R.id.img_6_2:
                index = 2;
                break;
            case  R.id.img_1_470:
                index = 3;
                break;
            case R.id.img_2_470:
                index = 4;
                break;
            case R.id.img_3_470:
                index = 5;
                break;
            case R.id.img_7_50:
                index = 6;
                break;
            case R.id.img_8_40:
                index = 7;
                break;
            case R.id.img_9_80:
                index = 8;
                break;
        }
        // imgs is rebuilt from the record on every tap so the preview list matches the server
        // string, even when setImgs returned early.
        if(null != bean){
            imgs = bean.getImages().split(",");
        }
        // An empty array skips the preview. Otherwise each path becomes an ImageItem with the full
        // URL, and the list and start index are passed under the extra keys "datas" and "postion"
        // as written.
        if(imgs.length>0) {
            ArrayList<ImageItem> data = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                data.add(new ImageItem(IP.IP_IMAGE + imgs[i]));
            }

            Intent intent = new Intent(mActivity, PagerPreviewActivity.class);
            intent.putExtra("datas", data);
            intent.putExtra("postion", index);
            mActivity.startActivity(intent);
        }

    }

    /**
     * Dials a number directly. RxPermissions is created once and reused, and requestEach emits one
     * result for CALL_PHONE. When granted, an empty number gives a toast and stops; otherwise an
     * ACTION_CALL intent starts the call without a dialer confirmation. When refused, a toast asks
     * the user to enable the call permission.
     */
    private void call(String serveTel) {

        if(rxPermissions == null){
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(result -> {
            if (result.granted) {
                if (TextUtils.isEmpty(serveTel)) {
                    ToastUtils.showToastLong(AppraiseDetailActivity.this, "电话号码为空");
                    return;
                }
                Intent phoneIntent = new Intent("android.intent.action.CALL",
                        Uri.parse("tel:" + serveTel));
                try {
                    // ACTION_CALL raises a SecurityException without CALL_PHONE, so the permission
                    // is checked again right before startActivity, and the catch logs any launch
                    // failure.
                    if (ContextCompat.checkSelfPermission(AppraiseDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(phoneIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showToastLong(AppraiseDetailActivity.this, "请开启拨打电话权限，否则无法拨打电话");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the first start of the five star icons with the checked drawable and the rest with the
     * plain one. Example: 3 gives three checked and two plain. Values outside 0 to 5 match no case
     * and leave the icons as the layout defines them.
     */
    private void setStart(int start) {
        switch (start) {
            case 0:
                ((ImageView) findViewById(R.id.img_one)).setImageResource(R.drawable.comment_star_small);
                ((ImageView) findViewById(R.id.img_two)).setImageResource(R.drawable.comment_star_small);
                ((ImageView) findViewById(R.id.img_three)).setImageResource(R.drawable.comment_star_small);
                ((ImageView) findViewById(R.id.img_four)).setImageResource(R.drawable.comment_star_small);
                ((ImageView) findViewById(R.id.img_five)).setImageResource(R.drawable.comment_star_small);
                break;
            case 1:
                ((ImageView) findViewById(R.id.img_one)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_two)).setImageResource(R.drawable.comment_star_small);
                ((ImageView) findViewById(R.id.img_three)).setImageResource(R.drawable.comment_star_small);
                ((ImageView) findViewById(R.id.img_four)).setImageResource(R.drawable.comment_star_small);
                ((ImageView) findViewById(R.id.img_five)).setImageResource(R.drawable.comment_star_small);
                break;
            case 2:
                ((ImageView) findViewById(R.id.img_one)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_two)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_three)).setImageResource(R.drawable.comment_star_small);
                ((ImageView) findViewById(R.id.img_four)).setImageResource(R.drawable.comment_star_small);
                ((ImageView) findViewById(R.id.img_five)).setImageResource(R.drawable.comment_star_small);
                break;
            case 3:
                ((ImageView) findViewById(R.id.img_one)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_two)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_three)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_four)).setImageResource(R.drawable.comment_star_small);
                ((ImageView) findViewById(R.id.img_five)).setImageResource(R.drawable.comment_star_small);
                break;
            case 4:
                ((ImageView) findViewById(R.id.img_one)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_two)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_three)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_four)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_five)).setImageResource(R.drawable.comment_star_small);
                break;
            case 5:
                ((ImageView) findViewById(R.id.img_one)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_two)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_three)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_four)).setImageResource(R.drawable.comment_star_small_checked);
                ((ImageView) findViewById(R.id.img_five)).setImageResource(R.drawable.comment_star_small_checked);
                break;
        }
    }

    @Override
    public void initData() {
        if(getIntent().getStringExtra("type")!= null
            &&getIntent().getStringExtra("type").equals("push")){
            isPushStart = true;
        }
        id = getIntent().getStringExtra("id");
        companyType = getIntent().getStringExtra("companyType");
        distance = getIntent().getStringExtra("distance");
        shopid = getIntent().getStringExtra("shopid");
        imgs = new String[]{};
        getData();
        getDataShop();
    }



    @Override
    public void intitView() {
        tvPhone = findViewById(R.id.tv_phone);
        callTime = findViewById(R.id.tv_call_time);
        pushTime = findViewById(R.id.tv_push_time);
        tvContent = findViewById(R.id.tv_content);
        tvCall = findViewById(R.id.tv_call);
        shopName = findViewById(R.id.sp_name);
        shopImg = findViewById(R.id.shopImg);
        shopContect = findViewById(R.id.sp_contects);
        address = findViewById(R.id.sp_address);
        diance = findViewById(R.id.sp_diance);

        touxx = findViewById(R.id.touxx);
        tv_name_one = findViewById(R.id.tv_name_one);
        tvCall.setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareData("201", getAppraiseRecordId);
            }
        });
        findViewById(R.id.commit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.xxx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = Integer.valueOf(SharedPreferencesUtils.getInstances(AppraiseDetailActivity.this).getString("type"));
                // companyType "2" to "7" each map to one shop detail screen, which receives shopid
                // and distance. The checks are separate ifs, but the values are exclusive, so at
                // most one screen starts; any other value opens nothing.
                if(companyType.equals("2")){
                    Intent intent = new Intent(AppraiseDetailActivity.this, DetailsPairtsActivity.class);
                    intent.putExtra("id",shopid);
                    intent.putExtra("distance",distance);
                    startActivity(intent);
                }
                if(companyType.equals("3")){
                    Intent intent = new Intent(AppraiseDetailActivity.this, DetailsRepairActivity.class);
                    intent.putExtra("id",shopid);

                    intent.putExtra("distance",distance);
                    startActivity(intent);
                }
                if(companyType.equals("4")){
                    Intent intent = new Intent(AppraiseDetailActivity.this, DetailsTyreRepairActivity.class);
                    intent.putExtra("id",shopid);
                    intent.putExtra("distance",distance);
                    startActivity(intent);
                }


                if(companyType.equals("5")){
                    Intent intent = new Intent(AppraiseDetailActivity.this, DetailsShenCheActivity.class);
                    intent.putExtra("id",shopid);
                    intent.putExtra("distance",distance);
                    startActivity(intent);
                }

                if(companyType.equals("6")){
                    Intent intent = new Intent(AppraiseDetailActivity.this, DetailsRefuelActivity.class);
                    intent.putExtra("id",shopid);
                    intent.putExtra("distance",distance);
                    startActivity(intent);
                }

                if(companyType.equals("7")){
                    Intent intent = new Intent(AppraiseDetailActivity.this, DetailsCraneActivity.class);
                    intent.putExtra("id",shopid);
                    intent.putExtra("distance",distance);
                    startActivity(intent);
                }
            }
        });

        mContext = this;

    }

    /**
     * Loads the shop card. Unlike getData, being offline or having no key returns silently without
     * exiting.
     */
    public void getDataShop() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.DRIVER_HOME_FINDE_ALL_DEATILS_TWO)
                .addParams_2("key", key)
                .addParams_2("id", shopid)
                .addParams_2("companyType", companyType)
                .build()
                .execute(new ResultResCallBack<DriverHomeFindAllDetailsModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(DriverHomeFindAllDetailsModel model, int id) {
                        // Success with data renders the card. An exact "no permission to access"
                        // message ends the session through DataError.exitApp, code 1 with a
                        // message shows it as a long toast, and other failures are ignored.
                        if (model.getCode() == 0 && model.getData() != null) {
                            DriverHomeFindAllDetailsModel.DataBean data = model.getData();

                            setShopData(data);
                        } else {
                            if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if(model.getCode() == 1 && !TextUtils.isEmpty(model.getMsg())){
                                ToastUtils.showToastLong(mActivity,model.getMsg());
                            }
                        }
                    }
                });

    }

    /**
     * Shows name, contacts and address, and loads only the first of the comma-separated shop
     * images into shopImg with the rounded options.
     */
    private void setShopData(DriverHomeFindAllDetailsModel.DataBean data) {
        if(null != data){
            shopName.setText(data.getCompanyName());
            shopContect.setText(data.getContacts());
            address.setText(data.getAddress());
            String[] images = data.getImages().split(",");
            if(images.length>0){
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE+images[0])
                        .apply(requestOptionsRound5)
                        .into(shopImg);
            }else {
                Glide.with(mActivity)
                        .load(R.drawable.unknow_img)
                        .apply(requestOptionsRound5)
                        .into(shopImg);
            }


        }

    }

    /**
     * Asks the server how to share this record. The key, app source "1", scene type and id are
     * posted. A code-0 response with data either opens the share dialog directly (isActivity 0) or
     * offers a campaign page, and other codes are ignored.
     */
    private void getShareData(String shareType, String shareId) {
        String key = SharedPreferencesUtils.getInstances(this).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.SHARE_DETAIL)
                .addParams_2("key", key)
                .addParams_2("appSource", "1")
                .addParams_2("sceneType", shareType)
                .addParams_2("id", shareId)
                .build()
                .execute(new ResultResCallBack<ShareActivityReponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ShareActivityReponse res, int id) {
                        if (res.getCode() == 0) {
                            if (null != res.getData()) {
                                if(res.getData().getIsActivity() == 0){//非活动，直接分享
                                    shareNew(res);
                                }else{
                                    //活动，跳转活动页
                                    if( !TextUtils.isEmpty(res.getData().getGoPage())){
                                        // The campaign explanation is shown in a confirm dialog.
                                        // Confirming opens the web page with the share data;
                                        // declining does nothing.
                                        DialogHintUtils.showAlertAction(AppraiseDetailActivity.this, res.getData().getAppExplainContent(), "我要参与", new ConfirmDialogListener() {
                                            @Override
                                            public void Yes() {
                                                // The page path is goPage with the session key and
                                                // the campaign id appended as a query. Example:
                                                // goPage "/act", key "k1", id "9" gives
                                                // "/act?key=k1&id=9". goPage is assumed to have no
                                                // query string of its own, since "?" is added
                                                // unconditionally.
                                                startActivity(new Intent(AppraiseDetailActivity.this, ShareActionWebviewActivity.class)
                                                        .putExtra("sharedata",res.getData())
                                                        .putExtra("path",res.getData().getGoPage()+"?key="+key+"&id="+res.getData().get_id()));
                                            }
                                            @Override
                                            public void No() {

                                            }
                                        });
                                    }else{
                                        // A campaign with no page address shows a centered toast
                                        // saying the page is not open yet.
                                        ToastUtilsHelper.showLongCenter("活动页暂时未开放,请稍后再试！");
                                    }

                                }

                            }
                        }

                    }
                });
    }

    /**
     * Opens the share dialog for the server's share data. Completion does nothing, while cancel
     * and error each show a centered toast.
     */
    private void shareNew(ShareActivityReponse res) {
        new NewShareUtilsDialog("", res.getData(), this, new NewShareUtilsDialog.OnShareDialogResultListener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                ToastUtilsHelper.showLongCenter("取消分享");
            }

            @Override
            public void onError() {
                ToastUtilsHelper.showLongCenter("分享失败");
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        if(isPushStart){
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            // 1-司机 2-配件 3-维修厂 4-轮胎修补 5-审车 6-加油 7-吊车

            isPushStart = false;

            // Each branch has the same shape and differs only in the home screen class picked for
            // the role number.
            if(type==1){
                Intent intent1 = new Intent(mActivity, HomeDriverActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);

                finish();
                return;
            }else if(type == 2){
                Intent intent1 = new Intent(mActivity, HomePairtsActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);

                finish();
                return;
            }else if (type == 3){
                Intent intent1 = new Intent(mActivity, HomeRepairActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);

                finish();
                return;
            }else if (type == 4){
                Intent intent1 = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);

                finish();
                return;
            }else if (type == 5){
                Intent intent1 = new Intent(mActivity, HomeShenCheActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);

                finish();
                return;
            }else if (type == 6){
                Intent intent1 = new Intent(mActivity, HomeRefuelActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);

                finish();
                return;
            }else if (type == 7){
                Intent intent1 = new Intent(mActivity, HomeCraneActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);

                finish();
                return;
            }else{
                finish();
            }
        }
        // Reached for normal launches and for push launches whose role matched none of 1 to 7.
        super.onBackPressed();
    }
}
