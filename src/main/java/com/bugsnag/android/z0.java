/*
 * Reports whether a character sequence is null or has no characters.
 */
package com.bugsnag.android;

abstract class z0 {
    static boolean a(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
