/*
 * Shows a checkable list of truck types and returns the chosen ones to the screen that started it.
 * initData reads previously chosen ids from the "cartype" extra and takes the truck type catalogue
 * from ShaiXuanUtils's cache, or downloads it when it is absent. It then builds one JingYan entry
 * per type and binds CarTypeAdapter to the list. A tap flips an entry's flag and redraws the list.
 * The confirm button calls saveJingyan, which joins the flagged entries into comma separated names
 * and ids and finishes with result code 2. ButterKnife.bind must run before initData, because
 * initData writes to tvTitle and lv.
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

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.JingYan;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;

public class AddJingYanActivity
    extends BaseActivity
    implements View.OnClickListener
{
    public ShaiXuanModel shaiXuanModel;
    public CarTypeAdapter adapter;
    /**
     * One entry per truck type, in catalogue order. Indexes here are the row positions used by
     * both the click listener and the adapter.
     */
    public List<JingYan> carTypeList = new ArrayList();
    public String carTypeExtra;
    /**
     * Pieces split from the "cartype" extra. This stays null when the extra is missing or empty,
     * and then every entry starts unselected.
     */
    public String[] carTypeIds;
    /**
     * Accumulators for saveJingyan. They start empty and are only appended to, and the first
     * selected entry is detected by selectedNames still being empty.
     */
    public String selectedIds = "";
    public String selectedNames = "";
    @BindView(R.id.ib_n)
    public TextView ibN;
    @BindView(R.id.ib_y)
    public TextView ibY;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public final void initData()
    {
        // Any non-null "data" extra switches the title to a fixed text. The extra's value itself
        // is not read.
        if (getIntent().getStringExtra("data") != null) {
            tvTitle.setText("找活车型");
        }
        carTypeExtra = getIntent().getStringExtra("cartype");
        if (!TextUtils.isEmpty(carTypeExtra)) {
            // Example: "3,7" gives {"3","7"}. The pieces are not trimmed, so "3, 7" yields " 7",
            // which matches no id.
            carTypeIds = carTypeExtra.split(",");
        }
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // Both a missing cache and a cache without truck types go through the download.
        if ((shaiXuanModel == null) || (shaiXuanModel.getData().getTruckType() == null))
        {
            // No cached filter data: download it first, then build the list
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback()
            {
                @Override
                public void error(String message)
                {
                    // On failure nothing is added to carTypeList, so the confirm button has
                    // nothing to save and the screen stays open.
                    ToastUtils.showToastLong(mActivity, message);
                }

                @Override
                public void success(ShaiXuanModel model)
                {
                    // The downloaded model replaces the field so later reads see it. The list is
                    // then built exactly as in the cached path below.
                    shaiXuanModel = model;
                    adapter = new AddJingYanActivity.CarTypeAdapter();
                    if ((carTypeIds != null) && (carTypeIds.length != 0)) {
                        for (ShaiXuanModel.DataBean.TruckTypeBean truckType : shaiXuanModel.getData().getTruckType())
                        {
                            boolean selected = false;
                            int i = 0;
                            while (i < carTypeIds.length)
                            {
                                if (carTypeIds[i].equals("" + truckType.get_id())) {
                                    selected = true;
                                }
                                i += 1;
                            }
                            carTypeList.add(new JingYan(truckType.getName(), selected, "" + truckType.get_id()));
                        }
                    } else {
                        for (ShaiXuanModel.DataBean.TruckTypeBean truckType : shaiXuanModel.getData().getTruckType()) {
                            carTypeList.add(new JingYan(truckType.getName(), false, "" + truckType.get_id()));
                        }
                    }
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            if (carTypeList.get(position).isCarTypeBool()) {
                                carTypeList.get(position).setCarTypeBool(false);
                            } else {
                                carTypeList.get(position).setCarTypeBool(true);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
            // The list is filled asynchronously in success, so initData stops here instead of
            // falling through to the cached path with null data.
            return;
        }
        adapter = new AddJingYanActivity.CarTypeAdapter();
        // Entries whose id was passed in start out selected
        if ((carTypeIds != null) && (carTypeIds.length != 0)) {
            for (ShaiXuanModel.DataBean.TruckTypeBean truckType : shaiXuanModel.getData().getTruckType())
            {
                boolean selected = false;
                int i = 0;
                while (i < carTypeIds.length)
                {
                    // Ids are compared as text, because get_id() is turned into a string by
                    // concatenation. Example: pieces {"3","7"} select the entries whose ids are 3
                    // and 7 and leave every other entry false.
                    if (carTypeIds[i].equals("" + truckType.get_id())) {
                        selected = true;
                    }
                    i += 1;
                }
                carTypeList.add(new JingYan(truckType.getName(), selected, "" + truckType.get_id()));
            }
        } else {
            for (ShaiXuanModel.DataBean.TruckTypeBean truckType : shaiXuanModel.getData().getTruckType()) {
                carTypeList.add(new JingYan(truckType.getName(), false, "" + truckType.get_id()));
            }
        }
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Toggling only changes the model. notifyDataSetChanged makes getView redraw the
                // check icon from the new flag.
                if (carTypeList.get(position).isCarTypeBool()) {
                    carTypeList.get(position).setCarTypeBool(false);
                } else {
                    carTypeList.get(position).setCarTypeBool(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Collects the flagged entries in list order and returns them to the caller. With an empty
     * list it does nothing and the screen stays open. With entries but none flagged, it still
     * finishes, and both extras are empty strings.
     */
    public final void saveJingyan()
    {
        if (carTypeList.size() != 0)
        {
            // Join the selected names and ids into comma separated lists
            for (JingYan jingYan : carTypeList)
            {
                if (jingYan.isCarTypeBool()) {
                    if (TextUtils.isEmpty(selectedNames))
                    {
                        // Example: flagged entries A (id 3) and C (id 7) give names "A,C" and ids
                        // "3,7".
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
            Intent intent = new Intent();
            intent.putExtra("carType1", selectedNames);
            intent.putExtra("carTypeScope1", selectedIds);
            // The caller receives result code 2 and both extras through onActivityResult.
            setResult(2, intent);
            finish();
        }
    }

    @Override
    public void onClick(View view)
    {
        // The view binding registers only the two buttons for clicks, and any other id is ignored.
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

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jing_yan);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Reads carTypeList directly, so row positions map one to one onto list indexes.
     */
    public class CarTypeAdapter
        extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return carTypeList.size();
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
            AddJingYanActivity.CarTypeViewHolder holder;
            View itemView;
            // Rows are recycled. A row is inflated and its views cached in a holder only when
            // convertView is null; otherwise the holder stored as the tag is reused.
            if (convertView == null)
            {
                holder = new AddJingYanActivity.CarTypeViewHolder();
                itemView = View.inflate(AddJingYanActivity.this, R.layout.item_add_jing_yan, null);
                holder.icon = ((ImageView)itemView.findViewById(R.id.icon));
                holder.label = ((TextView)itemView.findViewById(R.id.tv_name));
                itemView.setTag(holder);
            }
            else
            {
                holder = (AddJingYanActivity.CarTypeViewHolder)convertView.getTag();
                itemView = convertView;
            }
            holder.label.setText(carTypeList.get(position).getCarType());
            // Each row sets both its label and its icon, so a recycled row never keeps the
            // previous entry's state.
            if (!carTypeList.get(position).isCarTypeBool()) {
                holder.icon.setBackgroundResource(R.drawable.icon_choice_bjg_d);
            } else {
                holder.icon.setBackgroundResource(R.drawable.icon_choice_bjg_h);
            }
            return itemView;
        }
    }

    public class CarTypeViewHolder
    {
        public ImageView icon;
        public TextView label;
    }
}
