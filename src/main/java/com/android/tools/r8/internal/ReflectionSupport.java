/*
 * Has no members; ReflectionHelper keeps one shared instance of it.
 */
package com.android.tools.r8.internal;

public final class ReflectionSupport {
}
