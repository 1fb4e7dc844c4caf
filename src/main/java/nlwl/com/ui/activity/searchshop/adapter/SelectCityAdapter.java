/*
 * Renders the flat rows built by SelectCityActivity, using each row's type both as the view type
 * and to choose a layout: 0 for headers, 2 for the current-city and relocate options, and any
 * other value for city cells. Tapping a city cell, or the current-city option unless it reads
 * "未获取", sets result 101 with the row's name under "selectCity" and finishes the activity. Tapping
 * the relocate row calls listener.onRelocate. The list is held by reference, so rows the activity
 * changes show up here.
 */
package nlwl.com.ui.activity.searchshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.ChoiceCityModel;

import callback.CityPickerCallback;

public class SelectCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The same list object that the activity fills.
     */
    public List<ChoiceCityModel> cityList;

    public CityPickerCallback listener;

    public Activity activity;


    /**
     * Leaves every field null; only the three-argument constructor supplies the data this adapter
     * reads.
     */
    public SelectCityAdapter() {
    }

    public SelectCityAdapter(List<ChoiceCityModel> cityList, Activity activity, CityPickerCallback listener) {
        this.cityList = cityList;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type doubles as the view type, so the holder casts in onBindViewHolder match
        // what onCreateViewHolder built.
        return cityList.get(position).getType();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (cityList.get(position).getType() == 0) {
            LetterViewHolder letterViewHolder = (LetterViewHolder) holder;
            // Headers show their name uppercased; for area headers the name is the area's type
            // string.
            letterViewHolder.letterText.setText(cityList.get(position).getName().toUpperCase());
        } else if (cityList.get(position).getType() == 2) {
            //city名称
            final OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
            optionViewHolder.nameText.setText(cityList.get(position).getName());
            // The relocate row is recognised only by its text, and it gets the locate icon and the
            // relocate click.
            if (cityList.get(position).getName().equals("重新定位")) {
                optionViewHolder.iconView.setImageResource(R.mipmap.icon_dingwei);
                optionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onRelocate();
                        }
                    }
                });
            } else {
                optionViewHolder.iconView.setImageResource(R.drawable.icon_city_address);
                optionViewHolder.nameText.setText(cityList.get(position).getName());
                // A selected row gets the highlighted background; any other row gets the plain
                // one.
                optionViewHolder.itemLayout.setBackgroundResource(cityList.get(position).isSelect() ? R.drawable.bg_search_shop_cate_select : R.drawable.bg_search_shop_cate);
                optionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "未获取" is the placeholder shown when there is no current city, so tapping
                        // it does nothing.
                        if (cityList.get(position).getName() != null && !cityList.get(position).getName().equals("未获取")) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("selectCity", cityList.get(position).getName());
                            // Code 101 and the "selectCity" key match the activity's back button,
                            // so the caller handles both paths the same way.
                            activity.setResult(101, returnIntent);
                            activity.finish();
                        }
                    }
                });
            }
        } else {
            // Any type other than 0 and 2 lands here, matching the fallback branch of
            // onCreateViewHolder.
            CityViewHolder cityViewHolder = (CityViewHolder) holder;
            cityViewHolder.nameText.setText(cityList.get(position).getName());
            cityViewHolder.nameText.setBackgroundResource(cityList.get(position).isSelect() ? R.drawable.bg_search_shop_cate_select : R.drawable.bg_search_shop_cate);
            cityViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("selectCity", cityList.get(position).getName());
                    activity.setResult(101, returnIntent);
                    activity.finish();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 0 inflates the header layout and type 2 the option layout; every other type uses
        // the city cell layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_city_list_view_0, viewGroup, false);
            return new LetterViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_city_list_view_2, viewGroup, false);
            return new OptionViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_city_list_view_1, viewGroup, false);
            return new CityViewHolder(view);
        }
    }


    /**
     * 字母布局
     */
    public class LetterViewHolder extends RecyclerView.ViewHolder {

        public TextView letterText = null;

        public LetterViewHolder(View itemView) {
            super(itemView);
            letterText = (TextView) itemView.findViewById(R.id.tv_item_city_title);
            RecyclerView rvLetterList = (RecyclerView) itemView.findViewById(R.id.rv_letter_list);
        }
    }

    /**
     * 城市布局
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText = null;

        public CityViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_item_city_name);
        }
    }


    /**
     * 当前城市与重新定位布局
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder {

        /**
         * The option layout holds an icon, a name and a container whose background shows the
         * selection.
         */
        public TextView nameText = null;
        public LinearLayout itemLayout = null;
        public ImageView iconView = null;

        public OptionViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_item_city_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_item_city_name);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
        }
    }
}
