/*
 * Each test runs pointAppAtServer before and settle after; in between, the app's requests go to
 * one shared MockWebServer. The server records every request and answers from a path-suffix map
 * that answer() fills. The before step also clears static singletons, click guards and the event
 * bus, which would otherwise carry state from one test's Application into the next. The remaining
 * helpers wait on the main looper, read what was sent, and search the view and fragment trees.
 */
package nlwl.com.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import app.core.AddressRepository;
import app.core.FilterRepository;

import com.zhy.http.okhttp.OkHttpUtils;

import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Server answers for the tests: one MockWebServer on this machine for the whole run. The app reads
 * its server address from the pref "ipService" (App.getBaseUrl()) when IP's URLs are first built,
 * so every test points that pref at this server before the app runs.
 */
public abstract class ServerTestBase {
    /**
     * Made and started by the first test, then kept for the whole run.
     */
    static MockWebServer server;
    /**
     * Maps a path suffix to a JSON body; it is concurrent because the server thread reads it while
     * tests write to it.
     */
    static final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Every request in arrival order, appended from the server thread.
     */
    protected static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Recorded before matching, so unanswered calls are still visible to tests.
                    requests.add(request);
                    String path = request.getPath();
                    for (Map.Entry<String, String> e : answers.entrySet()) {
                        // getPath includes any query string, and the key must end that whole text.
                        // When several keys match, the first one met in the map's iteration
                        // answers.
                        if (path.endsWith(e.getKey())) {
                            return new MockResponse().setBody(e.getValue());
                        }
                    }
                    // Unmatched calls get 404, so the app takes its failure path.
                    return new MockResponse().setResponseCode(404);
                }
            });
            server.start();
        }
        // The server and its threads outlive each test, but the answers and recorded requests
        // start empty for every test.
        answers.clear();
        requests.clear();
        // The app keeps one static prefs object; each test has a new Application.
        SharedPreferencesUtils.sharedPreferencesUtils = null;
        ShaiXuanUtils.shaiXuanModel = null;
        FilterRepository.instance = null;
        AddressRepository.instance = null;
        // Zeroing the double-click guards lets the first touch of a test through.
        CommonUtils.lastClickTime = 0;
        DialogHintUtils.lastClickTime = 0;
        // ButterKnife re-enables clicks through a handler made on the first test's main looper.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // Forces the shared flag back to enabled in case the previous test left it off.
        clicks.setBoolean(null, true);
        // Screens of earlier tests stay registered on the default bus; each test gets a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // EventBus.getDefault then builds a fresh bus the first time it is used.
        bus.set(null, null);
        // Cached filter and address models from an earlier test are removed so that screens load
        // them anew.
        CacheUtils.get(RuntimeEnvironment.getApplication()).remove("shaiXuanModel2");
        CacheUtils.get(RuntimeEnvironment.getApplication()).remove("gaoDeAddressModel");
        // This must come after the prefs object is reset above, so that the fresh one built for
        // this Application gets the server address.
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication())
                .put("ipService", server.url("/").toString());
    }

    /** Lets answers still in flight reach this test's main looper, not the next test's. */
    @After
    public void settle() throws InterruptedException {
        // Three rounds of waiting for okhttp's running calls to finish and then running their
        // callbacks, since a callback may start another call.
        for (int i = 0; i < 3; i++) {
            idleUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Then waits until no new request arrives over two checks in a row. Example: sizes 3, 3, 3
        // give quiet 0, 1, 2 and stop; a new request resets quiet to 0.
        for (int quiet = 0, seen = -1; quiet < 2; ) {
            quiet = requests.size() == seen ? quiet + 1 : 0;
            seen = requests.size();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Stores a login (key K1, ks S1), as the login screen does; more values go into the prefs returned. */
    protected static SharedPreferencesUtils signIn() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        // Uses put and upper-case values, where signInDriver uses putString and lower-case ones.
        prefs.put("key", "K1");
        prefs.put("ks", "S1");
        return prefs;
    }

    /** Stores a driver's login (type 1, user u1), as the login screen does; more values go into the prefs returned. */
    protected static SharedPreferencesUtils signInDriver() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
        prefs.putString("type", "1");
        prefs.putString("userId", "u1");
        return prefs;
    }

    /** Answers requests whose path ends with pathEnd with the given JSON. */
    protected static void answer(String pathEnd, String json) {
        // A second call for the same suffix replaces the first.
        answers.put(pathEnd, json);
    }

    /** The decoded form of the last request sent to a path ending with pathEnd, or "". */
    protected static String sentForm(String pathEnd) throws UnsupportedEncodingException {
        String form = "";
        // Later matches overwrite earlier ones, so the last request to the path wins.
        for (RecordedRequest r : requests) {
            if (r.getPath().endsWith(pathEnd)) {
                // The body is cloned so that reading it does not drain the recorded buffer for
                // later reads.
                form = URLDecoder.decode(r.getBody().clone().readUtf8(), "UTF-8");
            }
        }
        return form;
    }

    /** Runs the main looper until the condition holds (answers come from okhttp's threads). */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 250 rounds, each advancing the looper 100 ms and sleeping 20 ms so okhttp
        // threads can post, about 5 s of real waiting. It returns quietly on timeout, and callers
        // assert afterwards.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The first view under root, depth first, of the given type and, when text isn't null, showing that text or hint. */
    protected static <T extends View> T findView(View root, Class<T> type, String text) {
        // When text is given, a view of the type is cast to TextView, so type must be TextView or
        // a subclass. A missing hint reads as the string "null".
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString())
                || text.equals(String.valueOf(((TextView) root).getHint())))) {
            return type.cast(root);
        }
        // Searches pre-order, depth first, so a match higher in the tree or earlier among siblings
        // wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = findView(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first fragment of the given type under manager, its children included, or null. */
    protected static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // A fragment's child manager is searched right after the fragment itself, before its
            // later siblings.
            T inner = findFragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A finger can reach v: it has a size and, once the views that scroll it bring it in, lies on the screen. */
    protected static void assertReachable(View v) {
        // Failure messages use the resource entry name when the view has an id.
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
        assertTrue(name + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
        // immediate set to true asks each scrolling parent to jump rather than animate, so the
        // idle below is enough before the check.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // getGlobalVisibleRect returns false when no part of the view is visible on screen.
        assertTrue(name + " is off the screen", v.getGlobalVisibleRect(new Rect()));
    }
}
