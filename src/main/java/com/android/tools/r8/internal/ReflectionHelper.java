/*
 * Keeps one shared ReflectionSupport and formats a constructor's parameter types for messages, as
 * in 'java.lang.Runtime()'.
 */
package com.android.tools.r8.internal;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.stream.Collectors;

public final class ReflectionHelper {
    public static final ReflectionSupport support = new ReflectionSupport();

    // Appends "()" or, e.g., "(int, java.lang.String)".
    static void appendParameterTypes(Constructor constructor, StringBuilder description) {
        // Joining with a prefix and suffix still yields "()" when there are no parameters.
        description.append(Arrays.stream(constructor.getParameterTypes())
                .map(Class::getName)
                .collect(Collectors.joining(", ", "(", ")")));
    }
}
