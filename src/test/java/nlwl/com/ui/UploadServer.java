/*
 * Swaps the shared MockWebServer's dispatcher for one that answers upload-token requests and
 * upload posts itself, and passes every other request to the dispatcher that was saved. start()
 * must come before the upload and stop() after the test, since the saved dispatcher and
 * uploadManager are static. Both methods clear ImageUploadUtils.uploadManager, so the next upload
 * builds its manager from the current pref.
 */
package nlwl.com.ui;

import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper for photo uploads: the test server answers upload-token requests with a token for
 * each requested file name and takes the form uploads that the app's upload manager sends once the
 * pref "ipUpload" points it at this server. Call stop() after the test.
 */
public final class UploadServer {
    /** A token of the upload service's form: access key, signature, base64 policy with scope and deadline. */
    static final String TOKEN = "ak:sig:eyJzY29wZSI6ImIiLCJkZWFkbGluZSI6MjAwMDAwMDAwMH0=";
    /** The file names the uploads carried, in arrival order. */
    public static final List<String> uploaded = new CopyOnWriteArrayList<>();
    /**
     * The dispatcher that was in place when start() ran; stop() restores it and sets this back to
     * null, so a second stop() changes nothing.
     */
    static Dispatcher saved;

    public static void start() {
        saved = ServerTestBase.server.getDispatcher();
        uploaded.clear();
        ServerTestBase.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Reads a clone, which leaves the recorded body unread for later checks on the
                // stored request.
                String body = request.getBody().clone().readUtf8();
                if (request.getPath().contains("processToken")) {
                    // Only token requests go into the shared requests list; the upload posts are
                    // tracked in uploaded instead.
                    ServerTestBase.requests.add(request);
                    Matcher m = Pattern.compile("fileNames=([^&]*)").matcher(body);
                    StringBuilder data = new StringBuilder();
                    try {
                        // For example, fileNames=a.jpg%2Cb.jpg decodes to "a.jpg,b.jpg" and yields
                        // "a.jpg":TOKEN,"b.jpg":TOKEN inside data.
                        for (String name : URLDecoder.decode(m.find() ? m.group(1) : "", "UTF-8").split(",")) {
                            // Puts a comma before every entry except the first.
                            data.append(data.length() == 0 ? "" : ",").append('"').append(name).append("\":\"").append(TOKEN).append('"');
                        }
                    } catch (java.io.UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                    return new MockResponse().setBody("{\"code\":0,\"data\":{" + data + "}}");
                }
                // Finds the multipart part named key, skips any Content- header lines after its
                // name, and captures the first non-blank token, which is the part's value.
                Matcher key = Pattern.compile("name=\"key\"\\s+(?:Content-[^\\n]*\\s+)*(\\S+)").matcher(body);
                // Only a post to the root path that has a key part is handled as an upload.
                if (request.getPath().equals("/") && key.find()) {
                    uploaded.add(key.group(1));
                    // The reply echoes the key back with a hash, plus a request id header and a
                    // JSON content type.
                    return new MockResponse().setHeader("X-Reqid", "r1").setHeader("Content-Type", "application/json").setBody("{\"key\":\"" + key.group(1) + "\",\"hash\":\"h\"}");
                }
                // Anything else falls through to the saved dispatcher, so the test's other answers
                // keep working during uploads.
                return saved.dispatch(request);
            }
        });
        // The app builds its upload manager from this pref on the next upload.
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("ipUpload", ServerTestBase.server.url("/").toString());
        // Clearing it is what forces the rebuild from the pref set just above.
        ImageUploadUtils.uploadManager = null;
    }

    public static void stop() {
        if (saved != null) {
            ServerTestBase.server.setDispatcher(saved);
            saved = null;
        }
        // Cleared again so later tests do not reuse a manager that points at this server.
        ImageUploadUtils.uploadManager = null;
    }
}
