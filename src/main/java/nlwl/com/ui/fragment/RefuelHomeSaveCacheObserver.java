/*
 * Receives the end of the background cache write that RefuelHomeCallBack starts after a successful
 * load. Every callback is empty, so neither completion nor failure of the write affects the
 * screen.
 */
package nlwl.com.ui.fragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RefuelHomeSaveCacheObserver implements Observer {

    final RefuelHomeCallBack owner;

    RefuelHomeSaveCacheObserver(RefuelHomeCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        // The save source only completes and never emits a value, so onNext is not reached from
        // it.
        handleResult((String) value);
    }

    public void handleResult(String result) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
