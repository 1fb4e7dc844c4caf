/*
 * Lets the user pick a province and then one of its cities from two side-by-side lists, and
 * returns the choice to the calling screen. initData reads the starting positions from the
 * launching intent, builds parallel province and city lists from cached filter data or, if none is
 * cached, from a download, and then attaches the two adapters. Tapping a province changes
 * selectedProvincePosition, and both adapters redraw from it. Tapping a city sets result code 21
 * with ids, names and positions, and then closes the screen.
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

import callback.ShaiXuanCallback;

/**
 * Implements View.OnClickListener so that the generated view binding can register this activity as
 * the click handler for the close view.
 */
public class SelectAddressTwoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lv_province)
    public ListView              lvProvince;
    @BindView(R.id.lv_city)
    public ListView              lvCity;
    /**
     * Filter data that ShaiXuanUtils returns from its cache; it is null when nothing is cached.
     */
    public ShaiXuanModel shaiXuanModel;
    /**
     * Parallel to cities: provinces.get(i) owns the city list cities.get(i), so the two lists must
     * always grow together.
     */
    public List<SelectProvinceModel> provinces        = new ArrayList<>();
    public List<List<SelectCityModel>> cities           = new ArrayList<>();
    /**
     * Comes from the "cityPosition" intent extra and is used only to scroll the city list when the
     * screen opens.
     */
    public int                       initialCityPosition       = 0; //初始化选择的城市的位置
    /**
     * Set once from the intent and not changed afterwards; the city adapter compares rows against
     * it to find the previously chosen city.
     */
    public int                       selectedCityPosition      = 0;
    /**
     * Index of the province currently shown; both adapters and the city click handler read it, so
     * it must stay within provinces' range.
     */
    public int                       selectedProvincePosition  = 0;
    /**
     * Province that was chosen when the screen opened; the city highlight is shown only while this
     * province is displayed again.
     */
    public int initialProvincePosition       = 0;
    public AddressProvinceAdapter    provinceAdapter;
    public AddressCityAdapter        cityAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Binding must happen before initData, which uses lvProvince and lvCity straight away.
        ButterKnife.bind(this);
        initData();
    }


    public final void initData() {
        // A missing extra defaults to 0, so a fresh launch starts on the first province and its
        // first city.
        initialProvincePosition = getIntent().getIntExtra("provincePosition", 0);
        selectedProvincePosition = initialProvincePosition;

        initialCityPosition = getIntent().getIntExtra("cityPosition", 0);
        selectedCityPosition = initialCityPosition;


        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // If the model is cached and has address data, the lists are built at once; otherwise the
        // else branch downloads the data and builds the same lists in its callback.
        if (shaiXuanModel != null && shaiXuanModel.getData().getAddress() != null) {
            for (ShaiXuanModel.DataBean.AddressBean address : shaiXuanModel.getData().getAddress()) {
                provinces.add(new SelectProvinceModel(address.get_id(), address.getName()));

                // A province with null children keeps an empty list, so the index of each city
                // list still matches its province.
                List<SelectCityModel> citiesTemp = new ArrayList<>();
                if (address.getChildren() != null) {
                    citiesTemp = new ArrayList<>();
                    // Provinces with two or more children get an extra first entry with id 0,
                    // labelled 全 plus the province name. For example, children [A, B] become
                    // ["全P", A, B], and A and B move to positions 1 and 2.
                    if (address.getChildren().size() > 1) {
                        citiesTemp.add(new SelectCityModel(0, "全"+address.getName()));
                    }
                    for (ShaiXuanModel.DataBean.AddressBean.ChildrenBean child : address.getChildren()) {
                        citiesTemp.add(new SelectCityModel(child.get_id(), child.getName()));
                    }
                }
                // Added for every province, including those with empty lists, to keep cities
                // aligned with provinces.
                cities.add(citiesTemp);
            }
            // Adapters are created only after both lists are filled, because getCount and getView
            // index into them directly.
            provinceAdapter = new AddressProvinceAdapter();
            cityAdapter = new AddressCityAdapter();
            lvProvince.setAdapter(provinceAdapter);
            lvCity.setAdapter(cityAdapter);
            lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //判断与之前点击的是同一个省份 则不允许重复点击了
                    if (selectedProvincePosition == position) {
                        // Tapping the province that is already shown does nothing, which avoids a
                        // pointless redraw.
                        return;
                    }
                    selectedProvincePosition = position;
                    provinceAdapter.notifyDataSetChanged();
                    // The city adapter takes its count and rows from
                    // cities.get(selectedProvincePosition), so this notify is what swaps in the
                    // new province's cities.
                    cityAdapter.notifyDataSetChanged();
                }
            });
            // Scrolls the province list so that the starting province sits at the top.
            lvProvince.setSelectionFromTop(selectedProvincePosition, 0);
            lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    // Row 0 is treated as the whole-province choice: the province id and name are
                    // returned with empty city fields.
                    if (position==0){
                        intent.putExtra("city", ""+"");
                        intent.putExtra("cityStr", ""+"");
                        intent.putExtra("province", ""+provinces.get(selectedProvincePosition).getId());
                        intent.putExtra("provinceStr", provinces.get(selectedProvincePosition).getProvince());
                        intent.putExtra("provincePosition", selectedProvincePosition);
                        intent.putExtra("cityPosition", position);
                    }else {
                        // For a specific city, its id and name are returned, the "province" id is
                        // empty, and provinceStr still carries the province name.
                        intent.putExtra("city", ""+cities.get(selectedProvincePosition).get(position).getId());
                        intent.putExtra("cityStr", cities.get(selectedProvincePosition).get(position).getCity());
                        intent.putExtra("province", "");
                        intent.putExtra("provinceStr", provinces.get(selectedProvincePosition).getProvince());
                        intent.putExtra("provincePosition", selectedProvincePosition);
                        intent.putExtra("cityPosition", position);
                    }

                    // The caller receives result code 21 together with both positions, so it can
                    // pass them back in to reopen the screen on the same choice.
                    setResult(21, intent);
                    finish();
                }
            });
            lvCity.setSelectionFromTop(initialCityPosition, 0);
        } else {
            // Download path. On success it builds the same parallel lists, adapters and listeners
            // as the cached branch above.
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel bean) {
                    List<ShaiXuanModel.DataBean.AddressBean> dataB = bean.getData().getAddress();
                    for (ShaiXuanModel.DataBean.AddressBean address : dataB) {
                        provinces.add(new SelectProvinceModel(address.get_id(), address.getName()));
                        List<SelectCityModel> citiesTemp = new ArrayList<>();
                        if (address.getChildren() != null) {
                            citiesTemp = new ArrayList<>();
                            if (address.getChildren().size() > 1) {
                                citiesTemp.add(new SelectCityModel(0, "全"+address.getName()));
                            }
                            for (ShaiXuanModel.DataBean.AddressBean.ChildrenBean child : address.getChildren()) {
                                citiesTemp.add(new SelectCityModel(child.get_id(), child.getName()));
                            }
                        }
                        cities.add(citiesTemp);
                    }
                    provinceAdapter = new AddressProvinceAdapter();
                    cityAdapter = new AddressCityAdapter();
                    lvProvince.setAdapter(provinceAdapter);
                    lvCity.setAdapter(cityAdapter);
                    lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //判断与之前点击的是同一个省份 则不允许重复点击了
                            if (selectedProvincePosition == position) {
                                return;
                            }
                            selectedProvincePosition = position;
                            provinceAdapter.notifyDataSetChanged();
                            cityAdapter.notifyDataSetChanged();
                        }
                    });
                    lvProvince.setSelectionFromTop(selectedProvincePosition, 0);
                    lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();
                            if (position==0){
                                intent.putExtra("city", ""+"");
                                intent.putExtra("cityStr", ""+"");
                                intent.putExtra("province", ""+provinces.get(selectedProvincePosition).getId());
                                intent.putExtra("provinceStr", provinces.get(selectedProvincePosition).getProvince());
                                intent.putExtra("provincePosition", selectedProvincePosition);
                                intent.putExtra("cityPosition", position);
                            }else {
                                intent.putExtra("city", ""+cities.get(selectedProvincePosition).get(position).getId());
                                intent.putExtra("cityStr", cities.get(selectedProvincePosition).get(position).getCity());
                                intent.putExtra("province", "");
                                // In this download branch provinceStr is returned empty for a
                                // specific city, whereas the cached branch returns the province
                                // name.
                                intent.putExtra("provinceStr", "");
                                intent.putExtra("provincePosition", selectedProvincePosition);
                                intent.putExtra("cityPosition", position);
                            }

                            setResult(21, intent);
                            finish();
                        }
                    });
                    lvCity.setSelectionFromTop(initialCityPosition, 0);
                }

                @Override
                public void error(String msg) {
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        // The only id handled is R.id.iv_close, the one view that the view binding attaches to
        // this listener.
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }


    /**
     * Draws one row per province and marks the row at selectedProvincePosition with a grey
     * background and orange text.
     */
    public class AddressProvinceAdapter extends BaseAdapter {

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
            AddressProvinceViewHolder viewHolder = null;
            // Rows are recycled: the holder is created on first inflation and stored in the view's
            // tag, then reused when convertView comes back.
            if (convertView == null) {
                viewHolder = new AddressProvinceViewHolder();
                convertView = View.inflate(mActivity, R.layout.item_address_province, null);
                viewHolder.textView = convertView.findViewById(R.id.tv_province);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AddressProvinceViewHolder) convertView.getTag();
            }
            // Background and text colour are set on every call because a recycled row may still
            // carry the highlight of another position.
            if (position == selectedProvincePosition) {
                convertView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            } else {
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            viewHolder.textView.setText(provinces.get(position).getProvince());
            if (position == selectedProvincePosition) {
                viewHolder.textView.setTextColor(Color.parseColor("#F08500"));
            } else {
                viewHolder.textView.setTextColor(Color.parseColor("#444444"));
            }

            return convertView;
        }

        public class AddressProvinceViewHolder {
            public TextView textView;
        }
    }

    /**
     * Draws the cities of the province at selectedProvincePosition.
     */
    public class AddressCityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count depends on selectedProvincePosition, so notifyDataSetChanged must follow
            // every change to it.
            return cities.get(selectedProvincePosition).size();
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

            AddressCityViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new AddressCityViewHolder();
                convertView = View.inflate(mActivity, R.layout.item_address_city, null);
                viewHolder.textView = convertView.findViewById(R.id.tv_city);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (AddressCityViewHolder) convertView.getTag();
            }
            // Orange is used only when both the row and the province match the starting choice.
            // For example, if the screen opens at province 3, city 2, then row 2 turns grey after
            // switching to province 5 and orange again after returning to 3.
            if (position == selectedCityPosition) {
                if (selectedProvincePosition== initialProvincePosition) {
                    viewHolder.textView.setTextColor(Color.parseColor("#F08500"));
                } else {
                    viewHolder.textView.setTextColor(Color.parseColor("#444444"));
                }
            } else {
                viewHolder.textView.setTextColor(Color.parseColor("#444444"));
            }

            // Reads the name from the current province's list, which has the same positions as the
            // click handler uses.
            viewHolder.textView.setText(cities.get(selectedProvincePosition).get(position).getCity());
            return convertView;
        }

        public class AddressCityViewHolder {
            public TextView textView;
        }
    }
}
