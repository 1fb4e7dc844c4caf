// Stand-in for the Weex runtime of the mini-program SDK: the base of a native module for mini programs.
package com.taobao.weex.common;

/**
 * Empty here; Weex's WXModule carries the instance it runs in.
 */
public class WXModule {
}
