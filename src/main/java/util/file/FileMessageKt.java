package util.file;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileMessageKt {
    
    /**
     * Gets message.
     *
     * @param src  The source file
     * @param dest The destination file, may be null
     * @param err  The reason, may be null
     * @return the message
     */
    public static final String formatMessage(File src, File dest, String err) {
        return buildMessage(src, dest, err);
    }
    
    /**
     * Builds "src", "src -> dest" or "src -> dest: err", leaving out null parts. For example,
     * a.txt with no dest and err "denied" gives "a.txt: denied".
     */
    public static final String buildMessage(File src, File dest, String err) {
        StringBuilder sb = new StringBuilder(src.toString());
        if (dest != null) {
            sb.append(" -> " + dest);
        }
        if (err != null) {
            sb.append(": " + err);
        }
        String message = sb.toString();
        Intrinsics.checkNotNullExpressionValue(message, "sb.toString()");
        return message;
    }
}
