/*
 * Shows tyre brands grouped under upper-cased initial-letter sections in a vertical list, each
 * section holding a four-column grid, with a side letter bar that both scrolls the list and
 * follows it. The brand list comes from a cached filter model or, when that is missing or has no
 * tyre brands, from an asynchronous download whose success callback builds the sections. Brand ids
 * passed in the intent mark matching brands as picked and add them to allTags while the sections
 * are built. Tapping a brand toggles its picked flag, posts a TireModel with its name and id on
 * the EventBus and closes the screen; the confirm button posts a TireModel with empty strings and
 * closes it too.
 */
package nlwl.com.ui.activity.niuDev.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.SideIndexBarTwo;
import nlwl.com.ui.model.OptionListModel;
import nlwl.com.ui.model.OptionModel;
import nlwl.com.ui.model.PitchModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.TireModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;

import listeners.PitchRemoveListener;
import callback.ShaiXuanCallback;

/**
 * 功能描述：品牌选择
 */
public class SelectTireBrandActivity extends BaseActivity {
    /**
     * Only the back button is registered with this listener; it goes through onBackPressed, which
     * just finishes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_back:{
                onBackPressed();
                break;
            }
        }
    }
    public RecyclerView rvOption;

    /**
     * Picked brands as id/name pairs; filled from the intent's ids in setListData and kept in step
     * with taps through setPitch, which matches by name when removing.
     */
    public List<PitchModel> allTags = new ArrayList<>();
    /**
     * One entry per letter section, in the same order as the outer list rows, so a row position is
     * also an index here for the scroll listener and the side bar.
     */
    public List<OptionListModel> OptionLists = new ArrayList<>();

