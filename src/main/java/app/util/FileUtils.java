/*
 * Reads a whole UTF-8 text file into one string with the line breaks dropped, closing the reader
 * on every exit path.
 */
package app.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {
    // Returns the file's lines joined without separators, or null if the file does not exist
    public static String readFileLines(String path, String fileName) {
        StringBuilder result = new StringBuilder();
        BufferedReader reader = null;
        try {
            File file = new File(path, fileName);
            if (!file.exists()) {
                return null;
            }
            // readLine strips \n, \r\n and \r, so a file holding "a\nb" gives "ab".
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                result.append(line);
            }
            try {
                reader.close();
            } catch (Throwable ignored) {
            }
        } catch (IOException e) {
            // An I/O error during the read is not rethrown; the method returns the lines read so
            // far.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable t) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
            // Any other error is rethrown once the reader is closed.
            throw t;
        }
        return result.toString();
    }
}
