/*
 * Shows a tappable list of repair types and returns the chosen ones to the caller. The types come
 * from the filter model that ShaiXuanUtils has stored, or are downloaded first when that model or
 * its repair-type list is null. Ids passed in the comma-separated "cartype" extra start out
 * checked. Each tap flips one row's checked flag in jingYanList, which CarTypeAdapter redraws.
 * Save joins the checked names and ids with commas and returns them with result code 2, while
 * cancel just closes the screen.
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

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.JingYan;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;

import callback.ShaiXuanCallback;

/**
 * 选择经验
 */

public class AddJingYanCarTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cancel_button)
    public TextView ibN;
    @BindView(R.id.save_button)
    public TextView ibY;
    @BindView(R.id.car_type_listView)
    public ListView lv;

    /**
     * Raw "cartype" extra, a comma-separated list of repair-type ids; it stays null when the extra
     * is absent.
     */
    public String carTypeExtra;
    /**
     * Preselected ids split from carTypeExtra; null when the extra is empty, which the list
     * builders treat the same as a zero-length array.
     */
    public String[] carTypes;
    public CarTypeAdapter adapter;
    public ShaiXuanModel shaiXuanModel;

    /**
     * One JingYan per repair type, in model order; its checked flag is the selection state shared
     * by the click listener, the adapter and saveJingyan.
     */
    public List<JingYan> jingYanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_type);
        // Binding must run before initData, because initData uses lv.
        ButterKnife.bind(this);
        initData();
    }

    public final void initData() {
        carTypeExtra = getIntent().getStringExtra("cartype");
        if (!TextUtils.isEmpty(carTypeExtra)) {
            // For example, "3,7" gives ["3","7"].
            carTypes = carTypeExtra.split(",");
        }


        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);

        // Both branches build the same list; the first one does it only after the download
        // callback delivers a model.
        if (shaiXuanModel == null || shaiXuanModel.getData().getRepairType() == null) {
            // No cached filter data yet: download it, then build the list
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void error(String error) {
                    ToastUtils.showToastLong(mActivity, error);
                }

                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                    adapter = new CarTypeAdapter();


                    // With nothing preselected, every row starts unchecked.
                    if (carTypes == null || carTypes.length == 0) {

                        for (ShaiXuanModel.DataBean.RepairTypeBean datum : shaiXuanModel.getData().getRepairType()) {
                            JingYan jingYan = new JingYan(datum.getName(), false, datum.get_id() + "");
                            jingYanList.add(jingYan);
                        }
                    } else {

                        for (ShaiXuanModel.DataBean.RepairTypeBean datum : shaiXuanModel.getData().getRepairType()) {
                            boolean iscarType = false;
                            for (int i = 0; i < carTypes.length; i++) {
                                // The id is turned into text with + "" so it can be matched
                                // against the split strings; id 7 becomes "7" and matches the "7"
                                // from "3,7".
                                if (carTypes[i].equals(datum.get_id()+"")) {
                                    iscarType = true;
                                }
                            }
                            JingYan jingYan = new JingYan(datum.getName(), iscarType, datum.get_id() + "");
                            jingYanList.add(jingYan);
                        }
                    }
                    // The adapter is attached only after jingYanList is filled, so the first
                    // layout already shows every row.
                    lv.setAdapter(adapter);

                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (jingYanList.get(position).isCarTypeBool()) {
                                jingYanList.get(position).setCarTypeBool(false);
                            } else {
                                jingYanList.get(position).setCarTypeBool(true);
                            }
                            // Without this call the row icons would keep showing the old checked
                            // state.
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        } else {
            adapter = new CarTypeAdapter();


            // Same preselection logic as the download path, run right away on the stored model.
            if (carTypes == null || carTypes.length == 0) {
                for (ShaiXuanModel.DataBean.RepairTypeBean datum : shaiXuanModel.getData().getRepairType()) {
                    JingYan jingYan = new JingYan(datum.getName(), false, datum.get_id() + "");
                    jingYanList.add(jingYan);
                }
            } else {

                for (ShaiXuanModel.DataBean.RepairTypeBean datum : shaiXuanModel.getData().getRepairType()) {
                    boolean iscarType = false;
                    for (int i = 0; i < carTypes.length; i++) {
                        if (carTypes[i].equals(datum.get_id()+"")) {
                            iscarType = true;
                        }
                    }
                    JingYan jingYan = new JingYan(datum.getName(), iscarType, datum.get_id() + "");
                    jingYanList.add(jingYan);
                }
            }
            lv.setAdapter(adapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
        // These clicks arrive through the listeners that the view binding registers on the cancel
        // and save buttons.
        switch (view.getId()) {
            case R.id.cancel_button:
                finish();
                break;
            case R.id.save_button:
                saveJingyan();
                break;
        }
    }

    public String carTypeStr = "";
    public String carTypeId = "";

    public final void saveJingyan() {
        // Returns early when the list was never filled, for example when the download failed.
        if (jingYanList.size() == 0) {
            return;
        }


        // Collects checked rows in list order; checked "A" (id 3) and "B" (id 7) give carTypeStr
        // "A,B" and carTypeId "3,7".
        for (JingYan jingYan : jingYanList) {
            if (jingYan.isCarTypeBool()) {
                // An empty carTypeId marks the first checked row, which starts both strings
                // without a leading comma.
                if (TextUtils.isEmpty(carTypeId)) {
                    carTypeStr = jingYan.getCarType();
                    carTypeId = jingYan.getId();
                } else {
                    carTypeStr = carTypeStr + "," + jingYan.getCarType();
                    carTypeId = carTypeId + "," + jingYan.getId();

                }

            }
        }

        // Nothing checked: the toast is shown and the screen stays open.
        if (TextUtils.isEmpty(carTypeId)) {
            ToastUtils.showToastLong(mActivity, "没有选择经营品牌");
            return;
        }


        Intent intent = new Intent();
        intent.putExtra("carType", carTypeId);
        intent.putExtra("carTypeStr", carTypeStr);
        // The caller reads the ids from "carType" and the names from "carTypeStr" when it gets
        // result code 2.
        setResult(2, intent);
        finish();
    }

    /**
     * Reads jingYanList directly, so changes to it show up only after notifyDataSetChanged.
     */
    public class CarTypeAdapter extends BaseAdapter {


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
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the tag, which avoids repeating the
            // findViewById lookups.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(mActivity, R.layout.view_jingying_item, null);
                holder.icon = view.findViewById(R.id.icon_imageView);
                holder.title = view.findViewById(R.id.title_textView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.title.setText(jingYanList.get(position).getCarType());
            // Both branches set the icon, because a recycled row still carries the icon of the row
            // it showed before.
            if (!jingYanList.get(position).isCarTypeBool()) {
                holder.icon.setBackgroundResource(R.drawable.qiche_xz1);

            } else {
                holder.icon.setBackgroundResource(R.drawable.qiche_xz2);

            }
            return view;
        }

    }

    public class ViewHolder {
        public ImageView icon;
        public TextView title;
    }

}
