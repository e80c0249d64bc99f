package com.android.tools.r8.internal;

import java.nio.charset.StandardCharsets;

// The bytes of a text field as read from the wire, decoded only when asked for.
public final class LazyStringValue {
    public final byte[] bytes;

    public LazyStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public String asString() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
