// Stand-in for the uni-app mini-program runtime (DCloud): a runtime error.
package io.dcloud.feature.uniapp.common;

public class UniException extends Exception {
    public UniException(String message) {
        super(message);
    }
}
