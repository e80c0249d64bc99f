/*
 * Single-value enum; IntListAppender's appendValue returns INSTANCE, as its test checks.
 */
package com.android.tools.r8.internal;

public enum UnitValue {
    INSTANCE
}
