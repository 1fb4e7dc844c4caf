/*
 * Lets the user pick tags from a fixed list of nineteen shown in a three-column grid, with the
 * chosen tags shown in a second grid. tagModels keeps one flag per tag, set to false when the tag
 * is added to selectedTags and back to true when it is removed, and TagAdapter picks its row
 * layout from that flag. A click in either grid updates the flag and selectedTags together through
 * the OnTagSelectListener callbacks, and both adapters read these shared lists directly.
 * Confirming joins selectedTags with commas and either opens AddTruckFrientRingContentActivity or
 * returns the string as a result, depending on the "type" extra.
 */
package nlwl.com.ui.activity.truckfriendring;

import nlwl.com.ui.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.TagSelectedModel;
import nlwl.com.ui.utils.ToastUtils;

import ub.OnTagSelectListener;

/**
 * 选择标签
 */
public class SelectTagActivity extends BaseActivity implements View.OnClickListener {

    //Tag 列表的RecyclerView
    public RecyclerView tagRecyclerView;
    //已选的标签RecyclerView
    public RecyclerView selectedRecyclerView;


    //已经选择了的标签
    public List<String> selectedTags;
    /**
     * Grid data in display order; a model's flag starts true and is cleared when its tag is
     * chosen, which switches its row to the other layout.
     */
    public List<TagSelectedModel> tagModels = new ArrayList<>();


    public TagAdapter tagAdapter;
    public SelectedTagAdapter selectedAdapter;

