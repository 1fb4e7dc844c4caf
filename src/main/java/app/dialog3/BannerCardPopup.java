/*
 * Shows the card data as a two-page banner, with a two-dot indicator list under it, and forwards
 * page changes, the close button and long presses on banner views to the CardListener passed to
 * the constructor. The indicator adapter's choice flags and the one-based currentPage are updated
 * together whenever a page is selected. The close path and the long-press path both dismiss the
 * dialog before calling the listener, and both report currentPage.
 */
package app.dialog3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseDialog;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.CardImgAdapter;
import nlwl.com.ui.model.SingleChoice;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.utils.BannerCardDialogAdapter;
import nlwl.com.ui.utils.UmengTrackUtils;

/**
 * Dialog that shows the card data in a two-page banner with a two-dot indicator. A long press on a
 * page dismisses the dialog and hands the banner to onClick.
 */
public final class BannerCardPopup extends BaseDialog {
    /**
     * Never assigned in this class, so isTouchable returns false unless other code sets this
     * public field.
     */
    public boolean touchable;

    public final CardListener clickListener;
    public final VisitingCardModel.DataBean cardData;
    /**
     * One-based page number: the constructor sets 1 and onPageSelected stores position + 1, so
     * banner position 0 reads as page 1.
     */
    public int currentPage;
    public Banner<String, BannerCardDialogAdapter> banner;
    public RecyclerView indicatorRecycler;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_banner;
    }

    @Override
    public void initViews() {
        View findViewById = findViewById(R.id.banner);

        banner = (Banner) findViewById;
        View findViewById2 = findViewById(R.id.rv_indicator);

        indicatorRecycler = (RecyclerView) findViewById2;
        CardImgAdapter cardAdapter = new CardImgAdapter();
        RecyclerView recyclerView = this.indicatorRecycler;
        // Orientation 0 is horizontal, so the dots sit in a row.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));

        RecyclerView recyclerView2 = this.indicatorRecycler;
        cardAdapter.onAttachedToRecyclerView(recyclerView2);
        recyclerView.setAdapter(cardAdapter);

        // One entry per banner page, with the first chosen so the indicator matches the first
        // banner page shown when the dialog opens.
        List list = new ArrayList();
        list.add(new SingleChoice(true, "1"));
        list.add(new SingleChoice(false, "2"));
        cardAdapter.setNewInstance(list);

        // The banner data is just the two strings "0" and "1", which gives exactly two pages; the
        // card itself is handed to the adapter separately through setData.
        BannerCardDialogAdapter dialogAdapter = new BannerCardDialogAdapter(new ArrayList<>(Arrays.asList("0", "1")), getContext());
        dialogAdapter.setData(cardData);
        Banner<String, BannerCardDialogAdapter> banner1 = this.banner;
        banner1.setAdapter(dialogAdapter);

        Banner<String, BannerCardDialogAdapter> banner2 = this.banner;
        banner2.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // For example, position 1 gives currentPage 2.
                BannerCardPopup.this.currentPage = position + 1;
                List listOfSelect = cardAdapter.getData();
                int i = 0;
                // Sets the chosen flag only on the entry whose index equals the page position and
                // clears every other one. For position 1, entry "1" becomes false and entry "2"
                // becomes true; the redraw below then shows the change.
                for (int size = listOfSelect.size() - 1; i <= size; i++) {
                    ((SingleChoice) listOfSelect.get(i)).setChoice(i == position);
                }
                // The listener gets the zero-based position, while onClick and the close tracking
                // get the one-based currentPage.
                BannerCardPopup.this.clickListener.onPageSelected(position);
                cardAdapter.notifyDataSetChanged();
            }
        });
        // The view passed to the long-click callback is not used; onBannerLongClick passes the
        // whole banner instead.
        dialogAdapter.addViewLongClickListener(v -> onBannerLongClick(BannerCardPopup.this, v));
        Banner<String, BannerCardDialogAdapter> banner3 = this.banner;
        // Started only after the adapter and page listener are attached, so the first page
        // selection already updates the indicator.
        banner3.start();
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(v -> {
            BannerCardPopup.this.dismiss();
            clickListener.onClose();
            // Records the click with the current one-based page and two fixed labels for the page
            // and the button.
            UmengTrackUtils.MyBusinessCardPageBtnClick(getContext(), String.valueOf(currentPage), "名片弹框", "返回");
        });
    }

    /**
     * Dismisses first, then passes the banner and the one-based page to onClick.
     */
    public static final void onBannerLongClick(BannerCardPopup this$0, View v) {

        this$0.dismiss();
        // Sends an empty event label, after the dialog is already dismissed.
        UmengTrackUtils.emptyMobClickAgent(this$0.getContext(), "");

        CardListener onBannerActionListener = this$0.clickListener;
        Banner<String, BannerCardDialogAdapter> banner = this$0.banner;
        onBannerActionListener.onClick(banner, this$0.currentPage);
    }

    @Override
    public boolean isTouchable() {
        return this.touchable;
    }

    public BannerCardPopup(Context context, VisitingCardModel.DataBean data, CardListener clickListener) {
        super(context);

        this.cardData = data;
        this.clickListener = clickListener;
        // Matches the first indicator entry, which starts as chosen.
        currentPage = 1;
    }

    public interface CardListener {
        void onClick(Banner<String, BannerCardDialogAdapter> banner, int currentPage);

        void onClose();

        void onPageSelected(int position);
    }
}
