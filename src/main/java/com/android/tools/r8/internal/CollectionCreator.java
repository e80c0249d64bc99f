/*
 * Makes an empty ArrayList, the instance expected for a List type.
 */
package com.android.tools.r8.internal;

import java.util.ArrayList;

public final class CollectionCreator implements InstanceCreator {
    @Override
    public Object createInstance() {
        return new ArrayList<>();
    }
}
