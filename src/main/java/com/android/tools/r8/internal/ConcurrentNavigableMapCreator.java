/*
 * Makes an empty ConcurrentSkipListMap, the instance expected for a ConcurrentNavigableMap type.
 */
package com.android.tools.r8.internal;

import java.util.concurrent.ConcurrentSkipListMap;

public final class ConcurrentNavigableMapCreator implements InstanceCreator {
    @Override
    public Object createInstance() {
        return new ConcurrentSkipListMap<>();
    }
}
