/*
 * Declares an empty class with no fields or methods.
 */
package nlwl.com.ui.utils;

public class GlideImageLoader {}
