/*
 * Membership overview screen with four product buttons, driven by the HomeShopDataModel passed in
 * the "data" extra. onCreate sets up the system bars, reads the model, relabels to "去续费" each
 * button whose product the model reports as held, and wires the click handlers. Each handler
 * checks its own button's label. With "去续费", it opens ShopMemberCenterActivity with goodsType and
 * category from the model plus an "xf" extra; otherwise it sends a fixed goodsType/category pair
 * and no "xf". The button text is therefore the only state linking the relabel step to the clicks.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.HomeShopDataModel;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class ServiecRegulaActivity extends BaseActivity {
    public TextView tvzdhy,tv_yxhy,tv_hyzhb,tv_dhb;
    public HomeShopDataModel homeShopData;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_regula);
        // From KitKat, the status bar is made translucent and both bars are tinted white. From
        // Lollipop, the translucent flags are cleared again and the content is laid out behind a
        // transparent status bar that the window draws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager t = new SystemBarTintManager(this);
            t.setStatusBarTintEnabled(true);
            t.setNavigationBarTintEnabled(true);
            t.setStatusBarTintResource(R.color.white);
            t.setNavigationBarTintResource(R.color.white);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // The model is dereferenced below without checks, so callers have to pass a
        // HomeShopDataModel under "data".
        if (getIntent()!=null){
            homeShopData = (HomeShopDataModel) getIntent().getSerializableExtra("data");

        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvzdhy = findViewById(R.id.tv_zdhy);
        tv_yxhy = findViewById(R.id.tv_yxhy);
        tv_hyzhb = findViewById(R.id.tv_hyzhb);
        tv_dhb = findViewById(R.id.tv_dhb);
        // This product is recognised by its goods type being equal to 13, while the other three
        // use boolean flags from the model.
        if (homeShopData.getData().getGoodsSuperMemberType() == 13){
            tv_hyzhb.setText("去续费");
        }
        if (homeShopData.getData().isTopVip()){
            tvzdhy.setText("去续费");
        }
        if (homeShopData.getData().isPreferred()){
            tv_yxhy.setText("去续费");
        }
        if (homeShopData.getData().isCallPackage()){
            tv_dhb.setText("去续费");
        }

        findViewById(R.id.tv_zdhy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set above decides the branch: renewal passes the model's top-VIP goods
                // type and category plus "xf"; otherwise the fixed pair 1 and 11 is sent.
                if (tvzdhy.getText().toString().equals("去续费")){
                    startActivity(new Intent(ServiecRegulaActivity.this,ShopMemberCenterActivity.class)
                            .putExtra("goodsType", homeShopData.getData().getGoodsTopVipType())
                            .putExtra("category", homeShopData.getData().getGoodsCategoryTopVipType())
                            .putExtra("xf", "xf")

                    );
                } else {
                    startActivity(new Intent(ServiecRegulaActivity.this, ShopMemberCenterActivity.class)
                            .putExtra("goodsType", 1)
                            .putExtra("category", 11));
                }
            }
        });

        findViewById(R.id.tv_yxhy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for the preferred product: model types on renewal, and the fixed
                // pair 12 and 22 otherwise.
                if (tv_yxhy.getText().toString().equals("去续费")){
                    startActivity(new Intent(ServiecRegulaActivity.this, ShopMemberCenterActivity.class)
                            .putExtra("goodsType", homeShopData.getData().getGoodsPreferredType())
                            .putExtra("category", homeShopData.getData().getGoodsCategoryPreferredType())
                            .putExtra("xf", "xf")
                    );
                } else {
                    startActivity(new Intent(ServiecRegulaActivity.this, ShopMemberCenterActivity.class)
                            .putExtra("goodsType", 12).putExtra("category", 22));
                }
            }
        });

        findViewById(R.id.tv_hyzhb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For this product, renewal passes the super-member goods type, which the relabel
                // check above already required to be 13.
                if (tv_hyzhb.getText().toString().equals("去续费")){
                    startActivity(new Intent(ServiecRegulaActivity.this, ShopMemberCenterActivity.class)
                            .putExtra("goodsType", homeShopData.getData().getGoodsSuperMemberType())
                            .putExtra("category", homeShopData.getData().getGoodsCategorySuperMemberType())
                            .putExtra("xf", "xf")
                    );
                } else {
                    startActivity(new Intent(ServiecRegulaActivity.this, ShopMemberCenterActivity.class)
                            .putExtra("goodsType", 13).putExtra("category", 25));
                }
            }
        });

        findViewById(R.id.tv_dhb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_dhb.getText().toString().equals("去续费")){
                    // Unlike the other three, renewal here keeps a fixed goodsType of 11 and takes
                    // only the category from the model; a first purchase sends 11 and 17.
                    startActivity(new Intent(ServiecRegulaActivity.this, ShopMemberCenterActivity.class)
                            .putExtra("goodsType", 11)
                            .putExtra("category", homeShopData.getData().getGoodsCategoryCallPackage())
                            .putExtra("xf", "xf")
                    );
                } else {
                    startActivity(new Intent(ServiecRegulaActivity.this, ShopMemberCenterActivity.class)
                            .putExtra("goodsType", 11).putExtra("category", 17));
                }
            }
        });

    }
}
