// Stand-in for vivo push SDK: hears the state of a push action (0 is success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
