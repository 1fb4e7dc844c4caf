/*
 * Guide step where the merchant sets the shop address. initData shows the address and coordinates
 * already held in companyData. Tapping the address row requests fine-location permission and, once
 * granted, opens ChoiceAddressActivity for a result under request code 4. The result replaces
 * address, longitude and latitude. The next button copies them into companyData and opens
 * GuideShopNameActivity, but only when an address is present and both coordinates are non-zero.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.PermissionDialogListener;

import app.guide.GuidePointHelper;

import io.rong.imkit.R;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import nlwl.com.ui.activity.ChoiceAddressActivity;
import nlwl.com.ui.activity.shopmsgguide.base.GuideBaseActivity;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

import io.reactivex.functions.Consumer;

import com.jeremyliao.liveeventbus.LiveEventBus;
public class GuideShopAddressActivity extends GuideBaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.rv_point)
    public RecyclerView RvPoint;



    public Intent choiceIntent = null;
    public String address; // 地址
    /**
     * Both stay 0 until read from companyData or picked; the next button treats 0 as "not set".
     */
    public double longitude, latitude; // 经纬度

    public static FragmentActivity getHostActivity(GuideShopAddressActivity activity) {
        return activity.mActivity;
    }

    @Override
    public void initData() {
        super.initData();

        GuidePointHelper.setupGuideList(this, RvPoint, 3);
        address = companyData.getAddress();
        // location is read as [longitude, latitude]; a null array or one with fewer than two
        // entries leaves both at 0.
        if (companyData.getLocation() != null && companyData.getLocation().length >= 2) {
            longitude = companyData.getLocation()[0];
            latitude = companyData.getLocation()[1];
        }
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        } else {
            // Placeholder "暂未获取当前地址" (current address not yet obtained) while no address is
            // stored.
            tvAddress.setText("暂未获取当前地址");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 matches the startActivityForResult call in onClick. Only the presence of
        // data is checked, not resultCode. Double.parseDouble throws if "locationX" or "locationY"
        // is missing or not a number.
        if (requestCode == 4) {
            if (requestCode == 4) {
                if (data != null) {
                    address = data.getStringExtra("address");
                    longitude = Double.parseDouble(data.getStringExtra("locationX"));
                    latitude = Double.parseDouble(data.getStringExtra("locationY"));
                    // The label changes only for a non-empty address, while both coordinates are
                    // replaced either way.
                    if (!TextUtils.isEmpty(address)) {
                        tvAddress.setText(address);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            // back button
            finish();
        } else if (id == R.id.ll_address) {
            // address row: pick an address once location permission is granted
            if (rxPermissions == null) {
                // Created lazily on the first tap and kept in the inherited rxPermissions field
                // for later taps.
                rxPermissions = new RxPermissions(mActivity);
            }
            // requestEach emits one Permission per requested permission. A grant opens the address
            // picker, and a denial of fine location shows a hint dialog whose listener receives
            // this activity.
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe((Consumer<Permission>) permission -> {
                        if (permission.granted) {
                            // Permission granted
                            choiceIntent = new Intent(mActivity, ChoiceAddressActivity.class);
                            startActivityForResult(choiceIntent, 4);
                        } else if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            // Permission denied: offer to open the settings
                            DialogHintUtils.showAlert(mActivity, "提示",
                                    "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。",
                                    "确定", "取消",
                                    new PermissionDialogListener(this));
                        }
                    });
        } else if (id == R.id.btn_next) {
            //跳转下一页 将店铺地址 经纬度写入model
            UmengTrackUtils.emptyMobClickAgent(mActivity, "UserMerchantGuideAddressClick");
            // Zero in either coordinate counts as unset, so an address with latitude 0 is refused
            // in the same way as a missing address.
            if (!TextUtils.isEmpty(address) && longitude != 0 && latitude != 0) {
                companyData.setAddress(address);
                // Stored in the same [longitude, latitude] order that initData reads back.
                double[] location = new double[]{longitude, latitude};
                companyData.setLocation(location);

                Intent intent = new Intent(mActivity, GuideShopNameActivity.class);
                intent.putExtra("data", companyData);
                intent.putParcelableArrayListExtra("images", selectedImages);
                startActivity(intent);
            } else {
                ToastUtils.showToastLong(mActivity, "请选择店铺地址");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_shop_address);
        ButterKnife.bind(this);

        initData();

        //关闭所有引导页
        LiveEventBus.get("isFinish", Boolean.class).observe(this, aBoolean -> finish());

    }

    //跳转到应用的权限界面
    public static void openAppDetailSettings(GuideShopAddressActivity activity, Context context) {
        // Static helper that takes the activity explicitly and asks it to open the app's
        // permission settings with the given context.
        activity.getAppDetailSettingIntent(context);
    }
}
