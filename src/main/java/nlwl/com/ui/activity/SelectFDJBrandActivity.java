/*
 * Shows the engine brands from the cached filter model in a list with a side letter index.
 * Touching a letter scrolls to the first brand with that label, and tapping a row returns that
 * brand's id and name to the caller with result code 22, then closes the screen. onCreate binds
 * the views before setupBrandList runs, because the list, the index bar and the listener wiring
 * all read the bound fields. The adapter and both listeners share brandList as their one data
 * source, and the back button, wired in the binding class, just finishes.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.SideIndexBar;
import nlwl.com.ui.model.JingYingFDJBrandModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;

public class SelectFDJBrandActivity extends BaseActivity implements View.OnClickListener {


    private String selectedBrandName = "";
    private String selectedBrandId = "";

    private BrandAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_fdj_brand);
        // Binding must follow setContentView and come before setupBrandList, or lv and sib would
        // still be null when the adapter and listeners are attached.
        ButterKnife.bind(this);
        setupBrandList();
    }

    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.sib)
    SideIndexBar sib;

    /**
     * Brands are kept in the model's order, so row positions, index-bar lookups and click results
     * all index this same list.
     */
    private List<JingYingFDJBrandModel> brandList = new ArrayList<>();

    private ShaiXuanModel shaiXuanModel;

    /**
     * Copies each engine brand into brandList as its name, its id in string form and its label,
     * then attaches the adapter, the index-bar listener and the row-click listener.
     */
    private void setupBrandList()
    {
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mContext);
        // If the model or its engine brand list is null, no adapter or listeners are attached and
        // the list stays empty.
        if (null == shaiXuanModel || null == shaiXuanModel.getData().getEngineBrand())
        {
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mContext);
        }
        else
        {
            adapter = new BrandAdapter();
            for (ShaiXuanModel.DataBean.EngineBrandBean oneBrandInfo : shaiXuanModel.getData().getEngineBrand())
            {
                // Concatenating with an empty string gives the id as a String, whatever type
                // get_id returns.
                brandList.add(new JingYingFDJBrandModel(oneBrandInfo.getName(), "" + oneBrandInfo.get_id(), oneBrandInfo.getLabel()));
            }
            lv.setAdapter(adapter);
            // Jump to the first brand whose label matches the touched index letter
            sib.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
                @Override
                public void onChanged(String s, int position) {
                    // Only the touched letter is lowercased, so a label matches only if it equals
                    // that lowercase text. For example, touching "B" looks for the first label
                    // equal to "b", and if no brand has it, the list does not move.
                    String findString = s.toLowerCase();
                    int targetIndex = -1;
                    for (int i = 0; i < brandList.size(); i++)
                    {
                        // Brands with a null label are skipped, and the break keeps the earliest
                        // match.
                        if (null != brandList.get(i).getLabel() && findString.equals(brandList.get(i).getLabel()))
                        {
                            targetIndex = i;
                            break;
                        }
                    }
                    if (targetIndex >= 0)
                        lv.setSelection(targetIndex);
                }
            });


            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    // The caller reads the id under "fdjId" and the display name under "fdjIdStr",
                    // and must check for result code 22.
                    intent.putExtra("fdjId", "" + brandList.get(position).getId());
                    intent.putExtra("fdjIdStr", brandList.get(position).getName());
                    setResult(22, intent);
                    finish();
                }
            });
        }
    }


    @BindView(R.id.ib_back)
    ImageButton ibBack;

    @Override
    public void onClick(View v)
    {
        // The binding class routes clicks from the back button only.
        switch (v.getId())
        {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * Renders one text row per brandList entry and reuses recycled rows through a ViewHolder
     * stored as the row's tag.
     */
    class BrandAdapter extends BaseAdapter
    {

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
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is offered; otherwise the holder in its
            // tag saves a findViewById call.
            if (null == convertView)
            {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_fdj, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_fdj);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder)convertView.getTag();
            }
            // The text is set on every call, because a recycled row still shows the brand it
            // displayed last.
            holder.nameView.setText(brandList.get(position).getName());
            return convertView;
        }
    }

    class ViewHolder
    {
        TextView nameView;
    }
}
