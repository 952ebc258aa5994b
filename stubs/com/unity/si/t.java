/*
 * Stand-in for an engine hook that the main activity calls before the engine starts; it does
 * nothing here.
 */
package com.unity.si;

import android.app.Activity;

public class t {

    public static void r(Activity activity) {
    }
}
