// Stand-in for the Youzan mall SDK: called when the shop page asks for a (new) login.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent {
    public abstract void call(Context context, boolean expire);
}
