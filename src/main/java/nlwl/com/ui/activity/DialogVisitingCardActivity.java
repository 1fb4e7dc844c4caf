/*
 * Shows the current user's business card as a dialog-style screen. onCreate draws a QR code and a
 * type badge from values stored in SharedPreferences, then fillCardInfo fills the text views from
 * the card passed in the launching intent under "data". The card is kept in a field so the share
 * button can forward the same object to VisitingCardActivity. The same animation pair runs when
 * the screen opens and again in finish, so both close paths animate alike.
 */
package nlwl.com.ui.activity;

import android.os.Parcelable;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.visitingcard.VisitingCardActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.utils.SharedPreferencesUtils;

public class DialogVisitingCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.ll_repair)
    LinearLayout llRepair;
    @BindView(R.id.tv_phone1)
    TextView tvPhone1;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.ll_phone2)
    LinearLayout llPhone2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.btn_close)
    Button btnClose;

    /**
     * Set by fillCardInfo during onCreate; onClick relies on it being filled before any button is
     * tapped.
     */
    private VisitingCardModel.DataBean card;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_visiting_card);
        ButterKnife.bind(this);

        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);

        // Encodes a server URL ending in the stored PHONE value into a 400 by 400 QR bitmap, with
        // the launcher icon passed as the centre logo.
        Bitmap bitmap = CodeUtils.createImage("http://api.example:8070/app/api/friends/saveV" +
                "card?mobile=" + SharedPreferencesUtils.getInstances(mContext).getString("PHONE"), 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

        ivEwm.setImageBitmap(bitmap);

        //名片属于哪类用户
        setTypeIcon(SharedPreferencesUtils.getInstances(mContext).getString("type"));

        //填充各个类的名片
        fillCardInfo();
    }

    /**
     * Only type "3" shows the repair-scope row; every other type runs the same text fills without
     * it. Address and phone views keep their layout text when the matching card field is empty.
     */
    private void fillCardInfo() {

        card = getIntent().getParcelableExtra("data");

        if(SharedPreferencesUtils.getInstances(mContext).getString("type").equals("3")) {
            //修理类
            if(!TextUtils.isEmpty(card.getRepairScopeName())) {
                llRepair.setVisibility(View.VISIBLE);
                // Comma-separated scope names are rejoined with "、", so "a,b,c" becomes "a、b、c".
                // The loop tests whether scope is still empty, not the index, so a leading empty
                // segment is dropped: ",b" gives "b".
                String[] scopes = card.getRepairScopeName().split(",");
                String scope = "";
                for(int i=0; i<scopes.length; i++) {
                    if(TextUtils.isEmpty(scope)) {
                        scope = scopes[i];
                    } else {
                        scope += "、"+scopes[i];
                    }
                }
                tvScope.setText(scope);
            }

            tvShopName.setText(card.getCompanyName());
            tvName.setText("联系人: " + card.getContacts());

            if(!TextUtils.isEmpty(card.getAddress())) {
                tvAddress.setText(card.getAddress());
            }

            if(!TextUtils.isEmpty(card.getMobile2())) {
                tvPhone2.setText(card.getMobile2());
            }

            if(!TextUtils.isEmpty(card.getMobile())) {
                tvPhone1.setText(card.getMobile());
            }
        } else {
            //其他类
            tvShopName.setText(card.getCompanyName());
            tvName.setText("联系人: " + card.getContacts());

            if(!TextUtils.isEmpty(card.getAddress())) {
                tvAddress.setText(card.getAddress());
            }

            if(!TextUtils.isEmpty(card.getMobile2())) {
                tvPhone2.setText(card.getMobile2());
            }

            if(!TextUtils.isEmpty(card.getMobile())) {
                tvPhone1.setText(card.getMobile());
            }
        }
    }

    /**
     * Picks the badge drawable by user type. A type outside "2" to "7" leaves the badge background
     * unchanged.
     */
    private void setTypeIcon(String type) {
        switch (type) {
            case "2":
                ivType.setBackgroundResource(R.drawable.pic_access_my_businesscard);
                break;
            case "3": //修理
                ivType.setBackgroundResource(R.drawable.pic_repair_my_businesscard);
                break;
            case "4":
                ivType.setBackgroundResource(R.drawable.pic_ty_my_businesscard);
                break;
            case "5": //车联网
                ivType.setBackgroundResource(R.drawable.pic_veh_my_businesscard);
                break;
            case "6": //加油
                ivType.setBackgroundResource(R.drawable.pic_refuel_my_businesscard);
                break;
            case "7": //吊机
                ivType.setBackgroundResource(R.drawable.pic_crane_my_businesscard);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this pair replaces the default close animation. It covers
        // both the share and close buttons.
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                Intent intent = new Intent(mContext, VisitingCardActivity.class);
                // The cast selects the Parcelable overload of putExtra, so the card travels under
                // the same "data" key this screen reads it from.
                intent.putExtra("data", (Parcelable) card);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_close:
                finish();
                break;
        }
    }
}
