/*
 * Shows the tyre brands from the filter model as a checkable list, pre-ticking those whose ids
 * arrive in the comma-separated "tyrebrand" extra, and hands the ticked ids and names back to the
 * caller. initData takes the model from ShaiXuanUtils' stored copy, or downloads it, and then
 * fills brandList. The adapter, item clicks, side index bar and scroll listener all read or change
 * brandList. A click flips one entry's selected flag; the save button joins the selected entries
 * into comma-separated strings and finishes with result code 2, while cancel just finishes.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import nlwl.com.ui.custom.SideIndexBar;
import nlwl.com.ui.model.JingYanLunTai;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;

import callback.ShaiXuanCallback;

public class AddJingyingLunTaiBrandActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.ib_n)
    public TextView ibN;
    @BindView(R.id.ib_y)
    public TextView ibY;
    @BindView(R.id.sib)
    public SideIndexBar sib;
    public BrandAdapter adapter;
    public String tyreBrand;
    public ShaiXuanModel model;
    public List<JingYanLunTai> brandList = new ArrayList<>();
    /**
     * Ids parsed from the incoming extra; stays null when the extra is missing or empty, which the
     * fill loops treat as nothing pre-selected.
     */
    public String[] tyreBrandArray;
    /**
     * Comma-joined results built by saveJingyan; they start empty and are appended to, so the
     * first selected entry takes the no-comma branch.
     */
    public String selectedIds = "";
    public String selectedNames = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jingying_lun_tai_brand);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Must run after ButterKnife.bind because it uses lv and sib. In the download branch,
     * brandList stays empty and lv has no adapter until success is called; on error only a toast
     * is shown and the list stays empty.
     */
    public final void initData() {
        tyreBrand = getIntent().getStringExtra("tyrebrand");
        if (!TextUtils.isEmpty(tyreBrand)) {
            // Example: "12,37" gives {"12","37"}; entries are compared as strings with each
            // brand's id plus "", so an entry with spaces around its id would not match.
            tyreBrandArray = tyreBrand.split(",");
        }

        model = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // Downloads when there is no stored model or its tyre brand list is null; an empty but
        // non-null list takes the stored branch and shows no rows.
        if(model == null||model.getData().getTyreBrand()==null){
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    AddJingyingLunTaiBrandActivity.this.model = model;
                    adapter = new BrandAdapter();
                    // A brand is ticked when its id equals any entry of the array; the inner loop
                    // keeps scanning after a match, which leaves the result unchanged.
                    if (tyreBrandArray != null && tyreBrandArray.length != 0) {
                        for (ShaiXuanModel.DataBean.TyreBrandBean tyreBrandBean : AddJingyingLunTaiBrandActivity.this.model.getData().getTyreBrand()) {
                            boolean isSelected = false;
                            for (int i = 0; i < tyreBrandArray.length; i++) {
                                if (tyreBrandArray[i].equals(tyreBrandBean.get_id() + "")) {
                                    isSelected = true;
                                }
                            }
                            // Arguments go in as brand name, selected flag, id string and index
                            // label; the adapter reads the name back with getCarType, and
                            // saveJingyan reads getCarType and getId.
                            brandList.add(new JingYanLunTai(tyreBrandBean.getBrand(), isSelected, tyreBrandBean.get_id() + "", tyreBrandBean.getLabel()));
                        }
                    } else {
                        for (ShaiXuanModel.DataBean.TyreBrandBean tyreBrandBean : AddJingyingLunTaiBrandActivity.this.model.getData().getTyreBrand()) {
                            brandList.add(new JingYanLunTai(tyreBrandBean.getBrand(), false, tyreBrandBean.get_id() + "", tyreBrandBean.getLabel()));
                        }
                    }
                    // The adapter reads brandList directly, so it is set once the list is filled
                    // and nothing is passed in.
                    lv.setAdapter(adapter);
                    sib.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
                        @Override
                        public void onChanged(String s, int position) {
                            // Jumps to the first row whose label equals the tapped letter exactly
                            // as given, with no case change; rows with empty labels are skipped.
                            for (int i = 0; i < brandList.size(); i++) {
                                if (!TextUtils.isEmpty(brandList.get(i).getLabel())) {
                                    if (brandList.get(i).getLabel().equals(s)) {
                                        lv.setSelection(i);
                                        break;
                                    }
                                }

                            }
                        }
                    });
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Toggles the row's selection; only the in-memory flag changes until
                            // save is pressed.
                            if (brandList.get(position).isCarTypeBool()) {
                                brandList.get(position).setCarTypeBool(false);
                            } else {
                                brandList.get(position).setCarTypeBool(true);
                            }
                            // Redraws the rows so the check icon follows the new flag.
                            adapter.notifyDataSetChanged();

                        }
                    });
                }

                @Override
                public void error(String errorMsg) {
                    ToastUtils.showToastLong(mActivity, errorMsg);

                }
            });
        } else {
            // Same fill as the download branch, run at once from the stored model.
            adapter = new BrandAdapter();
            if (tyreBrandArray != null && tyreBrandArray.length != 0) {
                for (ShaiXuanModel.DataBean.TyreBrandBean tyreBrandBean : AddJingyingLunTaiBrandActivity.this.model.getData().getTyreBrand()) {
                    boolean isSelected = false;
                    for (int i = 0; i < tyreBrandArray.length; i++) {
                        if (tyreBrandArray[i].equals(tyreBrandBean.get_id() + "")) {
                            isSelected = true;
                        }
                    }
                    brandList.add(new JingYanLunTai(tyreBrandBean.getBrand(), isSelected, tyreBrandBean.get_id() + "", tyreBrandBean.getLabel()));
                }
            } else {
                for (ShaiXuanModel.DataBean.TyreBrandBean tyreBrandBean : AddJingyingLunTaiBrandActivity.this.model.getData().getTyreBrand()) {
                    brandList.add(new JingYanLunTai(tyreBrandBean.getBrand(), false, tyreBrandBean.get_id() + "", tyreBrandBean.getLabel()));
                }
            }
            lv.setAdapter(adapter);
            sib.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
                @Override
                public void onChanged(String s, int position) {
                    for (int i = 0; i < brandList.size(); i++) {
                        if (!TextUtils.isEmpty(brandList.get(i).getLabel())) {
                            // Here the label is upper-cased before matching, so a label "b"
                            // matches the letter "B".
                            if (brandList.get(i).getLabel().toUpperCase().equals(s)) {
                                lv.setSelection(i);
                                break;
                            }
                        }

                    }
                }
            });
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (brandList.get(position).isCarTypeBool()) {
                        brandList.get(position).setCarTypeBool(false);
                    } else {
                        brandList.get(position).setCarTypeBool(true);
                    }
                    adapter.notifyDataSetChanged();

                }
            });
        }

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {


            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reads the list's own first visible position, which indexes brandList like the
                // rows do.
                int first = lv.getFirstVisiblePosition();
                // the list may still be empty while the brands are being downloaded
                if (first < 0 || first >= brandList.size() || TextUtils.isEmpty(brandList.get(first).getLabel())) {
                    return;
                }
                // Passes the upper-cased label of the top visible row to the index bar's setPitch,
                // so the bar follows the scroll.
                String lab = brandList.get(first).getLabel().toUpperCase();
                sib.setPitch(lab);
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // ibY: save
            case R.id.ib_y:
                saveJingyan();
                break;
            // ibN: cancel
            case R.id.ib_n:
                finish();
                break;
        }
    }

    public final void saveJingyan() {
        // With no brands loaded, save does nothing and the screen stays open.
        if (brandList.size() == 0) {
            return;
        } else {
            // Selected entries are appended in list order: ticked "Alpha" (id 5) then "Beta" (id
            // 9) give ids "5,9" and names "Alpha,Beta".
            for (JingYanLunTai jingyan : brandList) {
                if (jingyan.isCarTypeBool()) {
                    if (TextUtils.isEmpty(selectedIds)) {
                        selectedNames = jingyan.getCarType();
                        selectedIds = jingyan.getId();
                    } else {
                        selectedNames = selectedNames + "," + jingyan.getCarType();
                        selectedIds = selectedIds + "," + jingyan.getId();
                    }
                }

            }
        }
        // When nothing is ticked the caller still gets result code 2, with both extras set to
        // empty strings, so an empty selection is reported rather than dropped.
        if (TextUtils.isEmpty(selectedIds)) {
            Intent intent = new Intent();
            intent.putExtra("tyreBrand", "");
            intent.putExtra("tyreBrandStr", "");
            setResult(2, intent);
            finish();
            return;
        }
        Intent intent = new Intent();
        // The returned id key is "tyreBrand", written with a capital B, unlike the incoming
        // "tyrebrand" extra.
        intent.putExtra("tyreBrand", selectedIds);
        intent.putExtra("tyreBrandStr", selectedNames);
        setResult(2, intent);
        finish();
    }

    /**
     * Row adapter over brandList; getCount follows the list size, so rows show once brandList is
     * filled and the adapter is set or notified.
     */
    public class BrandAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return brandList.size();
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
            // Inflates a row only when no recycled view is given and keeps the holder in the tag,
            // so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder2();
                convertView = View.inflate(mActivity, R.layout.item_add_jing_yan, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }

            holder.nameText.setText(brandList.get(position).getCarType());

            // The icon background is set on every bind in both states, so a recycled row never
            // keeps the previous row's icon.
            if (!brandList.get(position).isCarTypeBool()) {
                holder.icon.setBackgroundResource(R.drawable.icon_choice_bjg_d);
            } else {
                holder.icon.setBackgroundResource(R.drawable.icon_choice_bjg_h);
            }

            return convertView;
        }
    }

    /**
     * Holds the icon and name views of one row for reuse.
     */
    public class ViewHolder2 {

        public ImageView icon;
        public TextView nameText;

    }
}
