/*
 * Lets the user pick a province and then one of its cities from the address tree in a
 * ShaiXuanModel, which is read from ShaiXuanUtils' store or downloaded when none is stored. The
 * tree is flattened into two parallel lists, where cities.get(i) holds the cities of
 * provinces.get(i). Both adapters read the shared selectedProvince, so a province click changes it
 * and refreshes both lists. A city click returns IDs, names and positions with result code 21 and
 * finishes. Positions passed in as extras scroll to and highlight the earlier choice.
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

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.SelectCityModel;
import nlwl.com.ui.model.SelectProvinceModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;

import callback.ShaiXuanCallback;

public class SelectAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lv_province)
    public ListView lvProvince;
    @BindView(R.id.lv_city)
    public ListView lvCity;
    public ShaiXuanModel shaiXuanModel;
    public List<SelectProvinceModel> provinces = new ArrayList<>();
    /**
     * One inner list per province, in the same order as provinces; a province without children
     * gets an empty list, so cities.get(i) exists for every province index i.
     */
    public List<List<SelectCityModel>> cities = new ArrayList<>();
    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;
    /**
     * Row the city list scrolls to on open, taken from the incoming "cityPosition" extra.
     */
    public int initialCityPosition = 0;
    /**
     * City row drawn highlighted, but only while the province shown is cityListProvince.
     */
    public int selectedCityPosition = 0;
    public int selectedProvince = 0;
    /**
     * Province the incoming city position belongs to; it never changes after initData, unlike
     * selectedProvince.
     */
    public int cityListProvince = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Binding has to come before initData, which uses lvProvince and lvCity at once.
        ButterKnife.bind(this);

        initData();
    }

    public final void initData() {
        // The same extra goes into two fields: selectedProvince follows later clicks, while
        // cityListProvince keeps the original value for the city highlight.
        selectedProvince = getIntent().getIntExtra("provincePosition", 0);
        cityListProvince = getIntent().getIntExtra("provincePosition", 0);
        initialCityPosition = getIntent().getIntExtra("cityPosition", 0);
        selectedCityPosition = getIntent().getIntExtra("cityPosition", 0);
        // A null result sends control to the download branch below.
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        if (shaiXuanModel != null && shaiXuanModel.getData().getAddress() != null) {
            List<ShaiXuanModel.DataBean.AddressBean> address = shaiXuanModel.getData().getAddress();
            for (ShaiXuanModel.DataBean.AddressBean bean : address) {
                provinces.add(new SelectProvinceModel(bean.get_id(), bean.getName()));
                if (bean.getChildren() != null) {
                    List<ShaiXuanModel.DataBean.AddressBean.ChildrenBean> children = bean.getChildren();
                    ArrayList<SelectCityModel> array = new ArrayList<>();
                    for (ShaiXuanModel.DataBean.AddressBean.ChildrenBean child : children) {
                        array.add(new SelectCityModel(child.get_id(), child.getName()));
                    }
                    cities.add(array);
                } else {
                    // The empty list keeps the two lists index-aligned, so CityAdapter shows zero
                    // rows instead of reading another province's cities.
                    cities.add(new ArrayList<SelectCityModel>());
                }
            }
            // Adapters are created only after both lists are filled, because getCount reads them
            // as soon as a list view is attached.
            provinceAdapter = new ProvinceAdapter();
            cityAdapter = new CityAdapter();
            lvProvince.setAdapter(provinceAdapter);
            lvCity.setAdapter(cityAdapter);
            lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clicking the province already shown does nothing, which avoids a redundant
                    // redraw.
                    if (selectedProvince == position) {
                        return;
                    }
                    selectedProvince = position;
                    provinceAdapter.notifyDataSetChanged();
                    // The city adapter is refreshed too because its getCount reads
                    // cities.get(selectedProvince); going from a province with 12 cities to one
                    // with 5 leaves 5 rows.
                    cityAdapter.notifyDataSetChanged();
                }
            });
            // Scrolls the incoming province to the top of the list.
            lvProvince.setSelectionFromTop(selectedProvince, 0);
            lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    //地市ID
                    intent.putExtra("city", "" + cities.get(selectedProvince).get(position).getId());
                    intent.putExtra("cityStr", cities.get(selectedProvince).get(position).getCity());
                    //省份ID
                    intent.putExtra("province", "" + provinces.get(selectedProvince).getId());
                    intent.putExtra("provinceStr", provinces.get(selectedProvince).getProvince());
                    intent.putExtra("provincePosition", selectedProvince);
                    intent.putExtra("cityPosition", position);
                    // The caller identifies this result by code 21 in onActivityResult.
                    setResult(21, intent);
                    finish();
                }
            });
            // At this point selectedProvince still equals the incoming province, so
            // initialCityPosition indexes that province's cities.
            lvCity.setSelectionFromTop(initialCityPosition, 0);
        } else {
            // Fallback when nothing is stored: the success callback builds the lists, adapters and
            // listeners in the same way as the branch above.
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModels) {
                    shaiXuanModel = shaiXuanModels;
                    for (ShaiXuanModel.DataBean.AddressBean bean : shaiXuanModel.getData().getAddress()) {
                        provinces.add(new SelectProvinceModel(bean.get_id(), bean.getName()));
                        if (bean.getChildren() != null) {
                            List<ShaiXuanModel.DataBean.AddressBean.ChildrenBean> children = bean.getChildren();
                            ArrayList<SelectCityModel> array = new ArrayList<>();
                            for (ShaiXuanModel.DataBean.AddressBean.ChildrenBean child : children) {
                                array.add(new SelectCityModel(child.get_id(), child.getName()));
                            }
                            cities.add(array);
                        } else {
                            cities.add(new ArrayList<SelectCityModel>());
                        }
                    }
                    provinceAdapter = new ProvinceAdapter();
                    cityAdapter = new CityAdapter();
                    lvProvince.setAdapter(provinceAdapter);
                    lvCity.setAdapter(cityAdapter);
                    lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (selectedProvince == position) {
                                return;
                            }
                            selectedProvince = position;
                            provinceAdapter.notifyDataSetChanged();
                            cityAdapter.notifyDataSetChanged();
                        }
                    });
                    lvProvince.setSelectionFromTop(selectedProvince, 0);
                    lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();
                            //地市ID
                            intent.putExtra("city", "" + cities.get(selectedProvince).get(position).getId());
                            intent.putExtra("cityStr", cities.get(selectedProvince).get(position).getCity());
                            //省份ID
                            intent.putExtra("province", "" + provinces.get(selectedProvince).getId());
                            intent.putExtra("provinceStr", provinces.get(selectedProvince).getProvince());
                            intent.putExtra("provincePosition", selectedProvince);
                            intent.putExtra("cityPosition", position);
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

    /**
     * One row per province; the row at selectedProvince gets a grey background and blue text.
     */
    public class ProvinceAdapter extends BaseAdapter {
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
            ProvinceViewHolder holder = null;
            if (convertView == null) {
                holder = new ProvinceViewHolder();
                convertView = View.inflate(mActivity, R.layout.item_province, null);
                holder.textView = convertView.findViewById(R.id.tv_province);
                convertView.setTag(holder);
            } else {
                holder = (ProvinceViewHolder) convertView.getTag();
            }
            // Both colors are set in every case because rows are recycled; a reused row would
            // otherwise keep an old highlight.
            if (position == selectedProvince) {
                convertView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            } else {
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            holder.textView.setText(provinces.get(position).getProvince());
            if (position == selectedProvince) {
                holder.textView.setTextColor(Color.parseColor("#0ca5f5"));
            } else {
                holder.textView.setTextColor(Color.parseColor("#444444"));
            }
            return convertView;
        }

        public class ProvinceViewHolder {
            public TextView textView;
        }
    }

    public class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Depends on selectedProvince, so the incoming "provincePosition" extra must be a
            // valid province index or this lookup fails.
            return cities.get(selectedProvince).size();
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
            CityViewHolder holder = null;
            if (convertView == null) {
                holder = new CityViewHolder();
                convertView = View.inflate(mActivity, R.layout.item_city, null);
                holder.textView = convertView.findViewById(R.id.tv_city);
                convertView.setTag(holder);
            } else {
                holder = (CityViewHolder) convertView.getTag();
            }
            // Highlights only in the province the incoming city came from: opened with province 2
            // and city 4, row 4 is blue while province 2 is shown, and no row is blue after
            // switching to province 5.
            if (position == selectedCityPosition && selectedProvince == cityListProvince) {
                holder.textView.setTextColor(Color.parseColor("#0ca5f5"));
            } else {
                holder.textView.setTextColor(Color.parseColor("#444444"));
            }
            holder.textView.setText(cities.get(selectedProvince).get(position).getCity());
            return convertView;
        }

        public class CityViewHolder {
            public TextView textView;
        }
    }

    @Override
    public void onClick(View v) {
        // iv_close is connected to this method by the view binding, not by code in this class.
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
