/*
 * Shows a checkable list of repair scopes and returns the chosen ones to the screen that started
 * it. initData splits previously chosen ids from the "carscope" extra and takes the repair scope
 * catalogue from ShaiXuanUtils's cache, or downloads it when it is absent. It builds one JingYan
 * entry per scope and binds CarScopeAdapter to the list. A tap flips an entry's flag and redraws
 * the list. The confirm button calls saveJingyan, which joins the flagged entries, refuses an
 * empty selection with a toast and otherwise finishes with result code 3.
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

import callback.ShaiXuanCallback;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.JingYan;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;

public class AddJingYanCarScopeActivity
    extends BaseActivity
    implements View.OnClickListener
{
    public ShaiXuanModel shaiXuanModel;
    public CarScopeAdapter adapter;
    /**
     * One entry per repair scope, in catalogue order. The scope name is stored in JingYan's car
     * type field and read back through getCarType.
     */
    public List<JingYan> carScopeList = new ArrayList();
    public String carScopeExtra;
    /**
     * Pieces split from the "carscope" extra. This stays null when the extra is missing or empty,
     * and then every entry starts unselected.
     */
    public String[] carScopeIds;
    /**
     * Accumulators for saveJingyan. They start empty, and here the first flagged entry is detected
     * by selectedIds still being empty.
     */
    public String selectedIds = "";
    public String selectedNames = "";
    @BindView(R.id.ib_n)
    public TextView ibN;
    @BindView(R.id.ib_y)
    public TextView ibY;
    @BindView(R.id.lv)
    public ListView lv;

    public final void initData()
    {
        carScopeExtra = getIntent().getStringExtra("carscope");
        if (!TextUtils.isEmpty(carScopeExtra)) {
            carScopeIds = carScopeExtra.split(",");
        }
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // Both a missing cache and a cache without repair scopes go through the download.
        if ((shaiXuanModel == null) || (shaiXuanModel.getData().getRepairScope() == null))
        {
            // No cached filter data: download it first, then build the list
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback()
            {
                @Override
                public void error(String message) {
                    // On failure carScopeList stays empty, so the confirm button does nothing.
                    ToastUtils.showToastLong(mActivity, message);
                }

                @Override
                public void success(ShaiXuanModel model)
                {
                    // The downloaded model replaces the field, and the list is then built as in
                    // the cached path below.
                    shaiXuanModel = model;
                    adapter = new AddJingYanCarScopeActivity.CarScopeAdapter();
                    if ((carScopeIds != null) && (carScopeIds.length != 0)) {
                        for (ShaiXuanModel.DataBean.RepairScopeBean repairScope : shaiXuanModel.getData().getRepairScope())
                        {
                            boolean selected = false;
                            int i = 0;
                            while (i < carScopeIds.length)
                            {
                                if (carScopeIds[i].equals("" + repairScope.get_id())) {
                                    selected = true;
                                }
                                i += 1;
                            }
                            carScopeList.add(new JingYan(repairScope.getName(), selected, "" + repairScope.get_id()));
                        }
                    } else {
                        for (ShaiXuanModel.DataBean.RepairScopeBean repairScope : shaiXuanModel.getData().getRepairScope()) {
                            carScopeList.add(new JingYan(repairScope.getName(), false, "" + repairScope.get_id()));
                        }
                    }
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            if (carScopeList.get(position).isCarTypeBool()) {
                                carScopeList.get(position).setCarTypeBool(false);
                            } else {
                                carScopeList.get(position).setCarTypeBool(true);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
            // The list is filled asynchronously in success, so initData stops here instead of
            // reading the null model below.
            return;
        }
        adapter = new CarScopeAdapter();
        // Entries whose id was passed in start out selected
        if ((carScopeIds != null) && (carScopeIds.length != 0)) {
            for (ShaiXuanModel.DataBean.RepairScopeBean repairScope : shaiXuanModel.getData().getRepairScope())
            {
                boolean selected = false;
                int i = 0;
                while (i < carScopeIds.length)
                {
                    // Ids are compared as text. Example: pieces {"2","5"} flag the scopes whose
                    // ids are 2 and 5, and every other scope starts unflagged.
                    if (carScopeIds[i].equals("" + repairScope.get_id())) {
                        selected = true;
                    }
                    i += 1;
                }
                carScopeList.add(new JingYan(repairScope.getName(), selected, "" + repairScope.get_id()));
            }
        } else {
            for (ShaiXuanModel.DataBean.RepairScopeBean repairScope : shaiXuanModel.getData().getRepairScope()) {
                carScopeList.add(new JingYan(repairScope.getName(), false, "" + repairScope.get_id()));
            }
        }
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Only the flag changes here. notifyDataSetChanged makes getView redraw the icon.
                if (carScopeList.get(position).isCarTypeBool()) {
                    carScopeList.get(position).setCarTypeBool(false);
                } else {
                    carScopeList.get(position).setCarTypeBool(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * With an empty list nothing happens. Otherwise the flagged entries are joined in list order;
     * example: scopes X (id 2) and Z (id 5) give ids "2,5" and names "X,Z".
     */
    public final void saveJingyan()
    {
        if (carScopeList.size() != 0)
        {
            // Join the selected names and ids into comma separated lists
            for (JingYan jingYan : carScopeList)
            {
                if (jingYan.isCarTypeBool()) {
                    if (TextUtils.isEmpty(selectedIds))
                    {
                        selectedNames = jingYan.getCarType();
                        selectedIds = jingYan.getId();
                    }
                    else
                    {
                        selectedNames = (selectedNames + "," + jingYan.getCarType());
                        selectedIds = (selectedIds + "," + jingYan.getId());
                    }
                }
            }
            // With entries but none flagged, selectedIds is still empty, so a toast is shown and
            // the screen stays open for another choice.
            if (TextUtils.isEmpty(selectedIds))
            {
                ToastUtils.showToastLong(mActivity, "没有选择修理范围");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("carScope", selectedIds);
            intent.putExtra("carScopeStr", selectedNames);
            // The caller receives result code 3 with the ids under "carScope" and the names under
            // "carScopeStr".
            setResult(3, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jing_yan_car_scope);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onClick(View view)
    {
        // The view binding registers only the two buttons, and any other id is ignored.
        switch (view.getId())
        {
            default:
                return;
            case R.id.ib_n:
                finish();
                return;
            case R.id.ib_y:
                saveJingyan();
                return;
        }
    }

    /**
     * Reads carScopeList directly, so row positions map one to one onto list indexes.
     */
    public class CarScopeAdapter
        extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return carScopeList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            AddJingYanCarScopeActivity.CarScopeViewHolder holder;
            View itemView;
            // A row is inflated and its holder created only when there is no recycled view. A
            // recycled view brings back its holder through the tag.
            if (convertView == null)
            {
                holder = new AddJingYanCarScopeActivity.CarScopeViewHolder();
                itemView = View.inflate(mActivity, R.layout.item_add_jing_yan, null);
                holder.icon = ((ImageView)itemView.findViewById(R.id.icon));
                holder.label = ((TextView)itemView.findViewById(R.id.tv_name));
                itemView.setTag(holder);
            }
            else
            {
                holder = (AddJingYanCarScopeActivity.CarScopeViewHolder)convertView.getTag();
                itemView = convertView;
            }
            holder.label.setText(carScopeList.get(position).getCarType());
            // Both the label and the icon are set on every call, so a recycled row shows the
            // current entry's flag.
            if (!carScopeList.get(position).isCarTypeBool()) {
                holder.icon.setBackgroundResource(R.drawable.icon_choice_bjg_d);
            } else {
                holder.icon.setBackgroundResource(R.drawable.icon_choice_bjg_h);
            }
            return itemView;
        }
    }

    public class CarScopeViewHolder
    {
        public ImageView icon;
        public TextView label;
    }
}
