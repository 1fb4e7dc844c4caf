/*
 * Lets the user pick an engine brand from a cached filter model and returns it to the caller.
 * initData copies the model's engine brands into brands, which both the adapter and the click
 * handlers index. The side index bar scrolls to the first brand whose label equals the tapped
 * letter in lower case. Tapping a row sets result code 22 with that brand's id and name and closes
 * the screen, and the back button only finishes.
 */
package nlwl.com.ui.synolin.activity;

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

@Deprecated
public class SynoLinEngineBrandSelectActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.sib)
    public SideIndexBar sib;

    /**
     * Loaded from ShaiXuanUtils in initData; a null model or missing brand list leaves the screen
     * empty.
     */
    public ShaiXuanModel shaiXuanModel;
    /**
     * Filled once in initData; list rows and side-bar matches both use positions in this list.
     */
    public List<JingYingFDJBrandModel> brands = new ArrayList<>();
    public BrandAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normemex_car_engine_brand_select);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    public final void initData() {
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // With no cached model, or no engine brand list in it, nothing is bound and the list stays
        // empty.
        if (shaiXuanModel == null || shaiXuanModel.getData().getEngineBrand() == null) {
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
            return;
        }
        // The adapter reads brands on demand, so creating it before the loop fills the list still
        // shows every brand once it is set on the ListView.
        adapter = new BrandAdapter();
        for (ShaiXuanModel.DataBean.EngineBrandBean item : shaiXuanModel.getData().getEngineBrand()) {
            // The id is turned into a string by concatenation, and the label is the value the side
            // bar matches.
            JingYingFDJBrandModel bean = new JingYingFDJBrandModel(item.getName(), item.get_id() + "", item.getLabel());
            brands.add(bean);
        }
        lv.setAdapter(adapter);
        sib.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
            @Override
            public void onChanged(String index, int position) {
                // first brand whose label matches the chosen letter
                int selectedPosition = -1;
                // Labels are compared with the letter in lower case, so only lower-case labels
                // match. For example, tapping "B" selects the first brand labelled "b"; if none
                // matches, the list does not move.
                String lowerCase = index.toLowerCase();
                for (int i = 0; i < brands.size(); i++) {
                    if (brands.get(i).getLabel() == null)
                        continue;
                    if (lowerCase.equals(brands.get(i).getLabel())) {
                        selectedPosition = i;
                        break;
                    }
                }
                if (selectedPosition >= 0) {
                    lv.setSelection(selectedPosition);
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes brands directly because the list has no header rows. The caller must
                // check for result code 22.
                intent.putExtra("fdjId", brands.get(position).getId() + "");
                // The name goes back alongside the id so the caller can show it without another
                // lookup.
                intent.putExtra("fdjIdStr", brands.get(position).getName());
                setResult(22, intent);
                finish();
            }
        });

    }


    public class BrandAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return brands.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * A new row is inflated only when there is no recycled one; otherwise its tagged holder is
         * reused and only the name text changes per position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder2 viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder2();
                convertView = View.inflate(mActivity, R.layout.item_normemex_car_select_brand, null);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_brand_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }
            viewHolder.nameText.setText(brands.get(position).getName());
            return convertView;
        }
    }

    /**
     * Holds a row's single text view and is stored as that row's tag.
     */
    public class ViewHolder2 {
        public TextView nameText;
    }


}
