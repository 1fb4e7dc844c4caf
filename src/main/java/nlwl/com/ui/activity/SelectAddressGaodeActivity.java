/*
 * Shows a two-column province and city picker and returns the city the user taps. Provinces and a
 * parallel list of city lists are built from an address model that GaoDeAddressUtils either
 * returns at once or downloads through a callback; both paths run the same setup. Tapping a
 * province changes selectedProvincePosition, which both adapters read, so refreshing them moves
 * the highlight and swaps the city column. Tapping a city puts ids, names and positions into a
 * result Intent and finishes with RESULT_OK, while the back button finishes without a result.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.SelectCityGaodeModel;
import nlwl.com.ui.model.SelectProvinceGaodeModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.GaoDeAddressUtils;

import callback.AddressCallback;

public class SelectAddressGaodeActivity extends BaseRecruitActivity {
    public ProvinceAdapter provinceAdapter;
    public List<SelectProvinceGaodeModel> provinces = new ArrayList<>();
    public List<List<SelectCityGaodeModel>> cityLists = new ArrayList<>();
    public CityAdapter cityAdapter;
    /**
     * City position passed in by the caller; it only decides where the city list is first scrolled
     * and is never changed by taps.
     */
    public int cityPosition = 0;
    // city position passed in when the screen was opened, highlighted in the list
    public int previousCityPosition = 0;
    /**
     * Index shared by both adapters and both click listeners into provinces and cityLists; it
     * starts at the passed-in province and follows province taps.
     */
    public int selectedProvincePosition = 0;
    // province position passed in when the screen was opened
    public int previousProvincePosition = 0;
    @BindView(R.id.lv_province)
    public ListView lvProvince;
    @BindView(R.id.lv_city)
    public ListView lvCity;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    public GaoDeAddressModel addressModel=null;

    @Override
    public void initContent() {
        // These copies hold the passed-in positions only if parseIntent has already run.
        // Later taps change selectedProvincePosition but never these.
        previousProvincePosition = selectedProvincePosition;
        previousCityPosition = cityPosition;
        // A null result means no stored model is available, so the data is downloaded and the
        // lists are only built once it arrives.
        addressModel= GaoDeAddressUtils.getShaiXuanModel(getThis());
        if(addressModel==null){
            // In this branch the adapters and listeners are set inside success, so the lists stay
            // without adapters until the download finishes.
            GaoDeAddressUtils.downShaiXuanModel(getThis(), null, new AddressCallback() {
                @Override
                public void success(GaoDeAddressModel gaoDeAddressModel) {
                    addressModel=gaoDeAddressModel;
                    for(GaoDeAddressModel.DataBean dataBean:addressModel.getData()){
                        provinces.add(new SelectProvinceGaodeModel(dataBean.get_id(),dataBean.getName()));
                        // cityLists.get(i) is read as the cities of provinces.get(i), so a
                        // province without a children list gets an empty one.
                        List<SelectCityGaodeModel> cityGaodeModels=new ArrayList<>();
                        if(dataBean.getChildren()!=null){
                            for(GaoDeAddressModel.DataBean.ChildrenBeanX beanX:dataBean.getChildren()){
                                cityGaodeModels.add(new SelectCityGaodeModel(beanX.get_id(),beanX.getName()));
                            }
                        }
                        cityLists.add(cityGaodeModels);
                    }
                    provinceAdapter = new ProvinceAdapter();
                    cityAdapter = new CityAdapter();
                    lvProvince.setAdapter(provinceAdapter);
                    lvCity.setAdapter(cityAdapter);
                    lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Tapping the province already shown returns early and skips a redraw
                            // that would change nothing.
                            if (selectedProvincePosition == position) {
                                return;
                            }
                            selectedProvincePosition = position;
                            provinceAdapter.notifyDataSetChanged();
                            // CityAdapter reads its count and rows from cityLists at the new
                            // selectedProvincePosition, so this refresh replaces the whole city
                            // column.
                            cityAdapter.notifyDataSetChanged();
                        }
                    });
                    // Puts the passed-in province at the top of the list; for example,
                    // provincePosition 5 shows row 5 first, with offset 0.
                    lvProvince.setSelectionFromTop(selectedProvincePosition, 0);
                    lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();
                            // Ids are returned as strings. The positions go back under the same
                            // keys parseIntent reads, so the caller can reopen the screen on
                            // this choice.
                            intent.putExtra("city", cityLists.get(selectedProvincePosition).get(position).getId() + "");
                            intent.putExtra("cityStr", cityLists.get(selectedProvincePosition).get(position).getCity());
                            intent.putExtra("province", provinces.get(selectedProvincePosition).getId() + "");
                            intent.putExtra("provinceStr", provinces.get(selectedProvincePosition).getProvince());
                            intent.putExtra("provincePosition", selectedProvincePosition);
                            intent.putExtra("cityPosition", position);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                    // Scrolls to the city passed in, which belongs to the starting province
                    // because no tap can happen before this runs.
                    lvCity.setSelectionFromTop(cityPosition, 0);
                }

                @Override
                public void error(String errorStr) {

                }
            });

        }else{
            // Stored model found: the same list building and listener setup as in success, run at
            // once.
            for(GaoDeAddressModel.DataBean dataBean:addressModel.getData()){
                provinces.add(new SelectProvinceGaodeModel(dataBean.get_id(),dataBean.getName()));
                List<SelectCityGaodeModel> cityGaodeModels=new ArrayList<>();
                if(dataBean.getChildren()!=null){
                    for(GaoDeAddressModel.DataBean.ChildrenBeanX beanX:dataBean.getChildren()){
                        cityGaodeModels.add(new SelectCityGaodeModel(beanX.get_id(),beanX.getName()));
                    }
                }
                cityLists.add(cityGaodeModels);
            }
            provinceAdapter = new ProvinceAdapter();
            cityAdapter = new CityAdapter();
            lvProvince.setAdapter(provinceAdapter);
            lvCity.setAdapter(cityAdapter);
            lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
                    intent.putExtra("city", cityLists.get(selectedProvincePosition).get(position).getId() + "");
                    intent.putExtra("cityStr", cityLists.get(selectedProvincePosition).get(position).getCity());
                    intent.putExtra("province", provinces.get(selectedProvincePosition).getId() + "");
                    intent.putExtra("provinceStr", provinces.get(selectedProvincePosition).getProvince());
                    intent.putExtra("provincePosition", selectedProvincePosition);
                    intent.putExtra("cityPosition", position);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            lvCity.setSelectionFromTop(cityPosition, 0);
        }
    }

    @Override
    public void parseIntent(Intent intent) {
        // A missing extra gives 0, so both lists start at their first row.
        selectedProvincePosition = intent.getIntExtra("provincePosition", 0);
        cityPosition = intent.getIntExtra("cityPosition", 0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address_gaode;
    }


    /**
     * Lists the cities of whichever province selectedProvincePosition points at, so its rows
     * change with every province tap.
     */
    public class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A province whose source had no children has an empty list here, giving a city column
            // with no rows.
            return cityLists.get(selectedProvincePosition).size();
        }

        @Override
        public Object getItem(int position) {
            // The city click listener reads cityLists by position itself, so no item object is
            // needed here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CityViewHolder holder = null;
            View view = null;
            // A new row view is inflated only when none is recycled; the holder in its tag saves a
            // findViewById on reuse.
            if (convertView == null) {
                holder = new CityViewHolder();
                view = View.inflate(getThis(),R.layout.item_gaode_select_city, null);
                holder.textView = (TextView) view.findViewById(R.id.tv_city);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (CityViewHolder) view.getTag();
            }
            // Red marks the city the screen was opened with, only while its own province is shown:
            // opened with province 3 and city 7, row 7 is red under province 3 but grey under any
            // other province.
            if (position == previousCityPosition && selectedProvincePosition == previousProvincePosition) {
                holder.textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.to_red));
            } else {
                holder.textView.setTextColor(Color.parseColor("#444444"));
            }
            holder.textView.setText(cityLists.get(selectedProvincePosition).get(position).getCity());
            return view;
        }

        public class CityViewHolder {
            public TextView textView;
        }
    }

    /**
     * Lists every province; the selected row gets a grey background and red text, all others white
     * and dark grey.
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
            View view;
            ProvinceViewHolder holder;
            if (convertView == null) {
                view = View.inflate(getThis(),R.layout.item_gaode_select_province, null);
                holder = new ProvinceViewHolder();
                holder.textView = (TextView) view.findViewById(R.id.tv_province);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ProvinceViewHolder) view.getTag();
            }
            // Recycled views keep the last colours they were given, so both branches set them
            // every time.
            if (position == selectedProvincePosition) {
                view.setBackgroundColor(Color.parseColor("#f7f7f7"));
            } else {
                view.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            holder.textView.setText(provinces.get(position).getProvince());
            if (position == selectedProvincePosition) {
                holder.textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.to_red));
            } else {
                holder.textView.setTextColor(Color.parseColor("#444444"));
            }
            return view;
        }

        public class ProvinceViewHolder {
            public TextView textView;
        }
    }

    /**
     * Finishing without setResult leaves the caller with the canceled result and no extras.
     */
    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        finish();
    }
}
