/*
 * Builds the guide step where a merchant ticks which truck types it serves. initData gets the
 * truck-type list from the cached filter model, or downloads it when the cache is missing or has
 * no truck types. It turns the list into carTypes, with a "select all" row at index 0, pre-checks
 * the types whose ids appear in companyData's checkScopeId, and binds CarTypeAdapter to the grid.
 * Grid taps toggle flags in carTypes and keep row 0 in step with the other rows. The next button
 * calls submitSelection, which joins the checked names and ids into companyData and opens
 * GuideShopAddressActivity.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ShaiXuanCallback;

import app.guide.GuidePointHelper;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.shopmsgguide.base.GuideBaseActivity;
import nlwl.com.ui.model.JingYan;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
/**
 * 可提供检测的车型类型
 */
public class GuideShencheCarTypeActivity extends GuideBaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.lv)
    public GridView lv;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.rv_point)
    public RecyclerView rvPoint;


    /**
     * One entry per grid cell. initData always puts the synthetic "全选" (select all) entry with id
     * "all" at index 0, followed by the truck types in model order, so every loop over real types
     * starts at index 1.
     */
    public List<JingYan> carTypes = new ArrayList<>();
    public CarTypeAdapter adapter;
    /**
     * Comma-separated ids of previously chosen types, taken from companyData and split into
     * checkScopeIds only when non-empty.
     */
    public String checkScopeId;
    public String[] checkScopeIds;
    /**
     * Created on the first submit and cleared with setLength(0) on later ones, so repeated taps on
     * next never append to an old result.
     */
    public StringBuilder carTypeNameBuilder;
    public StringBuilder carTypeIdBuilder;
    /**
     * Results of the last submitSelection; ids and names are in the same order, e.g. "2,5" with
     * the matching two names.
     */
    public String selectedIds = "";
    public String selectedNames = "";
    public ShaiXuanModel shaiXuanModel;

    @Override
    public void initData() {
        super.initData();
        GuidePointHelper.setupGuideList(this, rvPoint, 11);
        checkScopeId = companyData.getCheckScopeId();
        // The guard leaves checkScopeIds null for an empty or null value, which sends the list
        // building into the branch where every type starts unchecked.
        if (!TextUtils.isEmpty(checkScopeId)) {
            checkScopeIds = checkScopeId.split(",");
        }

        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // Both branches below build carTypes the same way. The download branch does it later in a
        // callback, while the cached branch does it right away.
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckType() == null) {
            // Until success runs the grid has no adapter, so it shows nothing. On error only a
            // toast appears and the list is never built, which makes submitSelection return early.
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void error(String errorMsg) {
                    ToastUtils.showToastLong(mActivity, errorMsg);
                }

                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                    adapter = new CarTypeAdapter();
                    boolean carTypeAllBool = false;
                    // A type starts checked when its id, turned into a string, equals any entry of
                    // checkScopeIds; e.g. checkScopeId "2,5" checks the types with _id 2 and 5.
                    if (checkScopeIds != null && checkScopeIds.length != 0) {
                        carTypes.add(new JingYan("全选", carTypeAllBool, "all"));
                        for (ShaiXuanModel.DataBean.TruckTypeBean carType : shaiXuanModel.getData().getTruckType()) {
                            boolean bool = false;
                            for (int i = 0; i < checkScopeIds.length; i++) {
                                if (checkScopeIds[i].equals(carType.get_id() + "")) {
                                    bool = true;
                                }
                            }
                            carTypes.add(new JingYan(carType.getName(), bool, carType.get_id() + ""));
                        }
                    } else {
                        carTypes.add(new JingYan("全选", carTypeAllBool, "all"));
                        for (ShaiXuanModel.DataBean.TruckTypeBean carType : shaiXuanModel.getData().getTruckType()) {
                            carTypes.add(new JingYan(carType.getName(), false, carType.get_id() + ""));
                        }
                    }
                    // Row 0 starts checked only if every real row is checked. With an empty
                    // truck-type list the loop never runs, so row 0 starts checked.
                    carTypeAllBool = true;
                    for (int i = 1; i < carTypes.size(); i++) {
                        if (!carTypes.get(i).isCarTypeBool()) {
                            carTypeAllBool = false;
                            break;
                        }
                    }
                    carTypes.get(0).setCarTypeBool(carTypeAllBool);
                    lv.setAdapter(adapter);

                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Row 0 sets every row, itself included, to the opposite of its own
                            // current state, so one tap selects or clears everything.
                            if (position == 0) {
                                if (carTypes.get(position).isCarTypeBool()) {
                                    for (int i = 0; i < carTypes.size(); i++) {
                                        carTypes.get(i).setCarTypeBool(false);
                                    }
                                } else {
                                    for (int i = 0; i < carTypes.size(); i++) {
                                        carTypes.get(i).setCarTypeBool(true);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // Toggles the tapped type, then recomputes row 0. Unchecking any
                                // one type clears "select all", and checking the last unchecked
                                // type sets it.
                                if (carTypes.get(position).isCarTypeBool()) {
                                    carTypes.get(position).setCarTypeBool(false);
                                } else {
                                    carTypes.get(position).setCarTypeBool(true);
                                }
                                boolean carTypeAllBool = true;
                                for (int i = 1; i < carTypes.size(); i++) {
                                    if (!carTypes.get(i).isCarTypeBool()) {
                                        carTypeAllBool = false;
                                        break;
                                    }
                                }
                                carTypes.get(0).setCarTypeBool(carTypeAllBool);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            });
        } else {
            // Cached model path: the same construction and click handling as the download
            // callback, run at once.
            adapter = new CarTypeAdapter();
            boolean carTypeAllBool = false;
            if (checkScopeIds != null && checkScopeIds.length != 0) {
                carTypes.add(new JingYan("全选", carTypeAllBool, "all"));
                for (ShaiXuanModel.DataBean.TruckTypeBean carType : shaiXuanModel.getData().getTruckType()) {
                    boolean bool = false;
                    for (int i = 0; i < checkScopeIds.length; i++) {
                        if (checkScopeIds[i].equals(carType.get_id() + "")) {
                            bool = true;
                        }
                    }
                    carTypes.add(new JingYan(carType.getName(), bool, carType.get_id() + ""));
                }
            } else {
                carTypes.add(new JingYan("全选", carTypeAllBool, "all"));
                for (ShaiXuanModel.DataBean.TruckTypeBean carType : shaiXuanModel.getData().getTruckType()) {
                    carTypes.add(new JingYan(carType.getName(), false, carType.get_id() + ""));
                }
            }
            carTypeAllBool = true;
            for (int i = 1; i < carTypes.size(); i++) {
                if (!carTypes.get(i).isCarTypeBool()) {
                    carTypeAllBool = false;
                    break;
                }
            }
            carTypes.get(0).setCarTypeBool(carTypeAllBool);
            lv.setAdapter(adapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        if (carTypes.get(position).isCarTypeBool()) {
                            for (int i = 0; i < carTypes.size(); i++) {
                                carTypes.get(i).setCarTypeBool(false);
                            }
                        } else {
                            for (int i = 0; i < carTypes.size(); i++) {
                                carTypes.get(i).setCarTypeBool(true);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        if (carTypes.get(position).isCarTypeBool()) {
                            carTypes.get(position).setCarTypeBool(false);
                        } else {
                            carTypes.get(position).setCarTypeBool(true);
                        }
                        boolean carTypeAllBool = true;
                        for (int i = 1; i < carTypes.size(); i++) {
                            if (!carTypes.get(i).isCarTypeBool()) {
                                carTypeAllBool = false;
                                break;
                            }
                        }
                        carTypes.get(0).setCarTypeBool(carTypeAllBool);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            // back button
            finish();
        } else if (id == R.id.btn_next) {
            // next button
            UmengTrackUtils.emptyMobClickAgent(mActivity, "UserMerchantGuideVehicleReviewTypeClick");
            // Validation and navigation happen in submitSelection; the tracking event is sent even
            // when nothing is selected.
            submitSelection();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_shenche_car_type);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind because initData uses the bound lv and rvPoint views.
        initData();

        //关闭所有引导页
        LiveEventBus.get("isFinish", Boolean.class).observe(this, aBoolean -> finish());
    }

    /**
     * 提交选择的车型
     */
    public final void submitSelection() {
        // Returns without feedback when the list was never built, e.g. while the download is
        // pending or after it failed.
        if (carTypes == null || carTypes.size() <= 0) {
            return;
        }
        if (carTypeNameBuilder != null && carTypeIdBuilder != null) {
            carTypeNameBuilder.setLength(0);
            carTypeIdBuilder.setLength(0);
        } else {
            carTypeNameBuilder = new StringBuilder();
            carTypeIdBuilder = new StringBuilder();
        }

        // Skips the select-all row and puts a comma before every entry except the first; checked
        // types "A" (id 2) and "B" (id 5) give names "A,B" and ids "2,5".
        for (int i = 1; i < carTypes.size(); i++) {
            if (carTypes.get(i).isCarTypeBool()) {
                if (carTypeNameBuilder.length() == 0) {
                    carTypeNameBuilder.append(carTypes.get(i).getCarType());
                    carTypeIdBuilder.append(carTypes.get(i).getId());
                } else {
                    carTypeNameBuilder.append("," + carTypes.get(i).getCarType());
                    carTypeIdBuilder.append("," + carTypes.get(i).getId());
                }
            }
        }
        selectedIds = carTypeIdBuilder.toString();
        selectedNames = carTypeNameBuilder.toString();

        // When nothing is checked the id string is empty, so a toast "请选择服务车型" (please choose
        // service vehicle types) appears and the page stays open.
        if (TextUtils.isEmpty(selectedIds)) {
            ToastUtils.showToastLong(mActivity, "请选择服务车型");
            return;
        }

        // The choice is written into companyData before it is passed on, so later guide steps
        // receive it.
        companyData.setCheckScopeName(selectedNames);
        companyData.setCheckScopeId(selectedIds);

        // Forwards companyData under "data" and the inherited selectedImages list under "images"
        // to the address step.
        Intent intent = new Intent(mActivity, GuideShopAddressActivity.class);
        intent.putExtra("data", companyData);
        intent.putParcelableArrayListExtra("images", selectedImages);
        startActivity(intent);
    }

    /**
     * Reads carTypes directly by position; click handlers change the flags there and call
     * notifyDataSetChanged to redraw. getItem is not used for lookups.
     */
    public class CarTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return carTypes.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            // Inflates the item layout only for a new cell and keeps its views in a ViewHolder2
            // tag, so recycled cells skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder2();
                convertView = View.inflate(mActivity, R.layout.item_add_jing_yan, null);
                convertView.setBackgroundColor(Color.parseColor("#00000000"));
                //items的布局控件
                holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            // Row 0 switches its label between "全选" and "取消全选" (cancel select all) with its check
            // state and has its own text colour. Other rows show the type name.
            if (position == 0) {
                //全选
                holder.nameView.setTextColor(Color.parseColor("#F08500"));
                if (!carTypes.get(position).isCarTypeBool()) {
                    holder.imageView.setBackgroundResource(R.drawable.icon_choice_bjg_d);
                    holder.nameView.setText("全选");
                } else {
                    holder.imageView.setBackgroundResource(R.drawable.icon_choice_bjg_h);
                    holder.nameView.setText("取消全选");
                }
            } else {
                if (!carTypes.get(position).isCarTypeBool()) {
                    holder.imageView.setBackgroundResource(R.drawable.icon_choice_bjg_d);
                } else {
                    holder.imageView.setBackgroundResource(R.drawable.icon_choice_bjg_h);
                }
                holder.nameView.setTextColor(Color.parseColor("#323232"));
                holder.nameView.setText(carTypes.get(position).getCarType());
            }

            return convertView;
        }
    }

    /**
     * Holds the icon and name views of one grid cell between getView calls.
     */
    public class ViewHolder2 {
        public ImageView imageView;
        public TextView nameView;
    }

}
