/*
 * Handles the result of the fragment's home-data POST request. On a usable response it replaces
 * the fragment's adverts, active blocks and article list, rebuilds the banner and the recycler
 * adapter, and shows the content. It then writes the model to the "homedata" cache on an IO
 * thread. On a network error it reads that cache instead and passes the outcome to an observer on
 * the main thread, so a model saved earlier can still be shown. Other replies either end the
 * session on the no-access message or show a retry view.
 */
package nlwl.com.ui.fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nlwl.com.ui.adapter.RefuelHomeHeaderAdapter;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.HomeBannerModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.ResultCallBack;

import okhttp3.Call;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import nlwl.com.ui.utils.ImageAdapter;
class RefuelHomeCallBack extends ResultCallBack {

    final RefuelHomeFragment fragment;

    RefuelHomeCallBack(RefuelHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast relies on the request's parser producing a DriverHomeModel.
        handleResponse((DriverHomeModel) response, id);
    }

    @Override
    public void onError(Call call, final Exception e, int id) {
        e.printStackTrace();
        // The cache read runs on the IO scheduler and the observer updates views on the main
        // thread. The observer receives "success" or "error" from the read source.
        Observable.create(new RefuelHomeReadCacheSource(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RefuelHomeErrorCacheObserver(this));
    }

    public void handleResponse(DriverHomeModel model, int id) {
        // All four conditions must hold. A reply with code 0 but no adverts or no articles moves
        // on to the message and code checks; with any other message it changes nothing on screen.
        if (model.getCode() == 0 && model.getData() != null && model.getData().getAdvert() != null
                && model.getData().getArticleList() != null) {
            if (model.getData().getAdvert() != null) {
                fragment.adverts = model.getData().getAdvert();
                fragment.activeBlocks = model.getData().getActiveBlock();

                // The shared list is cleared in place, so it stays the same object while slides
                // from an earlier load are dropped; a reload therefore never doubles the images.
                fragment.bannerModels.removeAll(fragment.bannerModels);
                for (DriverHomeModel.DataBean.AdvertBean bean : fragment.adverts) {
                    // Each advert's image name is appended to a fixed image-host prefix, and the
                    // second argument is 0 for every slide.
                    fragment.bannerModels.add(new HomeBannerModel("http://images.example/" + bean.getImage(), 0));
                }
                fragment.banner.setAdapter(new ImageAdapter(fragment.bannerModels));
                fragment.banner.setIndicator(new CircleIndicator(fragment.banner.getContext()));
                fragment.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                fragment.banner.isAutoLoop(true);
                fragment.banner.setLoopTime(3000);
                // The listener reads fragment.adverts at tap time, so it sees the list assigned
                // just above.
                fragment.banner.setOnBannerListener(new RefuelHomeBannerListener(this));
                // start comes after the adapter, indicator and loop settings so the banner begins
                // with them in place. Slides advance every 3000 ms.
                fragment.banner.start();
            }
            fragment.articleList = model.getData().getArticleList();
            // The new adapter wraps the fresh article list and carries the header view that
            // initViews inflated, which holds the banner and the icons.
            fragment.headerAdapter = new RefuelHomeHeaderAdapter(fragment.articleList, fragment.mActivity);
            fragment.headerAdapter.setHeaderView(fragment.headerView);
            fragment.rv.setAdapter(fragment.headerAdapter);
            fragment.rv.setScrollDistance(new RefuelHomeScrollDistance(this));

            // Content is shown before the cache write ends, because the save observer ignores its
            // outcome.
            fragment.llLoading.showContent();
            // The model is cached under "homedata", the key read both on error and when offline.
            Observable.create(new RefuelHomeSaveCacheSource(this, model)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RefuelHomeSaveCacheObserver(this));
        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
            // The no-access message from the server ends the session through DataError.exitApp.
            DataError.exitApp(fragment.mActivity);
        } else if (model.getCode() == 1) {
            // On code 1 the error view's retry runs loadHomeData again, which picks the network or
            // the cache afresh.
            fragment.llLoading.showError(() -> fragment.loadHomeData());
        }
    }
}
