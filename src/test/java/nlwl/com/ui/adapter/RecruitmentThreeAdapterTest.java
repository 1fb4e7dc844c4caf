/*
 * Creates holders for a two-post list and checks the holder class chosen from each post's type
 * field, so getItemViewType and onCreateViewHolder must agree.
 */
package nlwl.com.ui.adapter;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Arrays;

import nlwl.com.ui.model.ForjobListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each post gets the row of its type: a repair worker's (type 2) the compact row, a driver's (type 1) the detailed one. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentThreeAdapterTest {

    @Test
    public void rowFollowsThePostType() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ForjobListModel.DataBean.ResultBean driver = new ForjobListModel.DataBean.ResultBean();
        driver.type = 1;
        ForjobListModel.DataBean.ResultBean repairer = new ForjobListModel.DataBean.ResultBean();
        repairer.type = 2;
        RecruitmentThreeAdapter list = new RecruitmentThreeAdapter();
        // Items are assigned directly: position 0 holds the type 1 post and position 1 the type 2
        // post.
        list.items = Arrays.asList(driver, repairer);
        // No holder is bound; only the class of each created holder is checked.
        assertTrue(list.onCreateViewHolder(new FrameLayout(host), list.getItemViewType(0)) instanceof RecruitmentThreeAdapter.DetailedRecruitmentHolder);
        assertTrue(list.onCreateViewHolder(new FrameLayout(host), list.getItemViewType(1)) instanceof RecruitmentThreeAdapter.CompactRecruitmentHolder);
    }
}
