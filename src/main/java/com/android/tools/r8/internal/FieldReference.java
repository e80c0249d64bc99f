/*
 * Identifies one message field by number and builder field name; toString gives, e.g.,
 * 2:secondValue.
 */
package com.android.tools.r8.internal;

public final class FieldReference {
    public final int number;
    // The builder's field name.
    public final String name;

    public FieldReference(int number, String name) {
        this.number = number;
        this.name = name;
    }

    @Override
    public String toString() {
        return number + ":" + name;
    }
}
