/*
 * Decrypts data protected with the standard zip key-stream cipher, byte by byte and in place. The
 * constructor seeds the keys from the password and runs the 12-byte encryption header through
 * them, rejecting the password when the last header byte fails the check. decryptData then
 * continues from the same key state, so it must receive the entry's bytes in order.
 */
package app.zip.crypto;

import cipher.ZipKeys;

import net.lingala.zip4j.exception.ZipException;

public class StandardDecryptor implements ZipDecrypter {
    public ZipKeys zipKeys = new ZipKeys();

    public StandardDecryptor(char[] password, long checkCrc, long lastModifiedTime,
            byte[] encryptionHeader, boolean useUtf8)
            throws ZipException {
        init(encryptionHeader, password, lastModifiedTime, checkCrc, useUtf8);
    }

    @Override
    public int decryptData(byte[] data, int start, int len) throws ZipException {
        if ((start < 0) || (len < 0)) {
            throw new ZipException("one of the input parameters were null in standard decrypt data");
        }
        for (int i = start; i < start + len; i++) {
            int val = (data[i] & 0xFF ^ this.zipKeys.decryptByte()) & 0xFF;
            // The keys are updated with the plaintext byte, so the key for each byte depends on
            // all the bytes before it.
            this.zipKeys.updateKeys((byte)val);
            data[i] = ((byte)val);
        }
        return len;
    }

    public final void init(byte[] header, char[] password, long lastModifiedTime, long checkCrc, boolean useUtf8)
            throws ZipException {
        if ((password == null) || (password.length <= 0)) {
            throw new ZipException("Wrong password!", ZipException.a_2.WRONG_PASSWORD);
        }
        this.zipKeys.initKeys(password, useUtf8);
        byte lastByte = header[0];
        for (int i = 0; i < 12; i++) {
            if (i + 1 == 12) {
                int keyVal = this.zipKeys.decryptByte();
                byte z = (byte)(keyVal ^ lastByte);
                // Either check byte is accepted: a CRC of 0x1234ABCD expects 0x12, and the other
                // option is bits 8..15 of the modification time.
                if ((z != (byte)(int)(checkCrc >> 24)) && (z != (byte)(int)(lastModifiedTime >> 8))) {
                    throw new ZipException("Wrong password!", ZipException.a_2.WRONG_PASSWORD);
                }
            }
            this.zipKeys.updateKeys((byte)(this.zipKeys.decryptByte() ^ lastByte));
            if (i + 1 != 12) {
                lastByte = header[(i + 1)];
            }
        }
    }
}
