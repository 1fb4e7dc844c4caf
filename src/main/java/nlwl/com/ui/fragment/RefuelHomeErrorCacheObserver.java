/*
 * Receives the outcome of reading the cached home model after the network request failed. On
 * "success" it rebuilds the fragment's screen from fragment.homeModel, which the read source set
 * before emitting, so that field is read here instead of the emitted value. The banner, the
 * article adapter and the scroll listener are wired the same way as on the network path, but with
 * the listener classes tied to this observer. Any other outcome shows a retry view.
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
class RefuelHomeErrorCacheObserver implements Observer {

    final RefuelHomeCallBack owner;

    RefuelHomeErrorCacheObserver(RefuelHomeCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        // The cache source emits only "success" or "error", so the cast and the string check below
        // cover every value it sends.
        handleResult((String) value);
    }

    public void handleResult(String result) {
        if (result.equals("success")) {
            // Unlike the network path, null adverts only skip the banner; the cached article list
            // is still shown.
            if (owner.fragment.homeModel.getData().getAdvert() != null) {
                owner.fragment.adverts = owner.fragment.homeModel.getData().getAdvert();
                owner.fragment.activeBlocks = owner.fragment.homeModel.getData().getActiveBlock();

                // Emptying the shared list first keeps slides from a previous load from piling up.
                owner.fragment.bannerModels.removeAll(owner.fragment.bannerModels);
                for (DriverHomeModel.DataBean.AdvertBean bean : owner.fragment.adverts) {
                    owner.fragment.bannerModels.add(new HomeBannerModel("http://images.example/" + bean.getImage(), 0));
                }
                owner.fragment.banner.setAdapter(new ImageAdapter(owner.fragment.bannerModels));
                owner.fragment.banner.setIndicator(new CircleIndicator(owner.fragment.banner.getContext()));
                owner.fragment.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                owner.fragment.banner.isAutoLoop(true);
                owner.fragment.banner.setLoopTime(3000);
                // The listener reaches the fragment through this observer and reads adverts at tap
                // time.
                owner.fragment.banner.setOnBannerListener(new RefuelHomeErrorCacheBannerListener(this));
                owner.fragment.banner.start();
            }
            owner.fragment.articleList = owner.fragment.homeModel.getData().getArticleList();
            owner.fragment.headerAdapter = new RefuelHomeHeaderAdapter(owner.fragment.articleList, owner.fragment.mActivity);
            owner.fragment.headerAdapter.setHeaderView(owner.fragment.headerView);
            owner.fragment.rv.setAdapter(owner.fragment.headerAdapter);
            // As the list scrolls, the scroll listener fades in the top bar.
            owner.fragment.rv.setScrollDistance(new RefuelHomeErrorCacheScrollDistance(this));

            owner.fragment.llLoading.showContent();
        } else {
            // No cached model was found, so the error view's retry runs loadHomeData, which
            // chooses the network or the cache again.
            owner.fragment.llLoading.showError(() -> owner.fragment.loadHomeData());
        }
    }

    /**
     * Failures of the cache read are not reported, so the loading layout stays as it was.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
