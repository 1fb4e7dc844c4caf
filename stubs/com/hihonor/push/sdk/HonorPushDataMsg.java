// Stand-in for Honor push SDK: a data message.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
}
