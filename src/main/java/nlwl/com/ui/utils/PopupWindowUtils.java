/*
 * Builds and shows dropdown popups anchored below a view: a single-choice text list in two styles,
 * three recruitment filter panels (general, driver, repair) and an order-type panel. Each show
 * method first copies its activity, callback and inputs into static fields, inflates a layout,
 * binds adapters and wires clear, confirm and outside-area handlers. It then creates the popup
 * through the CustomPopWindow builder with height mPopHeight and shows it with showAsDropDown.
 * Selection lives as flags on CarTypeModel or OrderTypeModel items that the tag adapters toggle;
 * confirm handlers read those flags and pack them into a new data object for the callback. Because
 * the fields are static, a second show call replaces the shared fields that the first popup's
 * handlers read.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhouwei.library.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.OrderSingleTagAdapter;
import nlwl.com.ui.model.CarTypeModel;
import nlwl.com.ui.model.OrderTypeModel;
import nlwl.com.ui.model.RecruitmentData;
import nlwl.com.ui.model.RecruitmentDriverData;
import nlwl.com.ui.model.RecruitmentRepairData;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.adapter.RecruitmentMultipleTagAdapter;
import nlwl.com.ui.recruit.adapter.RecruitmentSingleTagAdapter;

/**
 * Keeps popup state in static fields so the anonymous listeners and the static nested list
 * adapters can reach the current activity, labels and callbacks without having them passed in.
 */
public class PopupWindowUtils {

    /**
     * Assigned at the end of each show method, after the listeners are wired; the listeners read
     * it only at click time, so by then it holds the popup they belong to.
     */
    public static CustomPopWindow mListPopWindow;
    /**
     * Callback for the two plain list popups, read by the item click handlers in handleListView
     * and handleRepairListView and set to null after an item click or an outside tap.
     */
    public static OnPopInter mOnPopInter;
    /**
     * Context used by LvAdapter and LvRepairAdapter to inflate rows and by handleRepairListView
     * for the dp conversion, so it must be non-null whenever those run.
     */
    public static Activity mActivity;
    /**
     * Popup height in pixels passed to size(); the list handlers also use it as the cap for the
     * list's own height.
     */
    public static int mPopHeight;
    /**
     * Index of the row that the list adapters draw as current; a value outside 0..mStrs.size()-1,
     * such as -1, highlights no row.
     */
    public static int mRecord;
    /**
     * In showPopOne this is an offset subtracted from the screen height; in the other show methods
     * it is used directly as the popup height.
     */
    public static int mStateHeight;
    /**
     * Row labels for both list adapters; getCount returns its size and getView reads the label at
     * each position.
     */
    public static List<String> mStrs;

    /**
     * Callback for the general recruitment filter; the confirm handler checks it for null before
     * building the result, and the dismiss listener calls onDismiss on it.
     */
    public static OnPopRecruitmentInter mOnPopRecruitmentInter;
    /**
     * Holds the previous selection passed into showRecruitmentSetHeight; the shown code reads it
     * through the captured parameter rather than through this field.
     */
    public static RecruitmentData mRecruitmentData;
    /**
     * Static so the clear handler of the general recruitment popup can notify it after resetting
     * the identity flags.
     */
    public static RecruitmentSingleTagAdapter typeAdapter;
    public static RecruitmentSingleTagAdapter experienceAdapter;
    public static RecruitmentSingleTagAdapter driverTypeAdapter;
    /**
     * Reassigned each time the detail grid is rebuilt, so it always refers to the adapter for the
     * list currently shown in rvCarType.
     */
    public static RecruitmentMultipleTagAdapter carTypeAdapter;

    /**
     * Callback for the driver filter popup; checked for null in the confirm handler and called
     * from the dismiss listener.
     */
    public static OnPopRecruitmentDriverInter mOnPopRecruitmentDriverInter;
    public static RecruitmentDriverData mRecruitmentDriverData;
    public static RecruitmentMultipleTagAdapter quaAdapter;

    /**
     * Callback for the repair filter popup, used by its confirm handler and dismiss listener.
     */
    public static OnPopRecruitmentRepairInter mOnPopRecruitmentRepairInter;
    public static RecruitmentRepairData mRecruitmentRepairData;

    /**
     * Callback for the order-type popup; the handlers there call the captured parameter instead of
     * this field.
     */
    public static OnPopOrderInter mOnPopOrderInter;
    public static OrderTypeModel mOrderTypeModel;
    /**
     * Static so the order popup's clear handler can refresh the grid after unselecting every order
     * type.
     */
    public static OrderSingleTagAdapter mOrderTypeAdapter;

