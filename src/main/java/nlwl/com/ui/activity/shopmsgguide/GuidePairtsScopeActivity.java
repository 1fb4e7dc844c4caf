/*
 * Lets a repair-parts shop tick its business scopes in a grid. initData splits the stored
 * comma-separated ids from companyData and takes the filter model from the cache, or downloads it.
 * It then builds scopeItems, marking a scope as selected when its id is among the stored ids.
 * ScopeAdapter draws scopeItems, and each item click flips one entry. On Next, submitScopes joins
 * the selected names and ids with commas, saves them to companyData and opens
 * GuideShopAddressActivity with the images. onCreate must bind the views before initData, because
 * initData sets the adapter on lv.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.guide.GuidePointHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.shopmsgguide.base.GuideBaseActivity;
import nlwl.com.ui.model.JingYan;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

import callback.ShaiXuanCallback;

/**
 * 认证店铺 -> 维修配件 -> 经营范围
 * */

public class GuidePairtsScopeActivity extends GuideBaseActivity   implements View.OnClickListener {
    //返回
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    //标题
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    //经营范围
    @BindView(R.id.lv)
    public GridView lv;
    //下一步
    @BindView(R.id.btn_next)
    public Button btnNext;
    //话术
    @BindView(R.id.rv_point)
    public RecyclerView rvPoint;
    /**
     * Shared backing list for ScopeAdapter, the click listener and submitScopes. Its order follows
     * the business scope list of the filter model.
     */
    public List<JingYan> scopeItems = new ArrayList<>();
    public ScopeAdapter scopeAdapter;
    /**
     * Holds the last result joined by submitScopes. Starts empty.
     */
    public String   selectedIds = "";
    public String   selectedNames = "";
    public String scopeIds;//传过来经营范围id
    /**
     * Stays null when the stored ids are empty. For example, "3,7" becomes ["3","7"].
     */
    public String[] scopeIdArray;//按逗号分割成的id数组
    public ShaiXuanModel shaiXuanModel;
    /**
     * These builders are kept between submits and cleared with setLength(0), so tapping Next again
     * does not append to the previous result.
     */
    public StringBuilder carTypeBuilder;
    public StringBuilder idBuilder;

