/*
 * Makes an empty LinkedHashSet, the instance expected for a Set type.
 */
package com.android.tools.r8.internal;

import java.util.LinkedHashSet;

public final class SetCreator implements InstanceCreator {
    @Override
    public Object createInstance() {
        return new LinkedHashSet<>();
    }
}
