/*
 * Makes an empty TreeSet, the instance expected for a SortedSet type.
 */
package com.android.tools.r8.internal;

import java.util.TreeSet;

public final class SortedSetCreator implements InstanceCreator {
    @Override
    public Object createInstance() {
        return new TreeSet<>();
    }
}
