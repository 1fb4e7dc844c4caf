/*
 * Binds the tyre repair home article adapter by hand in two cases. With no header view, positions
 * 0 and 1 are the two articles, and a tap starts an activity carrying the article id. With
 * headerView set, articles start at position 1, and each row must still bind its title when its
 * picture list is null or empty.
 */
package nlwl.com.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;

import nlwl.com.ui.R;
import nlwl.com.ui.model.DriverHomeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tyre repair home's article feed without a header row shows every article from the first, and a tap opens the tapped one. */
@RunWith(RobolectricTestRunner.class)
public class TyreRepairHomeHeaderAdapterTest {

    @Test
    public void rowsWithoutHeaderShowEveryArticle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TyreRepairHomeHeaderAdapter feed = new TyreRepairHomeHeaderAdapter();
        // Context and articles are plain fields assigned without a constructor, and headerView
        // stays unset.
        feed.context = host;
        feed.articles = Arrays.asList(article("a1", "机油保养"), article("a2", "轮胎换位"));
        assertEquals(2, feed.getItemCount());
        RecyclerView.ViewHolder first = feed.onCreateViewHolder(new FrameLayout(host), feed.getItemViewType(0));
        feed.onBindViewHolder(first, 0);
        assertEquals("机油保养", ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView.ViewHolder last = feed.onCreateViewHolder(new FrameLayout(host), feed.getItemViewType(1));
        feed.onBindViewHolder(last, 1);
        assertEquals("轮胎换位", ((TextView) last.itemView.findViewById(R.id.tv_title)).getText().toString());
        last.itemView.performClick();
        // The "url" extra holds the article's id, a2.
        assertEquals("a2", shadowOf(host).getNextStartedActivity().getStringExtra("url"));
    }

    /** Articles without pictures (no list, or an empty one) show their titles below the header. */
    @Test
    public void articlesWithoutPicturesShowTheirTitles() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TyreRepairHomeHeaderAdapter feed = new TyreRepairHomeHeaderAdapter();
        feed.context = host;
        // Setting headerView moves every article down one position, which the loop below relies
        // on.
        feed.headerView = new FrameLayout(host);
        feed.articles = Arrays.asList(article("a1", "机油保养"), article("a2", "轮胎换位"));
        // The first article gets a null list and the second an empty one: the two picture-less
        // cases binding must handle.
        feed.articles.get(0).showImg = null;
        feed.articles.get(1).showImg = Collections.emptyList();
        // Position 1 binds article 0 and position 2 binds article 1, hence the position - 1 index
        // in the assertion.
        for (int position = 1; position <= 2; position++) {
            RecyclerView.ViewHolder row = feed.onCreateViewHolder(new FrameLayout(host), feed.getItemViewType(position));
            feed.onBindViewHolder(row, position);
            assertEquals(feed.articles.get(position - 1).title, ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    /**
     * Each article starts with one cover image, which the second test overwrites.
     */
    static DriverHomeModel.DataBean.ArticleListBean article(String id, String title) {
        DriverHomeModel.DataBean.ArticleListBean article = new DriverHomeModel.DataBean.ArticleListBean();
        article._id = id;
        article.title = title;
        article.showImg = Collections.singletonList("cover.png");
        return article;
    }
}
