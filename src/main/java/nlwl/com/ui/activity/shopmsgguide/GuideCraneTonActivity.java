/*
 * Collects the maximum lifting tonnage of a crane shop as one step of the shop guide. initData
 * fills the guidance list and pre-fills the input from the inherited companyData. onClick checks
 * the typed value and, if it passes, stores it in companyData and opens GuideShopAddressActivity
 * with companyData and selectedImages. onCreate has to inflate and bind the views before initData
 * runs, because initData uses rvPoint and edTon. Any "isFinish" event on LiveEventBus closes the
 * screen.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.guide.GuidePointHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.rong.imkit.R;

import nlwl.com.ui.activity.shopmsgguide.base.GuideBaseActivity;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

/**
 * 认证店铺 -> 吊车 -> 起吊重量
 */

public class GuideCraneTonActivity extends GuideBaseActivity  implements View.OnClickListener {
    //返回
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    //标题
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    //吊车吨位
    @BindView(R.id.ed_ton)
    public EditText edTon;
    //下一步
    @BindView(R.id.btn_next)
    public Button btnNext;
    //话术
    @BindView(R.id.rv_point)
    public RecyclerView rvPoint;

    @Override
    public void initData() {
        super.initData();
        GuidePointHelper.setupGuideList(this,rvPoint,12);
        //填充信息
        if (companyData.getTonne() > 0) {
            edTon.setText(companyData.getTonne()+"");
        }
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
                UmengTrackUtils.emptyMobClickAgent(mActivity, "UserMerchantGuideLiftingTonnageClick");
                String ton = edTon.getText().toString();

                // Empty input shows a prompt and stops, so nothing is stored and no screen opens.
                if (TextUtils.isEmpty(ton)) {
                    ToastUtils.showToastLong(mActivity, "请输入最大起吊吨位");
                    return;
                }
                // This parse only rejects text that is not an integer, such as "2.5", "abc" or a
                // value past the int range like "99999999999". All of these throw
                // NumberFormatException.
                try {
                    Integer.parseInt(ton);
                } catch (NumberFormatException e) {
                    ToastUtils.showToastLong(mActivity, "请输入正确最大起吊吨位");
                    return;
                }
                // The accepted range is 1 to 1000 inclusive. "0" fails here, "1000" passes, and
                // "1001" fails at the next check.
                if (Integer.parseInt(ton) <= 0) {
                    ToastUtils.showToastLong(mActivity, "请输入正确最大起吊吨位");
                    return;
                }
                if (Integer.parseInt(ton) > 1000) {
                    ToastUtils.showToastLong(mActivity, "输入的吨位不能超过1000");
                    return;
                }
                int ptton = Integer.parseInt(ton);
                // The tonnage is saved into the shared companyData before it is handed on, so
                // later steps receive the value under the extra "data".
                companyData.setTonne(ptton);
                Intent intent = new Intent(mActivity, GuideShopAddressActivity.class);
                intent.putExtra("data", companyData);
                // The images chosen in earlier steps are passed on, so the next step still has
                // them.
                intent.putParcelableArrayListExtra("images", selectedImages);
                startActivity(intent);

                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_crane_ton);
        ButterKnife.bind(this);
        initData();

        // The observer is tied to this activity's lifecycle, and the posted Boolean is ignored.
        // Any post, even false, finishes the screen.
        LiveEventBus
                .get("isFinish", Boolean.class)
                .observe(this, isFinish -> finish());
    }
}
