/*
 * Lets the user pick truck types from a checkbox list and returns the picked ids and names to the
 * caller. onCreate binds the views, then initData splits the comma-separated "cartype" extra into
 * preselected ids. initData then fills jingYanList from the cached ShaiXuanModel's truck types, or
 * from a downloaded model when that cache or its truck-type list is missing. Row taps flip a flag
 * in jingYanList that TypeAdapter draws as a check icon. Confirm joins the flagged entries and
 * finishes with result code 2.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.JingYan;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;

import callback.ShaiXuanCallback;

public class AddJingYingCarTypeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding class.
     */
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.ib_n)
    public TextView ibN;
    @BindView(R.id.ib_y)
    public TextView ibY;

    /**
     * One JingYan per truck type, holding its name, selected flag and id string; TypeAdapter and
     * the tap handler both index into this list.
     */
    public List<JingYan> jingYanList = new ArrayList<>();
    public String carTypeParam;
    /**
     * Null when the "cartype" extra is absent or empty, which leaves every entry unselected.
     */
    public String carTypeIds[];
    public ShaiXuanModel shaiXuanModel;
    public TypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jingying_car_type);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initData sets the adapter on lv.
        initData();
    }

    public final void initData() {
        Intent intent = getIntent();
        carTypeParam = intent.getStringExtra("cartype");
        if (!TextUtils.isEmpty(carTypeParam)) {
            // For example "2,15" gives {"2","15"}. Matching is by string equality with the id
            // turned into a string.
            carTypeIds = carTypeParam.split(",");
        }

        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // The cached model is used only if it exists and carries a truck-type list; otherwise a
        // fresh one is downloaded.
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckType() == null) {
            // The list and adapter are set up only in success. On error the message is shown as a
            // long toast and lv stays without an adapter.
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel1) {
                    shaiXuanModel = shaiXuanModel1;
                    adapter = new TypeAdapter();
                    // A type counts as selected if its id string equals any entry of carTypeIds;
                    // every id is checked even after a match.
                    if (carTypeIds != null && carTypeIds.length != 0) {
                        for (ShaiXuanModel.DataBean.TruckTypeBean scopeBean : shaiXuanModel1.getData().getTruckType()) {
                            boolean xuanzhong = false;
                            for (int j = 0; j < carTypeIds.length; j++) {
                                if (carTypeIds[j].equals("" + scopeBean.get_id())) {
                                    xuanzhong = true;
                                }
                            }
                            jingYanList.add(new JingYan(scopeBean.getName(), xuanzhong, "" + scopeBean.get_id()));
                        }
                    } else {
                        // Without preselected ids all types start unselected.
                        for (ShaiXuanModel.DataBean.TruckTypeBean length : shaiXuanModel1.getData().getTruckType()) {
                            jingYanList.add(new JingYan(length.getName(), false, "" + length.get_id()));
                        }
                    }

                    // The adapter is set after the list is complete, so the first draw shows every
                    // type.
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // Flips the tapped entry's flag and redraws. The position maps
                            // straight to jingYanList because TypeAdapter keeps list order.
                            if (jingYanList.get(position).isCarTypeBool()) {
                                jingYanList.get(position).setCarTypeBool(false);
                            } else {
                                jingYanList.get(position).setCarTypeBool(true);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void error(String msg) {
                    ToastUtils.showToastLong(mActivity, msg);
                }
            });


        } else {
            // Same list building as the download branch, run immediately with the cached model.
            adapter = new TypeAdapter();
            if (carTypeIds != null && carTypeIds.length != 0) {
                for (ShaiXuanModel.DataBean.TruckTypeBean scopeBean : shaiXuanModel.getData().getTruckType()) {
                    boolean xuanzhong = false;
                    for (int j = 0; j < carTypeIds.length; j++) {
                        if (carTypeIds[j].equals("" + scopeBean.get_id())) {
                            xuanzhong = true;
                        }
                    }
                    jingYanList.add(new JingYan(scopeBean.getName(), xuanzhong, "" + scopeBean.get_id()));
                }
            } else {
                for (ShaiXuanModel.DataBean.TruckTypeBean length : shaiXuanModel.getData().getTruckType()) {
                    jingYanList.add(new JingYan(length.getName(), false, "" + length.get_id()));
                }
            }

            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (jingYanList.get(position).isCarTypeBool()) {
                        jingYanList.get(position).setCarTypeBool(false);
                    } else {
                        jingYanList.get(position).setCarTypeBool(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_n:
                finish();
                break;
            case R.id.ib_y:
                saveJingyan();
                break;
        }
    }

    /**
     * Accumulators for saveJingyan, starting empty so the first selected type needs no leading
     * comma.
     */
    public String carTypeStr = "";
    public String carTypeId = "";

    /**
     * Joins the names and ids of all selected types with commas, in list order. With rows X (id 2,
     * on), Y (id 8, on) and Z (id 15, off) it gives carTypeStr "X,Y" and carTypeId "2,8". With no
     * selection it shows a long toast and stays open; with an empty list it does nothing.
     */
    public final void saveJingyan() {
        if (jingYanList.size() == 0) {


        } else {

            for (JingYan jingYan : jingYanList) {
                if (jingYan.isCarTypeBool()) {
                    // An empty carTypeId means this is the first selected entry, so both strings
                    // start with it; later entries are appended after a comma.
                    if (TextUtils.isEmpty(carTypeId)) {
                        carTypeStr = jingYan.getCarType();
                        carTypeId = jingYan.getId();
                    } else {
                        carTypeStr += "," + jingYan.getCarType();
                        carTypeId += "," + jingYan.getId();
                    }


                }
            }

            if (TextUtils.isEmpty(carTypeId)) {
                ToastUtils.showToastLong(mActivity, "没有选择经营品牌");
            } else {
                Intent intent = new Intent();
                // The keys "carType" and "carTypeStr" differ in case from the "cartype" extra read
                // in initData.
                intent.putExtra("carType", carTypeId);
                intent.putExtra("carTypeStr", carTypeStr);
                // The result code is 2, not RESULT_OK, so the caller must check for 2.
                setResult(2, intent);
                finish();
            }

        }


    }

    /**
     * Adapter over jingYanList; getCount follows the list size and getItemId returns the position.
     */
    public class TypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return jingYanList.size();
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
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            TypeViewHolder momentViewHolder;
            // A fresh row inflates item_car_type and stores a TypeViewHolder in its tag; a
            // recycled row reads the holder back instead of searching its views again.
            if (convertView == null) {
                momentViewHolder = new TypeViewHolder();
                convertView = View.inflate(mActivity, R.layout.item_car_type, null);
                momentViewHolder.icon = (ImageView) convertView.findViewById(R.id.imageIcon);
                momentViewHolder.label = (TextView) convertView.findViewById(R.id.textLabel);
                convertView.setTag(momentViewHolder);
            } else {
                momentViewHolder = (TypeViewHolder) convertView.getTag();
            }

            momentViewHolder.label.setText(jingYanList.get(position).getCarType());
            // Both branches set the icon background, so a recycled row always shows this entry's
            // state and never the previous one's.
            if (!jingYanList.get(position).isCarTypeBool()) {
                momentViewHolder.icon.setBackgroundResource(R.drawable.bg_check_no);
            } else {
                momentViewHolder.icon.setBackgroundResource(R.drawable.bg_check_yes);
            }
            return convertView;
        }
    }

    /**
     * Keeps one row's icon and label so rebinding a recycled row needs no lookups.
     */
    public class TypeViewHolder {
        public ImageView icon;
        public TextView label;
    }
}
