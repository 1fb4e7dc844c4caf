/*
 * Abstract BackPressHelper subclass that keeps the PermissionCallback passed at construction in a
 * final public field.
 */
package app.base;

import support.BackPressHelper;
import support.PermissionCallback;

public abstract class BaseDelegate extends BackPressHelper {

    public final PermissionCallback delegate;

    public BaseDelegate(PermissionCallback delegate) {
        this.delegate = delegate;
    }

}
