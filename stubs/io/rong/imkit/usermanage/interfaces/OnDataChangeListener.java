// Stand-in for RongCloud IM kit: hears data changes of the user-manage screens.
package io.rong.imkit.usermanage.interfaces;

public interface OnDataChangeListener {
    void onDataChange(Object data);
}
