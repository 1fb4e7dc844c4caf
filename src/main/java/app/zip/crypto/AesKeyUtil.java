/*
 * Derives and splits the key material for AES zip entry decryption. One PBKDF2 call fills a single
 * buffer laid out as cipher key, then MAC key, then a two-byte password verifier. Each extract
 * method copies its slice using offsets from the same AesKeyStrength, so each must receive that
 * same buffer and strength. incrementCounter fills the 16-byte counter block that the decrypter
 * encrypts into keystream.
 */
package app.zip.crypto;

import net.lingala.zip4j.exception.ZipException;

import keyderivation.Hmac;

import keyderivation.KeyDeriver;

import keyderivation.Pbkdf2Parameters;

import cipher.AesCipher;

import zipenums.AesKeyStrength;

public class AesKeyUtil {

    public static byte[] deriveKeyMaterial(byte[] salt,
            char[] password, AesKeyStrength keyStrength, boolean useUtf8) throws ZipException {
        byte[] derivedKey;
        Pbkdf2Parameters pbkdf2Parameters = new Pbkdf2Parameters(
                "HmacSHA1",
                "ISO-8859-1",
                salt,
                1000);
        KeyDeriver derivator =  new KeyDeriver(pbkdf2Parameters);
        int keyLengthInBytes = keyStrength.getKeyLength();
        int macKeyLengthInBytes = keyStrength.getMacLength();
        // For a key length of 32 and a MAC length of 32, this asks for 66 bytes: key at 0..31, MAC
        // key at 32..63 and verifier at 64..65.
        int totalDerivedKeyLength = keyLengthInBytes + macKeyLengthInBytes + 2;
        derivedKey = derivator.deriveKey(password, totalDerivedKeyLength, useUtf8);
        // A null or short result is rejected here, so the extract methods never copy past the end
        // of the buffer.
        if ((derivedKey == null) || (derivedKey.length != totalDerivedKeyLength)) {
            String pattern = "Derived Key invalid for Key Length [%d] MAC Length [%d]";
            throw new ZipException(
                    String.format(pattern,
                            new Object[] { keyLengthInBytes, macKeyLengthInBytes}));
        }
        return derivedKey;
    }

    public static AesCipher extractAesKey(byte[] derivedKey, AesKeyStrength keyStrength) throws ZipException {
        int keyLength = keyStrength.getKeyLength();
        byte[] aesKey = new byte[keyLength];
        System.arraycopy(derivedKey, 0, aesKey, 0, keyLength);
        return new AesCipher(aesKey);
    }

    public static Hmac extractMacKey(byte[] keyBytes, AesKeyStrength keyStrength) {
        int macLength = keyStrength.getMacLength();
        byte[] bytes = new byte[macLength];
        System.arraycopy(keyBytes, keyStrength.getKeyLength(), bytes, 0, macLength);
        Hmac mac = new Hmac("HmacSHA1");
        mac.init(bytes);
        return mac;
    }

    public static byte[] extractPasswordVerifier(byte[] keyBytes,
            AesKeyStrength keyStrength) {
        byte[] passwordVerifier = new byte[2];
        System.arraycopy(keyBytes,
                keyStrength.getKeyLength() + keyStrength.getMacLength(),
                passwordVerifier,
                0, 2);
        return passwordVerifier;
    }

    public static void incrementCounter(byte[] counter, int counterValue) {
        // Writes the value little-endian into bytes 0..3 and zeroes bytes 4..15; for example, 258
        // gives 02 01 followed by fourteen zero bytes. The array must hold at least 16 bytes.
        counter[0] = ((byte)(counterValue & 0xFF));
        counter[1] = ((byte)(counterValue >> 8 & 0xFF));
        counter[2] = ((byte)(counterValue >> 16 & 0xFF));
        counter[3] = ((byte)(counterValue >> 24 & 0xFF));
        for (int i = 4; i <= 15; i++) {
            counter[i] = ((byte)(0 & 0xFF));
        }
    }
}
