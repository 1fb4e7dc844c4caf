/*
 * Receives the outcome of the offline cache read that loadHomeData starts. On "success" it fills
 * the banner, the article adapter and the scroll listener from fragment.homeModel, which the read
 * set before emitting. The listeners it creates point back at this observer to reach the fragment.
 * On "error" it shows a retry view.
 */
package nlwl.com.ui.fragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import nlwl.com.ui.adapter.RefuelHomeHeaderAdapter;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.HomeBannerModel;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import nlwl.com.ui.utils.ImageAdapter;
class RefuelHomeOfflineObserver implements Observer {

    final RefuelHomeFragment fragment;

    RefuelHomeOfflineObserver(RefuelHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        // loadHomeData's source emits only "success" or "error", so this cast holds for every
        // value it sends.
        handleResult((String) value);
    }

    public void handleResult(String result) {
        if (result.equals("success")) {
            // When there are no adverts the banner is left as it was, but the cached article list
            // is still shown.
            if (fragment.homeModel.getData().getAdvert() != null) {
                fragment.adverts = fragment.homeModel.getData().getAdvert();
                fragment.activeBlocks = fragment.homeModel.getData().getActiveBlock();
                // Clearing the shared list in place stops slides from an earlier load from
                // repeating.
                fragment.bannerModels.removeAll(fragment.bannerModels);
                for (DriverHomeModel.DataBean.AdvertBean bean : fragment.adverts) {
                    fragment.bannerModels.add(new HomeBannerModel("http://images.example/" + bean.getImage(), 0));
                }
                fragment.banner.setAdapter(new ImageAdapter(fragment.bannerModels));
                fragment.banner.setIndicator(new CircleIndicator(fragment.banner.getContext()));
                fragment.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                fragment.banner.isAutoLoop(true);
                fragment.banner.setLoopTime(3000);
                // The listener reads adverts at tap time, so it matches the list assigned above.
                fragment.banner.setOnBannerListener(new RefuelHomeOfflineBannerListener(this));
                fragment.banner.start();
            }
            fragment.articleList = fragment.homeModel.getData().getArticleList();
            fragment.headerAdapter = new RefuelHomeHeaderAdapter(fragment.articleList, fragment.mActivity);
            fragment.headerAdapter.setHeaderView(fragment.headerView);
            fragment.rv.setAdapter(fragment.headerAdapter);
            // As the list scrolls, the scroll listener fades in the top bar.
            fragment.rv.setScrollDistance(new RefuelHomeOfflineScrollDistance(this));
            fragment.llLoading.showContent();
        } else {
            // With nothing cached, retry calls loadHomeData, which tries the network if a
            // connection has come back.
            fragment.llLoading.showError(() -> fragment.loadHomeData());
        }
    }

    /**
     * Errors from the offline read are not reported, so the loading view keeps its current state.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
