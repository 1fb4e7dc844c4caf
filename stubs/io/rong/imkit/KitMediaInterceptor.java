// Stand-in for RongCloud IM kit: intercepts media loading.
package io.rong.imkit;

public interface KitMediaInterceptor {
}
