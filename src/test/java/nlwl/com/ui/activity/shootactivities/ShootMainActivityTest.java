/*
 * Robolectric tests of the photo campaign pages. The first test feeds activity/index and
 * activity/ranking, then checks the header's first goods slot and the rankings intent with its
 * extras. It goes on to the goods details built from the next started intent, and to the upload
 * page's locating dialog once location permission is granted. The second test opens the video page
 * from the main page's video image and checks its three buttons: back to the campaign, the
 * rankings, and finish.
 */
package nlwl.com.ui.activity.shootactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo campaign page shows the exchange goods, opens the rankings, a goods and the upload page, whose 定位 starts locating. */
@RunWith(RobolectricTestRunner.class)
public class ShootMainActivityTest extends ServerTestBase {

    @Test
    public void showsGoodsAndOpensRanking() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        // The same goods fills all three slots of goods1 so every slot has data; only slot 1 is
        // checked.
        String good = "{\"goodsNo\":\"g1\",\"desc\":\"Cup\",\"stock\":\"5\",\"coinCount\":\"30\",\"virtualStock\":\"9\",\"thumb\":\"g.jpg\"}";
        answer("activity/index", "{\"code\":0,\"data\":{\"coinCount\":\"120\",\"activityBeginTime\":\"1700000000\",\"activityEndTime\":\"1700900000\",\"blogs\":[],\"goods1\":["
                + good + "," + good + "," + good + "]}}");
        answer("activity/ranking", "{\"code\":0,\"data\":{\"rankData\":[{\"coin\":\"500\",\"mobile\":\"138****0000\"}],"
                + "\"areaRankData\":[],\"rankSort\":\"3\",\"areaRankSort\":\"1\",\"areaRankName\":\"上海\"}}");
        ShootMainActivity activity = Robolectric.buildActivity(ShootMainActivity.class).setup().get();

        TextView stock = activity.headerView.findViewById(R.id.stock_text1);
        // Waits for the index answer: stock 5 must show as 剩余5件 and coinCount 30 as （30金币）.
        idleUntil(() -> "剩余5件".equals(stock.getText().toString()));
        assertEquals("剩余5件", stock.getText().toString());
        assertEquals("（30金币）", ((TextView) activity.headerView.findViewById(R.id.coin_text1)).getText().toString());
        assertTrue(sentForm("activity/index").contains("key=k1"));

        activity.headerView.findViewById(R.id.btn_rank).performClick();
        // The rankings intent is only sent after the ranking answer, hence the wait. Its extras
        // carry rankSort as rank1, areaRankName as rank2name and the one rankData entry as data1.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent rank = shadowOf(activity).getNextStartedActivity();
        assertEquals(RankListActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("3", rank.getStringExtra("rank1"));
        assertEquals("上海", rank.getStringExtra("rank2name"));
        assertEquals(1, rank.getParcelableArrayListExtra("data1").size());

        // A goods opens its details, which show it and ask for it by number.
        assertEquals("已经兑换9件", activity.goodButton1.getText().toString());
        activity.thumbImage1.performClick();
        // Title and number are asserted before goods/find/no is waited for, so they come from what
        // the main page passed on; desc shows as the title and coinCount as the number.
        GoodDetailsActivity details = Robolectric.buildActivity(GoodDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Cup", details.tvTitle.getText().toString());
        assertEquals("30", details.tvNumber.getText().toString());
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("goods/find/no")));
        assertTrue(sentForm("goods/find/no").contains("goodsNo=g1"));

        // The upload page's 定位 shows the locating dialog with its running animation.
        activity.headerView.findViewById(R.id.btn_upload_shop).performClick();
        // The permission is granted before UploadShopActivity is built, so tapping ll_dw can start
        // locating.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        UploadShopActivity upload = Robolectric.buildActivity(UploadShopActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        upload.findViewById(R.id.ll_dw).performClick();
        // Runs the queued main-thread work, so the dialog is shown and its background animation
        // has started.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(upload.addressDialog.isShowing());
        assertTrue(((AnimationDrawable) upload.addressDialog.findViewById(R.id.cb_arg_33f).getBackground()).isRunning());
    }

    /** The campaign video page, opened from the campaign, joins, shows the rankings and goes back. */
    @Test
    public void videoPageJoinsRanksAndGoesBack() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        answer("activity/video/index", "{\"code\":0,\"data\":{\"videoUrl\":\"v.mp4\",\"activityBeginTime\":\"1700000000\",\"activityEndTime\":\"1700900000\"}}");
        answer("activity/ranking", "{\"code\":0,\"data\":{\"rankData\":[],\"areaRankData\":[],\"rankSort\":\"7\"}}");
        ShootMainActivity main = Robolectric.buildActivity(ShootMainActivity.class).setup().get();
        main.videoImage.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitiesVideoActivity.class.getName(), open.getComponent().getClassName());
        ActivitiesVideoActivity video = Robolectric.buildActivity(ActivitiesVideoActivity.class, open).setup().get();
        // A tv1 text beginning 5.活动时间: shows the video index answer has been applied.
        idleUntil(() -> video.tv1.getText().toString().startsWith("5.活动时间:"));

        video.btn1.performClick();
        // btn1 leads back to the campaign's main page.
        assertEquals(ShootMainActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        video.btn2.performClick();
        // btn2 waits for the ranking answer, then passes its rankSort 7 as rank1.
        idleUntil(() -> shadowOf(video).peekNextStartedActivity() != null);
        Intent rank = shadowOf(video).getNextStartedActivity();
        assertEquals(RankListActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("7", rank.getStringExtra("rank1"));
        // ibBack must finish the video page.
        video.ibBack.performClick();
        assertTrue(video.isFinishing());
    }
}
