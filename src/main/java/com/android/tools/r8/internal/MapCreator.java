/*
 * Makes an empty LinkedHashMap; the factory test expects this creator for Map<String, String>.
 */
package com.android.tools.r8.internal;

import java.util.LinkedHashMap;

public final class MapCreator implements InstanceCreator {
    @Override
    public Object createInstance() {
        return new LinkedHashMap<>();
    }
}
