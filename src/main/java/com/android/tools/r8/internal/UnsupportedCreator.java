/*
 * Refuses every creation with UnsupportedOperationException carrying the stored message;
 * createInstance is final, so subclasses differ only in type.
 */
package com.android.tools.r8.internal;

public class UnsupportedCreator implements InstanceCreator {
    public final String message;

    public UnsupportedCreator(String message) {
        this.message = message;
    }

    @Override
    public final Object createInstance() {
        throw new UnsupportedOperationException(message);
    }
}
