/*
 * Lets the user pick business-scope entries from a checkbox list and returns the picked ids and
 * names to the caller. onCreate binds the views and calls initData. initData splits the
 * comma-separated "carscope" extra into preselected ids, then fills jingYanList from the cached
 * ShaiXuanModel's business scopes, or from a downloaded model when that cache or its scope list is
 * missing. Tapping a row flips its flag in jingYanList and redraws through ScopeAdapter, which
 * reads the same list. The confirm button joins the flagged entries and finishes with result code
 * 3.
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

/**
 * 经营范围
 */
public class AddJingYingCarScopeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fields marked BindView are filled by ButterKnife.bind in onCreate, through the generated
     * binding class.
     */
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.ib_n)
    public TextView ibN;
    @BindView(R.id.ib_y)
    public TextView ibY;

    /**
     * Backing list for ScopeAdapter. Each JingYan holds a display name, a selected flag and an id
     * string, in the order the model lists its scopes.
     */
    public List<JingYan> jingYanList = new ArrayList<>();
    public String carScopeParam;
    /**
     * Stays null when the "carscope" extra is absent or empty; initData checks for null before
     * matching.
     */
    public String carScopeIds[];
    public ShaiXuanModel shaiXuanModel;
    public ScopeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jingying_car_scope);
        ButterKnife.bind(this);
        // initData uses lv, so it must run after ButterKnife.bind.
        initData();
    }

    public final void initData() {
        Intent intent = getIntent();
        carScopeParam = intent.getStringExtra("carscope");
        if (!TextUtils.isEmpty(carScopeParam)) {
            // For example "4,9" becomes {"4","9"}. Ids are compared as strings, so "04" would not
            // match an id of 4.
            carScopeIds = carScopeParam.split(",");
        }

        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // The download path is taken when nothing is cached or the cached model has no
        // business-scope list.
        if (shaiXuanModel == null || shaiXuanModel.getData().getBusinessScope() == null) {

            // The list is filled and the adapter attached only inside success, so lv shows nothing
            // until the download answers.
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel1) {
                    shaiXuanModel = shaiXuanModel1;
                    adapter = new ScopeAdapter();
                    // A scope is marked selected if its id, turned into a string, equals any
                    // preselected id; the inner loop checks every id even after a match.
                    if (carScopeIds != null && carScopeIds.length != 0) {
                        for (ShaiXuanModel.DataBean.BusinessScopeBean scopeBean : shaiXuanModel.getData().getBusinessScope()) {
                            boolean xuanzhong = false;
                            for (int j = 0; j < carScopeIds.length; j++) {
                                if (carScopeIds[j].equals("" + scopeBean.get_id())) {
                                    xuanzhong = true;
                                }
                            }
                            jingYanList.add(new JingYan(scopeBean.getClassName(), xuanzhong, "" + scopeBean.get_id()));
                        }
                    } else {
                        // With no preselection every entry starts unselected.
                        for (ShaiXuanModel.DataBean.BusinessScopeBean length : shaiXuanModel.getData().getBusinessScope()) {
                            jingYanList.add(new JingYan(length.getClassName(), false, "" + length.get_id()));
                        }
                    }

                    // The adapter is attached after jingYanList is filled, so its first layout
                    // already sees every row.
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // position indexes jingYanList directly because ScopeAdapter shows the
                            // list in order.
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
                public void error(String s) {

                }
            });


        } else {
            // Builds the list the same way as the download branch, but at once from the cached
            // model.
            adapter = new ScopeAdapter();
            if (carScopeIds != null && carScopeIds.length != 0) {
                for (ShaiXuanModel.DataBean.BusinessScopeBean scopeBean : shaiXuanModel.getData().getBusinessScope()) {
                    boolean xuanzhong = false;
                    for (int j = 0; j < carScopeIds.length; j++) {
                        if (carScopeIds[j].equals("" + scopeBean.get_id())) {
                            xuanzhong = true;
                        }
                    }
                    jingYanList.add(new JingYan(scopeBean.getClassName(), xuanzhong, "" + scopeBean.get_id()));
                }
            } else {
                for (ShaiXuanModel.DataBean.BusinessScopeBean length : shaiXuanModel.getData().getBusinessScope()) {
                    jingYanList.add(new JingYan(length.getClassName(), false, "" + length.get_id()));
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
     * Accumulators for saveJingyan. They start empty so the first selected entry is stored without
     * a leading comma.
     */
    public String carScopeStr = "";
    public String carScopeId = "";

    /**
     * Joins the names and ids of all selected entries with commas, in list order. With rows A (id
     * 4, on), B (id 7, off) and C (id 9, on) it gives carScopeStr "A,C" and carScopeId "4,9". If
     * nothing is selected it shows a long toast and stays open; with an empty list it does
     * nothing.
     */
    public final void saveJingyan() {
        if (jingYanList.size() == 0) {

        } else {

            for (JingYan jingYan : jingYanList) {
                if (jingYan.isCarTypeBool()) {
                    // An empty carScopeId marks the first selected entry, which starts both
                    // strings; later entries are appended after a comma.
                    if (TextUtils.isEmpty(carScopeId)) {
                        carScopeStr = jingYan.getCarType();
                        carScopeId = jingYan.getId();
                    } else {
                        carScopeStr += "," + jingYan.getCarType();
                        carScopeId += "," + jingYan.getId();
                    }


                }
            }

            if (TextUtils.isEmpty(carScopeId)) {
                ToastUtils.showToastLong(mActivity, "没有选择经营品牌");
            } else {
                Intent intent = new Intent();
                // The result uses the keys "carScope" and "carScopeStr", which differ in case from
                // the "carscope" extra read on entry.
                intent.putExtra("carScope", carScopeId);
                intent.putExtra("carScopeStr", carScopeStr);
                // The result code is 3, not RESULT_OK, so the caller must compare against 3.
                setResult(3, intent);
                finish();
            }

        }


    }

    /**
     * Adapter over jingYanList. The row count follows the list size and each item id is the row
     * position.
     */
    public class ScopeAdapter extends BaseAdapter {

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
            ScopeViewHolder momentViewHolder;
            // Rows are recycled. A new row inflates item_car_type and keeps its icon and label in
            // a ScopeViewHolder tag; a reused row takes the holder back from its tag.
            if (convertView == null) {
                momentViewHolder = new ScopeViewHolder();
                convertView = View.inflate(mActivity, R.layout.item_car_type, null);
                momentViewHolder.icon = (ImageView) convertView.findViewById(R.id.imageIcon);
                momentViewHolder.label = (TextView) convertView.findViewById(R.id.textLabel);
                convertView.setTag(momentViewHolder);
            } else {
                momentViewHolder = (ScopeViewHolder) convertView.getTag();
            }

            momentViewHolder.label.setText(jingYanList.get(position).getCarType());
            // Both states set the icon background on every bind, so a recycled row never keeps the
            // previous row's check mark.
            if (!jingYanList.get(position).isCarTypeBool()) {
                momentViewHolder.icon.setBackgroundResource(R.drawable.bg_check_no);
            } else {
                momentViewHolder.icon.setBackgroundResource(R.drawable.bg_check_yes);
            }
            return convertView;
        }
    }

    /**
     * Holds one row's views so getView skips findViewById when a row is reused.
     */
    public class ScopeViewHolder {
        public ImageView icon;
        public TextView label;
    }
}
