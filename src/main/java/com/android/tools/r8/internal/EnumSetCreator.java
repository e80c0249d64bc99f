/*
 * Makes an empty EnumSet of the type argument's enum, e.g. EnumSet<Color> gives
 * noneOf(Color.class); a raw EnumSet throws.
 */
package com.android.tools.r8.internal;

import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetCreator implements InstanceCreator {
    public final Type type;

    public EnumSetCreator(Type type) {
        this.type = type;
    }

    @Override
    public Object createInstance() {
        return EnumSet.noneOf(TypeToken.firstTypeArgument(type));
    }
}
