package com.android.tools.r8.internal;

import java.util.List;

public final class ListFieldStorage {
    // Starts shared or unmodifiable: bit 256 of flagBits is set once items is a copy of its own.
    public List items;
    public int flagBits;

    public ListFieldStorage(List items) {
        this.items = items;
    }
}
