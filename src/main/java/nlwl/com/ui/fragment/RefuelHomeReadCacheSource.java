/*
 * Reads the cached home model into fragment.homeModel on the subscribing thread, then emits
 * "success" if one was found or "error" if not, followed by completion. RefuelHomeCallBack
 * subscribes it on the IO scheduler after a failed request, and RefuelHomeErrorCacheObserver then
 * takes the model from the fragment field.
 */
package nlwl.com.ui.fragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.utils.CacheUtils;

class RefuelHomeReadCacheSource implements ObservableOnSubscribe<String> {

    final RefuelHomeCallBack owner;

    RefuelHomeReadCacheSource(RefuelHomeCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // The field is written before anything is emitted, so the observer sees the model once it
        // gets "success".
        owner.fragment.homeModel = (DriverHomeModel) CacheUtils.get(owner.fragment.mActivity).getAsObject("homedata");
        if (owner.fragment.homeModel != null) {
            emitter.onNext("success");
        } else {
            emitter.onNext("error");
        }
        emitter.onComplete();
    }
}
