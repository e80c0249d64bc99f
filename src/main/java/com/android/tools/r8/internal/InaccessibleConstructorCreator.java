/*
 * Refuses creation when a type's constructor could not be made accessible.
 */
package com.android.tools.r8.internal;

public final class InaccessibleConstructorCreator extends UnsupportedCreator {
    public InaccessibleConstructorCreator(String message) {
        super(message);
    }
}
