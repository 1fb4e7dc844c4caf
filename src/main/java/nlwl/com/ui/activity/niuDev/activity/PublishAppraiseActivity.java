/*
 * Lets the user write, view, edit or delete a star-rated review of a shop. intitView reads the
 * launching Intent. With gotype "0" the header is filled from extras and a new review is built.
 * Any other gotype loads the saved review through getData, and its response goes to setData, which
 * restores stars, tags, text and images and locks the form according to review status. For shop
 * type "6" the content is up to three tag strings gathered in servers. For other types it is the
 * typed text plus images, which upLoadImg sends through upload before applyRefund (create) or
 * update (edit) posts the form.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.shoppingmall.model.reponse.AppraiseDetailResponse;
import nlwl.com.ui.shoppingmall.model.reponse.SubmitRefundResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.RefundUpLoadItemAdapter_two;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.GlideEngine;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import listener.ImageActionListener;

import ub.BatchUploadCallback;
import listener.ConfirmDialogListener;

/**
 * Serves as the ImageActionListener for the image grid adapter, so the adapter's add and delete
 * actions come back here as selectImg and removeImg. Every clickable view is routed to onClick
 * with this activity as the listener. The submit button's look and clickability are recomputed by
 * setClick and setSelect whenever the text, stars or tags change.
 */
public class PublishAppraiseActivity extends NiuBaseActivity implements ImageActionListener {


    public RecyclerView mGoodsUpLoadRc;
    public EditText mEdiMsg;
    public ImageView tvDelete;
    public TextView tvTitle;
    public RequestOptions requestOptions;
    public ImageView ivimg;
    /**
     * The nine xxxSelect flags (four, five and six here, with one, two, three, seven, eight and
     * nine declared below) mirror whether each tag view is selected. setSelcet keeps them in step
     * with the servers list, and setSelect reads them to decide whether the type "6" form can be
     * submitted.
     */
    public boolean fourSelect;
    public boolean fiveSelect;
    public boolean sixSelect;
    /**
     * Images in upload order. An entry whose compress path contains IP.IP_IMAGE came from the
     * server through setSelectList; any other entry is a local file from the picker. removeImg
     * indexes into this list, and selectImg limits new picks to 9 minus its size.
     */
    public List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Data list handed to the image adapter: full image URLs or local paths followed by one
     * "hintMsg" marker entry. isNotListed also scans it to skip paths that are already shown.
     */
    public List<String> mUpLoadImgDatas;
    public RefundUpLoadItemAdapter_two upLoadItemAdapter;
    /**
     * Comma-separated stored image names, sent as the "images" parameter. It starts empty, is
     * loaded from the review in setData, is trimmed by removeImg, and is rebuilt as oldUp plus the
     * newly uploaded names after a successful upload.
     */
    public String applyProof = "";
    public String content;
    public String address;
    public TextView tvName;
    public TextView tvShopName;
    public TextView tvAdress;
    public TextView mHintMsgCount;
    public TextView tvSubmit;
    /**
     * Shared scratch array: it holds the split company image list for the header and is later
     * reused in setImage for the split proof image names.
     */
    public String[] imgs = null;
    public String type;
    /**
     * Star level sent as "starLevel". It defaults to 1, is updated on each star click, and is
     * restored from the saved review in setData so that an edit that does not touch the stars
     * resends the same level.
     */
    public int startCount = 1;
    /**
     * Anonymity choice sent as "isAnonymity" through string concatenation, so the server receives
     * "true" or "false".
     */
    public boolean isNm = false;
    public ImageView startOne;
    public boolean oneSelect;
    public ImageView startTwo;
    public ImageView startThere;
    public boolean twoSelect;
    public boolean thereSelect;
    public ImageView startFour;
    public String id;
    public String name;
    public String shopname;
    public String img;
    public ImageView startFive;
    public SwitchButton switchButton;
    public NestedScrollView nsl;

    public TextView one;
    public TextView two;
    public TextView there;
    public TextView four;
    public TextView five;
    public TextView six;

    public TextView sevent;

    public TextView eght;

    public TextView nine;
    public LinearLayout llZhsj;
    public LinearLayout llOther;
    public LinearLayout llImg;

    /**
     * isStart (a star level above zero) and isEdt (non-empty text) are the two conditions setClick
     * needs before the submit button becomes clickable.
     */
    public boolean isStart = false;
    public boolean isEdt = false;
    /**
     * Passed to the image adapter's constructor. It is "1" by default and set to "2" by setData
     * when the review is shown read-only, so it must be set before setImage builds the adapter.
     */
    public String isEmpty = "1";
    public LinearLayout flstatus;
    public TextView tvStatusHint;
    /**
     * Decides where check and upLoadImg send the form: 0 posts a new review through applyRefund,
     * and any other value posts an edit through update.
     */
    public int status;
    /**
     * Set to true on the edit path. The anonymity switch listener shows its toast only while this
     * is false, so restoring the switch state from a saved review raises no toast.
     */
    public boolean isXg = false;
    public String shopType = "";
    /**
     * True when the Intent carries pushtype "push". It hides the edit button in setData and makes
     * onBackPressed open a home screen in a fresh task instead of simply going back.
     */
    public boolean isPushStart = false;
    public View v;
    public String oldText = "";
    public int selectCount = 0;
    public boolean onStart = false;
    public String appiaiseId;
    public AppraiseDetailResponse.DataDTO bean;
    public boolean seventSelect;
    public boolean eghitSelect;
    public boolean nineSelect;
    /**
     * Selected tag texts in click order, capped at three by setSelcet. check joins them with
     * commas to form the content of a type "6" review.
     */
    public List<String> servers = new ArrayList<>();
    public TextView tv_hint_status_text;
    public String gotype;
    public String shenceTypeTo;
    /**
     * Shop details filled by getShopData's response when the server returns code 0 with data.
     */
    public DriverHomeFindAllDetailsModel.DataBean data;
    public TextView tvStart;
    public View vB;

