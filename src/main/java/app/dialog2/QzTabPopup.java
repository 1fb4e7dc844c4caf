/*
 * Dialog for choosing labels grouped under tabs, producing a result string such as
 * "车辆问题-A,B,无法判断". initViews binds the views and creates the adapter and listeners. loadData's
 * response then fills dataMap, adds one tab per group and restores the earlier choice held in
 * selectedKey. Item taps and the toggle change the items' isCheck flags and rebuild resultText
 * through buildResult. Confirm passes that text to resultCallback. The response handler uses
 * tabLayout and adapter, so it relies on initViews having run.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;
import com.taobao.weex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import nlwl.com.ui.adapter.SelectQzTabAdapter;
import nlwl.com.ui.model.SelectQzTabModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import base.BaseDialog;

public class QzTabPopup extends BaseDialog {
    private RecyclerView recyclerView;
    private RTextView toggleButton;
    private SelectQzTabAdapter adapter;
    
    private TabLayout tabLayout;
    
    /**
     * Group name to that group's labels, in server order. It stays null until the first successful
     * response. Tabs share these same item objects with the adapter, so isCheck flags survive tab
     * switches.
     */
    private HashMap<String , List<SelectQzTabModel.DataDTO.ChildrenDTO>> dataMap;
    
    
    
    /**
     * Kept in step with the toggle by every caller of updateToggleStyle. The text the toggle
     * contributes lives in unknownTag.
     */
    public boolean unknownChecked = false;          // 开关状态
    /**
     * Written only by buildResult, so it stays "" until the user taps an item or the toggle, even
     * after selectedKey restores checks.
     */
    public String resultText = "";
    public OnTabResultListener resultCallback;
    
    /**
     * Either "无法判断" or "". It is set only by updateToggleStyle and appended last by buildResult.
     */
    public String unknownTag = "";
    
    public QzTabPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return nlwl.com.ui.R.layout.dialog_select_qz_tab;
    }

    @Override
    public void loadData() {
        // The stored key is sent along with the fixed label code.
        String keyos = SharedPreferencesUtils.getInstances(getContext()).getString("key");
        OkHttpResUtils.post()
                .url(IP.GET_QZ_TAB)
                .addParams("code","CARD_FRIEND_HELP_LABEL")
                .addParams("key",keyos)
                .build()
                .execute(new ResultCallBack<SelectQzTabModel>() {
                    @Override
                    public void onResponse(SelectQzTabModel response, int id) {
                        // Code 0 means success; any other response only shows its msg, when there
                        // is one.
                        if(response != null && response.code == 0){
                            if (response.data != null){
                                // LinkedHashMap keeps response order, so tabs appear as the server
                                // lists them. Groups with null children get no entry.
                                dataMap =new LinkedHashMap<>();
                                for (SelectQzTabModel.DataDTO items:response.data ) {
                                    if(items.children != null){
                                        List<SelectQzTabModel.DataDTO.ChildrenDTO> list0 = new ArrayList<>();
                                        for (SelectQzTabModel.DataDTO.ChildrenDTO item:items.children ) {
                                            // Any child named "无法判断" is filtered out, since the
                                            // toggle supplies that value instead.
                                            if(!item.name.equals("无法判断")){
                                                list0.add(item);
                                            }
                                        }
                                        dataMap.put(items.name,list0);
                                    }

                                }

                                Set<String> keys = dataMap.keySet();


                                if(tabLayout != null){
                                    for (String title : keys) {
                                        // Adding the first tab to an empty TabLayout selects it,
                                        // which already runs onTabSelected. The explicit setList
                                        // below repeats that for tab 0.
                                        tabLayout.addTab(tabLayout.newTab().setText(title));
                                    }
                                    TabLayout.Tab initialTab = tabLayout.getTabAt(0);
                                    if(initialTab != null && initialTab.getText() != null){
                                        List<SelectQzTabModel.DataDTO.ChildrenDTO> initialList = dataMap.get(initialTab.getText().toString());
                                        if(adapter != null){
                                            adapter.setList(initialList);
                                        }
                                    }
                                }

                                if (!TextUtils.isEmpty(selectedKey)){

                                    // Expected form is "Type-name1,name2,". For example,
                                    // "运费问题-A,B," gives type "运费问题" and, after the second split,
                                    // ["A","B"], because split drops trailing empty strings.
                                    String[] split = selectedKey.split("-");
                                    String type = split[0];

                                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                                        if (tab != null && tab.getText() != null && !TextUtils.isEmpty(tab.getText().toString())){
                                            if (type.equals(tab.getText().toString())){
                                                // Selecting the tab fires onTabSelected, which swaps
                                                // the adapter to that group's list. The loop below
                                                // therefore checks items of the matching tab only.
                                                tabLayout.selectTab(tab);
                                            }
                                        }

                                    }

                                    if (split.length > 1){
                                        String[] split2 = split[1].split(",");
                                        for (SelectQzTabModel.DataDTO.ChildrenDTO item:adapter.getData()){
                                            for (String check:split2){
                                                if (check.equals(item.name)){
                                                   item.isCheck = true;
                                                    int position = adapter.getItemPosition(item);
                                                    adapter.notifyItemChanged(position);
                                                }

                                                // This runs inside the item loop, so "无法判断" is
                                                // restored only when the shown tab has at least one
                                                // item. "车辆问题-无法判断" turns the toggle on.
                                                if (check.equals("无法判断")){
                                                    updateToggleStyle(true);
                                                    unknownChecked = true;
                                                }
                                            }
                                        }
                                    }


                                }

                            }
                        }else if (response != null && !TextUtils.isEmpty(response.msg)){
                            ToastUtilsHelper.showLongCenter(response.msg);
                        }
                    }
                });
    }

    @Override
    public void initViews(){
        TextView cancel = (TextView) findViewById(R.id.cancel);
        recyclerView = (RecyclerView) findViewById(nlwl.com.ui.R.id.recycler_view);
        toggleButton = (RTextView) findViewById(nlwl.com.ui.R.id.toggleButton);
        tabLayout = (TabLayout) findViewById(nlwl.com.ui.R.id.tab_layout);
        TextView confirm = (TextView) findViewById(nlwl.com.ui.R.id.confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        // 2. 监听 Tab 切换
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null){
                    String selectText = tab.getText().toString();

                    // "运费问题" uses a 2-column grid and every other tab uses 3. The adapter is told
                    // which mode applies so its item layout can match.
                    if (selectText.equals("运费问题")){
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(adapter);
                        adapter.setTwoColumns(true);
                    }else {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(adapter);
                        adapter.setTwoColumns(false);
                    }
                    // The "无法判断" toggle is offered only on the "车辆问题" tab.
                    if (selectText.equals("车辆问题")){
                        toggleButton.setVisibility(View.VISIBLE);
                    }else {
                        toggleButton.setVisibility(View.GONE);
                    }

                    if(dataMap != null){
                        Set<String> keySet = dataMap.keySet();
                        // Replaces the adapter's data with the stored list object itself, not a
                        // copy, so checks made here stay in dataMap.
                        for (String key:keySet) {
                            if (key.equals(selectText)){
                                adapter.setList(dataMap.get(key));
                            }
                        }
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        
        // 3. 初始化 RecyclerView
        adapter = new SelectQzTabAdapter();
        recyclerView.setAdapter(adapter);
        
        // 4. 点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());

            
            if(selectedTab != null && selectedTab.getText() != null){
                // 清空非当前标签的选择
                clearOtherChecks(selectedTab.getText().toString());
                // 默认取消无法判断的选择
                updateToggleStyle(false);
                unknownChecked = false;

                String type = selectedTab.getText().toString();

                SelectQzTabModel.DataDTO.ChildrenDTO item = this.adapter.getItem(position);

                // Tabs other than "车辆问题" are single-select. With A checked, tapping B clears A and
                // then flips B on, while tapping B again just flips it off. On "车辆问题", taps toggle
                // each item independently.
                if (!type.equals("车辆问题")){
                    if (!item.isCheck){
                        for (SelectQzTabModel.DataDTO.ChildrenDTO data:this.adapter.getData()){
                            data.isCheck = false;
                            int itemPosition = this.adapter.getItemPosition(data);
                            this.adapter.notifyItemChanged(itemPosition);
                        }
                    }
                }
                item.isCheck = !item.isCheck;
                this.adapter.notifyItemChanged(position);
                buildResult();
                
            }
        });

        // 开关点击逻辑
        toggleButton.setOnClickListener(v -> {
            // 无法判断-清除所有标签
            for(SelectQzTabModel.DataDTO.ChildrenDTO data:this.adapter.getData()){
                data.isCheck = false;
                int position =  this.adapter.getItemPosition(data);
                this.adapter.notifyItemChanged(position);
            }

            // The new state is passed before the flag flips, and updateToggleStyle also sets
            // unknownTag. It must run before buildResult reads the tag.
            updateToggleStyle(!unknownChecked);
            unknownChecked = !unknownChecked;

            buildResult();

        });

        
        // 7. 确认按钮
        confirm.setOnClickListener(v -> {
            // An empty resultText is not sent, but any built text has at least "tab-", e.g.
            // "车辆问题-" (length 5), which passes. The dialog is dismissed either way.
            if(resultCallback != null && resultText.length()>1){
                resultCallback.onResult(resultText);

            }
            dismiss();
        });

    }

    /**
     * Builds "Tab-" plus each checked name followed by a comma, then unknownTag, from the current
     * adapter list only. Checked A and B give "车辆问题-A,B," with the toggle off and "车辆问题-A,B,无法判断"
     * with it on. With no selected tab, resultText is left unchanged.
     */
    private void buildResult() {
        StringBuilder result = new StringBuilder();
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        
        if(selectedTab != null && selectedTab.getText() != null){
            result.append(selectedTab.getText().toString());

        
            // 获取选中的标签
            result.append("-");
            List<SelectQzTabModel.DataDTO.ChildrenDTO> selectedTags = adapter.getData();
            for(SelectQzTabModel.DataDTO.ChildrenDTO tag: selectedTags){
                if (tag.isCheck){
                    result.append(tag.name).append(",");
                }
            }
            
            // 添加开关选项
            result.append(unknownTag);
        
            // 保存结果
            resultText = result.toString();
            
        }
    }

    /**
     * Unchecks every item in all groups except currentTab, so only the shown tab's choices remain.
     * It iterates dataMap, which is reached only from item taps after data has loaded.
     */
    private void clearOtherChecks(String currentTab){
        for(String key: dataMap.keySet()){
            if(!key.equals(currentTab)){
                for (SelectQzTabModel.DataDTO.ChildrenDTO item: dataMap.get(key)){
                    item.isCheck = false;
                }
            }
        }
    }

    // 更新开关样式
    private void updateToggleStyle(boolean isChecked) {
        if(isChecked){
            unknownTag = "无法判断";
            // 选中状态
            toggleButton.getHelper().setBorderColorNormal(Color.parseColor("#FF951A"));
            toggleButton.getHelper().setBackgroundColorNormal(Color.parseColor("#1AF08500"));

        }else{
            // 未选中状态
            unknownTag = "";
            toggleButton.getHelper().setBorderColorNormal(Color.parseColor("#E5E5E5"));
            toggleButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
        }
    }

    public void setResultCallback(OnTabResultListener callback) {
        this.resultCallback = callback;
    }

    /**
     * A previous result in buildResult's format. It is read only when loadData's response arrives,
     * so set it before that.
     */
    private String selectedKey = "";

    public void setSelectedKey(String selectedKey){
        this.selectedKey = selectedKey;
    }
    
    /**
     * Receives the built result string when confirm is pressed.
     */
    public interface OnTabResultListener {
        void onResult(String result);
    }
}
