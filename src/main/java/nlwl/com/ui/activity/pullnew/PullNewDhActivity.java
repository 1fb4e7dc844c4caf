/*
 * Shows the gift bags a new user can exchange coins for, and submits the chosen exchange. onCreate
 * calls getData, whose response inflates the ViewStub, binds the inflated views and renders the
 * address, the coin balance and the first gift bag's spec groups; each position DhAdapter reports
 * re-renders those spec groups for that bag. The fields daBean, giftBagListBean and myCoinCount
 * carry this state between callbacks: onActivityResult replaces daBean with the address returned
 * by PullNewAddressListActivity, and submitExchange reads all three. submitExchange checks
 * network, balance, spec choices and address, then after a confirm dialog posts the request and
 * opens PullNewDhLogActivity on success.
 */
package nlwl.com.ui.activity.pullnew;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.DhAdapter;
import nlwl.com.ui.adapter.DhChiCunAdapter;
import nlwl.com.ui.adapter.DhChiMaAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.PullNewAddressModel;
import nlwl.com.ui.model.PullNewDhJson;
import nlwl.com.ui.model.PullNewDhModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogOrderLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.ConfirmDialogListener;

//新用户拉新兑换界面
public class PullNewDhActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bound by ButterKnife in onCreate, so unlike the views inflated from the stub it exists
     * before any data arrives.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    /**
     * Holds the exchange layout until getData succeeds. A ViewStub can be inflated only once, so
     * getData must not succeed twice on the same activity instance.
     */
    @BindView(R.id.vs)
    public ViewStub vs;
    /**
     * These views and those on the next three lines are looked up only after vs is inflated, so
     * they stay null until the first successful response. The code here that touches them runs
     * from listeners set up at that point, or from the address result those listeners request.
     */
    public RecyclerView gift_bag_recycler, first_spec_recycler, second_spec_recycler;
    public TextView txt_my_coin, txt_consume_coin, txt_gift_name, first_spec_title, second_spec_title, txt_consignee, txt_mobile, txt_address;
    public RelativeLayout rlt_layout_address, rlt_layout_empty_address;
    public Button btn_exchange;
    /**
     * The chosen delivery address. Null means none is chosen, which blocks submitExchange. It is
     * set from the response and replaced in onActivityResult.
     */
    public PullNewAddressModel.DataBean daBean;//收货地址
    public List<PullNewDhModel.DataBean.GiftBagListBean> giftBagListBeanList;
    /**
     * Starts as the first bag in the response and follows each position reported by DhAdapter.
     * submitExchange reads its price, code and spec selections.
     */
    public PullNewDhModel.DataBean.GiftBagListBean giftBagListBean;//当前选择的礼包
    /**
     * Balance taken from the response's getKb and compared against the bag's getKb before
     * submitting. It is not reduced locally after an exchange.
     */
    public int myCoinCount;//我的卡币数量
    /**
     * Loading dialog created on the first confirmed exchange and reused by later ones. Both
     * network callbacks dismiss it.
     */
    public DialogOrderLoading dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pull_new_dh);
        // ButterKnife.bind must follow setContentView so that ibBack and vs resolve against the
        // layout just set.
        ButterKnife.bind(this);
        ibBack.setOnClickListener(this);
        //保持灰色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the version
            // check. The flag switches the status bar icons to a dark colour.
            View localView = getWindow().getDecorView();
            localView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The exchange layout stays hidden in the stub until this request answers successfully.
        getData();
    }

    //获取兑换信息
    public final void getData() {
        // Without a network or a stored login key the request is skipped. Only the network case
        // shows a toast; in both cases the stub stays uninflated and the screen stays empty.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Posts the key to IP.PULL_NEW_DH, and the callback below renders the result.
        OkHttpResUtils
                .post()
                .url(IP.PULL_NEW_DH)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<PullNewDhModel>() {
                    @Override
                    public void onResponse(PullNewDhModel object, int id) {
                        // Only a zero code with a non-empty gift bag list renders anything. Any
                        // other code, or an empty list, leaves the stub uninflated and shows no
                        // message.
                        if (object.getCode() == 0) {
                            if (object.getData() != null && object.getData().getGiftBagList() != null && object.getData().getGiftBagList().size() > 0) {
                                // Inflating replaces the stub with its layout, after which
                                // findViewById can reach the views below. Inflating the same stub
                                // a second time throws IllegalStateException.
                                vs.inflate();
                                gift_bag_recycler = findViewById(R.id.gift_bag_recycler);
                                first_spec_recycler = findViewById(R.id.first_spec_recycler);
                                second_spec_recycler = findViewById(R.id.second_spec_recycler);
                                txt_my_coin = findViewById(R.id.txt_my_coin);
                                txt_consume_coin = findViewById(R.id.txt_consume_coin);
                                txt_gift_name = findViewById(R.id.txt_gift_name);
                                first_spec_title = findViewById(R.id.first_spec_title);
                                second_spec_title = findViewById(R.id.second_spec_title);
                                txt_consignee = findViewById(R.id.txt_consignee);
                                txt_mobile = findViewById(R.id.txt_mobile);
                                txt_address = findViewById(R.id.txt_address);
                                rlt_layout_address = findViewById(R.id.rlt_layout_address);
                                rlt_layout_empty_address = findViewById(R.id.rlt_layout_empty_address);
                                btn_exchange = findViewById(R.id.btn_exchange);
                                // Both address layouts share one handler in onClick. Only one of
                                // them is visible at a time, depending on daBean.
                                rlt_layout_address.setOnClickListener(PullNewDhActivity.this);
                                rlt_layout_empty_address.setOnClickListener(PullNewDhActivity.this);
                                btn_exchange.setOnClickListener(PullNewDhActivity.this);

                                daBean = object.getData().getOrderAddress();
                                giftBagListBeanList = object.getData().getGiftBagList();
                                // Index 0 cannot fail here, because the list was checked as
                                // non-empty above.
                                giftBagListBean = object.getData().getGiftBagList().get(0);
                                // The address parts are joined with no separator, and empty parts
                                // are skipped. For example, province P, an empty city, county C
                                // and address D give PCD. onActivityResult repeats this same
                                // logic.
                                if (daBean != null) {
                                    rlt_layout_address.setVisibility(View.VISIBLE);
                                    rlt_layout_empty_address.setVisibility(View.GONE);
                                    txt_consignee.setText(daBean.getConsignee());
                                    txt_mobile.setText(daBean.getMobile());
                                    StringBuilder addrsss = new StringBuilder();
                                    if (!TextUtils.isEmpty(daBean.getProvinceName())) {
                                        addrsss.append(daBean.getProvinceName());
                                    }
                                    if (!TextUtils.isEmpty(daBean.getCityName())) {
                                        addrsss.append(daBean.getCityName());
                                    }
                                    if (!TextUtils.isEmpty(daBean.getCountyName())) {
                                        addrsss.append(daBean.getCountyName());
                                    }
                                    if (!TextUtils.isEmpty(daBean.getAddress())) {
                                        addrsss.append(daBean.getAddress());
                                    }
                                    txt_address.setText(addrsss.toString());
                                } else {
                                    rlt_layout_address.setVisibility(View.GONE);
                                    rlt_layout_empty_address.setVisibility(View.VISIBLE);
                                }
                                // Cached for the balance check in submitExchange.
                                myCoinCount = object.getData().getKb();
                                txt_my_coin.setText("我的卡币:" + object.getData().getKb() + "卡币");
                                //默认选中第一个礼包
                                object.getData().getGiftBagList().get(0).setSelect(true);
                                //设置消耗卡币
                                txt_consume_coin.setText("消耗卡币:" + object.getData().getGiftBagList().get(0).getKb() + "卡币");
                                //设置礼包名称
                                txt_gift_name.setText(object.getData().getGiftBagList().get(0).getName());
                                // Gift bags are listed vertically. The adapter is attached only
                                // after the spec views are set up below.
                                gift_bag_recycler.setLayoutManager(new LinearLayoutManager(mActivity));
                                // Walks the SPUs of the first bag to find the first one that has
                                // spec groups, passing over any SPU whose group list is null or
                                // empty. Only that SPU's groups are shown; the break after it
                                // skips later SPUs even if they also have groups.
                                for (int spu = 0; spu < object.getData().getGiftBagList().get(0).getSpuList().size(); spu++) {
                                    if (object.getData().getGiftBagList().get(0).getSpuList().get(spu).getSpecGroups() != null && object.getData().getGiftBagList().get(0).getSpuList().get(spu).getSpecGroups().size() > 0) {
                                        // Group 0 fills the first spec slot and group 1 the
                                        // second. Groups beyond index 1 are looped over but never
                                        // displayed, since only two slots exist.
                                        for (int spec = 0; spec < object.getData().getGiftBagList().get(0).getSpuList().get(spu).getSpecGroups().size(); spec++) {
                                            if (spec == 0) {
                                                first_spec_recycler.setVisibility(View.VISIBLE);
                                                first_spec_title.setVisibility(View.VISIBLE);
                                                first_spec_title.setText(object.getData().getGiftBagList().get(0).getSpuList().get(spu).getSpecGroups().get(spec).getGroupName());
                                                // isShowImage picks the layout: true gives a
                                                // 2-column grid with DhChiCunAdapter, and false
                                                // gives a 4-column grid with DhChiMaAdapter. For
                                                // example, groups [image group, text group] put 2
                                                // columns in the first slot and 4 in the second.
                                                if (object.getData().getGiftBagList().get(0).getSpuList().get(spu).getSpecGroups().get(spec).isShowImage()) {
                                                    first_spec_recycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
                                                    // The position callback does nothing here.
                                                    // submitExchange reads the selection back later from
                                                    // each group value's isSelect flag.
                                                    first_spec_recycler.setAdapter(new DhChiCunAdapter(object.getData().getGiftBagList().get(0).getSpuList().get(spu).getSpecGroups().get(spec).getGroupValues(), mActivity, new DhChiCunAdapter.ChiCunPositionListener() {
                                                        @Override
                                                        public void getPostion(int position) {

                                                        }
                                                    }));
                                                } else {
                                                    first_spec_recycler.setLayoutManager(new GridLayoutManager(mActivity, 4));
                                                    first_spec_recycler.setAdapter(new DhChiMaAdapter(object.getData().getGiftBagList().get(0).getSpuList().get(spu).getSpecGroups().get(spec).getGroupValues(), mActivity, new DhChiMaAdapter.ChiMaPositionListener() {
                                                        @Override
                                                        public void getPostion(int position) {

                                                        }
                                                    }));
                                                }
                                            }
                                            // Follows the same rules as group 0, but for the
                                            // second slot. If the SPU has only one group this
                                            // block never runs, and the second slot keeps whatever
                                            // visibility the layout gives it.
                                            if (spec == 1) {
                                                second_spec_recycler.setVisibility(View.VISIBLE);
                                                second_spec_title.setVisibility(View.VISIBLE);
                                                second_spec_title.setText(object.getData().getGiftBagList().get(0).getSpuList().get(spu).getSpecGroups().get(spec).getGroupName());
                                                if (object.getData().getGiftBagList().get(0).getSpuList().get(spu).getSpecGroups().get(spec).isShowImage()) {
                                                    second_spec_recycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
                                                    second_spec_recycler.setAdapter(new DhChiCunAdapter(object.getData().getGiftBagList().get(0).getSpuList().get(spu).getSpecGroups().get(spec).getGroupValues(), mActivity, new DhChiCunAdapter.ChiCunPositionListener() {
                                                        @Override
                                                        public void getPostion(int position) {

                                                        }
                                                    }));
                                                } else {
                                                    second_spec_recycler.setLayoutManager(new GridLayoutManager(mActivity, 4));
                                                    second_spec_recycler.setAdapter(new DhChiMaAdapter(object.getData().getGiftBagList().get(0).getSpuList().get(spu).getSpecGroups().get(spec).getGroupValues(), mActivity, new DhChiMaAdapter.ChiMaPositionListener() {
                                                        @Override
                                                        public void getPostion(int position) {

                                                        }
                                                    }));
                                                }
                                            }
                                        }
                                        // Stops at the first SPU with groups, so at most two spec
                                        // groups, both from one SPU, appear.
                                        break;
                                    }
                                }

                                // Each position the adapter reports switches the current bag and
                                // rebuilds the price, the name and the spec slots from that bag.
                                gift_bag_recycler.setAdapter(new DhAdapter(object.getData().getGiftBagList(), mActivity, new DhAdapter.PositionListener() {
                                    @Override
                                    public void getPostion(int position) {
                                        //设置消耗卡币
                                        txt_consume_coin.setText("消耗卡币:" + object.getData().getGiftBagList().get(position).getKb() + "卡币");
                                        //设置礼包名称
                                        txt_gift_name.setText(object.getData().getGiftBagList().get(position).getName());
                                        // From here on submitExchange uses this bag, so its price
                                        // and selections are what get checked and sent.
                                        giftBagListBean = object.getData().getGiftBagList().get(position);
                                        // All four spec views are hidden first, so a bag with
                                        // fewer groups does not leave the previous bag's slots
                                        // showing. For example, moving from a bag with two groups
                                        // to one with one group leaves only the first slot
                                        // visible. The initial render above skips this reset.
                                        first_spec_recycler.setVisibility(View.GONE);
                                        second_spec_recycler.setVisibility(View.GONE);
                                        first_spec_title.setVisibility(View.GONE);
                                        second_spec_title.setVisibility(View.GONE);
                                        // Runs the same search as the initial render, applied to
                                        // the bag at the reported position.
                                        for (int spu = 0; spu < object.getData().getGiftBagList().get(position).getSpuList().size(); spu++) {
                                            if (object.getData().getGiftBagList().get(position).getSpuList().get(spu).getSpecGroups() != null && object.getData().getGiftBagList().get(position).getSpuList().get(spu).getSpecGroups().size() > 0) {
                                                for (int spec = 0; spec < object.getData().getGiftBagList().get(position).getSpuList().get(spu).getSpecGroups().size(); spec++) {
                                                    if (spec == 0) {
                                                        first_spec_recycler.setVisibility(View.VISIBLE);
                                                        first_spec_title.setVisibility(View.VISIBLE);
                                                        first_spec_title.setText(object.getData().getGiftBagList().get(position).getSpuList().get(spu).getSpecGroups().get(spec).getGroupName());
                                                        if (object.getData().getGiftBagList().get(position).getSpuList().get(spu).getSpecGroups().get(spec).isShowImage()) {
                                                            first_spec_recycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
                                                            first_spec_recycler.setAdapter(new DhChiCunAdapter(object.getData().getGiftBagList().get(position).getSpuList().get(spu).getSpecGroups().get(spec).getGroupValues(), mActivity, new DhChiCunAdapter.ChiCunPositionListener() {
                                                                @Override
                                                                public void getPostion(int position) {

                                                                }
                                                            }));
                                                        } else {
                                                            first_spec_recycler.setLayoutManager(new GridLayoutManager(mActivity, 4));
                                                            first_spec_recycler.setAdapter(new DhChiMaAdapter(object.getData().getGiftBagList().get(position).getSpuList().get(spu).getSpecGroups().get(spec).getGroupValues(), mActivity, new DhChiMaAdapter.ChiMaPositionListener() {
                                                                @Override
                                                                public void getPostion(int position) {

                                                                }
                                                            }));
                                                        }
                                                    }
                                                    if (spec == 1) {
                                                        second_spec_recycler.setVisibility(View.VISIBLE);
                                                        second_spec_title.setVisibility(View.VISIBLE);
                                                        second_spec_title.setText(object.getData().getGiftBagList().get(position).getSpuList().get(spu).getSpecGroups().get(spec).getGroupName());
                                                        if (object.getData().getGiftBagList().get(position).getSpuList().get(spu).getSpecGroups().get(spec).isShowImage()) {
                                                            second_spec_recycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
                                                            second_spec_recycler.setAdapter(new DhChiCunAdapter(object.getData().getGiftBagList().get(position).getSpuList().get(spu).getSpecGroups().get(spec).getGroupValues(), mActivity, new DhChiCunAdapter.ChiCunPositionListener() {
                                                                @Override
                                                                public void getPostion(int position) {

                                                                }
                                                            }));
                                                        } else {
                                                            second_spec_recycler.setLayoutManager(new GridLayoutManager(mActivity, 4));
                                                            second_spec_recycler.setAdapter(new DhChiMaAdapter(object.getData().getGiftBagList().get(position).getSpuList().get(spu).getSpecGroups().get(spec).getGroupValues(), mActivity, new DhChiMaAdapter.ChiMaPositionListener() {
                                                                @Override
                                                                public void getPostion(int position) {

                                                                }
                                                            }));
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }));
                            }

                        }


                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and refused connections get fixed messages, and any other
                        // exception shows its own message. In every case the stub stays
                        // uninflated.
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the address layouts in onClick. Result code 1 is the only
        // result acted on, so a cancelled result (0), such as a back press, keeps the current
        // address.
        if (requestCode == 1 && resultCode == 1) {
            // A result with no Intent clears the address, which then blocks submitExchange until
            // another address is chosen.
            if (data == null) {
                daBean = null;
            } else
                daBean = data.getParcelableExtra("data");
            // Builds the same joined address text as the initial render.
            if (daBean != null) {
                rlt_layout_address.setVisibility(View.VISIBLE);
                rlt_layout_empty_address.setVisibility(View.GONE);
                txt_consignee.setText(daBean.getConsignee());
                txt_mobile.setText(daBean.getMobile());
                StringBuilder addrsss = new StringBuilder();
                if (!TextUtils.isEmpty(daBean.getProvinceName())) {
                    addrsss.append(daBean.getProvinceName());
                }
                if (!TextUtils.isEmpty(daBean.getCityName())) {
                    addrsss.append(daBean.getCityName());
                }
                if (!TextUtils.isEmpty(daBean.getCountyName())) {
                    addrsss.append(daBean.getCountyName());
                }
                if (!TextUtils.isEmpty(daBean.getAddress())) {
                    addrsss.append(daBean.getAddress());
                }
                txt_address.setText(addrsss.toString());
            } else {
                // The text is cleared as well as hidden, so no old address remains if the layout
                // is shown again.
                txt_consignee.setText("");
                txt_mobile.setText("");
                txt_address.setText("");
                rlt_layout_address.setVisibility(View.GONE);
                rlt_layout_empty_address.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. Either address layout opens the address list with request code
        // 1, which onActivityResult matches. The exchange button starts submitExchange.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rlt_layout_address:
            case R.id.rlt_layout_empty_address:
                Intent intent = new Intent(mActivity, PullNewAddressListActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_exchange:
                submitExchange();
                break;
        }
    }

    //提交兑换
    public final void submitExchange() {
        // The checks run in this order: network, balance, missing spec choices, address. The first
        // failure shows a toast and stops before the confirm dialog.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }
        // giftBagListBean is set here, because btn_exchange exists only after a successful
        // response assigned it. For example, a balance of 50 against a bag costing 80 stops with a
        // shortage toast that names the bag.
        if (myCoinCount < giftBagListBean.getKb()) {
            ToastUtils.showToastLong(this, "您的卡币数量不够兑换" + giftBagListBean.getName());
            return;
        }
        // Collects the names of spec groups that have values but no selected value, joined by 、.
        // If it ends up non-empty, the submit is refused.
        StringBuilder chicun_specs = new StringBuilder();
        PullNewDhJson pullNewDhJson = new PullNewDhJson();
        // The gift code is sent as a string.
        pullNewDhJson.setGiftCode(giftBagListBean.getCode() + "");
        // A bag with no SPUs sends only the gift code.
        if (giftBagListBean.getSpuList() != null && giftBagListBean.getSpuList().size() > 0) {
            List<PullNewDhJson.SpuListBean> spuInfo = new ArrayList<>();
            // For each SPU, the titles of all selected values across all its groups go into one
            // list. So one SPU's entry can carry, for example, both a colour title and a size
            // title.
            for (int spu = 0; spu < giftBagListBean.getSpuList().size(); spu++) {
                PullNewDhJson.SpuListBean spuListBean = new PullNewDhJson.SpuListBean();
                List<String> spec_value_list = new ArrayList<>();
                // The null check sits in the loop condition, so an SPU without groups runs zero
                // passes. Its id is then never set and, having no titles, it is left out of the
                // request.
                for (int spec = 0; giftBagListBean.getSpuList().get(spu).getSpecGroups() != null && spec < giftBagListBean.getSpuList().get(spu).getSpecGroups().size(); spec++) {
                    // Set on every pass; the value is the same for all groups of one SPU.
                    spuListBean.setSpuId(giftBagListBean.getSpuList().get(spu).getSpuId());
                    if (giftBagListBean.getSpuList().get(spu).getSpecGroups().get(spec).getGroupValues() != null &&
                            giftBagListBean.getSpuList().get(spu).getSpecGroups().get(spec).getGroupValues().size() > 0) {
                        // isExist records whether the group has at least one selected value. If
                        // several values are selected, every one of them is added.
                        boolean isExist = false;
                        for (int groupValue = 0; groupValue < giftBagListBean.getSpuList().get(spu).getSpecGroups().get(spec).getGroupValues().size(); groupValue++) {
                            if (giftBagListBean.getSpuList().get(spu).getSpecGroups().get(spec).getGroupValues().get(groupValue).isSelect()) {
                                spec_value_list.add(giftBagListBean.getSpuList().get(spu).getSpecGroups().get(spec).getGroupValues().get(groupValue).getTitle());
                                isExist = true;
                            }
                        }
                        // A group with values but no selection is named in the prompt; for
                        // example, two such groups A and B produce 请选择A、B. A group with a null or
                        // empty value list is never reported.
                        if (!isExist) {
                            if (chicun_specs.length() > 0) {
                                chicun_specs.append("、" + giftBagListBean.getSpuList().get(spu).getSpecGroups().get(spec).getGroupName());
                            } else {
                                chicun_specs.append(giftBagListBean.getSpuList().get(spu).getSpecGroups().get(spec).getGroupName());
                            }

                        }
                    }
                }
                // Only SPUs with at least one chosen title are added to the request.
                if (spec_value_list.size() > 0) {
                    spuListBean.setSpecs(spec_value_list);
                    spuInfo.add(spuListBean);
                }
                // Called after each SPU once spuInfo has entries, so the last call passes the list
                // holding every added SPU. If none were added, the request carries no SPU list.
                if (spuInfo.size() > 0) {
                    pullNewDhJson.setSpuList(spuInfo);
                }

            }
        }
        // Checked only after all SPUs are scanned, so the prompt names every unselected group at
        // once.
        if (chicun_specs.length() > 0) {
            ToastUtils.showToastLong(this, "请选择" + chicun_specs.toString());
            return;
        }
        // An address without an id cannot be sent as addressId, so it counts as missing.
        if (daBean == null || TextUtils.isEmpty(daBean.get_id())) {
            ToastUtils.showToastLong(this, "请选择添加收货地址");
            return;
        }


        // Nothing is sent until the user confirms; choosing No does nothing.
        DialogHintUtils.showAlertPullNew(mActivity, "提示", "确定兑换？", "是", "否", new ConfirmDialogListener() {
            @Override
            public void Yes() {


                // The payload is serialized with Gson at confirm time. It is sent as the formJson
                // field next to the key and the address id.
                String formJson = new Gson().toJson(pullNewDhJson);
                String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
                // Returns before the loading dialog appears, so a missing key leaves nothing to
                // dismiss.
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                // The dialog is created once and reused for later attempts.
                if (dialog == null) {
                    dialog = new DialogOrderLoading(mActivity);
                    dialog.show();
                } else {
                    dialog.show();
                }
                OkHttpResUtils
                        .post()
                        .url(IP.PULL_NEW_DH_GIFT)
                        .addParams_2("formJson", formJson)
                        .addParams_2("key", key)
                        .addParams_2("addressId", daBean.get_id())
                        .build()
                        .execute(new ResultResCallBack<MsgModel>() {
                            @Override
                            public void onResponse(MsgModel object, int id) {
                                // The dialog is dismissed before the code is handled, on every
                                // path.
                                dialog.dismiss();
                                // Code 0 means the exchange went through: a toast appears, the
                                // exchange log screen opens, and this screen closes. Code 1 with
                                // exactly the message 无权限访问! hands off to DataError.exitApp. Any
                                // other code shows the server message.
                                if (object.getCode() == 0) {
                                    ToastUtils.showToastLong(mActivity, "兑换成功");
                                    mActivity.startActivity(new Intent(mActivity, PullNewDhLogActivity.class));
                                    mActivity.finish();
                                } else if (object.getCode() == 1 && object.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(mActivity);
                                } else
                                    ToastUtils.showToastLong(mActivity, object.getMsg());
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Uses the same messages as getData. The dialog is dismissed after
                                // the toast.
                                e.printStackTrace();
                                if (e instanceof SocketTimeoutException) {
                                    //判断超时异常
                                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                                } else if (e instanceof ConnectException) {
                                    //判断连接异常
                                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                                } else
                                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                                dialog.dismiss();
                            }
                        });
            }

            @Override
            public void No() {

            }
        });


    }
}
