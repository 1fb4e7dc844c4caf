// Stand-in for RongCloud IM SDK: how a message was received.
package io.rong.imlib.model;

public class ReceivedProfile {
    private int left;

    public int getLeft() {
        return left;
    }
}
