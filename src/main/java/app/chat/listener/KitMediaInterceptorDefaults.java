/*
 * Supplies the default for KitMediaInterceptor's combined-portrait hook, which returns the given
 * URL untouched, null included.
 */
package app.chat.listener;

import io.rong.imkit.KitMediaInterceptor;

public final class KitMediaInterceptorDefaults {
  public static String $default$onCombinePortraitLoad(KitMediaInterceptor interceptor,
                                                      String originalUrl) {
    return originalUrl; // 默认不修改原地址
  }
}
