/*
 * Receives a builder's notice that its content changed since last built.
 */
package com.android.tools.r8.internal;

public interface BuilderParent {
    void markDirty();
}
