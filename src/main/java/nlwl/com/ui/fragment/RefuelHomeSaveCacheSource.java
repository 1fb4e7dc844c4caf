/*
 * Writes the freshly loaded home model to the cache under "homedata" on the subscribing thread,
 * then completes without emitting any value. RefuelHomeReadCacheSource and the fragment's offline
 * path read the same key.
 */
package nlwl.com.ui.fragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.utils.CacheUtils;

class RefuelHomeSaveCacheSource implements ObservableOnSubscribe<String> {

    final RefuelHomeCallBack owner;
    final DriverHomeModel model;

    RefuelHomeSaveCacheSource(RefuelHomeCallBack owner, DriverHomeModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // The model comes in through the constructor, so this writes the response that the
        // callback just showed.
        CacheUtils.get(owner.fragment.mActivity).put("homedata", model);
        emitter.onComplete();
    }
}