    public SideIndexBarTwo sib;
    public OpListAdapter opListAdapter;
    public ShaiXuanModel shaiXuanModel;
    /**
     * Comma-separated brand ids from the intent extra "tyrebrand"; split into tyreBrandcs.
     */
    public String tyreBrand="";
    /**
     * Intent extra "tyreBrandStr"; in this code it only decides whether tyreBrand is split.
     */
    public String tyreBrandStr="";
    /**
     * Stays null when tyreBrandStr is empty, which sends setListData down the branch that marks
     * nothing from the intent.
     */
    public String[] tyreBrandcs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tire_brand);
        ButterKnife.bind(this);
        rvOption=findViewById(R.id.rv_options);
        sib=findViewById(R.id.sib);
        // The activity itself is the listener, so onClick above handles the back button.
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm posts a TireModel with empty name and id, unlike a brand tap, which
                // posts the tapped brand's values.
                EventBus.getDefault().post(new TireModel(999,"",""));
                SelectTireBrandActivity.this.finish();
            }
        });
        initData();
    }

    private void initData() {
        // The two extras use differently cased keys, "tyrebrand" and "tyreBrandStr"; callers must
        // match each exactly.
        tyreBrand=getIntent().getStringExtra("tyrebrand");
        tyreBrandStr=getIntent().getStringExtra("tyreBrandStr");
        if(!TextUtils.isEmpty(tyreBrandStr)){
            // The test is on tyreBrandStr but tyreBrand is what gets split; ids "3,7" give
            // tyreBrandcs ["3", "7"].
            tyreBrandcs=tyreBrand.split(",");
        }
         shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
         // Without a model or its tyre brand list there is nothing to group, so one is fetched and
         // setListData runs from the success callback instead.
         if(shaiXuanModel==null||shaiXuanModel.getData().getTyreBrand()==null){
             ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                 @Override
                 public void success(ShaiXuanModel model) {
                     shaiXuanModel=model;
                     setListData();
                 }

                 @Override
                 public void error(String msg) {
                     // On failure the sections stay empty and only the message is shown.
                     ToastUtils.showToastLong(mActivity,msg);
                 }
             });
             // Returning here keeps setListData from running against the missing model before the
             // download finishes.
             return;
         }
        setListData();
    }

    /**
     * Removes the tag at position from allTags, clears the picked flag on the first option with
     * the same name across all sections, stopping both loops at that match, and refreshes the
     * outer list so the grids rebind.
     */
    private void onPitch(int position) {
        PitchModel pitch = allTags.remove(position);
        boolean flag = false;
        for (int i = 0; i < OptionLists.size(); i++) {
            for (int j = 0; j < OptionLists.get(i).getLebs().size(); j++) {
                if(pitch.getName().equals(OptionLists.get(i).getLebs().get(j).getName())){
                    OptionLists.get(i).getLebs().get(j).setPitch(false);
                    flag=true;
                    break;
                }
            }
            if(flag){
                break;
            }
        }
        opListAdapter.notifyDataSetChanged();
    }
    /**
     * Joins picked names and ids with commas in allTags order, e.g. tags (1, A) and (2, B) give
     * ids "1,2" and names "A,B", and returns them as "tyreBrand" and "tyreBrandStr" with result
     * code 12 before finishing. With no tags it returns early and sets no result. The first
     * element is detected by name being empty, so a tag with an empty name makes the next tag
     * start the strings over.
     */
    private void saveJingyan() {
        if(allTags.size()==0){
            return;
        }
        String name="";
        String id="";
        for (PitchModel pitch:allTags) {
            if(TextUtils.isEmpty(name)){
                name=pitch.getName();
                id=pitch.getId();
            }else{
                name=name+","+pitch.getName();
                id=id+","+pitch.getId();
            }
        }
        // Either branch sets result code 12 and finishes; an empty joined id sends both extras as
        // empty strings.
        if(TextUtils.isEmpty(id)){
            Intent i=new Intent();
            i.putExtra("tyreBrand","");
            i.putExtra("tyreBrandStr","");
            setResult(12,i);
            finish();
        }else{
            Intent i=new Intent();
            i.putExtra("tyreBrand",id);
            i.putExtra("tyreBrandStr",name);
            setResult(12,i);
            finish();
        }
    }

    /**
     * Builds one section per run of consecutive brands whose labels match after upper-casing, so
     * the brand list must arrive sorted by label. A run is added to OptionLists when the next
     * label differs, or when the last brand is reached. For example, labels A, a, B
     * give a section "A" with two brands, then start a section "B".
     */
    private void setListData() {

        // With preselected ids each brand's picked flag is reset and then set from tyreBrandcs
        // before its option is built, so the sections show the intent's picks rather than earlier
        // state held in the model.
        if(tyreBrandcs!=null&&tyreBrandcs.length>0){
            String offset="";
            List<OptionModel> tempOptionLists = null;
            for (int i = 0; i < shaiXuanModel.getData().getTyreBrand().size(); i++) {
                shaiXuanModel.getData().getTyreBrand().get(i).setPitch(false);
                // Every matching entry in tyreBrandcs adds a tag, so an id listed twice yields two
                // tags.
                for (int j = 0; j < tyreBrandcs.length; j++) {
                    if(tyreBrandcs[j].equals(shaiXuanModel.getData().getTyreBrand().get(i).get_id()+"")){
                        shaiXuanModel.getData().getTyreBrand().get(i).setPitch(true);
                        allTags.add(new PitchModel(""+shaiXuanModel.getData().getTyreBrand().get(i).get_id(), ""+shaiXuanModel.getData().getTyreBrand().get(i).getBrand()));
                    }
                }
                // offset holds the current section's upper-cased label; an equal label extends
                // that section.
                if(offset.equals(shaiXuanModel.getData().getTyreBrand().get(i).getLabel().toUpperCase())){
                    tempOptionLists.add(new OptionModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id()+"",offset,shaiXuanModel.getData().getTyreBrand().get(i).getBrand(),shaiXuanModel.getData().getTyreBrand().get(i).isPitch()));
                    // The last brand closes its section here, since no later label will trigger
                    // the close.
                    if(i==shaiXuanModel.getData().getTyreBrand().size()-1){
                        OptionListModel op = new OptionListModel(offset, tempOptionLists);
                        OptionLists.add(op);
                    }

                } else {
                    // At i == 0 there is no previous section yet, and tempOptionLists is still
                    // null, so nothing is added.
                    if(i!=0){
                        OptionListModel op = new OptionListModel(offset, tempOptionLists);
                        OptionLists.add(op);
                    }

                    offset=shaiXuanModel.getData().getTyreBrand().get(i).getLabel().toUpperCase();
                    tempOptionLists=new ArrayList<>();
                    tempOptionLists.add(new OptionModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id()+"",offset,shaiXuanModel.getData().getTyreBrand().get(i).getBrand(),shaiXuanModel.getData().getTyreBrand().get(i).isPitch()));
                    if(i==shaiXuanModel.getData().getTyreBrand().size()-1){
                        OptionListModel op = new OptionListModel(offset, tempOptionLists);
                        OptionLists.add(op);
                    }
                }
            }
        }else{
            // Without preselected ids the options take whatever picked flag the model's brands
            // already hold, and allTags is not filled.
            String offset="";
            List<OptionModel> tempOptionLists = null;
            for (int i = 0; i < shaiXuanModel.getData().getTyreBrand().size(); i++) {
                if(offset.equals(shaiXuanModel.getData().getTyreBrand().get(i).getLabel().toUpperCase())){
                    tempOptionLists.add(new OptionModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id()+"",offset,shaiXuanModel.getData().getTyreBrand().get(i).getBrand(),shaiXuanModel.getData().getTyreBrand().get(i).isPitch()));
                    if(i==shaiXuanModel.getData().getTyreBrand().size()-1){
                        OptionListModel op = new OptionListModel(offset, tempOptionLists);
                        OptionLists.add(op);
                    }

                } else {
                    if(i!=0){
                        OptionListModel op = new OptionListModel(offset, tempOptionLists);
                        OptionLists.add(op);
                    }

                    offset=shaiXuanModel.getData().getTyreBrand().get(i).getLabel().toUpperCase();
                    tempOptionLists=new ArrayList<>();
                    tempOptionLists.add(new OptionModel(shaiXuanModel.getData().getTyreBrand().get(i).get_id()+"",offset,shaiXuanModel.getData().getTyreBrand().get(i).getBrand(),shaiXuanModel.getData().getTyreBrand().get(i).isPitch()));
                    if(i==shaiXuanModel.getData().getTyreBrand().size()-1){
                        OptionListModel op = new OptionListModel(offset, tempOptionLists);
                        OptionLists.add(op);
                    }
                }
            }
        }

        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            // Replaces smooth scrolling so the target section's top lines up with the top of the
            // list.
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                // Milliseconds per pixel: at 480 dpi this is 30 / 480 = 0.0625 ms,
                                // so a 1600-pixel scroll takes about 100 ms.
                                return 30f / displayMetrics.densityDpi;
                            }
                            @Override
                            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                                        int snapPreference) {
                                // Ignores snapPreference and returns the distance that moves the
                                // view's start onto the box start; a view starting at 300 with box
                                // start 0 gives -300.
                                return boxStart-viewStart;
                            }

                        };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        rvOption.setLayoutManager(linearLayoutManager);
        opListAdapter = new OpListAdapter();
        rvOption.setAdapter(opListAdapter);

        rvOption.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public boolean isSlidingToLast=false;
            // 当列表滚动状态改变时调用此方法。 newState：当前滚动状态。有三种状态，分别为SCROLL_STATE_IDLE静止、SCROLL_STATE_DRAGGING 拖拽、SCROLL_STATE_SETTLING惯性滑动
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //newState是滑动状态，这里只有静止的时候才调用
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Outer rows map one-to-one onto OptionLists, so the first visible row's index
                    // gives the section label to highlight.
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    int itemCount = manager.getItemCount();
                    String offset = OptionLists.get(firstVisibleItemPosition).getLeb().toUpperCase();
                    // The side bar is updated only once scrolling comes to rest, not on every
                    // scrolled frame.
                    sib.setPitch(offset);
                    int lastPosition = itemCount - 1;
                }
            }
            //偏移距离
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    //大于0表示，正在向右滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向左滚动
                    isSlidingToLast = false;
                }
            }
        });

        sib.setOnLetterChangedListener(new SideIndexBarTwo.OnLetterChangedListener() {
            @Override
            public void onChanged(String letter, int position) {
                // Finds the first section whose label equals the touched letter exactly; labels
                // are already upper-cased, so an unmatched letter leaves the list where it is.
                for (int i = 0; i < OptionLists.size(); i++) {
                    if(OptionLists.get(i).getLeb().equals(letter)){
                        // This goes through the custom smooth scroller above, so the section lands
                        // at the top.
                        rvOption.smoothScrollToPosition(i);
                        String offset = OptionLists.get(i).getLeb().toUpperCase();
                        sib.setPitch(offset);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Sets an option's picked flag by section index and index within that section, then adds a tag
     * when picked or, when unpicked, removes tags whose name equals the option's name.
     */
    private void setPitch(int groupPosition, int position, boolean pitch) {
        OptionLists.get(groupPosition).getLebs().get(position).setPitch(pitch);
        if(pitch){
            allTags.add(new PitchModel(OptionLists.get(groupPosition).getLebs().get(position).get_id(), OptionLists.get(groupPosition).getLebs().get(position).getName()));
        }else{
            for (int i = 0; i < allTags.size(); i++) {
                if(OptionLists.get(groupPosition).getLebs().get(position).getName().equals(allTags.get(i).getName())){
                    PitchModel remove = allTags.remove(i);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Chip list over allTags; each close button reports its bound position through the
     * PitchRemoveListener given to setTag, and does nothing when none is set.
     */
    public class PitchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public PitchRemoveListener tag;

        public void setTag(PitchRemoveListener tag) {
            this.tag = tag;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pitch, parent, false);
            return new Selecter(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Selecter selecter= (Selecter) holder;
            selecter.tvName.setText(allTags.get(position).getName());
            selecter.ibClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tag!=null){
                        // position is the one captured at bind time, so it matches allTags only
                        // while the list has not changed since that bind.
                        tag.onRemove(position);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return allTags.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        public class Selecter extends RecyclerView.ViewHolder {

            public TextView tvName = null;
            public ImageButton ibClose = null;

            public Selecter(@NonNull View itemView) {
                super(itemView);

                tvName = itemView.findViewById(R.id.tv_name);
                ibClose = itemView.findViewById(R.id.ib_close);
            }
        }

    }


    /**
     * One row per section: the letter followed by a full-width colon in red, then a four-column
     * grid of that section's brands.
     */
    public class OpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_list, parent, false);
            return new OpList(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            OpList selecter= (OpList) holder;
            selecter.tv_letter.setText(OptionLists.get(position).getLeb()+"：");
            selecter.tv_letter.setTextColor(mActivity.getResources().getColor(R.color.red));
            // A new inner adapter on each bind, given the section's index so a tap updates the
            // right entry in OptionLists.
            OpAdapter opAdapter = new OpAdapter();
            opAdapter.setLebs(OptionLists.get(position).getLebs(),position);
            selecter.rv_option.setLayoutManager(new GridLayoutManager(SelectTireBrandActivity.this,4));
            selecter.rv_option.setAdapter(opAdapter);

        }

        @Override
        public int getItemCount() {
            return OptionLists.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        public class OpList extends RecyclerView.ViewHolder {

            public TextView tv_letter = null;
            public RecyclerView rv_option = null;

            public OpList(@NonNull View itemView) {
                super(itemView);

                tv_letter = itemView.findViewById(R.id.tv_letter);
                rv_option = itemView.findViewById(R.id.rv_option);
            }
        }

    }

    /**
     * Grid over one section's options; postion1 is that section's index in OptionLists, set with
     * lebs through setLebs before the adapter is attached.
     */
    public class OpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<OptionModel> lebs;
        public int postion1;

        public void setLebs(List<OptionModel> lebs,int groupPosition) {
            this.lebs = lebs;
            this.postion1=groupPosition;
        }


        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false);
            return new Op(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Op op = (Op) holder;
            op.tv_name.setText(lebs.get(position).getName());
            // The check mark is hidden on every bind, so the picked flag is never shown in this
            // grid.
            op.iv_pitch.setVisibility(View.GONE);
            op.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                 public void onClick(View v) {
                    // A tap flips the option's flag, syncs allTags through setPitch, posts the
                    // brand's name and id, then finishes the activity, so the screen closes after
                    // a single tap.
                    lebs.get(position).setPitch(  !lebs.get(position).isPitch());
                    notifyDataSetChanged();
                    setPitch(postion1,position,lebs.get(position).isPitch());
                    EventBus.getDefault().post(new TireModel(999,lebs.get(position).getName(),lebs.get(position).get_id()));
                    mActivity.finish();
                }
            });
        }



        @Override
        public int getItemCount() {
            return lebs.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        public class Op extends RecyclerView.ViewHolder {

            public TextView tv_name=null;
            public ImageView iv_pitch=null;

            public Op(@NonNull View itemView) {
                super(itemView);

                tv_name = itemView.findViewById(R.id.tv_name);
                iv_pitch = itemView.findViewById(R.id.iv_pitch);
            }
        }

    }
}
