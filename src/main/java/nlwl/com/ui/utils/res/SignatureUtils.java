/*
 * Computes request signatures. Callers gather the nonce, the query map and the body text with the
 * helpers here, then pass them to calculateSignature. It joins the method, path, sorted query,
 * body, app id, timestamp and nonce with newlines and signs the result with HMAC-SHA256 keyed by
 * the app secret, giving lowercase hex. getRequestBodyAndCopy reads the body out, so the copy it
 * returns must be sent in its place.
 */
package nlwl.com.ui.utils.res;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Request signatures of the Retrofit client: HMAC-SHA256 (hex) with the app secret over the method,
 * path, sorted query, body, app id, timestamp and nonce, one a line.
 */
public final class SignatureUtils {

    public static final SignatureUtils INSTANCE = new SignatureUtils();

    private SignatureUtils() {
    }

    /**
     * A random UUID without its dashes: 32 lowercase hex characters.
     */
    public String generateNonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public Map<String, String> getQueryParams(HttpUrl url) {
        // The TreeMap keeps names sorted. queryParameter gives only the first value of a repeated
        // name, so later values are not signed; a name with no value maps to the empty string.
        Map<String, String> map = new TreeMap<>();
        for (String name : url.queryParameterNames()) {
            String value = url.queryParameter(name);
            map.put(name, value == null ? "" : value);
        }
        return map;
    }

    /** The body text to sign, and a body to send in place of the one read (null when there is none). */
    public Pair<String, RequestBody> getRequestBodyAndCopy(Request request) throws IOException {
        RequestBody body = request.body();
        if (body == null) {
            return new Pair<>("", null);
        }
        Buffer buffer = new Buffer();
        // Writing the body out may consume it, so a copy is built from the same bytes and content
        // type.
        body.writeTo(buffer);
        byte[] bytes = buffer.readByteArray();
        MediaType type = body.contentType();
        // The body text is decoded as UTF-8 for signing.
        return new Pair<>(new String(bytes, StandardCharsets.UTF_8), RequestBody.create(bytes, type));
    }

    public String calculateSignature(String method, String path, Map<String, String> queryParams, String body,
                                     String appId, String timestamp, String nonce, String appSecret) {
        StringBuilder query = new StringBuilder();
        // Sorted again here, so an unsorted map gives the same string. Values are joined as given,
        // without URL encoding; for example, {b=2, a=1} becomes a=1&b=2.
        for (Map.Entry<String, String> e : new TreeMap<>(queryParams).entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(e.getKey()).append('=').append(e.getValue());
        }
        // A null body counts as empty, so a request without a body signs an empty line between the
        // query and the app id.
        String text = method + "\n" + path + "\n" + query + "\n" + (body == null ? "" : body) + "\n"
                + appId + "\n" + timestamp + "\n" + nonce;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] key = appSecret.getBytes(StandardCharsets.UTF_8);
            // HMAC pads its key with zero bytes, so before the secret is known (empty) one zero byte
            // signs as the empty key does; SecretKeySpec refuses an empty key.
            mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
            byte[] raw = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : raw) {
                // Two lowercase hex digits per byte: the 32 bytes of HMAC-SHA256 give 64
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
