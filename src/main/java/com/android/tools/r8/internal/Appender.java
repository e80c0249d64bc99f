/*
 * Contract for adding one value somewhere and returning an object.
 */
package com.android.tools.r8.internal;

public interface Appender {
    Object appendValue(Object obj);
}
