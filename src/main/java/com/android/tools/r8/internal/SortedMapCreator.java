/*
 * Makes an empty TreeMap, the instance expected for a SortedMap type.
 */
package com.android.tools.r8.internal;

import java.util.TreeMap;

public final class SortedMapCreator implements InstanceCreator {
    @Override
    public Object createInstance() {
        return new TreeMap<>();
    }
}