    @Override
    public int getLayoutId() {
        // Layout inflated by the base class for this screen.
        return R.layout.activity_publish_appraise;
    }

    @Override
    public void intitView() {
        mGoodsUpLoadRc = findViewById(R.id.m_goods_up_load_rc);
        mEdiMsg = findViewById(R.id.m_edi_msg);
        mHintMsgCount = findViewById(R.id.tv_hint);
        tvSubmit = findViewById(R.id.tv_submit);
        tvName = findViewById(R.id.tv_name);
        tvTitle = findViewById(R.id.tv_title);
        v = findViewById(R.id.vb);
        tvDelete = findViewById(R.id.tv_delete);
        tvShopName = findViewById(R.id.tv_shop_name);
        tvAdress = findViewById(R.id.tv_address);
        // This id is taken from a different R class than the other views, so it must match the id
        // used in the layout file.
        ivimg = findViewById(io.rong.sight.R.id.iv_image);
        startOne = findViewById(R.id.start_one);
        startTwo = findViewById(R.id.start_two);
        startThere = findViewById(R.id.start_there);
        startFour = findViewById(R.id.start_four);
        vB = findViewById(R.id.v_b);
        startFive = findViewById(R.id.start_five);
        switchButton = findViewById(R.id.switch_button);
        nsl = findViewById(R.id.nsl);
        flstatus = findViewById(R.id.flstatus);
        tvStatusHint = findViewById(R.id.tv_status_hint);
        tv_hint_status_text = findViewById(R.id.tv_hint_status_text);
        tvStart = findViewById(R.id.tv_start);

        // The star and submit views use this activity as their click listener. setData later
        // clears the star listeners when the review must be shown read-only.
        tvSubmit.setOnClickListener(this);
        startFive.setOnClickListener(this);
        startTwo.setOnClickListener(this);
        startThere.setOnClickListener(this);
        startFour.setOnClickListener(this);
        startOne.setOnClickListener(this);

        // The first tag view is bound from tv_name_b74, which is the id onClick matches for it.
        // Each tag view's displayed text is what setSelcet switches on, so the layout text must
        // equal the case labels exactly.
        one = findViewById(R.id.tv_name_b74);
        two = findViewById(R.id.two);
        there = findViewById(R.id.there);
        four = findViewById(R.id.four);
        five = findViewById(R.id.five);
        six = findViewById(R.id.six);
        sevent = findViewById(R.id.sevent);
        eght = findViewById(R.id.eght);
        nine = findViewById(R.id.nine);
        llZhsj = findViewById(R.id.ll_zhsj);
        llOther = findViewById(R.id.ll_other);
        llImg = findViewById(R.id.ll_img);

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        there.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        sevent.setOnClickListener(this);
        eght.setOnClickListener(this);
        nine.setOnClickListener(this);

        // The null check comes first because calling equals on a missing extra would throw.
        if (getIntent().getStringExtra("pushtype") != null) {
            if (getIntent().getStringExtra("pushtype").equals("push")) {
                isPushStart = true;
            }
        }

        // Shared Glide options for the shop image: the default image serves as both placeholder
        // and error image, with a center-crop rounded-corner transform of radius 5.
        requestOptions = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img).transform(new CenterCropRoundCornerTransform(5));

        if (getIntent() != null) {
            gotype = getIntent().getStringExtra("gotype");
            shenceTypeTo = getIntent().getStringExtra("shenceTypeGo");
            //新建
            if (gotype.equals("0")) {
                id = getIntent().getStringExtra("id");
                name = getIntent().getStringExtra("name");
                shopname = getIntent().getStringExtra("shopname");
                address = getIntent().getStringExtra("address");
                // The int extra becomes a string, so a missing extra gives "0". shopType copies it
                // because check branches on shopType, while setSelect branches on type.
                type = getIntent().getIntExtra("type", 0) + "";
                shopType = type;
                img = getIntent().getStringExtra("img");
                // Only the first comma-separated image name is shown, prefixed with IP.IP_IMAGE.
                // For example, "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
                imgs = img.split(",");
                if (imgs == null || imgs.length <= 0) {
                    Glide.with(this).load(R.drawable.moren_img).apply(requestOptions).into(ivimg);
                } else {
                    Glide.with(this).load(IP.IP_IMAGE + imgs[0]).apply(requestOptions).into(ivimg);
                }

                tvName.setText(name);
                tvShopName.setText(shopname);
                tvAdress.setText(address);
                tvStart.setVisibility(View.VISIBLE);
                tvTitle.setText("发表评价");
                tvSubmit.setText("发布评价");
                tvDelete.setVisibility(View.GONE);
                flstatus.setVisibility(View.GONE);
                // Status 0 makes a later submit create a review through applyRefund.
                status = 0;

                // Type "6" shows only the tag block ll_zhsj and hides the text and image blocks.
                // Any other type shows text and images and hides the tags.
                if (type.equals("6")) {
                    llOther.setVisibility(View.GONE);
                    llImg.setVisibility(View.GONE);
                    llZhsj.setVisibility(View.VISIBLE);
                } else {
                    llOther.setVisibility(View.VISIBLE);
                    llImg.setVisibility(View.VISIBLE);
                    llZhsj.setVisibility(View.GONE);
                }

            } else {//修改
                // Edit path: the id extra here is the review id, not the shop id. getData is
                // asynchronous, so the fields stay empty until setData runs. The delete button
                // gets its listener only on this path.
                isXg = true;
                appiaiseId = getIntent().getStringExtra("id");
                getData();
                tvDelete.setOnClickListener(this);

            }
        }