    /**
     * 类型 为1时跳转到发布页面，否则把标签作为结果返回
     */
    public int pageType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tag);
        // A missing "type" extra gives 0, which takes the return-result path on confirm.
        pageType = getIntent().getIntExtra("type", 0);
        //初始化标签数据
        selectedTags = new ArrayList<>();
        // selectedTags must exist before initView, which fills it from the "tags" extra.
        initView();
    }

    /**
     * Builds both grids, the fixed tag list and the restored selection, then wires the two
     * adapters to each other through their listeners; each listener only touches the other adapter
     * when clicked, after both exist.
     */
    private void initView() {
        //初始化组件
        tagRecyclerView = findViewById(R.id.tag_recycler_view);
        selectedRecyclerView = findViewById(R.id.selected_recycler_view);
        findViewById(R.id.ib_n).setOnClickListener(this);
        findViewById(R.id.ib_y).setOnClickListener(this);

        //设置RecycleView管理器
        tagRecyclerView.setLayoutManager(new GridLayoutManager(SelectTagActivity.this, 3));

        selectedRecyclerView.setLayoutManager(new GridLayoutManager(SelectTagActivity.this, 3));
        // Every tag starts with its flag true, which TagAdapter renders as view type 0.
        tagModels.add(new TagSelectedModel("发动机冒烟", true));
        tagModels.add(new TagSelectedModel("异响/震动", true));
        tagModels.add(new TagSelectedModel("漏油", true));
        tagModels.add(new TagSelectedModel("憋车/熄火", true));
        tagModels.add(new TagSelectedModel("烧机油", true));
        tagModels.add(new TagSelectedModel("车无力", true));
        tagModels.add(new TagSelectedModel("油缸异常", true));
        tagModels.add(new TagSelectedModel("仪表异常", true));
        tagModels.add(new TagSelectedModel("电气电路", true));
        tagModels.add(new TagSelectedModel("电喷解码", true));
        tagModels.add(new TagSelectedModel("增压器油泵", true));
        tagModels.add(new TagSelectedModel("传动轴", true));
        tagModels.add(new TagSelectedModel("水箱故障", true));
        tagModels.add(new TagSelectedModel("牙箱牙包", true));
        tagModels.add(new TagSelectedModel("四轮保养", true));
        tagModels.add(new TagSelectedModel("刹车故障", true));
        tagModels.add(new TagSelectedModel("底盘故障", true));
        tagModels.add(new TagSelectedModel("事故求救", true));
        tagModels.add(new TagSelectedModel("其他", true));
        //已选标签
        String tags = getIntent().getStringExtra("tags");
        // Restores an earlier choice: "A,B" marks models A and B as chosen and puts A and B into
        // selectedTags in that order.
        if (!TextUtils.isEmpty(tags)) {
            String[] Ts = tags.split(",");
            for (String t : Ts) {
                for (int i = 0; i < tagModels.size(); i++) {
                    if (tagModels.get(i).getTagName().equals(t)) {
                        tagModels.get(i).setSelected(false);
                    }
                }
                // Each part is added even when no model has that name, and a repeated part is
                // added twice.
                selectedTags.add(t);
            }
        }

        //Tag适配器
        tagAdapter = new TagAdapter();
        // The tag grid reports each click through this listener, which keeps selectedTags in step
        // with the flags.
        tagAdapter.setListener(new OnTagSelectListener() {//标签适配器增加监听。当标签被点击时，通知已选标签更新
            @Override
            public void setTag(String tag) {
                // Called after the clicked model's flag was flipped; membership is toggled to
                // match, and only the chosen grid is refreshed because the tag grid already
                // refreshed itself.
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(tag);
                    selectedAdapter.notifyDataSetChanged();
                } else {
                    selectedTags.add(tag);
                    selectedAdapter.notifyDataSetChanged();
                }

            }
        });
        //设置适配器
        tagRecyclerView.setAdapter(tagAdapter);

        selectedAdapter = new SelectedTagAdapter();
        selectedAdapter.setListener(new OnTagSelectListener() {//已选标签增加监听，当标签被点击，通知标签列表
            @Override
            public void setTag(String tag) {
                // Every model with this name gets its flag back to true, then one occurrence is
                // removed from selectedTags and both grids redraw.
                for (int i = 0; i < tagModels.size(); i++) {
                    if (tagModels.get(i).getTagName().equals(tag)) {
                        tagModels.get(i).setSelected(true);
                    }
                }
                selectedTags.remove(tag);
                tagAdapter.notifyDataSetChanged();
                selectedAdapter.notifyDataSetChanged();
            }
        });


        selectedRecyclerView.setAdapter(selectedAdapter);
    }


    //标签适配器
    public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Set once from initView; when null, a click still flips the flag but selectedTags is not
         * updated.
         */
        public OnTagSelectListener listener;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 (flag true, not chosen) uses item_select_tag_3 with text_view_c13; type
            // 1 (chosen) uses item_select_tag_2 with text_view.
            if (viewType == 0) {//如果已经选中
                //加载视图项
                View SelectedItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_tag_3, parent, false);
                //实例化视图项
                SelectedHolder selectedHolder = new SelectedHolder(SelectedItem);
                return selectedHolder;
            } else {//如果还没选中
                //加载视图项
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_tag_2, parent, false);
                //实例化视图项
                TagHolder tagHolder = new TagHolder(item);
                return tagHolder;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SelectedHolder) {
                ((SelectedHolder) holder).textView.setText(tagModels.get(position).getTagName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a tag that is not chosen does nothing once selectedTags has any
                        // entry, so this grid adds at most one tag; a chosen tag must be removed
                        // first.
                        if (selectedTags.size() >= 1) {
                            return;
                        }
                        // Flipping the flag changes this row's view type, and notifyDataSetChanged
                        // rebinds it with the other layout before the listener updates
                        // selectedTags.
                        tagModels.get(position).setSelected(!tagModels.get(position).isSelected());
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.setTag(tagModels.get(position).getTagName());
                        }
                    }
                });
            }

            if (holder instanceof TagHolder) {
                ((TagHolder) holder).textView.setText(tagModels.get(position).getTagName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a chosen tag here flips its flag back to true; the listener
                        // then removes the tag from selectedTags if present, or adds it if not.
                        tagModels.get(position).setSelected(!tagModels.get(position).isSelected());
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.setTag(tagModels.get(position).getTagName());
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return tagModels.size();
        }

        public void setListener(OnTagSelectListener listener) {
            this.listener = listener;
        }

        /**
         * Depends only on the model's flag at that position, so every flag change has to be
         * followed by a notify call to swap layouts.
         */
        @Override
        public int getItemViewType(int position) {
            if (tagModels.get(position).isSelected()) {
                return 0;
            } else {
                return 1;
            }

        }

        /**
         * Holder for chosen rows, view type 1.
         */
        public class TagHolder extends RecyclerView.ViewHolder {
            public TextView textView = null;

            public TagHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text_view);
            }
        }

        /**
         * Holder for rows not chosen, view type 0.
         */
        public class SelectedHolder extends RecyclerView.ViewHolder {
            public TextView textView = null;

            public SelectedHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text_view_c13);
            }
        }
    }

    //已选标签适配器
    public class SelectedTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public OnTagSelectListener listener;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //加载视图项
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_tag, parent, false);
            //实例化视图项
            SelectedTagHolder tagHolder = new SelectedTagHolder(item);
            return tagHolder;
        }

        /**
         * Rows come straight from selectedTags, in the order tags were added.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ((SelectedTagHolder) holder).textView.setText(selectedTags.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged does not change selectedTags, so the position still
                    // names the clicked tag when the listener reads it.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.setTag(selectedTags.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return selectedTags.size();
        }

        public void setListener(OnTagSelectListener listener) {
            this.listener = listener;
        }

        public class SelectedTagHolder extends RecyclerView.ViewHolder {

            public TextView textView = null;

            public SelectedTagHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text_view_c6c);
            }
        }
    }


    /**
     * Both confirm branches build the same comma-joined string and differ only in where it is
     * sent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_y:
                // Confirming with nothing chosen only shows a toast and keeps the screen open.
                if (selectedTags.size() < 1) {
                    ToastUtils.showToastLong(SelectTagActivity.this, "未选择标签");
                    return;
                }
                // Joins in list order with no trailing comma: ["A","B"] gives "A,B", a single tag
                // gives just "A".
                String s = "";
                if (pageType == 1) {
                    for (String selectedTag : selectedTags) {
                        if (!TextUtils.isEmpty(s)) {
                            s = s + "," + selectedTag;
                        } else {
                            s = selectedTag;
                        }
                    }

                    // Opens AddTruckFrientRingContentActivity with the joined tags plus fixed type
                    // and id extras, then closes this screen.
                    Intent intent = new Intent(mActivity, AddTruckFrientRingContentActivity.class);
                    intent.putExtra("tags", s);
                    intent.putExtra("tvTruckFriendType", "求助");
                    intent.putExtra("tvTruckFriendId", "3");
                    startActivity(intent);
                    finish();
                } else {
                    for (String selectedTag : selectedTags) {
                        if (!TextUtils.isEmpty(s)) {
                            s = s + "," + selectedTag;
                        } else {
                            s = selectedTag;
                        }
                    }
                    // Otherwise the joined string goes back to the caller under "tags" with result
                    // code 5.
                    Intent intent = new Intent();
                    intent.putExtra("tags", s);
                    setResult(5, intent);
                    finish();
                }

                break;
            // Closes without setting a result, so the caller receives no tags.
            case R.id.ib_n:
                finish();
                break;
            // Runs the same check, joining and navigation as the ib_y case.
            case R.id.view_0f5:
                if (selectedTags.size() < 1) {
                    ToastUtils.showToastLong(SelectTagActivity.this, "未选择标签");
                    return;
                }
                String s2 = "";
                if (pageType == 1) {
                    for (String selectedTag : selectedTags) {
                        if (!TextUtils.isEmpty(s2)) {
                            s2 = s2 + "," + selectedTag;
                        } else {
                            s2 = selectedTag;
                        }
                    }

                    Intent intent = new Intent(mActivity, AddTruckFrientRingContentActivity.class);
                    intent.putExtra("tags", s2);
                    intent.putExtra("tvTruckFriendType", "求助");
                    intent.putExtra("tvTruckFriendId", "3");
                    startActivity(intent);
                    finish();
                } else {
                    for (String selectedTag : selectedTags) {
                        if (!TextUtils.isEmpty(s2)) {
                            s2 = s2 + "," + selectedTag;
                        } else {
                            s2 = selectedTag;
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("tags", s2);
                    setResult(5, intent);
                    finish();
                }
                break;
        }
    }
}
