/*
 * An UnsupportedCreator subtype that refuses with the message it is given.
 */
package com.android.tools.r8.internal;

public final class UnsafeDisabledCreator extends UnsupportedCreator {
    public UnsafeDisabledCreator(String message) {
        super(message);
    }
}
