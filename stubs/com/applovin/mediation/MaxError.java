/*
 * Stand-in for an AppLovin MAX load or display error. The stand-in network never fails: only a
 * caller that plays the network, such as a test, makes one.
 */
package com.applovin.mediation;

public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
