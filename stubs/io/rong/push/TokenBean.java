// Stand-in for RongCloud push SDK: a push token about to be reported.
package io.rong.push;

public class TokenBean {
}
