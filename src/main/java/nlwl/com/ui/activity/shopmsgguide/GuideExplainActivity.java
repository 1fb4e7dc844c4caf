/*
 * Explanation screen that opens the shop guide. It fills the guidance list, and Next opens
 * GuideShopImagesActivity, carrying the inherited companyData under "data". Back finishes the
 * screen. An "isFinish" event on LiveEventBus also closes it, so one post can close it together
 * with the later guide screens that listen for the same key. onCreate sets the layout, colours the
 * status bar, binds the views and only then calls initData, which needs RvPoint.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.guide.GuidePointHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.rong.imkit.R;

import nlwl.com.ui.activity.shopmsgguide.base.GuideBaseActivity;
import nlwl.com.ui.utils.StatusBarUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

//说明图
public class GuideExplainActivity extends GuideBaseActivity  implements View.OnClickListener {
    //返回
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    //标题
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    //下一步
    @BindView(R.id.btn_next)
    public Button btnNext;
    //话术
    @BindView(R.id.rv_point)
    public RecyclerView RvPoint;

    @Override
    public void initData() {
        super.initData();
        GuidePointHelper.setupGuideList(this,RvPoint,1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_explain);
        // Of the screens here, only this one sets the status bar colour.
        StatusBarUtils.setStatusBarColor(this);
        ButterKnife.bind(this);
        initData();

        LiveEventBus
                .get("isFinish", Boolean.class)
                .observe(this, isFinish -> finish());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.ib_back:
                finish();
                break;
            //提交
            case R.id.btn_next:
                UmengTrackUtils.emptyMobClickAgent(mActivity, "UserMerchantGuideInfoClick");
                Intent intent = new Intent(mActivity, GuideShopImagesActivity.class);
                // Only companyData is passed, with no "images" extra. The later steps forward
                // selectedImages.
                intent.putExtra("data", companyData);
                startActivity(intent);
                break;
        }
    }
}
