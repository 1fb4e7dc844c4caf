/*
 * Shows a fixed set of 18 car-problem tags, all starting unselected, in a three-column grid backed
 * by CarProblemItemAdapter. onCreate inflates the layout, builds the tag list with setData,
 * attaches the layout manager and adapter, then hands the list over with addTags. Two back views
 * close the screen, and so does any EventBus EventModel whose string is "flesh". The subscription
 * opened at the end of onCreate is closed in onDestroy.
 */
package nlwl.com.ui.activity.niuDev.activity.kyjh;

import nlwl.com.ui.R;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.TagSelectedModel;
import nlwl.com.ui.shoppingmall.niudev.adapter.CarProblemItemAdapter;

import org.greenrobot.eventbus.ThreadMode;

public class CarProblemActivity extends BaseActivity {
    public RecyclerView mRcHome;
    public CarProblemItemAdapter adapter;
    /**
     * Filled by setData in onCreate and null until then, so addTags must come after setData.
     */
    public List<TagSelectedModel> allTags;

    /**
     * Runs on the main thread, so finish is called on the UI thread whatever thread posted the
     * event; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        if (event.getStr().equals("flesh")) {
            finish();
        }
    }

    private void setData() {
        // A new list on each call, with every tag's flag false, handed to the adapter in the order
        // added.
        allTags = new ArrayList<>();
        allTags.add(new TagSelectedModel("发动机冒烟", false));
        allTags.add(new TagSelectedModel("异响/震动", false));
        allTags.add(new TagSelectedModel("漏油", false));
        allTags.add(new TagSelectedModel("憋车/熄火", false));
        allTags.add(new TagSelectedModel("烧机油", false));
        allTags.add(new TagSelectedModel("车无力", false));
        allTags.add(new TagSelectedModel("油缸异常", false));
        allTags.add(new TagSelectedModel("仪表异常", false));
        allTags.add(new TagSelectedModel("电气电路", false));
        allTags.add(new TagSelectedModel("电喷解码", false));
        allTags.add(new TagSelectedModel("增压器油泵", false));
        allTags.add(new TagSelectedModel("传动轴", false));
        allTags.add(new TagSelectedModel("水箱故障", false));
        allTags.add(new TagSelectedModel("牙箱牙包", false));
        allTags.add(new TagSelectedModel("四轮保养", false));
        allTags.add(new TagSelectedModel("刹车故障", false));
        allTags.add(new TagSelectedModel("底盘故障", false));
        allTags.add(new TagSelectedModel("其他", false));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_problem);
        mRcHome = (RecyclerView) findViewById(R.id.recyclerview);
        adapter = new CarProblemItemAdapter(this);
        setData();
        // Three columns; each item takes the default span of one cell.
        mRcHome.setLayoutManager(new GridLayoutManager(this, 3));
        mRcHome.setAdapter(adapter);
        adapter.addTags(allTags);
        // Both this view and R.id.ib_back only close the screen.
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so unregister only runs for a subscriber that is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
