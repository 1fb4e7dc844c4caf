/*
 * Shows one image whose path comes from the "img_url" extra and closes on the back button. The
 * fields and the click listener come from ButterKnife.
 */
package nlwl.com.ui.activity.pullnew;

import nlwl.com.ui.R;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.utils.IP;

public class PullNewGiftActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_new_gift);
        ButterKnife.bind(this);
        // From API 23 the light-status-bar flag gives dark status bar icons. It replaces the other
        // system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The path is appended to IP.IP_IMAGE and loaded by Glide into iv. A null or empty extra
        // skips loading and leaves whatever the layout shows.
        String imgUrl = getIntent().getStringExtra("img_url");
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(mActivity).load(IP.IP_IMAGE + imgUrl).into(iv);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;

        }
    }
}
