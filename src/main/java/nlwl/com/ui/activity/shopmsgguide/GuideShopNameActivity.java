/*
 * Collects the contact name and shop name, prefilled from companyData. On Next it writes them back
 * into companyData and opens GuideShopDescribeActivity with it and selectedImages. Both fields
 * come from GuideBaseActivity, and this screen passes selectedImages on without reading it.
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

import io.rong.imkit.R;

import com.jeremyliao.liveeventbus.LiveEventBus;

import nlwl.com.ui.activity.shopmsgguide.base.GuideBaseActivity;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

public class GuideShopNameActivity extends GuideBaseActivity implements View.OnClickListener {


    @BindView(R.id.ed_shop_name)
    public EditText edShopName;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_point)
    public RecyclerView rvPoint;

    /**
     * Prefills both fields from companyData, so returning users see their stored values. The guide
     * point list gets 4 here.
     */
    @Override
    public void initData() {
        super.initData();
        GuidePointHelper.setupGuideList(this,rvPoint, 4);
        edName.setText(companyData.getContacts());
        edShopName.setText(companyData.getCompanyName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_shop_name);
        ButterKnife.bind(this);
        initData();
        // Any post on "isFinish" closes this screen too, whatever the Boolean value.
        LiveEventBus
                .get("isFinish", Boolean.class)
                .observe(this, aBoolean -> finish());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;

            case R.id.btn_next:
                UmengTrackUtils.emptyMobClickAgent(mActivity, "UserMerchantGuideNameClick");

                // Both fields are checked only with TextUtils.isEmpty, so whitespace-only input
                // passes. The name is checked first, so only its toast shows when both are empty.
                // Each failure returns before companyData is changed.
                String name = edName.getText().toString();
                String shopName = edShopName.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToastLong(mActivity, "请输入您的姓名");
                    return;
                }

                if (TextUtils.isEmpty(shopName)) {
                    ToastUtils.showToastLong(mActivity, "请输入店铺名称");
                    return;
                }
                // companyData is changed in place before it goes into the intent, so the next
                // screen receives the edited values.
                companyData.setCompanyName(shopName);
                companyData.setContacts(name);

                Intent intent = new Intent(mActivity, GuideShopDescribeActivity.class);
                intent.putExtra("data", companyData);
                intent.putParcelableArrayListExtra("images", selectedImages);
                startActivity(intent);

                break;
        }
    }
}
