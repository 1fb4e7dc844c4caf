/*
 * Forwards debug and error messages, with their format arguments, to LogPrinter's matching static
 * methods.
 */
package app.log;

import logging.LogPrinter;

public class Logger {

	public static void logDebug(String message, Object...args) {
		LogPrinter.debug(message, args);
	}

	public static void logError(String message, Object...args) {
		LogPrinter.error(message, args);
	}
}