        // isNm always follows the switch, including when setData calls setChecked, so the posted
        // anonymity flag matches what the switch shows.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isNm = b;
                if (!isXg) {
                    if (isNm) {
                        ToastUtils.showToastLong(PublishAppraiseActivity.this, "已开启匿名评价");
                    } else {
                        ToastUtils.showToastLong(PublishAppraiseActivity.this, "已关闭匿名评价");
                    }
                    isXg = false;
                }
            }
        });


    }

    private void setStart(int start) {

        // Any positive level counts as rated. A zero level clears isStart, which keeps submit
        // disabled.
        if (start > 0) {
            isStart = true;
        } else {
            isStart = false;
        }

        tvStart.setText(start + "分");
        // setClick runs first and setSelect second, so for type "6" the tag-based decision in
        // setSelect overwrites the text-based one.
        setClick();

        setSelect();

        // A level of n gives the first n star views the first image and the rest the second image.
        // For example, 3 sets one to three to new_appraise_019e and four and five to
        // new_appraise_01a0. Values outside 1 to 5 leave the images unchanged.
        switch (start) {
            case 5:
                startOne.setImageResource(R.mipmap.new_appraise_019e);
                startTwo.setImageResource(R.mipmap.new_appraise_019e);
                startThere.setImageResource(R.mipmap.new_appraise_019e);
                startFour.setImageResource(R.mipmap.new_appraise_019e);
                startFive.setImageResource(R.mipmap.new_appraise_019e);
                break;
            case 4:
                startOne.setImageResource(R.mipmap.new_appraise_019e);
                startTwo.setImageResource(R.mipmap.new_appraise_019e);
                startThere.setImageResource(R.mipmap.new_appraise_019e);
                startFour.setImageResource(R.mipmap.new_appraise_019e);
                startFive.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 3:
                startOne.setImageResource(R.mipmap.new_appraise_019e);
                startTwo.setImageResource(R.mipmap.new_appraise_019e);
                startThere.setImageResource(R.mipmap.new_appraise_019e);
                startFour.setImageResource(R.mipmap.new_appraise_01a0);
                startFive.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 2:
                startOne.setImageResource(R.mipmap.new_appraise_019e);
                startTwo.setImageResource(R.mipmap.new_appraise_019e);
                startThere.setImageResource(R.mipmap.new_appraise_01a0);
                startFour.setImageResource(R.mipmap.new_appraise_01a0);
                startFive.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 1:
                startOne.setImageResource(R.mipmap.new_appraise_019e);
                startTwo.setImageResource(R.mipmap.new_appraise_01a0);
                startThere.setImageResource(R.mipmap.new_appraise_01a0);
                startFour.setImageResource(R.mipmap.new_appraise_01a0);
                startFive.setImageResource(R.mipmap.new_appraise_01a0);
                break;
        }
    }

    /**
     * Called only from getData's success path. It keeps the response in bean for delete and
     * restores every form field. It then uses the review status to choose the submit label, which
     * onClick compares to choose an action, and decides which inputs stay usable.
     */
    private void setData(AppraiseDetailResponse.DataDTO bean) {
        tvTitle.setText("评论详情");
        this.bean = bean;
        // Only the first company image is shown. split gives at least one element, so imgs[0] is
        // the text before the first comma.
        imgs = bean.getCompanyImage().split(",");

        if (imgs == null || imgs.length <= 0) {
            Glide.with(this).load(R.drawable.moren_img).apply(requestOptions).into(ivimg);
        } else {
            Glide.with(this).load(IP.IP_IMAGE + imgs[0]).apply(requestOptions).into(ivimg);
        }


        if (this.bean.getContacts() != null) {
            tvName.setText(this.bean.getContacts());
        }

        tvShopName.setText(this.bean.getCompanyName());
        if (this.bean.getAddress() != null) {
            tvAdress.setText(this.bean.getAddress());
        }

        mEdiMsg.setText(this.bean.getContent());
        id = this.bean.get_id();
        // isNm is assigned before setChecked. The switch listener sets the same value again and
        // shows no toast, because isXg is already true on this path.
        isNm = this.bean.isIsAnonymity();
        switchButton.setChecked(this.bean.isIsAnonymity());
        setStart(this.bean.getStarLevel());
        tvStart.setVisibility(View.VISIBLE);
        tvStart.setText(this.bean.getStarLevel() + "分");
        type = this.bean.getUserType() + "";
        shopType = this.bean.getCompanyType() + "";
        // Stored image names that setImage turns into the grid and into selectList entries.
        applyProof = this.bean.getImages();

        // The submit button is enabled from the saved data only when both content and star level
        // are present. For example, content "" with 4 stars leaves it disabled until the user
        // types.
        if (this.bean.getContent().length() > 0 && this.bean.getStarLevel() > 0) {
            isEdt = true;
            isStart = true;
        } else {
            isStart = false;
            isEdt = false;
        }
        setClick();
        mHintMsgCount.setText("已输入" + this.bean.getContent().length() + "/100");
        tvTitle.setText("评价详情");


        // startCount is restored so that update resends the saved level if the user changes no
        // star.
        startCount = this.bean.getStarLevel();
        // Status 0: every star, tag, text and switch input is disabled. isEmpty becomes "2" before
        // setImage builds the adapter, and the submit label "返回" makes onClick simply finish.
        if (this.bean.getStatus() == 0) {
            tvDelete.setVisibility(View.GONE);
            tvSubmit.setText("返回");
            flstatus.setVisibility(View.VISIBLE);
            tvStatusHint.setText("评价审核中，请耐心等待平台审核");
            v.setVisibility(View.VISIBLE);

            startOne.setOnClickListener(null);
            startTwo.setOnClickListener(null);
            startThere.setOnClickListener(null);
            startFour.setOnClickListener(null);
            startFive.setOnClickListener(null);
            one.setOnClickListener(null);
            two.setOnClickListener(null);
            there.setOnClickListener(null);
            four.setOnClickListener(null);
            five.setOnClickListener(null);
            six.setOnClickListener(null);
            sevent.setOnClickListener(null);
            eght.setOnClickListener(null);
            nine.setOnClickListener(null);


            mEdiMsg.setEnabled(false);
            switchButton.setEnabled(false);
            isEmpty = "2";
        } else if (this.bean.getStatus() == 1 || this.bean.isIsUpdate()) {
            // isIsUpdate set: the review is locked read-only the same way as the status 0 case and
            // the label is "返回". Otherwise it can be edited, with delete shown and label "修改评价".
            if (this.bean.isIsUpdate()) {
                v.setVisibility(View.VISIBLE);
                startOne.setOnClickListener(null);
                startTwo.setOnClickListener(null);
                startThere.setOnClickListener(null);
                startFour.setOnClickListener(null);
                startFive.setOnClickListener(null);
                one.setOnClickListener(null);
                two.setOnClickListener(null);
                there.setOnClickListener(null);
                four.setOnClickListener(null);
                five.setOnClickListener(null);
                six.setOnClickListener(null);
                sevent.setOnClickListener(null);
                eght.setOnClickListener(null);
                nine.setOnClickListener(null);


                mEdiMsg.setEnabled(false);
                switchButton.setEnabled(false);

                vB.setVisibility(View.GONE);
                flstatus.setVisibility(View.VISIBLE);
                isEmpty = "2";
                tvSubmit.setText("返回");

            } else {
                tvDelete.setVisibility(View.VISIBLE);
                tvSubmit.setText("修改评价");
                // When the screen was opened from a push, the edit button is hidden and only
                // viewing and deleting remain.
                if (isPushStart) {
                    tvSubmit.setVisibility(View.GONE);
                } else {
                    tvSubmit.setVisibility(View.VISIBLE);

                }
                flstatus.setVisibility(View.GONE);
                v.setVisibility(View.GONE);

            }
            status = 1;


        } else if (this.bean.getStatus() == 2) {
            tvDelete.setVisibility(View.VISIBLE);
            tvSubmit.setText("修改评价");
            tvStatusHint.setText("审核不通过，请修改评价");
            tv_hint_status_text.setText(this.bean.getRemark());
            flstatus.setVisibility(View.VISIBLE);
            v.setVisibility(View.GONE);
            status = 1;
        }
        // The grid must be rebuilt after applyProof and isEmpty are set, because the adapter
        // receives both at construction.
        setImage();
        if (shopType.equals("6")) {
            llOther.setVisibility(View.GONE);
            llImg.setVisibility(View.GONE);
            llZhsj.setVisibility(View.VISIBLE);
        } else {
            llOther.setVisibility(View.VISIBLE);
            llImg.setVisibility(View.VISIBLE);
            llZhsj.setVisibility(View.GONE);
        }
        // For type "6" the saved content is the comma-joined tag list, so it re-selects the
        // matching tags.
        setServer(this.bean.getContent());

    }

    private void setServer(String content) {
        // Each comma piece is passed to setSelcet as selected. Pieces that match no tag text
        // change nothing. For example, "服务周到,价格合理" selects the first two tags and adds both to
        // servers, and the three-tag cap still applies.
        if (!TextUtils.isEmpty(content)) {
            String[] split = content.split(",");
            for (int i = 0; i < split.length; i++) {
                setSelcet(split[i], true);
            }
        }
    }

    private void getData() {
        // Without a stored login key the app is exited and no request is sent.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Fetches one review by appiaiseId. A network error is only printed, so the form stays
        // empty.
        OkHttpResUtils.post().url(IP.SHOP_APPRAISE_DETAIL)
                .addParams("id",appiaiseId)
                .addParams("key",key)
                .build().execute(new ResultResCallBack<AppraiseDetailResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(AppraiseDetailResponse bean, int id) {
                closeLoading();
                if (bean.getCode() == 0) {
                    if (bean != null) {
                        if (bean.getData() != null) {
                            setData(bean.getData());
                        }
                    }
                }else {
                    ToastUtils.showToastShort(PublishAppraiseActivity.this,bean.getMsg());
                    onBackPressed();
                }
            }
        });
    }

    private void setImage() {
        // A new list is built on each call. With an empty applyProof it holds only the "hintMsg"
        // marker and selectCount is 0. For example, "a.jpg,b.jpg" gives [IP.IP_IMAGE+"a.jpg",
        // IP.IP_IMAGE+"b.jpg", "hintMsg"], and selectList gains two entries.
        mUpLoadImgDatas = new ArrayList<>();
        if (applyProof.isEmpty()) {
            selectCount = 0;
            mUpLoadImgDatas.add("hintMsg");
        } else {
            imgs = applyProof.split(",");
            for (int i = 0; i < imgs.length; i++) {
                mUpLoadImgDatas.add(IP.IP_IMAGE + imgs[i]);
            }
            mUpLoadImgDatas.add("hintMsg");
            setSelectList();
            selectCount = selectList.size();
        }

        // A three-column grid with a fresh adapter bound to the new list. The adapter reports adds
        // and removals back through this activity.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        upLoadItemAdapter = new RefundUpLoadItemAdapter_two(this, mUpLoadImgDatas, this, isEmpty,"0");
        mGoodsUpLoadRc.setLayoutManager(gridLayoutManager);
        mGoodsUpLoadRc.setAdapter(upLoadItemAdapter);
    }

    private void setSelectList() {
        // A size above 1 means there is at least one real image besides the marker. Each one
        // becomes a LocalMedia whose compress path is the full server URL. That IP.IP_IMAGE prefix
        // is what isUpLoad and upLoadImg later use to tell server images from local files. Entries
        // are appended to selectList, not replacing it.
        if (!mUpLoadImgDatas.isEmpty() && mUpLoadImgDatas.size() > 1) {
            for (int i = 0; i < mUpLoadImgDatas.size(); i++) {
                LocalMedia media = new LocalMedia();
                if (!mUpLoadImgDatas.get(i).equals("hintMsg")) {
                    media.setCompressPath(mUpLoadImgDatas.get(i));
                    selectList.add(media);
                }
            }
        }
    }

    @Override
    public void initData() {
        // Builds the grid before any review loads. On the create path this is the only grid setup,
        // with just the marker entry.
        setImage();
        mEdiMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length against 100. isEdt follows whether any text
                // is present, and setClick recomputes the button.
                mHintMsgCount.setText("已输入" + editable.toString().length() + "/100");


                if (editable.toString().length() > 0) {
                    isEdt = true;
                } else {
                    isEdt = false;
                }
                setClick();
            }
        });


    }

    private void setClick() {
        // The button is orange and clickable only when there is both text and a star level.
        // Otherwise it is grey and ignores clicks.
        if (isEdt && isStart) {
            tvSubmit.setClickable(true);
            tvSubmit.setBackgroundResource(R.drawable.bg_solid_f08500_r_2);
        } else {
            tvSubmit.setClickable(false);
            tvSubmit.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_3);
        }
    }

    private boolean isNotListed(String path) {
        // Linear scan by exact string equality. A path that is already in the adapter list returns
        // false, so the same picked file is never added twice.
        for (int j = 0; j < mUpLoadImgDatas.size(); j++) {
            if (path.equals(mUpLoadImgDatas.get(j))) {
                return false;
            }
        }
        return true;
    }

    private boolean isUpLoad() {
        // Returns false as soon as any entry carries the IP.IP_IMAGE prefix, meaning it came from
        // the server. An empty list returns true.
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getCompressPath().contains(IP.IP_IMAGE)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> images;
        // Only a successful gallery result is handled. Each newly picked compress path is appended
        // to both the adapter list and selectList in the same order, so their indexes stay paired
        // for removal.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择结果回调

                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    if (localMediaList.size() > 0) {
                        images = new ArrayList<>();
                        for (int i = 0; i < localMediaList.size(); i++) {
                            if (isNotListed(localMediaList.get(i).getCompressPath())) {
                                mUpLoadImgDatas.add(localMediaList.get(i).getCompressPath());
                                selectList.add(localMediaList.get(i));
                            }
                        }
                        upLoadItemAdapter.refreshImages(images);
                    }
                    break;
            }
        }
    }

    @Override
    public void removeImg(int imgIndex) {
        // imgIndex indexes selectList. Stripping the IP.IP_IMAGE prefix gives the stored name.
        // Removing "name," first and then "name" handles names anywhere in the list. For example,
        // removing b.jpg from "a.jpg,b.jpg" gives "a.jpg,", and removing a.jpg gives "b.jpg".
        String path = selectList.get(imgIndex).getCompressPath().replace(IP.IP_IMAGE, "");
        applyProof = applyProof.replace(path + ",", "");
        applyProof = applyProof.replace(path, "");
        selectList.remove(imgIndex);
    }

    @Override
    public void selectImg() {
        // Allows at most 9 images in total: with 4 already selected the picker accepts 5 more.
        // Compression is on, and the resulting compress path is what gets listed and uploaded.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureWhiteStyle)
                .maxSelectNum(9 - selectList.size())// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The submit branch is chosen by the button's current label, so changing a label changes
        // the behaviour. "修改评价" asks for confirmation before check, and "发布评价" calls check
        // directly.
        switch (view.getId()) {
            case R.id.tv_submit:
                if (tvSubmit.getText().toString().equals("返回")) {
                    finish();
                }else    if (tvSubmit.getText().toString().equals("修改评价")) {
                    DialogHintUtils.showAlert(mActivity, "提示", "每条评价仅支持修改一次\n "+"确定要修改评价吗?", "确定", "取消", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            check();

                        }

                        @Override
                        public void No() {

                        }
                    });
                }
                if(tvSubmit.getText().toString().equals("发布评价")){
                    check();
                }

                break;

            // Each star sets startCount and then calls setStart, which updates the icons, the
            // score label and the submit button.
            case R.id.start_five:
                startCount = 5;
                setStart(5);
                break;
            case R.id.start_four:
                startCount = 4;
                setStart(4);
                break;
            case R.id.start_there:
                startCount = 3;
                setStart(3);

                break;
            case R.id.start_two:
                startCount = 2;
                setStart(2);

                break;
            case R.id.start_one:
                setStart(1);
                onStart = true;
                startCount = 1;
                break;
            // Each tag click flips its flag and passes the new value to setSelcet. That call can
            // reset the flag to false when three tags are already chosen.
            case R.id.tv_name_b74:
                if (oneSelect) {
                    oneSelect = false;
                } else {
                    oneSelect = true;
                }
                setSelcet(one.getText().toString(), oneSelect);

                break;

            case R.id.two:
                if (twoSelect) {
                    twoSelect = false;
                } else {
                    twoSelect = true;
                }
                setSelcet(two.getText().toString(), twoSelect);

                break;


            case R.id.there:
                if (thereSelect) {
                    thereSelect = false;
                } else {
                    thereSelect = true;
                }
                setSelcet(there.getText().toString(), thereSelect);

                break;

            case R.id.four:
                if (fourSelect) {
                    fourSelect = false;
                } else {
                    fourSelect = true;
                }
                setSelcet(four.getText().toString(), fourSelect);

                break;
            case R.id.five:
                if (fiveSelect) {
                    fiveSelect = false;
                } else {
                    fiveSelect = true;
                }
                setSelcet(five.getText().toString(), fiveSelect);

                break;
            case R.id.six:
                if (sixSelect) {
                    sixSelect = false;
                } else {
                    sixSelect = true;
                }
                setSelcet(six.getText().toString(), sixSelect);

                break;

            case R.id.sevent:
                if (seventSelect) {
                    seventSelect = false;
                } else {
                    seventSelect = true;
                }
                setSelcet(sevent.getText().toString(), seventSelect);

                break;

            case R.id.eght:
                if (eghitSelect) {
                    eghitSelect = false;
                } else {
                    eghitSelect = true;
                }
                setSelcet(eght.getText().toString(), eghitSelect);

                break;

            case R.id.nine:
                if (nineSelect) {
                    nineSelect = false;
                } else {
                    nineSelect = true;
                }
                setSelcet(nine.getText().toString(), nineSelect);

                break;
            // Deletion needs confirmation. This id gets a listener only on the edit path in
            // intitView.
            case R.id.tv_delete:
                DialogHintUtils.showAlert(mActivity, "提示", "确定要删除该评论吗?", "确定", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        delete();

                    }

                    @Override
                    public void No() {

                    }
                });

                break;
        }

    }

    private void setSelcet(String type, boolean isSel) {
        // Every case follows the same rule. Selecting adds the tag and highlights it only while
        // fewer than three are chosen; otherwise the flag is reset and a toast appears.
        // Deselecting removes the tag and restores the plain colours. For example, with three tags
        // chosen, a fourth click leaves that tag unselected and servers unchanged.
        switch (type) {
            case "服务周到":
                oneSelect = isSel;
                if (isSel) {
                    if ( servers.size() < 3 ) {
                        servers.add("服务周到");
                        one.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                        one.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_f08500_r_3));
                    } else {
                        oneSelect = false;
                        ToastUtils.showToastLong(this, "最多选择3个标签");

                    }
                } else {
                    servers.remove("服务周到");
                    one.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                    one.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_e9e9e9_r_3));
                }
                break;
            case "价格合理":
                twoSelect = isSel;

                if (isSel) {

                    if ( servers.size() < 3 ) {
                        servers.add("价格合理");

                        two.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                        two.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_f08500_r_3));

                    } else {
                        twoSelect = false;
                        ToastUtils.showToastLong(this, "最多选择3个标签");

                    }
                } else {
                    servers.remove("价格合理");
                    two.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                    two.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_e9e9e9_r_3));
                }

                break;
            case "保质保量":
                thereSelect = isSel;
                if (isSel) {
                    if ( servers.size() < 3 ) {
                        servers.add("保质保量");
                        there.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                        there.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_f08500_r_3));
                    } else {
                        thereSelect = false;
                        ToastUtils.showToastLong(this, "最多选择3个标签");

                    }
                } else {
                    servers.remove("保质保量");
                    there.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                    there.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_e9e9e9_r_3));
                }
                break;

            case "老板热心":
                fourSelect = isSel;
                if (isSel) {
                    if ( servers.size() < 3 ) {
                        servers.add("老板热心");
                        four.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                        four.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_f08500_r_3));
                    } else {
                        fourSelect = false;
                        ToastUtils.showToastLong(this, "最多选择3个标签");

                    }
                } else {
                    servers.remove("老板热心");
                    four.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                    four.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_e9e9e9_r_3));
                }
                break;
            case "中规中矩":
                fiveSelect = isSel;
                if (isSel) {
                    if ( servers.size() < 3 ) {
                        servers.add("中规中矩");
                        five.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                        five.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_f08500_r_3));
                    } else {
                        fiveSelect = false;
                        ToastUtils.showToastLong(this, "最多选择3个标签");

                    }
                } else {
                    servers.remove("中规中矩");
                    five.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                    five.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_e9e9e9_r_3));
                }
                break;
            case "质量低下":
                sixSelect=isSel;
                if (isSel) {
                    if ( servers.size() < 3 ) {
                        servers.add("质量低下");
                        six.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                        six.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_f08500_r_3));
                    } else {
                        sixSelect = false;
                        ToastUtils.showToastLong(this, "最多选择3个标签");

                    }
                } else {
                    servers.remove("质量低下");
                    six.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                    six.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_e9e9e9_r_3));
                }
                break;
            case "不讲诚信":
                seventSelect=isSel;
                if (isSel) {
                    if ( servers.size() < 3 ) {
                        servers.add("不讲诚信");
                        sevent.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                        sevent.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_f08500_r_3));
                    } else {
                        seventSelect = false;
                        ToastUtils.showToastLong(this, "最多选择3个标签");

                    }
                } else {
                    servers.remove("不讲诚信");
                    sevent.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                    sevent.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_e9e9e9_r_3));
                }
                break;

            case "态度恶劣":
                eghitSelect=isSel;
                if (isSel) {
                    if ( servers.size() < 3 ) {
                        servers.add("态度恶劣");
                        eght.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                        eght.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_f08500_r_3));
                    } else {
                        eghitSelect = false;
                        ToastUtils.showToastLong(this, "最多选择3个标签");

                    }
                } else {
                    servers.remove("态度恶劣");
                    eght.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                    eght.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_e9e9e9_r_3));
                }
                break;
            case "缺斤少两":
                nineSelect=isSel;
                if (isSel) {
                    if ( servers.size() < 3 ) {
                        servers.add("缺斤少两");
                        nine.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                        nine.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_f08500_r_3));
                    } else {
                        nineSelect = false;
                        ToastUtils.showToastLong(this, "最多选择3个标签");

                    }
                } else {
                    servers.remove("缺斤少两");
                    nine.setTextColor(getResources().getColor(R.color.appraise_list_004f));
                    nine.setBackground(getResources().getDrawable(R.drawable.bg_solid_ffffff_stroke_e9e9e9_r_3));
                }
                break;
        }
        // The submit button is re-evaluated after every tag change.
        setSelect();

    }

    private void setSelect() {
        // Applies only to type "6", where any selected tag together with a star level enables
        // submit. Other types are left to setClick.
        if (type != null) {
            if (type.equals("6")) {
                if (oneSelect || twoSelect || thereSelect || fourSelect || fiveSelect || sixSelect || seventSelect || eghitSelect || nineSelect) {
                    if (isStart) {
                        tvSubmit.setClickable(true);
                        tvSubmit.setBackgroundResource(R.drawable.bg_solid_f08500_r_2);
                    } else {
                        tvSubmit.setClickable(false);
                        tvSubmit.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_3);
                    }

                } else {
                    tvSubmit.setClickable(false);
                    tvSubmit.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_3);
                }

            }
        }
    }

    private void check() {


        // Branches on shopType, which can differ from type on the edit path, where type comes from
        // the review's user type.
        if (shopType.equals("6")) {
            if (!servers.isEmpty()) {

                // Joins the tags in click order. For example, ["A","B"] becomes "A,B". With an
                // empty list, content is left as it was.
                for (int i = 0; i < servers.size(); i++) {
                    if (i == 0) {
                        content = servers.get(i);
                    } else {
                        content = content + "," + servers.get(i);
                    }
                }

            }
            if (status == 0) {
                applyRefund();
            } else {
                update();
            }
        } else {
            // Other types send the trimmed text. upLoadImg then uploads any new images before it
            // creates or updates the review.
            content = mEdiMsg.getText().toString().trim();
            upLoadImg();
        }
    }

    /**
     * 发布评价
     */
    private void applyRefund() {
        // Creates a review for the shop id. A missing login key exits the app before the loading
        // dialog appears.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        showLoading();

        OkHttpResUtils.post().url(IP.SHOP_APPRAISE)
                .addParams("companyId", id)
                .addParams("companyType", type)
                .addParams("content", content)
                .addParams("isAnonymity", isNm + "")
                .addParams("key", key)
                .addParams("starLevel", startCount + "")
                .addParams("images", applyProof)
                .build().execute(new ResultResCallBack<SubmitRefundResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                closeLoading();
            }

            @Override
            public void onResponse(SubmitRefundResponse response, int id) {
                closeLoading();
                // On code 0 it tells the user the review awaits platform review, posts "ok" on
                // EventBus for listeners on other screens, and goes back. On any other code it
                // shows the server message and stays on the form.
                if (response.getCode() == 0) {
                    ToastUtils.showToastLong(PublishAppraiseActivity.this, "发布成功，待平台审核");
                    EventBus.getDefault().post("ok");
                    onBackPressed();
                } else {
                    ToastUtils.showToastShort(PublishAppraiseActivity.this, response.getMsg());
                }
            }
        });
    }

    /**
     * 修改评论
     */
    private void update() {
        // On the edit path id holds the review's _id copied in setData, so this call edits that
        // review.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        showLoading();

        OkHttpResUtils.post().url(IP.SHOP_APPRAISE_UPDATE)
                .addParams("content", content)
                .addParams("id", id)
                .addParams("key", key)
                .addParams("isAnonymity", isNm + "")
                .addParams("starLevel", startCount + "")
                .addParams("images", applyProof)
                .build().execute(new ResultResCallBack<SubmitRefundResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                closeLoading();
            }

            @Override
            public void onResponse(SubmitRefundResponse response, int id) {
                closeLoading();
                // Same outcome as creating: a success toast, the "ok" event and back navigation.
                // Any other code shows the server message.
                if (response.getCode() == 0) {
                    ToastUtils.showToastLong(PublishAppraiseActivity.this, "修改成功，待平台审核");

                    EventBus.getDefault().post("ok");
                    onBackPressed();
                } else {
                    ToastUtils.showToastShort(PublishAppraiseActivity.this, response.getMsg());
                }
            }
        });

    }


    private void delete() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // bean is set only by setData, so without a loaded review nothing is deleted.
        if(bean==null){
            return;
        }
        showLoading();
        OkHttpResUtils.post().url(IP.SHOP_APPRAISE_DEL)
                .addParams("id", bean.get_id())
                .addParams("key",key)
                .build().execute(new ResultResCallBack<SubmitRefundResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                closeLoading();
            }

            @Override
            public void onResponse(SubmitRefundResponse bean, int id) {
                closeLoading();
                // Success follows the same pattern as create and update, posting "ok" so other
                // screens can refresh.
                if (bean.getCode() == 0) {
                    ToastUtils.showToastLong(PublishAppraiseActivity.this, "删除成功");

                    EventBus.getDefault().post("ok");
                    onBackPressed();

                } else {
                    ToastUtils.showToastShort(PublishAppraiseActivity.this, bean.getMsg());
                }
            }
        });

    }


    /*upd ImageFile*/
    public List<File> files = null;
    /**
     * Server image names kept across the upload, each followed by a comma, and later prefixed to
     * the new names.
     */
    public String oldUp = "";

    private void upLoadImg() {

        // With no images at all, the form is posted at once with applyProof unchanged.
        if (selectList.size() > 0) {

            files = new ArrayList<>();
            oldUp = "";
            if (selectList.size() > 0) {
                for (int index = 0; index < selectList.size(); index++) {
                    // Server images are not uploaded again. Their names are stripped of the prefix
                    // and prepended, so server images a and b give oldUp "b,a,". Local entries
                    // become Files to upload.
                    if (selectList.get(index).getCompressPath().contains(IP.IP_IMAGE)) {

                        oldUp = selectList.get(index).getCompressPath().replace(IP.IP_IMAGE, "") + "," + oldUp;
                    } else {
                        files.add(new File(selectList.get(index).getCompressPath()));
                    }
                }

            }
            // On success applyProof becomes oldUp followed by the new names. An upload error only
            // shows a toast and nothing is posted, so the user must submit again.
            if (files.size() > 0) {
                upload(files, new BatchUploadCallback() {
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败,请重试！");

                    }

                    @Override
                    public void success(String proof) {
                        applyProof = oldUp + proof;
                        if (status == 0) {
                            applyRefund();
                        } else {
                            update();
                        }
                    }
                });
            } else {
                // Only server images remain, so applyProof already reflects any removeImg edits
                // and is posted as it is.
                if (status == 0) {
                    applyRefund();
                } else {
                    update();
                }
            }


        } else {

            if (status == 0) {
                applyRefund();
            } else {
                update();
            }
        }
    }

    /**
     * 批量上传图片
     *
     * @param uploadFiles List<File> 要上传的图片文件
     */
    public void upload(List<File> uploadFiles, BatchUploadCallback imageUploadInterface) {
        // Builds a file-to-name map and the joined name string first. The same pathStr is sent to
        // the token endpoint and later passed to success as the new image list.
        List<ImgUploadMap> uploadMaps = ImageUploadUtils.getUploadMap(uploadFiles);
        // A one-element array so the anonymous completion handler can increment a shared counter.
        final int[] num = {0};
        String pathStr = ImageUploadUtils.getUploadString(uploadMaps);
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) key = "no key";
        // Asks the server for an upload token per file name. The response data maps each name to
        // its token.
        OkHttpResUtils.post().url(IP.TOKEN_UPLOAD)
                .addParams("key", key)
                .addParams("fileNames", pathStr)
                .addParams("waterMark", "1")
                .build().execute(new ResultResCallBack<ImgUploadModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                imageUploadInterface.error();
            }

            @Override
            public void onResponse(ImgUploadModel response, int id) {
                if (response.getCode() == 0) {
                    for (ImgUploadMap uploadMap : uploadMaps) {
                        // Each file is uploaded with the token for its name. success fires only
                        // when the count of OK completions equals the number of files. Each failed
                        // file calls error, so error can run more than once in one batch.
                        ImageUploadUtils.getUploadManager().put(uploadMap.getFile(), uploadMap.getFileNmae(), (String) response.getData().get(uploadMap.getFileNmae()), new UpCompletionHandler() {

                            @Override
                            public void complete(String key, ResponseInfo res, JSONObject response) {
                                if (res.isOK()) {//请求成功
                                    num[0]++;//出现一个成功+1
                                    if (num[0] == uploadMaps.size()) {//成功数等于file数，表示批量上传已经完成
                                        imageUploadInterface.success(pathStr);
                                    }
                                } else {
                                    imageUploadInterface.error();
                                }
                            }
                        }, null);
                    }

                } else {
                    imageUploadInterface.error();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // A push launch has no screen of this app beneath it, so the stored user type chooses a
        // home activity, opened in a cleared task. The stored "type" must be a numeric string for
        // Integer.valueOf. The flag is cleared first so a repeat press takes the normal path.
        if (isPushStart) {
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));

            isPushStart = false;
            if (type == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                // An unknown type only finishes this screen, and execution then continues to the
                // normal back handling below.
                finish();
            }
        }

        super.onBackPressed();
    }


    /**
     * 获取店铺详情信息
     */
    public void getShopData() {
        // Does nothing when offline or without a login key. The shop is identified by id and type.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) return;
        OkHttpResUtils.post().url(IP.DRIVER_HOME_FINDE_ALL_DEATILS_TWO)
                .addParams("key", key)
                .addParams("id", id)
                .addParams("companyType", type)
                .build().execute(new ResultResCallBack<DriverHomeFindAllDetailsModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(DriverHomeFindAllDetailsModel response, int id) {
                // Stores the details on success. The "无权限访问!" message exits the app, and other
                // failures change nothing.
                if (response.getCode() == 0 && response.getData() != null) {

                    data = response.getData();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    int code = response.getCode();
                }
            }
        });
    }

    private void shence(String score) {
        if (gotype.equals("0")) {
            type.equals("1");
            type.equals("2");
            type.equals("3");
            type.equals("4");
            type.equals("5");
            type.equals("6");
            type.equals("7");

            if (data != null) {
                data.get_id();
                data.isPreferred();
                if (!data.isTopVip()) {
                    data.isVipCustomer();
                }
                if (data.isTopVip() || data.isVipCustomer()) {
                    data.isPreferred();
                }
            }
            SharedPreferencesUtils.getInstances(mActivity).getString("userId");

            score.equals("0");
        }
    }

}