    @Override
    public void initData() {
        super.initData();
        GuidePointHelper.setupGuideList(this,rvPoint,10);
        //填充信息
        scopeIds = companyData.getScopeIds();

        // Null or empty stored ids leave scopeIdArray null. The later checks treat that as nothing
        // selected.
        if (!TextUtils.isEmpty(scopeIds)) {
            scopeIdArray = scopeIds.split(",");
        }
        //获取缓存筛选数据
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        //判断筛选条件数据是否存在缓存
        if (shaiXuanModel == null || shaiXuanModel.getData().getBusinessScope()==null) {
            // The grid gets its adapter and click listener only inside success. Until then, and
            // after an error, lv has no adapter and scopeItems stays empty.
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel s) {
                    shaiXuanModel = s;
                    // Creating the adapter before filling the list works, because getCount and
                    // getView read scopeItems each time they are called.
                    scopeAdapter = new ScopeAdapter();
                    //如果没有选择的经营范围
                    if (scopeIdArray==null || scopeIdArray.length==0){
                        // With no earlier selection, every scope is added unticked.
                        for(ShaiXuanModel.DataBean.BusinessScopeBean scope :shaiXuanModel.getData().getBusinessScope()){
                            scopeItems.add(new JingYan(scope.getClassName(), false, scope.get_id()+""));
                        }
                    }else{
                        //有已经选中的经营范围
                        for (ShaiXuanModel.DataBean.BusinessScopeBean yy : shaiXuanModel.getData().getBusinessScope()) {
                            boolean isOption = false;
                            // Ids are compared as strings. Stored "3,7" and a scope id of 7 give
                            // "7".equals("7"), so that scope is ticked. A stored " 7" with a space
                            // would not match.
                            for(int i=0;i<scopeIdArray.length;i++){
                                //判断是否选中了某个经营范围
                                if(scopeIdArray[i].equals(yy.get_id()+"")){
                                    isOption = true;//更改选中状态
                                }
                            }
                            scopeItems.add(new JingYan(yy.getClassName(), isOption, yy.get_id() + ""));
                        }
                    }
                    // The adapter is attached only after scopeItems is fully built.
                    lv.setAdapter(scopeAdapter);
                    //监听gridview条目点击事件
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // Flips the tapped entry, then redraws the grid so its icon shows the
                            // new state.
                            if (scopeItems.get(position).isCarTypeBool()) {
                                scopeItems.get(position).setCarTypeBool(false);
                            } else {
                                scopeItems.get(position).setCarTypeBool(true);
                            }
                            scopeAdapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void error(String s){
                    // The failure message from the callback is shown as-is, and the grid stays
                    // empty.
                    ToastUtils.showToastLong(mActivity,s);
                }
            });

        } else {

            // The cached-model path builds the list and listener the same way as the download
            // path.
            scopeAdapter = new ScopeAdapter();
            if (scopeIdArray==null || scopeIdArray.length==0){
                for (ShaiXuanModel.DataBean.BusinessScopeBean yy : shaiXuanModel.getData().getBusinessScope()) {
                    boolean isOption = false;
                    scopeItems.add(new JingYan(yy.getClassName(),isOption, yy.get_id() + ""));
                }
            }else{
                //有已经选中的经营范围
                for (ShaiXuanModel.DataBean.BusinessScopeBean yy : shaiXuanModel.getData().getBusinessScope()) {
                    boolean isOption = false;
                    for(int i=0;i<scopeIdArray.length;i++){
                        if(scopeIdArray[i].equals(yy.get_id()+"")){
                            isOption = true;
                        }

                    }
                    scopeItems.add(new JingYan(yy.getClassName(),isOption, yy.get_id() + ""));
                }
            }
            lv.setAdapter(scopeAdapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (scopeItems.get(position).isCarTypeBool()) {
                        scopeItems.get(position).setCarTypeBool(false);
                    } else {
                        scopeItems.get(position).setCarTypeBool(true);
                    }
                    scopeAdapter.notifyDataSetChanged();
                }
            });
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ib_back:
                finish();
                break;
            //提交
            case R.id.btn_next:
                UmengTrackUtils.emptyMobClickAgent(mActivity, "UserMerchantGuideOperateRangeClick");
                //提交
                submitScopes();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pairts_scope);
        ButterKnife.bind(this);
        initData();

        // Any post to "isFinish", whatever its Boolean value, closes this screen during its
        // lifecycle.
        LiveEventBus
                .get("isFinish", Boolean.class)
                .observe(this, isFinish -> finish());
    }
    /***
     * 经营范围
     **/
    public class ScopeAdapter extends BaseAdapter {
        //计算数组的长度
        @Override
        public int getCount() {
            // The count follows scopeItems, so items added after the adapter is created are shown.
            return scopeItems.size();
        }
        //获得每一项的条目
        @Override
        public Object getItem(int position) {
            // Item data is read from scopeItems by position, not through getItem.
            return null;
        }
        //获得每一项的id
        @Override
        public long getItemId(int position) {
            return position;
        }
        //获得每条显示的视图
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ScopeViewHolder holder;
            // A new cell is inflated only when none is recycled. The holder is kept in the view's
            // tag, so recycled cells skip findViewById.
            if (convertView == null) {
                holder = new ScopeViewHolder();
                convertView = View.inflate(mActivity, R.layout.item_add_jing_yan, null);
                // The cell background is made fully transparent.
                convertView.setBackgroundColor(Color.parseColor("#00000000"));
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                holder.label = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ScopeViewHolder) convertView.getTag();
            }
            holder.label.setText(scopeItems.get(position).getCarType());
            // Both branches set the icon, because a recycled cell still shows the icon of the item
            // it last displayed.
            if (!scopeItems.get(position).isCarTypeBool()) {
                holder.icon.setBackgroundResource(R.drawable.icon_choice_bjg_d);
            } else {
                holder.icon.setBackgroundResource(R.drawable.icon_choice_bjg_h);
            }
            return convertView;
        }
    }
    /**
     * 经营范围
     */
    public class ScopeViewHolder {
        public ImageView icon;
        public TextView label;
    }

    /**
     * 提交
     */
    public final void submitScopes() {
        // With an empty scopeItems (before a successful download, or after an error) Next does
        // nothing: no toast and no navigation.
        if (scopeItems != null && scopeItems.size() > 0) {
            if (carTypeBuilder != null && idBuilder != null) {
                carTypeBuilder.setLength(0);
                idBuilder.setLength(0);
            } else {
                carTypeBuilder = new StringBuilder();
                idBuilder = new StringBuilder();
            }
            for (JingYan guche : scopeItems) {
                if (guche.isCarTypeBool()) {
                    // A comma goes only between entries. Ticking A (id 3) and C (id 9) gives names
                    // "A,C" and ids "3,9".
                    if (carTypeBuilder.length() == 0) {
                        carTypeBuilder.append(guche.getCarType());
                        idBuilder.append(guche.getId());
                    } else {
                        carTypeBuilder.append("," + guche.getCarType());
                        idBuilder.append("," + guche.getId());
                    }
                }
            }
            selectedIds = idBuilder.toString();
            selectedNames = carTypeBuilder.toString();
            // With nothing ticked, the ids are empty. A prompt is shown and companyData keeps its
            // old scope.
            if (TextUtils.isEmpty(selectedIds)){
                ToastUtils.showToastLong(mActivity,"请选择经营范围");
                return;
            }

            // Names and ids are saved together. They stay aligned by position because both come
            // from the same loop.
            companyData.setScopeIds(selectedIds);
            companyData.setScopeName(selectedNames);
            Intent intent = new Intent(mActivity, GuideShopAddressActivity.class);
            intent.putExtra("data", companyData);
            // The images chosen earlier are forwarded so the address step still has them.
            intent.putParcelableArrayListExtra("images", selectedImages);
            startActivity(intent);

        }
    }
}
