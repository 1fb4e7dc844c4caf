/*
 * Displays the collection-success layout. onClose posts the plain string event "auth_success" on
 * the default EventBus so any subscriber can react, then finishes this screen.
 */
package nlwl.com.ui.activity.baiduai;

import nlwl.com.ui.R;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.baidu.idl.face.platform.ui.BaseBaiduActivity;

public class CollectionSuccessBaiduActivity extends BaseBaiduActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_success_baidu);
    }

    public void onClose(View view) {
        EventBus.getDefault().post("auth_success");
        finish();
    }
}
