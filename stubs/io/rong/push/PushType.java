// Stand-in for RongCloud push SDK: the push channels.
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, GOOGLE_FCM, MEIZU, VIVO, OPPO, HONOR
}
