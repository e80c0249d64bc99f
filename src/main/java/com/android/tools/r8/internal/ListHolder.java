/*
 * Wraps one ListFieldStorage; IntListAppender reaches the storage through this holder.
 */
package com.android.tools.r8.internal;

public final class ListHolder {
    public final ListFieldStorage storage;

    public ListHolder(ListFieldStorage storage) {
        this.storage = storage;
    }
}
