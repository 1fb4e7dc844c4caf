/*
 * Watches a RecyclerView's scrolling and, after the first scroll and after each time scrolling
 * comes to rest, walks the item positions that the layout manager reports as visible. Each item
 * view is checked for being shown, for having at least half its height on screen, and for carrying
 * a tagged ResultBean whose id was not clicked too recently according to a cached timestamp.
 * attachScrollListener must run first, because it stores the Context that the cache lookup uses.
 * Exceptions raised during the walk, such as a failed cast or an unparseable stored time, are
 * caught and printed by reportExposure.
 */
package app.shop.screen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.tencent.mm.opensdk.utils.Log;

import java.util.concurrent.ConcurrentHashMap;

import nlwl.com.ui.model.TruckFriendContentListModel;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;

public class ExposureTracker2 {

    public ConcurrentHashMap<String, Integer> exposedItems = new ConcurrentHashMap<>(); // 记录进入屏幕查看的项目
    /**
     * True until the first onScrolled callback posts a report; it is then cleared, so later
     * reports come only from idle states unless a caller sets it back to true.
     */
    public boolean reportPending = true;
    /**
     * Set by attachScrollListener and read by trackItemExposure for its cache lookup.
     */
    public Context context;

    public void attachScrollListener(RecyclerView recyclerView, Context mContext, String TAG) {

        // The map and context are reset before the visibility check, so they change even when no
        // listener is added. Each call adds a further listener, so two calls on one list make
        // every scroll event report twice.
        exposedItems.clear(); // 页面初始化、重置记录
        // 设置RecyclerView的滚动监听器
        this.context = mContext;
        if (null == recyclerView || recyclerView.getVisibility() != View.VISIBLE) { // 隐藏情况下不用追踪
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Each idle state posts reportExposure to the UI thread.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                           // 滑动结束后进行埋点
                           reportExposure(recyclerView);
                        }
                    });
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (reportPending) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                             // 首次滑动时进行埋点
                            reportExposure(recyclerView);
                        }
                    });
                    // Cleared right after posting so that later onScrolled calls, which arrive for
                    // each scroll step, post nothing more.
                    reportPending = false;

                }
            }
        });

    }


    // 滑动停止时刻进行检测
    public final void reportExposure(RecyclerView recyclerView) {
        // Stops when the list is hidden, has a hidden ancestor, or has no part inside the global
        // visible rectangle.
        if (null == recyclerView || recyclerView.getVisibility() != View.VISIBLE || !recyclerView.isShown() || !recyclerView.getGlobalVisibleRect(new Rect())) {// 视图完全不可见
            return;
        }
        try {
            // Stays at {0, 0} if the layout manager matches none of the branches below, so then
            // only position 0 is checked.
            int[] position = new int[2];
            // 可见item
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) { // 线性
                position = getLinearVisibleRange((LinearLayoutManager) layoutManager);
            } else if (layoutManager instanceof GridLayoutManager) {   // 网格
                position = getGridVisibleRange((GridLayoutManager) layoutManager);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {   // 瀑布流
                position = getStaggeredVisibleRange((StaggeredGridLayoutManager) layoutManager);
            }

            if (null == position || position.length < 2) {
                return;
            } else {
                Log.i("niu", "屏幕内可见条目的起始位置："+ position[0] + "---" + position[1]);
            }

            // Bounds are inclusive, so first 3 and last 7 check five positions. With no items both
            // bounds are -1, findViewByPosition yields no view, and trackItemExposure returns on
            // null.
            for (int i = position[0]; i <= position[1]; i++) {
                trackItemExposure(layoutManager.findViewByPosition(i));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param activity
     * @return
     */
    public static int getStatusBarHeight(Activity activity) {
        // Falls back to 0 when the platform has no status_bar_height dimension, since
        // getIdentifier returns 0 for an unknown name.
        int statusBarHeight = 0;
        // 通过资源对象获取状态栏高度 !!!status_bar_height是系统默认属性
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }


    // 查看对应是否进行埋点
    public final void trackItemExposure(View view) {
        long viewTime = System.currentTimeMillis();
        // 1.判断View是否可视
        if (null == view || view.getVisibility() != View.VISIBLE || !view.isShown() || !view.getGlobalVisibleRect(new Rect())) {// 视图完全不可见
            return;
        }
        // 2.判断是否可见 超过二分之一可视即可算进人数
        int top = view.getTop();   //视图上方距离父视图上方的距离
        int height = view.getHeight(); //视图的高度
        // 获取屏幕高度
        int height_screen = CommonUtil.getScreenHeight((Activity) view.getContext());
        int heightBar = getStatusBarHeight((Activity) view.getContext()); //状态栏高度
        /* 条件一：top<0 && Math.abs(top) > height/2 表示视图头部的二分之一可视高度已经拉出部分可视区域不计入埋点
        * 条件二：top > 屏幕高度 - (视图的高度/2) - 状态栏高度 ,考虑到状态栏高度，视图剩余二分之一高度未完全进行展示可视
        * */
        if ((top < 0 && Math.abs(top) > height / 2)) { // 条件一：视图头部的二分之一可视高度已经拉出部分可视区域不计入埋点
            return;
        }

        // E.g. screen 2000, status bar 60 and height 400 give a limit of 1740; top 1800 leaves too
        // little of the item in view and is skipped.
        if (top > (height_screen - (height / 2) - heightBar)) { // 条件二：视图在屏幕内可见部分不足二分之一
            return;
        }
        // 3.判断存储Tag标签的数据是否可见
        TruckFriendContentListModel.DataBean.ResultBean model = (TruckFriendContentListModel.DataBean.ResultBean) view.getTag();
        if (null == model) {
            Log.i("niu", "没有设置tag");
            return;
        }
        // 4.设置条件：是否为同一条数据 && 间隔时间相差
        String dataId = model.get_id();
        Log.i("niu", "数据出现=" + dataId);
        // 从本地获取上次点击时间
        boolean isEligible = true; // 是否符合条件
        // The key is the item id plus "click"; a stored value that is not a number makes
        // Long.valueOf throw into reportExposure's catch.
        String lastTime = CacheUtils.get(context).getAsString(dataId + "click");
        if (!TextUtils.isEmpty(lastTime)) {  // 说明进入过该条数据
            // 间隔时间比较
            if ((viewTime - Long.valueOf(lastTime)) <= ShenceTrackUtils.updateTime_5) { // 间隔时间不够，不符合条件　单位毫秒
                Log.i("niu", "时间不满足");
                isEligible = false;
            } else {
                Log.i("niu", "时间满足");
            }
        }
        if (!isEligible) { // 不符合上传条件
            Log.i("niu", "未埋点");
            return;
        }

        if (model.getTitleId() != 3 && model.getTitleId() != 1) {
            model.getTitleId();
        }
        Log.i("niu", "满足条件 埋点");

    }


    // 获取LinearLayoutManager布局可见范围
    public final int[] getLinearVisibleRange(LinearLayoutManager layoutManager) {
        // These positions include partly visible items; the half-height test in trackItemExposure
        // filters those.
        int[] p = new int[2];
        p[0] = layoutManager.findFirstVisibleItemPosition();
        p[1] = layoutManager.findLastVisibleItemPosition();
        return p;
    }

    // 网格布局
    public final int[] getGridVisibleRange(GridLayoutManager layoutManager) {
        int[] p = new int[2];
        p[0] = layoutManager.findFirstVisibleItemPosition();
        p[1] = layoutManager.findLastVisibleItemPosition();
        return p;
    }

    // 瀑布流布局可见范围
    public final int[] getStaggeredVisibleRange(StaggeredGridLayoutManager layoutManager) {
        // One slot per span, since a staggered grid reports a first and last visible position for
        // each span separately.
        int[] firstVisibleItemPositions = new int[layoutManager.getSpanCount()];
        int[] lastVisibleItemPositions = new int[layoutManager.getSpanCount()];

        layoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
        layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);

        return mergeVisibleRange(firstVisibleItemPositions, lastVisibleItemPositions);
    }

    /**
     * 找出视线有效范围
     * @param firstVisibleItems 每列可视范围第一个item
     * @param lastVisibleItems 每列可视范围最后一个item
     * @return 找出可视的有效范围
     */
    public final int[] mergeVisibleRange(int[] firstVisibleItems, int[] lastVisibleItems) {
        // Takes the smallest first and the largest last across spans, e.g. firsts {4, 3} and lasts
        // {9, 10} give {3, 10}. Both arrays need at least one element, which a span count of one
        // or more gives.
        int firstVisibleItem = firstVisibleItems[0];
        int lastVisibleItem = lastVisibleItems[0];
        for (int i = 1; i < firstVisibleItems.length; i++) {
            // 找出最小的第一条可视位置
            if (firstVisibleItem > firstVisibleItems[i]) {
                firstVisibleItem = firstVisibleItems[i];
            }
        }
        for (int i = 1; i < lastVisibleItems.length; i++) {
            // 找出最大的结束可视位置
            if (lastVisibleItem < lastVisibleItems[i]) {
                lastVisibleItem = lastVisibleItems[i];
            }
        }
        int[] poses = {firstVisibleItem, lastVisibleItem};
        return poses;
    }



}
