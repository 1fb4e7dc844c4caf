/*
 * Empty final class with no fields, methods or declared constructor.
 */
package nlwl.com.ui.utils;

public final class TimeUtilsHelper {

}
