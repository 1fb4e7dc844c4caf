/*
 * Base screen for the shop-info guide: it slides in upward on creation and slides out on finish.
 * initData reads the company data and the chosen images from the launching Intent, and closes the
 * screen when no company data was passed.
 */
package nlwl.com.ui.activity.shopmsgguide.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.CompanyMsgModel;

public class GuideBaseActivity extends BaseActivity {
    public CompanyMsgModel.DataBean companyData;
    public ArrayList<LocalMedia> selectedImages;

    @Override
    public void finish() {
        super.finish();
        // The transition is overridden after super.finish() so that it applies to this exit.
        overridePendingTransition(R.anim.anim_no_animation, R.anim.push_up_out);
    }

    /**
     * Nothing in this class calls initData. selectedImages stays null when the "images" extra is
     * absent.
     */
    public void initData() {
        companyData = (CompanyMsgModel.DataBean) getIntent().getSerializableExtra("data");
        selectedImages = getIntent().getParcelableArrayListExtra("images");
        if (companyData == null) {
            // finish() only schedules the close, so code that runs after initData still sees
            // companyData as null.
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_stay);
    }
}
