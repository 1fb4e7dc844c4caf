/*
 * Lets the user tick truck brands in a list grouped under letter headers, and returns the ticked
 * brand ids and names to the caller. initData reads a comma-separated id list from the launching
 * intent. It takes brand data from ShaiXuanUtils, using the cached model or downloading one when
 * the cache has no truck brands. It flattens that data into the shared models list of header and
 * child rows, pre-ticks matching ids, then attaches the adapter, side index bar and tap handling.
 * Taps toggle checked flags on models, and the confirm button gathers the ticked non-header rows
 * in saveJingyan and sets result code 2.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.SideIndexBar;
import nlwl.com.ui.model.JingYingCarBrandModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.ShaiXuanModel.DataBean.TruckBrandBean;
import nlwl.com.ui.model.ShaiXuanModel.DataBean.TruckBrandBean.ListBean;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;

import callback.ShaiXuanCallback;

/**
 * @description 选择经营品牌(已弃用)
 */

@Deprecated
public class AddJingYingCarBrandActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cancel_button)
    public TextView ibN;
    @BindView(R.id.confirm_button)
    public TextView ibY;
    @BindView(R.id.lv)
    public PinnedSectionListView lv;
    @BindView(R.id.sib)
    public SideIndexBar sib;
    /**
     * Flat list behind the adapter: each brand group adds one header row (head true, id "0")
     * followed by its child rows, so a list position indexes straight into it.
     */
    public List<JingYingCarBrandModel> models = new ArrayList<>();
    public ShaiXuanModel shaiXuanModel;
    public CarBrandAdapter adapter;
    /**
     * Raw comma-separated ids from the "carbrand" extra; carBrands holds them split, and stays
     * null when the extra is empty or absent.
     */
    public String carBrand;
    /**
     * saveJingyan builds these up as comma-joined ids and names of ticked rows; they start empty
     * so the first match is stored without a leading comma.
     */
    public String carBrandIds = "";
    public String carBrandNames = "";
    public String[] carBrands;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jiao_yang_car_brand);
        ButterKnife.bind(this);
        // initData touches the bound views, so it must run after ButterKnife.bind.
        initData();

    }

    public final void initData() {
        carBrand = getIntent().getStringExtra("carbrand");
        // For example "12,30" gives carBrands ["12", "30"]; a missing or empty extra leaves
        // carBrands null, which later means nothing is pre-ticked.
        if (!TextUtils.isEmpty(carBrand))
            carBrands = carBrand.split(",");
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // With no cache, or a cache without truck brands, the list is built inside the download
        // callback; otherwise the same building runs at once on the cached model.
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckBrand() == null)
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    // The downloaded model is stored in the outer field so the building code below
                    // and later reads use it.
                    AddJingYingCarBrandActivity.this.shaiXuanModel = shaiXuanModel;
                    adapter = new CarBrandAdapter();
                    if (carBrands == null || carBrands.length == 0) {
                        for (TruckBrandBean truckBrandBean : AddJingYingCarBrandActivity.this.shaiXuanModel.getData().getTruckBrand()) {
                            // Header row for the group: id "0", marked as head, never pre-ticked.
                            models.add(new JingYingCarBrandModel(truckBrandBean.getName(), "0", truckBrandBean.getLabel(), true, false));
                            if (null != truckBrandBean.getList())
                                for (ListBean listBean : truckBrandBean.getList()) {
                                    models.add(new JingYingCarBrandModel(listBean.getName(), listBean.get_id() + "", listBean.getLabel(), false, false));
                                }
                        }
                    } else {
                        for (TruckBrandBean truckBrandBean : AddJingYingCarBrandActivity.this.shaiXuanModel.getData().getTruckBrand()) {
                            models.add(new JingYingCarBrandModel(truckBrandBean.getName(), "0", truckBrandBean.getLabel(), true, false));
                            if (null != truckBrandBean.getList())
                                for (ListBean listBean : truckBrandBean.getList()) {
                                    boolean checked = false;
                                    for (int i = 0; i < carBrands.length; i++) {
                                        // Ids are compared as strings, so a child whose _id is 30
                                        // matches the entry "30"; the loop keeps going after a
                                        // match, which only sets the same true again.
                                        if (carBrands[i].equals(listBean.get_id() + "")) {
                                            checked = true;
                                        }
                                    }
                                    models.add(new JingYingCarBrandModel(listBean.getName(), listBean.get_id() + "", listBean.getLabel(), false, checked));
                                }
                        }
                    }
                    lv.setAdapter(adapter);
                    sib.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
                        @Override
                        public void onChanged(String s, int position) {
                            // The letter is lowercased before matching labels; the first row
                            // carrying that label is scrolled to, and a letter with no match
                            // leaves the list where it is.
                            String tag = s.toLowerCase();
                            int selectPos = -1;
                            for (int i = 0; i < models.size(); i++) {
                                if (models.get(i).getLabel() != null) {
                                    if (tag.equals(models.get(i).getLabel())) {
                                        selectPos = i;
                                        break;
                                    }
                                }
                            }
                            if (selectPos >= 0) {
                                lv.setSelection(selectPos);
                            }
                        }
                    });
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Tapping flips the row's checked flag and redraws the list; header
                            // rows flip too, but saveJingyan skips them.
                            if (models.get(position).isChecked()) {
                                models.get(position).setChecked(false);
                            } else {
                                models.get(position).setChecked(true);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void error(String errorMsg) {
                }
            });
        else {
            // Same building as in the download callback, run directly on the cached model.
            adapter = new CarBrandAdapter();
            if (carBrands == null || carBrands.length == 0) {
                for (TruckBrandBean truckBrandBean : shaiXuanModel.getData().getTruckBrand()) {
                    models.add(new JingYingCarBrandModel(truckBrandBean.getName(), "0", truckBrandBean.getLabel(), true, false));
                    if (null != truckBrandBean.getList())
                        for (ListBean listBean : truckBrandBean.getList()) {
                            models.add(new JingYingCarBrandModel(listBean.getName(), listBean.get_id() + "", listBean.getLabel(), false, false));
                        }
                }
            } else {
                for (TruckBrandBean truckBrandBean : shaiXuanModel.getData().getTruckBrand()) {
                    models.add(new JingYingCarBrandModel(truckBrandBean.getName(), "0", truckBrandBean.getLabel(), true, false));
                    if (null != truckBrandBean.getList())
                        for (ListBean listBean : truckBrandBean.getList()) {
                            boolean checked = false;
                            for (int i = 0; i < carBrands.length; i++) {
                                if (carBrands[i].equals(listBean.get_id() + "")) {
                                    checked = true;
                                }
                            }
                            models.add(new JingYingCarBrandModel(listBean.getName(), listBean.get_id() + "", listBean.getLabel(), false, checked));
                        }
                }
            }
            lv.setAdapter(adapter);
            sib.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
                @Override
                public void onChanged(String s, int position) {
                    String tag = s.toLowerCase();
                    int selectPos = -1;
                    for (int i = 0; i < models.size(); i++) {
                        if (models.get(i).getLabel() != null) {
                            if (tag.equals(models.get(i).getLabel())) {
                                selectPos = i;
                                break;
                            }
                        }
                    }
                    if (selectPos >= 0) {
                        lv.setSelection(selectPos);
                    }
                }
            });
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (models.get(position).isChecked()) {
                        models.get(position).setChecked(false);
                    } else {
                        models.get(position).setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The generated view binding makes this activity the click listener of both buttons.
            case R.id.cancel_button:
                finish();
                break;
            case R.id.confirm_button:
                saveJingyan();
                break;
        }
    }

    public final void saveJingyan() {
        // Nothing to gather while the list is still empty, such as while the download is pending.
        if (models.size() == 0) return;
        for (JingYingCarBrandModel model : models) {
            // Only ticked child rows count. With ticked rows A (id 12) and B (id 30), carBrandIds
            // ends as "12,30" and carBrandNames as "A,B".
            if (model.isChecked() && !model.isHead()) {
                if (TextUtils.isEmpty(carBrandIds)) {
                    carBrandNames = model.getName();
                    carBrandIds = model.getId();
                } else {
                    carBrandNames = carBrandNames + "," + model.getName();
                    carBrandIds = carBrandIds + "," + model.getId();
                }
            }
        }
        // With no ticked brand a toast is shown and the screen stays open.
        if (TextUtils.isEmpty(carBrandIds)) {
            ToastUtils.showToastLong(mActivity, "没有选择经营品牌");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("carBrand", carBrandIds);
        intent.putExtra("carBrandStr", carBrandNames);
        // Result code 2 carries the ids under "carBrand" and the names under "carBrandStr".
        setResult(2, intent);
        finish();
    }

    /**
     * Draws models as a pinned-section list: header rows get view type 1, which the list keeps
     * pinned at the top while their section scrolls.
     */
    public class CarBrandAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (models.get(position).isHead()) {
                return 1;
            }
            return 0;
        }

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            // The position serves as the row id.
            return arg0;
        }

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {
            ViewHolder2 holder;
            View view = arg1;
            // A row view is inflated only when none is recycled; the holder kept as its tag spares
            // the findViewById lookups on reuse.
            if (arg1 == null) {
                holder = new ViewHolder2();
                view = View.inflate(mActivity, R.layout.item_addperson, null);
                holder.icon = (ImageView) view.findViewById(R.id.icon);
                holder.label = (TextView) view.findViewById(R.id.label);
                view.setTag(holder);
            } else {
                holder = (ViewHolder2) view.getTag();
            }

            holder.label.setText(models.get(arg0).getName());
            // Unticked rows show the empty marker and ticked rows the filled one.
            if (!models.get(arg0).isChecked()) {
                holder.icon.setBackgroundResource(R.drawable.ic_didianxuanze);
            } else {
                holder.icon.setBackgroundResource(R.drawable.ic_addperson_on);
            }
            // Header rows hide the marker and get a light background.
            if (models.get(arg0).isHead()) {
                holder.icon.setVisibility(View.GONE);
                view.setBackgroundColor(Color.parseColor("#f3f8fa"));
            }
            return view;
        }

        public class ViewHolder2 {
            public TextView label;
            public ImageView icon;
        }
    }

}
