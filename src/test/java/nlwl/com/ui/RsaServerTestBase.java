/*
 * Gives each test the public half of one RSA key pair, plus helpers that encrypt answers and
 * decrypt sent forms with the private half.
 */
package nlwl.com.ui;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;

import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * The server's side of the app's RSA forms (OkHttpRsaUtils, ResultRsaCallBack): the app reads the
 * server's public key from the pref "publicKey"; the test holds the private key, signs answers'
 * data and opens the forms the app sends as "dataStr".
 */
public abstract class RsaServerTestBase extends ServerTestBase {
    /**
     * Made once per test JVM when the class loads, so all tests share the same pair.
     */
    static final KeyPair KEYS;

    static {
        try {
            KEYS = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void giveAppPublicKey() {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication())
                .put("publicKey", Base64.encodeToString(KEYS.getPublic().getEncoded(), Base64.NO_WRAP));
    }

    /** Answers pathEnd with {"code":code,"data":"..."}, the data JSON signed with the private key. */
    protected static void answerSigned(String pathEnd, int code, String dataJson) throws Exception {
        // The data field holds the base64 of the ciphertext, which the app opens with the public
        // key.
        answer(pathEnd, "{\"code\":" + code + ",\"data\":\"" + run(Cipher.ENCRYPT_MODE,
                dataJson.getBytes(StandardCharsets.UTF_8), 200) + "\"}");
    }

    /** The JSON of the last RSA form sent to a path ending with pathEnd, opened with the private key. */
    protected static String sentRsaJson(String pathEnd) throws Exception {
        // sentForm has already URL-decoded the body, so dropping the dataStr= prefix leaves base64
        // ciphertext.
        byte[] data = Base64.decode(sentForm(pathEnd).replaceFirst("^dataStr=", ""), Base64.DEFAULT);
        // run returns base64 of the plain bytes, so decoding it once more gives the JSON's UTF-8
        // bytes.
        return new String(Base64.decode(run(Cipher.DECRYPT_MODE, data, 256), Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    private static String run(int mode, byte[] in, int block) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, KEYS.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // RSA works one block at a time. With a 2048-bit key each cipher block is 256 bytes, which
        // is the decrypt chunk, and PKCS#1 padding leaves room for 245 plain bytes, more than the
        // 200-byte encrypt chunk. Example: 450 bytes of JSON are encrypted as chunks of 200, 200
        // and 50.
        for (int off = 0; off < in.length; off += block) {
            out.write(cipher.doFinal(in, off, Math.min(block, in.length - off)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
