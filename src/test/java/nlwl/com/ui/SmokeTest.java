package nlwl.com.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTest {
    @Test
    public void prefs() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.getInstances(app).put("key", "abc");
        assertEquals("abc", SharedPreferencesUtils.getInstances(app).getString("key"));
        assertEquals("牛老五", app.getString(R.string.app_name));
    }
}
