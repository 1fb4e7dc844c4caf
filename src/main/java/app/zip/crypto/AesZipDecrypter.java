/*
 * Decrypts AES zip entry data in place in counter mode while feeding the ciphertext to a MAC. The
 * constructor checks the password against the stored verifier, then builds the cipher and MAC from
 * key material derived by AesKeyUtil. decryptData must then see the entry's bytes in order,
 * because the counter and the MAC keep state between calls.
 */
package app.zip.crypto;

import java.util.Arrays;

import cipher.AesCipher;

import keyderivation.Hmac;

import zipmodel.EntryHeader;

import zipenums.AesKeyStrength;

import net.lingala.zip4j.exception.ZipException;

public class AesZipDecrypter implements ZipDecrypter {

    public AesCipher aesEngine;
    public Hmac mac;
    public int nonce;
    public byte[] counterBlock;
    public byte[] keystream;

    public AesZipDecrypter(EntryHeader header, char[] password, byte[] salt, byte[] verifier,
            boolean useUtf8) throws ZipException {
        nonce = 1;
        counterBlock = new byte[16];
        keystream = new byte[16];
        init(salt, verifier, password, header, useUtf8);
    }

    @Override
    public int decryptData(byte[] bytes, int offset, int length) throws ZipException {
        int indexStart = offset;
        while (indexStart < offset + length) {
            int nextIndex = indexStart + 16;
            // The last chunk may be short: offset 0 and length 40 give chunks of 16, 16 and 8
            // bytes.
            int loopCount = (nextIndex <= offset + length) ? 16 : offset + length - indexStart;
            // The MAC sees the bytes before the XOR, so it covers the ciphertext.
            mac.update(bytes, indexStart, loopCount);
            AesKeyUtil.incrementCounter(counterBlock, nonce);
            aesEngine.processBlock(counterBlock, keystream);
            for (int i = 0; i < loopCount; i++) {
                bytes[indexStart + i] ^= keystream[i];
            }
            // A short chunk still consumes a counter value, so data split mid-block across calls
            // would decrypt with the wrong keystream.
            nonce++;
            indexStart = nextIndex;
        }
        return length;
    }

    public byte[] getAuthenticationBytes(int length) {
        return mac.doFinal(length);
    }

    public final void init(byte[] salt, byte[] passwordVerifier, char[] password, EntryHeader header,
            boolean useUtf8) throws ZipException {
        if ((password == null) || (password.length <= 0)) {
            throw new ZipException("empty or null password provided for AES decryption",
                    ZipException.a_2.WRONG_PASSWORD);
        }
        AesKeyStrength keyStrength = header.getAesKeyStrength();
        byte[] derivedKey = AesKeyUtil.deriveKeyMaterial(salt, password, keyStrength, useUtf8);
        byte[] derivedPasswordVerifier = AesKeyUtil.extractPasswordVerifier(derivedKey, keyStrength);
        // A null verifier never equals the derived one, so it is reported as a wrong password.
        if (!Arrays.equals(passwordVerifier, derivedPasswordVerifier)) {
            throw new ZipException("Wrong Password", ZipException.a_2.WRONG_PASSWORD);
        }
        aesEngine = AesKeyUtil.extractAesKey(derivedKey, keyStrength);
        mac = AesKeyUtil.extractMacKey(derivedKey, keyStrength);
    }
}