    /**
     * The static fields must be set before handleListView runs, because building and measuring row
     * 0 through LvAdapter reads mStrs, mRecord and mActivity.
     */
    public static void showPopOne(View view, int mStateHeight, int record, List<String> datas, Activity context, OnPopInter onPopInter) {
        PopupWindowUtils.mActivity = context;
        PopupWindowUtils.mStrs = datas;
        PopupWindowUtils.mStateHeight = mStateHeight;
        PopupWindowUtils.mOnPopInter = onPopInter;
        PopupWindowUtils.mRecord = record;

        //获取状态栏高度
        Rect frame = new Rect();
        // Fills frame with the window's visible area; its top edge is taken as the status bar
        // height.
        PopupWindowUtils.mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // The full window height from DensityUtil, from which the status bar and the caller's
        // offset are removed.
        int screenHeight = DensityUtil.getWindowHeight(context);
        // Example: a 1920 px window, a frame top of 72 and an offset of 300 give a popup 1920 - 72
        // - 300 = 1548 px tall, which then also caps the list height.
        mPopHeight = screenHeight - statusBarHeight - PopupWindowUtils.mStateHeight;
        //加载popwindow的布局
        View contentView = LayoutInflater.from(PopupWindowUtils.mActivity).inflate(R.layout.popwindow_left_close, null);
        //处理popWindow 显示内容
        handleListView(contentView);
        //创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(PopupWindowUtils.mActivity)
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs on every close, including the dismiss done by an item click, so
                        // callers get onDismiss whether or not a row was chosen.
                        onPopInter.onDismiss();
                    }
                })
                .setAnimationStyle(R.style.pop_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, mPopHeight)
                .create()
                .showAsDropDown(view);
    }

    /**
     * Same list popup as showPopOne, but the caller's value becomes the height directly with no
     * status bar math; passing 800 gives an 800 px popup and caps the list at 800.
     */
    public static void showPopSetHeight(View view, int mStateHeight, int record, List<String> datas, Activity context, OnPopInter onPopInter) {
        PopupWindowUtils.mActivity = context;
        PopupWindowUtils.mStrs = datas;
        PopupWindowUtils.mStateHeight = mStateHeight;
        PopupWindowUtils.mOnPopInter = onPopInter;
        PopupWindowUtils.mRecord = record;

        // Here mStateHeight is the popup height itself, not an offset.
        mPopHeight = mStateHeight;
        //加载popwindow的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_left_close, null);
        //处理popWindow 显示内容
        handleListView(contentView);
        //创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(PopupWindowUtils.mActivity)
                .setView(contentView)
                .setOnDissmissListener(onPopInter::onDismiss)
                .setAnimationStyle(R.style.pop_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, mPopHeight)
                .create()
                .showAsDropDown(view);
    }
    /**
     * Variant that inflates popwindow_left_close_2 and uses LvRepairAdapter through
     * handleRepairListView, so the current row is marked by background color instead of text
     * color.
     */
    public static void showPopRepairSetHeight(View view, int mStateHeight, int record, List<String> datas, Activity context, OnPopInter onPopInter) {
        PopupWindowUtils.mActivity = context;
        PopupWindowUtils.mStrs = datas;
        PopupWindowUtils.mStateHeight = mStateHeight;
        PopupWindowUtils.mOnPopInter = onPopInter;
        PopupWindowUtils.mRecord = record;

        DensityUtil.getWindowHeight(context);
        mPopHeight = mStateHeight;
        //加载popwindow的布局
        View contentView = LayoutInflater.from(PopupWindowUtils.mActivity).inflate(R.layout.popwindow_left_close_2, null);
        //处理popWindow 显示内容
        handleRepairListView(contentView);
        //创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(PopupWindowUtils.mActivity)
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Forwards every close to the caller, whichever handler triggered it.
                        onPopInter.onDismiss();
                    }
                })
                .setAnimationStyle(R.style.pop_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, mPopHeight)
                .create()
                .showAsDropDown(view);
    }

    /**
     * Installs LvAdapter, builds row 0 to estimate the total list height, fixes the list to
     * mPopHeight when the rows would not fit, then wires the item and outside-area clicks. mStrs
     * needs at least one entry, since row 0 is built for measuring.
     */
    public static void handleListView(View contentView) {
        final ListView listView = contentView.findViewById(R.id.lv_con);
        final View mViewKong = contentView.findViewById(R.id.view_kong);

        listView.setAdapter(new LvAdapter());
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Builds row 0 outside any layout pass only to learn its height; all rows are assumed to
        // be that tall.
        View itemView = listAdapter.getView(0, null, listView);
        // measure(0, 0) passes MeasureSpec UNSPECIFIED with size 0 in both directions, so the row
        // reports its natural size.
        itemView.measure(0, 0);
        // 列表内容超出弹窗高度时，将列表高度固定为弹窗高度
        int itemHeight = itemView.getMeasuredHeight();
        int ditemHeight = itemHeight;
        int itemCount = mStrs.size();
        int totalHeight = ditemHeight * itemCount;
        // Adds one pixel per row on top of the row heights. Example: 120 px rows and 10 items give
        // 1200 + 10 = 1210; with mPopHeight 900 the list is fixed at 900 and scrolls, while 5
        // items give 605 and keep the layout's own height.
        int mclvHeight = totalHeight + itemCount;
        if (mclvHeight > mPopHeight) {
            // Full width, height equal to the popup, so the list scrolls inside the popup instead
            // of running past its bottom edge.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mPopHeight);
            listView.setLayoutParams(params);
        }
        // Dismisses first, then reports the position, then clears the shared fields; selectNumber
        // must run before mOnPopInter is set to null.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListPopWindow.dissmiss();
                mOnPopInter.selectNumber(position);
                mActivity = null;
                mOnPopInter = null;
                mListPopWindow = null;
            }
        });
        // The empty area next to the list closes the popup without a selection, so the caller only
        // hears onDismiss.
        mViewKong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                mActivity = null;
                mOnPopInter = null;
                mListPopWindow = null;
            }
        });
    }
    /**
     * Same measuring and click logic as handleListView but with LvRepairAdapter; when the rows
     * overflow, the list is also narrowed to 100 dp instead of matching the parent width.
     */
    public static void handleRepairListView(View contentView) {
        final ListView listView = contentView.findViewById(R.id.lv_con);
        final View mViewKong = contentView.findViewById(R.id.view_kong);

        listView.setAdapter(new LvRepairAdapter());
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        View itemView = listAdapter.getView(0, null, listView);
        itemView.measure(0, 0);
        // 列表内容超出弹窗高度时，将列表高度固定为弹窗高度
        int itemHeight = itemView.getMeasuredHeight();
        int ditemHeight = itemHeight;
        int itemCount = mStrs.size();
        int totalHeight = ditemHeight * itemCount;
        int mclvHeight = totalHeight + itemCount;
        if (mclvHeight > mPopHeight) {
            // Example: with 10 rows of 120 px (1210 total) and mPopHeight 900, the list becomes
            // 100 dp wide and 900 px tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(mActivity,100), mPopHeight);
            listView.setLayoutParams(params);
        }
        // Reports the tapped index before the shared fields are nulled, the same order as in
        // handleListView.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListPopWindow.dissmiss();
                mOnPopInter.selectNumber(position);
                mActivity = null;
                mOnPopInter = null;
                mListPopWindow = null;
            }
        });
        // Closes with no selection; only onDismiss reaches the caller.
        mViewKong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                mActivity = null;
                mOnPopInter = null;
                mListPopWindow = null;
            }
        });
    }

    /**
     * Builds the general recruitment filter: identity (three fixed options), experience (three
     * fixed options), licence level from shaiXuanModel, and a detail multi-select grid whose
     * content follows the identity: truck types for the first, repair scope for the second,
     * nothing for the third. Earlier choices in recruitmentData are restored by matching names,
     * and confirm returns a new RecruitmentData built from the flags.
     */
    public static void showRecruitmentSetHeight(View view, int mStateHeight, RecruitmentData recruitmentData, ShaiXuanModel shaiXuanModel, Activity context, OnPopRecruitmentInter onPopInter) {
        PopupWindowUtils.mActivity = context;
        PopupWindowUtils.mStateHeight = mStateHeight;
        PopupWindowUtils.mOnPopRecruitmentInter = onPopInter;
        PopupWindowUtils.mRecruitmentData = recruitmentData;
        // These local lists are captured by the listeners and hold the selection flags that the
        // clear and confirm handlers read.
        List<CarTypeModel> typeList = new ArrayList<>();
        List<CarTypeModel> jingyanList = new ArrayList<>();
        List<CarTypeModel> driveTypeList = new ArrayList<>();
        List<CarTypeModel> repairTypeList = new ArrayList<>();


        DensityUtil.getWindowHeight(context);
        mPopHeight = mStateHeight;
        //加载popwindow的布局
        View contentView = LayoutInflater.from(PopupWindowUtils.mActivity).inflate(R.layout.popwindow_shaixuan_recruitment, null);
        Button btn_clear = contentView.findViewById(R.id.btn_clear);
        Button btn_certain = contentView.findViewById(R.id.btn_certain);
        TextView tvJingyan = contentView.findViewById(R.id.tv_jingyan);
        RecyclerView rlz = contentView.findViewById(R.id.rlz);
        RecyclerView jingyan = contentView.findViewById(R.id.jingyan);
        RecyclerView driveType = contentView.findViewById(R.id.drive_type);
        RecyclerView rvCarType = contentView.findViewById(R.id.rv_car_type);
        //身份
        typeList.add(new CarTypeModel("司机",1,false));
        typeList.add(new CarTypeModel("修理工",2,false));
        typeList.add(new CarTypeModel("补胎工",3,false));

        //界面显示
        tvJingyan.setVisibility(View.INVISIBLE);
        rvCarType.setVisibility(View.INVISIBLE);
        // Restores the identity by exact name match; index 0 fills the detail grid from truck
        // types, index 1 from repair scope, index 2 leaves it hidden.
        if(!TextUtils.isEmpty(recruitmentData.getType())){
            for (int i = 0; i < typeList.size(); i++) {
                if (recruitmentData.getType().equals(typeList.get(i).getName())){
                    typeList.get(i).setSelected(true);
                    if (i==0){
                        tvJingyan.setVisibility(View.VISIBLE);
                        rvCarType.setVisibility(View.VISIBLE);
                        tvJingyan.setText("驾驶经验");
                        // Removing the list from itself empties it before it is refilled from the
                        // model.
                        jingyanList.removeAll(jingyanList);
                        for (int j = 0; j< shaiXuanModel.getData().getTruckType().size(); j++){
                            jingyanList.add(new CarTypeModel(shaiXuanModel.getData().getTruckType().get(j).getName(), shaiXuanModel.getData().getTruckType().get(j).get_id(), false));
                        }
                        if (!TextUtils.isEmpty(recruitmentData.getCarType())){
                            if (!TextUtils.isEmpty(recruitmentData.getCarType())) {
                                String carTypeStr = recruitmentData.getCarType();
                                // The stored value is a comma-separated list of names; each name
                                // selects the first item with an equal name, names with no match
                                // are skipped, and no spaces are trimmed, so "A, B" leaves " B"
                                // unmatched.
                                String[] carTypeStrs = carTypeStr.split(",");
                                for (int p = 0; p < carTypeStrs.length; p++) {
                                    for (int q = 0; q < jingyanList.size(); q++) {
                                        if (carTypeStrs[p].equals(jingyanList.get(q).getName())) {
                                            jingyanList.get(q).setSelected(true);
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                        // The empty listener means detail picks are kept only in the CarTypeModel
                        // flags, which confirm reads from jingyanList.
                        carTypeAdapter = new RecruitmentMultipleTagAdapter(jingyanList, mActivity, new RecruitmentMultipleTagAdapter.PositionListener() {
                            @Override
                            public void getPostion(int position) {
                            }
                        });
                        // Four tags per row in the detail grid.
                        rvCarType.setLayoutManager(new GridLayoutManager(mActivity, 4));
                        rvCarType.setAdapter(carTypeAdapter);
                    }else if (i==1){
                        tvJingyan.setVisibility(View.VISIBLE);
                        rvCarType.setVisibility(View.VISIBLE);
                        tvJingyan.setText("修理经验");
                        // Refills from the repair scope entries instead of truck types for the
                        // second identity.
                        repairTypeList.removeAll(repairTypeList);
                        for (int j = 0; j< shaiXuanModel.getData().getRepairScope().size(); j++){
                            repairTypeList.add(new CarTypeModel(shaiXuanModel.getData().getRepairScope().get(j).getName(), shaiXuanModel.getData().getRepairScope().get(j).get_id(), false));
                        }
                        if (!TextUtils.isEmpty(recruitmentData.getRepairType())){
                            if (!TextUtils.isEmpty(recruitmentData.getRepairType())) {
                                String carTypeStr = recruitmentData.getRepairType();
                                // Same comma-split name matching as for truck types, applied to
                                // the stored repair types.
                                String[] carTypeStrs = carTypeStr.split(",");
                                for (int p = 0; p < carTypeStrs.length; p++) {
                                    for (int q = 0; q < repairTypeList.size(); q++) {
                                        if (carTypeStrs[p].equals(repairTypeList.get(q).getName())) {
                                            repairTypeList.get(q).setSelected(true);
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                        // Detail grid for the second identity, backed by repairTypeList, which
                        // confirm reads when typeCode is "2".
                        carTypeAdapter = new RecruitmentMultipleTagAdapter(repairTypeList, mActivity, new RecruitmentMultipleTagAdapter.PositionListener() {
                            @Override
                            public void getPostion(int position) {
                            }
                        });
                        rvCarType.setLayoutManager(new GridLayoutManager(mActivity, 4));
                        rvCarType.setAdapter(carTypeAdapter);
                    }
                }
            }
        }

        // On each identity tap the detail area is hidden first and shown again only if the tapped
        // item is now selected. The detail list is rebuilt with all flags false and then re-marked
        // from recruitmentData, so switching identity drops detail picks made in this popup and
        // restores the ones passed in.
        typeAdapter = new RecruitmentSingleTagAdapter(typeList, mActivity, new RecruitmentSingleTagAdapter.PositionListener() {
            @Override
            public void getPostion(int position) {
                tvJingyan.setVisibility(View.INVISIBLE);
                rvCarType.setVisibility(View.INVISIBLE);
                //司机
                if (position==0&&typeList.get(position).isSelected()){
                    tvJingyan.setVisibility(View.VISIBLE);
                    rvCarType.setVisibility(View.VISIBLE);
                    // Starts the truck-type list from scratch so repeated taps do not append
                    // duplicates.
                    jingyanList.removeAll(jingyanList);
                    for (int i = 0; i< shaiXuanModel.getData().getTruckType().size(); i++){
                        jingyanList.add(new CarTypeModel(shaiXuanModel.getData().getTruckType().get(i).getName(), shaiXuanModel.getData().getTruckType().get(i).get_id(), false));
                    }
                    // Re-applies the caller's earlier truck-type names to the fresh list.
                    if (!TextUtils.isEmpty(recruitmentData.getCarType())) {
                        String carTypeStr = recruitmentData.getCarType();
                        String[] carTypeStrs = carTypeStr.split(",");
                        for (int i = 0; i < carTypeStrs.length; i++) {
                            for (int j = 0; j < jingyanList.size(); j++) {
                                if (carTypeStrs[i].equals(jingyanList.get(j).getName())) {
                                    jingyanList.get(j).setSelected(true);
                                    break;
                                }
                            }

                        }
                    }
                    // A new adapter per rebuild; the static carTypeAdapter now points at this one.
                    carTypeAdapter = new RecruitmentMultipleTagAdapter(jingyanList, mActivity, new RecruitmentMultipleTagAdapter.PositionListener() {
                        @Override
                        public void getPostion(int position) {
                        }
                    });
                    rvCarType.setLayoutManager(new GridLayoutManager(mActivity, 4));
                    rvCarType.setAdapter(carTypeAdapter);

                }
                //修理工
                if (position==1&&typeList.get(position).isSelected()){
                    tvJingyan.setVisibility(View.VISIBLE);
                    rvCarType.setVisibility(View.VISIBLE);
                    // Empties the repair list before refilling it, for the same reason as the
                    // truck-type list.
                    repairTypeList.removeAll(repairTypeList);
                    for (int i = 0; i< shaiXuanModel.getData().getRepairScope().size(); i++){
                        repairTypeList.add(new CarTypeModel(shaiXuanModel.getData().getRepairScope().get(i).getName(), shaiXuanModel.getData().getRepairScope().get(i).get_id(), false));
                    }
                    if (!TextUtils.isEmpty(recruitmentData.getRepairType())){
                        if (!TextUtils.isEmpty(recruitmentData.getRepairType())) {
                            String carTypeStr = recruitmentData.getRepairType();
                            String[] carTypeStrs = carTypeStr.split(",");
                            for (int i = 0; i < carTypeStrs.length; i++) {
                                for (int j = 0; j < repairTypeList.size(); j++) {
                                    if (carTypeStrs[i].equals(repairTypeList.get(j).getName())) {
                                        repairTypeList.get(j).setSelected(true);
                                        break;
                                    }
                                }

                            }
                        }
                    }
                    // Replaces the grid's adapter so it shows repair scope entries.
                    carTypeAdapter = new RecruitmentMultipleTagAdapter(repairTypeList, mActivity, new RecruitmentMultipleTagAdapter.PositionListener() {
                        @Override
                        public void getPostion(int position) {
                        }
                    });
                    rvCarType.setLayoutManager(new GridLayoutManager(mActivity, 4));
                    rvCarType.setAdapter(carTypeAdapter);
                }
                //补胎工
                if (position==2&&typeList.get(position).isSelected()){

                }

            }
        });
        // Identity tags in a four-column grid.
        rlz.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rlz.setAdapter(typeAdapter);

        // Experience choices are fixed with ids 1 to 3, built fresh each time the popup opens.
        List<CarTypeModel> experienceList = new ArrayList<>();
        experienceList.add(new CarTypeModel("0-3年",1,false));
        experienceList.add(new CarTypeModel("3-5年",2,false));
        experienceList.add(new CarTypeModel("5年以上",3,false));
        // Marks at most one experience, the first whose name equals the stored value.
        if(!TextUtils.isEmpty(recruitmentData.getExperience())){
            for (int i = 0; i < experienceList.size(); i++) {
                if (recruitmentData.getExperience().equals(experienceList.get(i).getName())){
                    experienceList.get(i).setSelected(true);
                    break;
                }
            }
        }
        // Empty listener; the chosen experience is read from the flags at confirm time.
        experienceAdapter = new RecruitmentSingleTagAdapter(experienceList, mActivity, new RecruitmentSingleTagAdapter.PositionListener() {
            @Override
            public void getPostion(int position) {

            }
        });
        jingyan.setLayoutManager(new GridLayoutManager(mActivity, 4));
        jingyan.setAdapter(experienceAdapter);

        //驾驶证类型
        for (ShaiXuanModel.DataBean.DriveCardLevelBean item: shaiXuanModel.getData().getDriveCardLevel()) {
            driveTypeList.add(new CarTypeModel(item.getName(), item.get_id(), false));
        }
        // Restores at most one licence level by exact name match.
        if(!TextUtils.isEmpty(recruitmentData.getDriverType())){
            for (int i = 0; i < driveTypeList.size(); i++) {
                if (recruitmentData.getDriverType().equals(driveTypeList.get(i).getName())){
                    driveTypeList.get(i).setSelected(true);
                    break;
                }
            }
        }
        driverTypeAdapter = new RecruitmentSingleTagAdapter(driveTypeList, mActivity, new RecruitmentSingleTagAdapter.PositionListener() {
            @Override
            public void getPostion(int position) {

            }
        });
        driveType.setLayoutManager(new GridLayoutManager(mActivity, 4));
        driveType.setAdapter(driverTypeAdapter);

        // Clears identity, experience and licence flags and hides the detail area. Detail-list
        // flags are left as they are, but with no identity selected the confirm handler does not
        // read them.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelected(false);
                }
                for (int i = 0; i < experienceList.size(); i++) {
                    experienceList.get(i).setSelected(false);
                }
                for (int i = 0; i < driveTypeList.size(); i++) {
                    driveTypeList.get(i).setSelected(false);
                }
                tvJingyan.setVisibility(View.INVISIBLE);
                rvCarType.setVisibility(View.INVISIBLE);
                typeAdapter.notifyDataSetChanged();
                experienceAdapter.notifyDataSetChanged();
                driverTypeAdapter.notifyDataSetChanged();
            }
        });
        // Builds a RecruitmentData from the current flags, sends it if a callback is set, then
        // closes the popup either way.
        btn_certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPopRecruitmentInter != null) {
                    String type = null;
                    String typeCode = null;
                    // If several items were flagged, the loop keeps the last one; with one flagged
                    // item its name and id are returned.
                    for (int i = 0; i < typeList.size(); i++) {
                        if (typeList.get(i).isSelected()){
                            type = typeList.get(i).getName();
                            // Appending an empty string turns the numeric id into text, e.g. 2
                            // becomes "2".
                            typeCode = typeList.get(i).get_id() + "";
                        }
                    }
                    String experience = null;
                    String experienceCode = null;
                    for (int i = 0; i < experienceList.size(); i++) {
                        if (experienceList.get(i).isSelected()){
                            experience = experienceList.get(i).getName();
                            experienceCode = experienceList.get(i).get_id() + "";
                        }
                    }
                    String driverType = null;
                    String driverTypeCode = null;
                    for (int i = 0; i < driveTypeList.size(); i++) {
                        if (driveTypeList.get(i).isSelected()){
                            driverType = driveTypeList.get(i).getName();
                            driverTypeCode = driveTypeList.get(i).get_id() + "";
                        }
                    }
                    String carTypeS = null;
                    String carTypeSCodes = null;
                    String carTypeR = null;
                    String carTypeRCodes = null;
                    // Only the detail list matching the chosen identity is read; the other
                    // name/code pair stays null.
                    if (!TextUtils.isEmpty(typeCode)&&typeCode.equals("1")) {//司机
                        for (int i = 0; i < jingyanList.size(); i++) {
                            if (jingyanList.get(i).isSelected()){
                                // Joins selected names and ids in list order; selected items with
                                // ids 5 and 9 give codes "5,9" and a matching comma-separated name
                                // string.
                                if (TextUtils.isEmpty(carTypeS)){
                                    carTypeS = jingyanList.get(i).getName();
                                    carTypeSCodes = jingyanList.get(i).get_id() + "";
                                }else{
                                    carTypeS += "," + jingyanList.get(i).getName();
                                    carTypeSCodes += "," + jingyanList.get(i).get_id();
                                }

                            }
                        }
                    }
                    // For the second identity the repair scope picks are joined the same way into
                    // carTypeR and carTypeRCodes.
                    if (!TextUtils.isEmpty(typeCode)&&typeCode.equals("2")) {//修理工

                        for (int i = 0; i < repairTypeList.size(); i++) {
                            if (repairTypeList.get(i).isSelected()){
                                if (TextUtils.isEmpty(carTypeR)){
                                    carTypeR = repairTypeList.get(i).getName();
                                    carTypeRCodes = repairTypeList.get(i).get_id() + "";
                                }else{
                                    carTypeR += "," + repairTypeList.get(i).getName();
                                    carTypeRCodes += "," + repairTypeList.get(i).get_id();
                                }

                            }
                        }
                    }
                    // Argument order follows the RecruitmentData constructor: identity,
                    // experience, licence, truck types, repair types, each as name then code.
                    mOnPopRecruitmentInter.selectRecruitmentData(new RecruitmentData(type,typeCode,experience,experienceCode,driverType,driverTypeCode,carTypeS,carTypeSCodes,carTypeR,carTypeRCodes));
                }
                // Dismissing triggers the dismiss listener, so onDismiss follows the selection
                // callback.
                mListPopWindow.dissmiss();

            }
        });

        // Tapping outside the panel closes it without calling selectRecruitmentData and clears the
        // shared fields.
        contentView.findViewById(R.id.view_kong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                mActivity = null;
                mOnPopInter = null;
                mListPopWindow = null;
            }
        });
        //创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(PopupWindowUtils.mActivity)
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Called on every close, after a confirm or an outside tap.
                        mOnPopRecruitmentInter.onDismiss();
                    }
                })
                .setAnimationStyle(R.style.pop_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, mPopHeight)
                .create()
                .showAsDropDown(view);
    }

    /**
     * Builds the driver filter: optional experience (three fixed options), licence level (single
     * choice from shaiXuanModel) and qualification (multi choice over truck types), each in a
     * three-column grid. experienceAdapter and driverTypeAdapter here are locals that shadow the
     * static fields of the same names.
     */
    public static void showDriverRecruitment(boolean showExperience,View view, int mStateHeight, RecruitmentDriverData recruitmentDriverData, ShaiXuanModel shaiXuanModel, Activity context, OnPopRecruitmentDriverInter onPopInter) {
        PopupWindowUtils.mActivity = context;
        PopupWindowUtils.mStateHeight = mStateHeight;
        PopupWindowUtils.mOnPopRecruitmentDriverInter = onPopInter;
        PopupWindowUtils.mRecruitmentDriverData = recruitmentDriverData;
        List<CarTypeModel> experienceList = new ArrayList<>();
        List<CarTypeModel> driveTypeList = new ArrayList<>();
        List<CarTypeModel> qualificationList = new ArrayList<>();
        DensityUtil.getWindowHeight(context);
        mPopHeight = mStateHeight;
        //加载popwindow的布局
        View contentView = LayoutInflater.from(PopupWindowUtils.mActivity).inflate(R.layout.popwindow_shaixuan_drive, null);
        Button btn_clear = contentView.findViewById(R.id.btn_clear);
        Button btn_certain = contentView.findViewById(R.id.btn_certain);
        LinearLayout ll_experience = contentView.findViewById(R.id.ll_experience);
        RecyclerView jingyan = contentView.findViewById(R.id.jingyan);
        RecyclerView driveType = contentView.findViewById(R.id.drive_type);
        RecyclerView quaRikv = contentView.findViewById(R.id.qua_rikv);
        // GONE removes both the grid and its label row from layout when experience is not wanted.
        jingyan.setVisibility(showExperience ? View.VISIBLE : View.GONE);
        ll_experience.setVisibility(showExperience ? View.VISIBLE : View.GONE);

        // Created before the list is filled so the clear handler can always notify it; when
        // showExperience is false the list stays empty and confirm returns null experience.
        RecruitmentSingleTagAdapter experienceAdapter = new RecruitmentSingleTagAdapter(experienceList, mActivity, new RecruitmentSingleTagAdapter.PositionListener() {
            @Override
            public void getPostion(int position) {
            }
        });
        if (showExperience) {
            // Same three experience options and ids as in the general recruitment popup.
            experienceList.add(new CarTypeModel("0-3年",1,false));
            experienceList.add(new CarTypeModel("3-5年",2,false));
            experienceList.add(new CarTypeModel("5年以上",3,false));
            if(!TextUtils.isEmpty(recruitmentDriverData.getExperience())){
                for (int i = 0; i < experienceList.size(); i++) {
                    if (recruitmentDriverData.getExperience().equals(experienceList.get(i).getName())){
                        experienceList.get(i).setSelected(true);
                        break;
                    }
                }
            }

            // Three tags per row, unlike the four-column grids of the general popup.
            jingyan.setLayoutManager(new GridLayoutManager(mActivity, 3));
            jingyan.setAdapter(experienceAdapter);
        }

        // Licence levels are taken from the model on each open, with nothing preselected until the
        // match below.
        for (ShaiXuanModel.DataBean.DriveCardLevelBean item: shaiXuanModel.getData().getDriveCardLevel()) {
            driveTypeList.add(new CarTypeModel(item.getName(), item.get_id(), false));
        }
        // Restores at most one licence level by exact name.
        if(!TextUtils.isEmpty(recruitmentDriverData.getDriverType())){
            for (int i = 0; i < driveTypeList.size(); i++) {
                if (recruitmentDriverData.getDriverType().equals(driveTypeList.get(i).getName())){
                    driveTypeList.get(i).setSelected(true);
                    break;
                }
            }
        }
        RecruitmentSingleTagAdapter driverTypeAdapter = new RecruitmentSingleTagAdapter(driveTypeList, mActivity, new RecruitmentSingleTagAdapter.PositionListener() {
            @Override
            public void getPostion(int position) {

            }
        });
        driveType.setLayoutManager(new GridLayoutManager(mActivity, 3));
        driveType.setAdapter(driverTypeAdapter);

        // Qualification ids are stored as text here and read back with getIdStr at confirm.
        for (ShaiXuanModel.DataBean.TruckTypeBean item: shaiXuanModel.getData().getTruckType()) {
            qualificationList.add(new CarTypeModel(item.getName(), item.get_id() + "", false));
        }
        if(!TextUtils.isEmpty(recruitmentDriverData.getQuaType()) && !TextUtils.isEmpty(recruitmentDriverData.getQuaType())){
            // Comma-separated stored names; each marks the first qualification with an equal name,
            // and unmatched names are ignored.
            String[] types = recruitmentDriverData.getQuaType().split(",");
            for (int i = 0; i < types.length; i++) {
                for (int j = 0; j < qualificationList.size(); j++) {
                    if (types[i].equals(qualificationList.get(j).getName())){
                        qualificationList.get(j).setSelected(true);
                        break;
                    }
                }

            }

        }
        // This constructor takes a column count of 3 instead of a position listener.
        RecruitmentMultipleTagAdapter quaAdapter = new RecruitmentMultipleTagAdapter(qualificationList, mActivity, 3);
        quaRikv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        quaRikv.setAdapter(quaAdapter);

        // Resets all three lists and refreshes their grids; nothing is hidden here because the
        // sections do not depend on each other.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < experienceList.size(); i++) {
                    experienceList.get(i).setSelected(false);
                }
                for (int i = 0; i < driveTypeList.size(); i++) {
                    driveTypeList.get(i).setSelected(false);
                }
                for (int i = 0; i < qualificationList.size(); i++) {
                    qualificationList.get(i).setSelected(false);
                }
                experienceAdapter.notifyDataSetChanged();
                driverTypeAdapter.notifyDataSetChanged();
                quaAdapter.notifyDataSetChanged();
            }
        });
        // Reads the flags, sends a new RecruitmentDriverData if a callback is set, then closes.
        btn_certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPopRecruitmentDriverInter != null) {
                    String experience = null;
                    String experienceCode = null;
                    for (int i = 0; i < experienceList.size(); i++) {
                        if (experienceList.get(i).isSelected()){
                            experience = experienceList.get(i).getName();
                            experienceCode = experienceList.get(i).get_id() + "";
                        }
                    }
                    String driverType = null;
                    String driverTypeCode = null;
                    for (int i = 0; i < driveTypeList.size(); i++) {
                        if (driveTypeList.get(i).isSelected()){
                            driverType = driveTypeList.get(i).getName();
                            driverTypeCode = driveTypeList.get(i).get_id() + "";
                        }
                    }
                    String qualification = null;
                    String qualificationCode = null;
                    for (int i = 0; i < qualificationList.size(); i++) {
                        if (qualificationList.get(i).isSelected()){
                            // Qualifications are joined in list order; picks with id strings "3"
                            // and "7" give "3,7".
                            if (TextUtils.isEmpty(qualification)){
                                qualification = qualificationList.get(i).getName();
                                qualificationCode = qualificationList.get(i).getIdStr() + "";
                            }else{
                                qualification += "," + qualificationList.get(i).getName();
                                qualificationCode += "," + qualificationList.get(i).getIdStr();
                            }

                        }
                    }
                    // Argument order: experience, licence, qualification, each as name then code.
                    mOnPopRecruitmentDriverInter.selectRecruitmentData(new RecruitmentDriverData(experience, experienceCode, driverType, driverTypeCode, qualification, qualificationCode));
                }
                mListPopWindow.dissmiss();
            }
        });

        // Closes without a selection and clears shared fields; the driver callback still receives
        // onDismiss.
        contentView.findViewById(R.id.view_kong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                mActivity = null;
                mOnPopInter = null;
                mListPopWindow = null;
                mRecruitmentData = null;
            }
        });
        //创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(PopupWindowUtils.mActivity)
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs on every close of the driver popup.
                        mOnPopRecruitmentDriverInter.onDismiss();
                    }
                })
                .setAnimationStyle(R.style.pop_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, mPopHeight)
                .create()
                .showAsDropDown(view);
    }

    /**
     * Builds the repair filter: fixed experience options, a two-way licence choice and a repair
     * type choice, each in a three-column grid, restoring earlier picks from recruitmentRepairData
     * by name and returning a new RecruitmentRepairData on confirm.
     */
    public static void showRepairRecruitment(View view, int mStateHeight, RecruitmentRepairData recruitmentRepairData, ShaiXuanModel shaiXuanModel, Activity context, OnPopRecruitmentRepairInter onPopInter) {
        PopupWindowUtils.mActivity = context;
        PopupWindowUtils.mStateHeight = mStateHeight;
        PopupWindowUtils.mOnPopRecruitmentRepairInter = onPopInter;
        PopupWindowUtils.mRecruitmentRepairData = recruitmentRepairData;
        List<CarTypeModel> experienceList = new ArrayList<>();
        List<CarTypeModel> driveTypeList = new ArrayList<>();
        List<CarTypeModel> repairTypeList = new ArrayList<>();
        DensityUtil.getWindowHeight(context);
        mPopHeight = mStateHeight;
        //加载popwindow的布局
        View contentView = LayoutInflater.from(PopupWindowUtils.mActivity).inflate(R.layout.popwindow_shaixuan_repair, null);
        Button btn_clear = contentView.findViewById(R.id.btn_clear);
        Button btn_certain = contentView.findViewById(R.id.btn_certain);
        RecyclerView jingyan = contentView.findViewById(R.id.jingyan);
        RecyclerView driveType = contentView.findViewById(R.id.drive_type);
        RecyclerView repairType = contentView.findViewById(R.id.repair_type);

        experienceList.add(new CarTypeModel("0-3年",1,false));
        experienceList.add(new CarTypeModel("3-5年",2,false));
        experienceList.add(new CarTypeModel("5年以上",3,false));
        // Restores at most one experience by exact name.
        if(!TextUtils.isEmpty(recruitmentRepairData.getExperience())){
            for (int i = 0; i < experienceList.size(); i++) {
                if (recruitmentRepairData.getExperience().equals(experienceList.get(i).getName())){
                    experienceList.get(i).setSelected(true);
                    break;
                }
            }
        }
        RecruitmentSingleTagAdapter experienceAdapter = new RecruitmentSingleTagAdapter(experienceList, mActivity, new RecruitmentSingleTagAdapter.PositionListener() {
            @Override
            public void getPostion(int position) {
            }
        });
        jingyan.setLayoutManager(new GridLayoutManager(mActivity, 3));
        jingyan.setAdapter(experienceAdapter);

        // Joins every licence level id with commas; levels with ids 1, 2 and 4 give "1,2,4", which
        // becomes the code for the has-licence option.
        String codesStr = "";
        for (ShaiXuanModel.DataBean.DriveCardLevelBean item: shaiXuanModel.getData().getDriveCardLevel()) {
            if (TextUtils.isEmpty(codesStr)){
                codesStr = item.get_id() + "";
            }else {
                codesStr += "," + item.get_id();
            }

        }
        // These items use the String id constructor, which is why confirm reads their code with
        // getIdStr; the no-licence option's code is "0".
        driveTypeList.add(new CarTypeModel("有驾照", codesStr, false));
        driveTypeList.add(new CarTypeModel("无驾照", "0", false));
        // Restores one of the two licence options by its label.
        if(!TextUtils.isEmpty(recruitmentRepairData.getDriverType())){
            for (int i = 0; i < driveTypeList.size(); i++) {
                if (recruitmentRepairData.getDriverType().equals(driveTypeList.get(i).getName())){
                    driveTypeList.get(i).setSelected(true);
                    break;
                }
            }
        }
        RecruitmentSingleTagAdapter driverTypeAdapter = new RecruitmentSingleTagAdapter(driveTypeList, mActivity, new RecruitmentSingleTagAdapter.PositionListener() {
            @Override
            public void getPostion(int position) {

            }
        });
        driveType.setLayoutManager(new GridLayoutManager(mActivity, 3));
        driveType.setAdapter(driverTypeAdapter);

        // Two fixed repair types with ids 2 and 3.
        repairTypeList.add(new CarTypeModel("机修工",2,false));
        repairTypeList.add(new CarTypeModel("补胎工",3,false));
        if(!TextUtils.isEmpty(recruitmentRepairData.getRepairType()) && !TextUtils.isEmpty(recruitmentRepairData.getRepairType())){
            // Comma-split stored names can mark both repair types, even though the grid below uses
            // a single-choice adapter.
            String[] types = recruitmentRepairData.getRepairType().split(",");
            for (int i = 0; i < types.length; i++) {
                for (int j = 0; j < repairTypeList.size(); j++) {
                    if (types[i].equals(repairTypeList.get(j).getName())){
                        repairTypeList.get(j).setSelected(true);
                        break;
                    }
                }

            }

        }
        // Single-choice adapter; confirm still joins every flagged item, which covers both being
        // marked by the restore step.
        RecruitmentSingleTagAdapter carTypeAdapter = new RecruitmentSingleTagAdapter(repairTypeList, mActivity, new RecruitmentSingleTagAdapter.PositionListener() {
            @Override
            public void getPostion(int position) {

            }
        });
        repairType.setLayoutManager(new GridLayoutManager(mActivity, 3));
        repairType.setAdapter(carTypeAdapter);

        // Resets all three lists and refreshes their grids.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < experienceList.size(); i++) {
                    experienceList.get(i).setSelected(false);
                }
                for (int i = 0; i < driveTypeList.size(); i++) {
                    driveTypeList.get(i).setSelected(false);
                }
                for (int i = 0; i < repairTypeList.size(); i++) {
                    repairTypeList.get(i).setSelected(false);
                }
                experienceAdapter.notifyDataSetChanged();
                driverTypeAdapter.notifyDataSetChanged();
                carTypeAdapter.notifyDataSetChanged();
            }
        });
        // Reads the flags, sends a new RecruitmentRepairData if a callback is set, then closes.
        btn_certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPopRecruitmentRepairInter != null) {
                    String experience = null;
                    String experienceCode = null;
                    for (int i = 0; i < experienceList.size(); i++) {
                        if (experienceList.get(i).isSelected()){
                            experience = experienceList.get(i).getName();
                            experienceCode = experienceList.get(i).get_id() + "";
                        }
                    }
                    String driverType = null;
                    String driverTypeCode = null;
                    for (int i = 0; i < driveTypeList.size(); i++) {
                        if (driveTypeList.get(i).isSelected()){
                            driverType = driveTypeList.get(i).getName();
                            // The licence code is the stored id string, e.g. "1,2,4" for the
                            // has-licence option or "0" for the other.
                            driverTypeCode = driveTypeList.get(i).getIdStr() + "";
                        }
                    }
                    String repairType = null;
                    String repairTypeCode = null;
                    for (int i = 0; i < repairTypeList.size(); i++) {
                        if (repairTypeList.get(i).isSelected()){
                            // Repair types are joined in list order, e.g. ids 2 and 3 give "2,3".
                            if (TextUtils.isEmpty(repairType)){
                                repairType = repairTypeList.get(i).getName();
                                repairTypeCode = repairTypeList.get(i).get_id() + "";
                            }else{
                                repairType += "," + repairTypeList.get(i).getName();
                                repairTypeCode += "," + repairTypeList.get(i).get_id();
                            }

                        }
                    }
                    mOnPopRecruitmentRepairInter.selectRecruitmentData(new RecruitmentRepairData(experience, experienceCode, driverType, driverTypeCode, repairType, repairTypeCode));
                }
                mListPopWindow.dissmiss();
            }
        });

        // Closes without a selection and clears shared fields; onDismiss still reaches the repair
        // callback.
        contentView.findViewById(R.id.view_kong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                mActivity = null;
                mOnPopInter = null;
                mListPopWindow = null;
                mRecruitmentData = null;
            }
        });
        //创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(PopupWindowUtils.mActivity)
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs on every close of the repair popup.
                        mOnPopRecruitmentRepairInter.onDismiss();
                    }
                })
                .setAnimationStyle(R.style.pop_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, mPopHeight)
                .create()
                .showAsDropDown(view);
    }

    /**
     * Shows order types from the caller's list in a three-column grid, marking the one whose name
     * equals orderTypeModel; confirm returns the first flagged item or null. The flags are set on
     * the caller's own list items.
     */
    public static void showOrderSetHeight(View view, int mStateHeight, OrderTypeModel orderTypeModel, List<OrderTypeModel> orderTypeList, Activity context, OnPopOrderInter onPopInter) {
        PopupWindowUtils.mActivity = context;
        PopupWindowUtils.mStateHeight = mStateHeight;
        PopupWindowUtils.mOnPopOrderInter = onPopInter;
        PopupWindowUtils.mOrderTypeModel = orderTypeModel;
        mPopHeight = mStateHeight;
        //加载popwindow的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_order_all, null);
        Button btn_clear = contentView.findViewById(R.id.btn_clear);
        Button btn_certain = contentView.findViewById(R.id.btn_certain);
        RecyclerView rlz = contentView.findViewById(R.id.rlz);

        // With a current model, every item is set true or false by name match, so flags left from
        // an earlier popup are overwritten; with none, all are cleared.
        if(orderTypeModel != null){
            for (int i = 0; i < orderTypeList.size(); i++) {
                if (orderTypeList.get(i).getName().equals(orderTypeModel.getName())){
                    orderTypeList.get(i).setSelecter(true);
                }else{
                    orderTypeList.get(i).setSelecter(false);
                }
            }
        }else{
            for (int i = 0; i < orderTypeList.size(); i++) {
                orderTypeList.get(i).setSelecter(false);
            }
        }
        // Empty listener; the choice is read from the flags at confirm time.
        mOrderTypeAdapter = new OrderSingleTagAdapter(orderTypeList, mActivity, new OrderSingleTagAdapter.TagSelectListener() {
            @Override
            public void getPostion(int position) {
            }
        });
        rlz.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rlz.setAdapter(mOrderTypeAdapter);

        // Unselects every order type and redraws the grid.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < orderTypeList.size(); i++) {
                    orderTypeList.get(i).setSelecter(false);
                }
                mOrderTypeAdapter.notifyDataSetChanged();
            }
        });
        // Returns the first flagged item, so the result is null when nothing is selected; the
        // captured onPopInter is used, not the static field.
        btn_certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderTypeModel data = null;
                for (int i = 0; i < orderTypeList.size(); i++) {
                    if (orderTypeList.get(i).isSelecter()){
                        data = orderTypeList.get(i);
                        break;
                    }
                }
                // data may be null; the callback must accept that as no filter chosen.
                onPopInter.selectRecruitmentData(data);
                mListPopWindow.dissmiss();

            }
        });

        // Closes without calling selectRecruitmentData and clears shared fields.
        contentView.findViewById(R.id.view_kong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                mActivity = null;
                mOnPopInter = null;
                mListPopWindow = null;
            }
        });
        //创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(PopupWindowUtils.mActivity)
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Forwards every close of the order popup to the captured callback.
                        onPopInter.onDismiss();
                    }
                })
                .setAnimationStyle(R.style.pop_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, mPopHeight)
                .create()
                .showAsDropDown(view);
    }

    /**
     * Callback for the list popups; selectNumber gets the tapped row index into the labels passed
     * to the show method.
     */
    public interface OnPopInter {
        void onDismiss();

        void selectNumber(int num);
    }

    /**
     * Callback for the general recruitment filter; selectRecruitmentData receives a new object
     * built from the flags, then onDismiss follows on close.
     */
    public interface OnPopRecruitmentInter {
        void onDismiss();
        void selectRecruitmentData(RecruitmentData data);
    }

    /**
     * Callback for the driver filter; the data's experience fields are null when the experience
     * section was hidden.
     */
    public interface OnPopRecruitmentDriverInter {
        void onDismiss();
        void selectRecruitmentData(RecruitmentDriverData data);
    }

    /**
     * Callback for the repair filter; the licence code is either the joined level ids or "0".
     */
    public interface OnPopRecruitmentRepairInter {
        void onDismiss();
        void selectRecruitmentData(RecruitmentRepairData data);
    }

    /**
     * Callback for the order filter; the argument is the selected list item or null.
     */
    public interface OnPopOrderInter {
        void onDismiss();
        void selectRecruitmentData(OrderTypeModel data);
    }

    /**
     * Row adapter for handleListView; rows come straight from mStrs and the click handler uses the
     * position, so getItem and getItemId return placeholders.
     */
    public static class LvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mStrs.size();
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
            // Reuses the holder stored in the row's tag, so findViewById runs only when a new row
            // is inflated.
            ViewHolder vh = null;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_shezhi_system_pop, null);
                vh.tv1 = convertView.findViewById(R.id.tv_con);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // Text color marks the row at mRecord; every other row gets the default color, which
            // also resets recycled rows.
            if (mRecord == position) {
                vh.tv1.setTextColor(Color.parseColor("#F08500"));
            } else {
                vh.tv1.setTextColor(Color.parseColor("#444444"));
            }
            vh.tv1.setText(mStrs.get(position));
            return convertView;
        }

        public class ViewHolder {

            public TextView tv1;
        }
    }

    /**
     * Row adapter for handleRepairListView, marking the current row with a background color
     * instead of text color.
     */
    public static class LvRepairAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mStrs.size();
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
            ViewHolder vh = null;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_shezhi_system_pop2, null);
                vh.tv1 = convertView.findViewById(R.id.tv_con);
                // ll_item is the row container whose background marks the selected row.
                vh.ll_item = convertView.findViewById(R.id.ll_item);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // Colors in #AARRGGBB form; the selected row gets a partly transparent background and
            // the rest a fully transparent one, which also resets recycled rows.
            if (mRecord == position) {
                vh.ll_item.setBackgroundColor(Color.parseColor("#880ca5f5"));
            } else {
                vh.ll_item.setBackgroundColor(Color.parseColor("#00000000"));
            }
            vh.tv1.setText(mStrs.get(position));
            return convertView;
        }

        public class ViewHolder {

            public TextView tv1;
            public LinearLayout ll_item;
        }
    }
}
