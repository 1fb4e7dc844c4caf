/*
 * Lets the user pick a truck brand group and then an entry in that group from two lists, and
 * returns the choice to the caller. It follows the same flow as the address picker: positions are
 * read from the intent, parallel parent and child lists are built from cached filter data, and
 * then adapters and click listeners are attached. Tapping a parent redraws both lists from
 * selectedParentPosition. Tapping a child sets result code 21 with ids, names and positions, and
 * then closes the screen. If no brand data is cached, nothing is attached and the lists stay
 * empty.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.SelectCityModel;
import nlwl.com.ui.model.SelectProvinceModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;

public class SelectCarBrandActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lv_province)
    public ListView              lvProvince;
    @BindView(R.id.lv_city)
    public ListView              lvCity;

    public ShaiXuanModel shaiXuanModel;
    /**
     * Parent entries; cities.get(i) holds the child entries of provinces.get(i), so both lists are
     * filled in step.
     */
    public List<SelectProvinceModel> provinces        = new ArrayList<>();
    public List<List<SelectCityModel>> cities           = new ArrayList<>();
    /**
     * Read from the "sonPosition" extra; used only to scroll the child list on open.
     */
    public int                       initialSonPosition       = 0; //初始化选择的城市的位置
    /**
     * Set once from the intent; the child adapter compares against it to highlight the earlier
     * choice.
     */
    public int                       selectedSonPosition      = 0;
    /**
     * Index of the parent currently shown; every adapter read and the child click handler depend
     * on it.
     */
    public int                       selectedParentPosition  = 0;
    /**
     * Parent chosen when the screen opened; the child highlight appears only while this parent is
     * displayed.
     */
    public int initialParentPosition       = 0;
    public CarBrandProvinceAdapter    provinceAdapter;
    public CarBrandCityAdapter        cityAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_brand);
        ButterKnife.bind(this);
        initData();
    }


    public final void initData() {
        // Missing extras default to 0, so a fresh launch starts at the first parent and first
        // child.
        initialParentPosition = getIntent().getIntExtra("parentPosition", 0);
        selectedParentPosition = initialParentPosition;

        initialSonPosition = getIntent().getIntExtra("sonPosition", 0);
        selectedSonPosition = initialSonPosition;

        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        if (shaiXuanModel!=null && shaiXuanModel.getData().getTruckBrand()!=null){
            for (ShaiXuanModel.DataBean.TruckBrandBean address: shaiXuanModel.getData().getTruckBrand()){
                provinces.add(new SelectProvinceModel(address.get_id(), address.getName()));
                List<SelectCityModel> citiesTemp = new ArrayList<>();
                // A parent with a null list keeps an empty child list, which preserves index
                // alignment. Unlike the address picker, no whole-group entry is added.
                if (address.getList()!=null){
                    citiesTemp = new ArrayList<>();
                    for (ShaiXuanModel.DataBean.TruckBrandBean.ListBean child : address.getList()) {
                        citiesTemp.add(new SelectCityModel(child.get_id(), child.getName()));
                    }
                }
                // Added for every parent, including those with empty lists, to keep cities aligned
                // with provinces.
                cities.add(citiesTemp);
            }
            provinceAdapter = new CarBrandProvinceAdapter();
            cityAdapter = new CarBrandCityAdapter();
            lvProvince.setAdapter(provinceAdapter);
            lvCity.setAdapter(cityAdapter);
            lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //判断与之前点击的是同一个省份 则不允许重复点击了
                    if (selectedParentPosition == position) {
                        // Tapping the parent already shown does nothing.
                        return;
                    }
                    selectedParentPosition = position;
                    provinceAdapter.notifyDataSetChanged();
                    // The child adapter's count and rows come from the new selectedParentPosition,
                    // so this notify swaps the child list.
                    cityAdapter.notifyDataSetChanged();
                }
            });
            lvProvince.setSelectionFromTop(selectedParentPosition, 0);
            lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    // With no extra entry, the row position maps straight to the child, so row 1
                    // of a list [A, B] returns B's id and name.
                    intent.putExtra("sonId", ""+cities.get(selectedParentPosition).get(position).getId());
                    intent.putExtra("sonStr", cities.get(selectedParentPosition).get(position).getCity());
                    intent.putExtra("parentId", ""+provinces.get(selectedParentPosition).getId());
                    intent.putExtra("parentStr", provinces.get(selectedParentPosition).getProvince());
                    intent.putExtra("parentPosition", selectedParentPosition);
                    intent.putExtra("sonPosition", position);

                    // Both positions are returned with code 21 so that the caller can reopen the
                    // screen on the same choice.
                    setResult(21, intent);
                    finish();
                }
            });
            lvCity.setSelectionFromTop(initialSonPosition, 0);
        }else {
            // With no cached brand data no adapters or listeners are set, so both lists stay
            // empty.
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }


    /**
     * One row per parent; the row at selectedParentPosition gets a grey background and orange
     * text.
     */
    public class CarBrandProvinceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return provinces.size();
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
            CarBrandProvinceViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new CarBrandProvinceViewHolder();
                convertView = View.inflate(mActivity, R.layout.item_address_province, null);
                viewHolder.textView = convertView.findViewById(R.id.tv_province);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CarBrandProvinceViewHolder) convertView.getTag();
            }
            // Colours are reset on every call because recycled rows may carry another position's
            // highlight.
            if (position == selectedParentPosition) {
                convertView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            } else {
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            viewHolder.textView.setText(provinces.get(position).getProvince());
            if (position == selectedParentPosition) {
                viewHolder.textView.setTextColor(Color.parseColor("#F08500"));
            } else {
                viewHolder.textView.setTextColor(Color.parseColor("#444444"));
            }

            return convertView;
        }

        public class CarBrandProvinceViewHolder {
            public TextView textView;
        }
    }

    /**
     * Draws the children of the parent at selectedParentPosition.
     */
    public class CarBrandCityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count depends on selectedParentPosition, so every change to it must be followed
            // by notifyDataSetChanged.
            return cities.get(selectedParentPosition).size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            CarBrandCityViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new CarBrandCityViewHolder();
                convertView = View.inflate(mActivity, R.layout.item_address_city, null);
                viewHolder.textView = convertView.findViewById(R.id.tv_city);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (CarBrandCityViewHolder) convertView.getTag();
            }
            // Orange only when both the row and the parent match the starting choice; any other
            // combination is drawn grey.
            if (position == selectedSonPosition) {
                if (selectedParentPosition == initialParentPosition) {
                    viewHolder.textView.setTextColor(Color.parseColor("#F08500"));
                } else {
                    viewHolder.textView.setTextColor(Color.parseColor("#444444"));
                }
            } else {
                viewHolder.textView.setTextColor(Color.parseColor("#444444"));
            }

            viewHolder.textView.setText(cities.get(selectedParentPosition).get(position).getCity());
            return convertView;
        }

        public class CarBrandCityViewHolder {
            public TextView textView;
        }
    }
}
