/*
 * Feeds each changed group info into a LiveData for its observers.
 */
package app.group.listener;

import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.usermanage.interfaces.OnDataChangeListener;
import io.rong.imlib.model.GroupInfo;

public final class GroupInfoListener implements OnDataChangeListener {
    private final MutableLiveData liveData;

    public GroupInfoListener(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onDataChange(Object data) {
        // postValue can be called from any thread; observers get the value on the main thread, and
        // rapid posts keep only the last one.
        liveData.postValue((GroupInfo) data);
    }
}
