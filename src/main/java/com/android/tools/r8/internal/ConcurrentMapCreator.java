/*
 * Makes an empty ConcurrentHashMap, the instance the factory test expects for ConcurrentMap.
 */
package com.android.tools.r8.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapCreator implements InstanceCreator {
    @Override
    public Object createInstance() {
        return new ConcurrentHashMap<>();
    }
}
