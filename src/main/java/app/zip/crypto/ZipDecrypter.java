/*
 * Decrypts a byte range; both implementations here work in place and return the length.
 */
package app.zip.crypto;

import net.lingala.zip4j.exception.ZipException;

public abstract interface ZipDecrypter {
    public abstract int decryptData(byte[] buffer, int offset, int length)
            throws ZipException;
}
