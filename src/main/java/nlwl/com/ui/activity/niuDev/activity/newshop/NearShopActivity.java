/*
 * Shows the user's own shop alongside a ranked list of nearby shops. initData looks up the header
 * views, builds the image options and adapter, then calls getData. getData posts the stored "key";
 * on a usable response it numbers each result from 1, records the own shop's rank in pm, gives the
 * list and the own shop's id to the adapter, and then calls setShop to fill the header card. pm is
 * written in that loop and read by setShop, so the loop has to finish before setShop runs. A
 * loading layout covers the request, and the empty layout is shown when offline or when the
 * response is empty or failed.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melbelor.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.CustomeTagGroupView;
import nlwl.com.ui.shoppingmall.model.reponse.NearShopReponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.NearShopItemAdapter;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class NearShopActivity extends BaseActivity {


    public RecyclerView recyView;
    public NearShopItemAdapter adapter;
    public ImageView iv_img;
    public ImageView iv_zd;
    public ImageView iv_lpy;
    public TextView tv_attestation;
    public TextView tv_address;
    public TextView tv_myshop;
    public TextView tv_distance;
    public TextView tv_contact;
    public TextView tv_youxuan;
    public TextView tv_shop_name;
    public TextView tv_count;
    public TextView tv_label1;
    public TextView tv_label2;
    public TextView tv_pm;

    public LinearLayout ll_bg;
    public LinearLayout ll_enpty;
    public RelativeLayout ll_data;
    public LoadingLayout llLoading;


    public RelativeLayout rl_pf;

    public CustomeTagGroupView tag_view;

    /**
     * Shared options for the header image: moren_img as placeholder and on error, with a
     * centre-crop rounded-corner transform of 20.
     */
    public RequestOptions requestOptions;
    /**
     * 1-based rank of the user's own shop in the last result; it stays at its default 0 if the own
     * shop's id is not in the list, and setShop then displays 0.
     */
    public int pm;


    private void initData() {
        ll_data = (RelativeLayout) findViewById(R.id.ll_data);
        llLoading = (LoadingLayout) findViewById(R.id.lol);
        ll_enpty = (LinearLayout) findViewById(R.id.ll_enpty);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Built before getData, because setShop applies it to every header image load.
        requestOptions = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img).transform(new CenterCropRoundCornerTransform(20));
        recyView = (RecyclerView) findViewById(R.id.recyclerview);
        adapter = new NearShopItemAdapter(this);
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(adapter);
        iv_img = findViewById(R.id.icon);
        iv_zd = findViewById(R.id.iv_vip);
        iv_lpy = findViewById(R.id.iv_friend);
        tv_attestation = findViewById(R.id.tv_valid_status);

        tv_address = findViewById(R.id.tv_address);
        tv_distance = findViewById(R.id.tv_distance);
        tv_myshop = findViewById(R.id.tv_myshop);
        tv_pm = findViewById(R.id.tv_pm);
        tv_contact = findViewById(R.id.tv_contact);
        tv_youxuan = findViewById(R.id.tv_preferred);
        tv_shop_name = findViewById(R.id.tv_shop_name);

        tv_label1 = findViewById(R.id.tv_label_first);
        tv_label2 = findViewById(R.id.tv_label_second);

        ll_bg = findViewById(R.id.ll_bg);
        tag_view = (CustomeTagGroupView) findViewById(R.id.tag_view);
        tv_count = findViewById(R.id.tv_count);

        rl_pf = (RelativeLayout) findViewById(R.id.rl_pf);
        getData();
    }

    /**
     * Fills the header card from the own-shop object; pm must already hold the rank because it is
     * printed here.
     */
    private void setShop(NearShopReponse.DataDTO.UserCompanyDTO shop) {
        if (shop.isIsVipCustomer()) {
            iv_zd.setVisibility(View.VISIBLE);
        } else {
            iv_zd.setVisibility(View.GONE);
        }
        // A preferred shop shows its tag and the optimization background; otherwise the tag is
        // INVISIBLE, so the layout keeps its space, and the alternate background is used.
        if (shop.isIsPreferred()) {
            tv_youxuan.setVisibility(View.VISIBLE);
            ll_bg.setBackgroundResource(R.drawable.activity_shop_optimization);
        } else {
            tv_youxuan.setVisibility(View.INVISIBLE);
            ll_bg.setBackgroundResource(R.drawable.activity_shop_unoptimization);
        }
        tv_myshop.setVisibility(View.VISIBLE);
        tv_pm.setText(pm + "");


        // At most two label names are shown: with three labels only the first two appear, with one
        // the second view is hidden, and an empty or null list hides both.
        if (shop.getLabels() != null) {
            if (shop.getLabels().size() == 1) {
                tv_label1.setText(shop.getLabels().get(0).getName());
                tv_label1.setVisibility(View.VISIBLE);
                tv_label2.setVisibility(View.INVISIBLE);
            } else if (shop.getLabels().size() >= 2) {
                tv_label1.setText(shop.getLabels().get(0).getName());
                tv_label2.setText(shop.getLabels().get(1).getName());
                tv_label1.setVisibility(View.VISIBLE);
                tv_label2.setVisibility(View.VISIBLE);
            } else {
                tv_label1.setVisibility(View.INVISIBLE);
                tv_label2.setVisibility(View.INVISIBLE);
            }

        } else {
            tv_label1.setVisibility(View.INVISIBLE);
            tv_label2.setVisibility(View.INVISIBLE);
        }

        // Only validStatus 3 shows the attestation view; every other value hides it with GONE.
        if (shop.getValidStatus() == 3) {
            tv_attestation.setVisibility(View.VISIBLE);
        } else {
            tv_attestation.setVisibility(View.GONE);
        }
        // Starts as an empty array so the default image is used when the shop has no image string.
        String[] strs = new String[0];
        tv_shop_name.setText(shop.getCompanyName());
        tv_contact.setText(shop.getContacts());
        tv_address.setText(shop.getAddress());
        // A zero distance is written directly as "0.0km".
        if (shop.getDistance()==0){
            tv_distance.setText("0.0km");
        }else {
            // truncate to one decimal place
            double dis = ((Double.valueOf((int) (shop.getDistance() * 10))) / 10);
            // Example: 3.47 times 10 is 34.7, the int cast gives 34, and dividing by 10 gives 3.4,
            // so "3.4km" is shown and 3.49 would also show 3.4 because the value is cut, not
            // rounded.
            tv_distance.setText(dis + "km");
        }

        if (!TextUtils.isEmpty(shop.getImages())) {
            // Images come as one comma-separated string; only the first entry is loaded into the
            // header.
            strs = shop.getImages().split(",");
        }

        // An empty star level or "0" hides the rating block; any other text is shown as-is.
        if (TextUtils.isEmpty(shop.getStarLevel()) || shop.getStarLevel().equals("0")) {
            rl_pf.setVisibility(View.INVISIBLE);
        } else {
            tv_count.setText(shop.getStarLevel());
            rl_pf.setVisibility(View.VISIBLE);
        }

        if (strs != null && strs.length > 0) {
            // The first image path is relative and is prefixed with IP.IP_IMAGE before loading.
            Glide.with(this).load(IP.IP_IMAGE + strs[0]).apply(requestOptions).into(iv_img);
        } else {
            Glide.with(this).load(R.drawable.moren_img).apply(requestOptions).into(iv_img);
        }

    }

    public void getData() {
        // The loading layout is shown first and hidden on every exit: offline, error and response.
        llLoading.showLoading();
        if (!NetUtils.isConnected(this)) {
            llLoading.hideLoading();
            ll_data.setVisibility(View.GONE);
            ll_enpty.setVisibility(View.VISIBLE);
            return;
        }

        OkHttpResUtils
                .post()
                .url(IP.GETCOMPANYROUNDRANKING)
                .addParams("key", SharedPreferencesUtils.getInstances(this).getString("key"))
                .build()
                .execute(new ResultResCallBack<NearShopReponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        llLoading.hideLoading();
                    }

                    @Override
                    public void onResponse(NearShopReponse response, int id) {
                        llLoading.hideLoading();
                        // A result counts as usable only with code 0 and non-null data; otherwise
                        // the empty layout is shown.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (!response.getData().getResult().isEmpty()) {
                                ll_data.setVisibility(View.VISIBLE);
                                ll_enpty.setVisibility(View.GONE);

                                // The adapter gets a new list, but setPm below changes the same
                                // result objects the response holds.
                                List<NearShopReponse.DataDTO.ResultDTO> dtos = new ArrayList<>();
                                dtos.addAll(response.getData().getResult());

                                // assign ranks and remember the rank of the user's own shop
                                for (int i = 0; i < dtos.size(); i++) {
                                    // Example: with three results where the second one's _id
                                    // equals the own shop's _id, the ranks become 1, 2 and 3, and
                                    // pm becomes 2.
                                    dtos.get(i).setPm(i + 1);
                                    if (response.getData().getUserCompany().get_id().equals(dtos.get(i).get_id())) {
                                        pm = i + 1;
                                    }
                                }


                                // The own shop's id is passed along with the ranked list.
                                adapter.appendShops(dtos, response.getData().getUserCompany().get_id());
                                // Called after the loop so the header shows the rank just
                                // computed.
                                setShop(response.getData().getUserCompany());
                            } else {
                                ll_data.setVisibility(View.GONE);
                                ll_enpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ll_data.setVisibility(View.GONE);
                            ll_enpty.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_shop);
        // initData finds views in activity_near_shop, so it must follow setContentView.
        initData();
    }

}
