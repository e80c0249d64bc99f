/*
 * Makes an empty EnumMap keyed by the enum given as the first type argument; a raw EnumMap type
 * throws IllegalArgumentException.
 */
package com.android.tools.r8.internal;

import java.lang.reflect.Type;
import java.util.EnumMap;

public final class EnumMapCreator implements InstanceCreator {
    public final Type type;

    public EnumMapCreator(Type type) {
        this.type = type;
    }

    @Override
    public Object createInstance() {
        return new EnumMap(TypeToken.firstTypeArgument(type));
    }
}
