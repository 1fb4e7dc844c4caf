/*
 * Sends a message to LogPrinter.error, so it is logged at error level under the app tag.
 */
package logging;

/**
 * One log line of the app's data flow (as app.log.Logger.logError writes it).
 */
public class AppLogger {

    public static void log(String message) {
        LogPrinter.error(message);
    }
}
