// Working replacement for FloatingX: where a floating window may show.
package com.petterp.floatingx.assist;

public enum FxScopeType {
    SYSTEM, SYSTEM_AUTO, APP, ACTIVITY
}
