/*
 * Makes an empty ArrayDeque, the instance expected for a Queue type.
 */
package com.android.tools.r8.internal;

import java.util.ArrayDeque;

public final class QueueCreator implements InstanceCreator {
    @Override
    public Object createInstance() {
        return new ArrayDeque<>();
    }
}
