/*
 * Separates a normal user from a robot by an int code. fromValue maps a code back to its constant
 * and returns NORMAL for any code other than 0 or 1.
 */
package io.rong.imlib.model;

public enum UserType {
    NORMAL(0), ROBOT(1);

    public final int value;

    UserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static UserType fromValue(int value) {
        for (UserType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return NORMAL;
    }
}
