/*
 * Pairs a reflected Type with its raw Class, computed once in the constructor by rawTypeOf, which
 * strips generic detail case by case. firstTypeArgument serves the enum-set and enum-map creators.
 */
package com.android.tools.r8.internal;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class TypeToken {
    public final Type type;
    public final Class rawType;

    public TypeToken(Type type) {
        this.type = type;
        this.rawType = rawTypeOf(type);
    }

    private static Class rawTypeOf(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // E.g. List<String>[] gives List, then List[] through arrayType().
            return rawTypeOf(((GenericArrayType) type).getGenericComponentType()).arrayType();
        }
        if (type instanceof WildcardType) {
            // Java always reports at least one upper bound, Object when none is written, so index
            // 0 exists.
            return rawTypeOf(((WildcardType) type).getUpperBounds()[0]);
        }
        // a type variable
        return Object.class;
    }

    // The raw type of the first type argument, as the element type of EnumSet<E> or the key type
    // of EnumMap<K, V>.
    static Class firstTypeArgument(Type type) {
        if (type instanceof ParameterizedType) {
            return rawTypeOf(((ParameterizedType) type).getActualTypeArguments()[0]);
        }
        // A raw Class, e.g. plain EnumSet.class, has no type arguments and lands here.
        throw new IllegalArgumentException("No type argument in " + type.getTypeName());
    }
}
