/*
 * Shows a list of images full screen, with swiping between them. start() packs the list and the
 * first index into the intent, and onCreate reads them back and builds the layout in code. The
 * adapter makes one ImageView per page and loads it with Glide, and a page listener keeps the
 * counter in step. showIndex() writes the counter; it is called by the listener and once more
 * after the start page is set.
 */
package nlwl.lanaer.ui.pagerpreviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import preview.ImageItem;

/**
 * Full-screen image preview: a pager over the pictures in the "datas" extra (a list of ImageItem),
 * opened at "postion", with an "n/total" counter. A tap on a picture closes it.
 */
public class PagerPreviewActivity extends Activity {

    public ViewPager viewPager;
    public TextView tvIndex;
    /**
     * Filled once in onCreate from the intent, then read by the adapter and by showIndex.
     */
    public List<ImageItem> images = new ArrayList<>();

    public static void start(Context context, int position, ArrayList<? extends ImageItem> images) {
        Intent intent = new Intent(context, PagerPreviewActivity.class);
        // The extra keys are spelled "datas" and "postion"; onCreate reads the same keys, so both
        // places must change together.
        intent.putExtra("datas", images);
        intent.putExtra("postion", position);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable datas = getIntent().getSerializableExtra("datas");
        // A missing extra, or one that is not a list, leaves the list empty, which gives an empty
        // pager and a blank counter.
        if (datas instanceof List) {
            images.addAll((List<ImageItem>) datas);
        }
        // Defaults to the first picture when no index was passed.
        int position = getIntent().getIntExtra("postion", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvIndex = new TextView(this);
        tvIndex.setTextColor(Color.WHITE);
        tvIndex.setTextSize(16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // 40dp down from the top: at density 3.0 that is 120px.
        indexParams.topMargin = (int) (40 * getResources().getDisplayMetrics().density);
        root.addView(tvIndex, indexParams);
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page's view itself as its key, so identity is the
                // test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(PagerPreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on any page closes the preview.
                        finish();
                    }
                });
                // Glide.with on this activity ties the load to the activity's lifecycle.
                Glide.with(PagerPreviewActivity.this).load(images.get(index).getUrl()).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                // Pages the pager drops are removed, so only the pages it keeps hold an ImageView.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndex(index);
            }
        });
        // An out-of-range index is ignored, and the pager stays at 0.
        if (position >= 0 && position < images.size()) {
            viewPager.setCurrentItem(position, false);
        }
        // Starting at page 0 fires no onPageSelected, so the counter is set here directly; with 5
        // pictures and position 2 it reads 3/5.
        showIndex(viewPager.getCurrentItem());
    }

    public final void showIndex(int index) {
        // Pages count from 0 but the counter counts from 1; an empty list shows nothing rather
        // than a count.
        tvIndex.setText(images.isEmpty() ? "" : (index + 1) + "/" + images.size());
    }
}
