/*
 * Reaches sun.misc.Unsafe's allocateInstance entirely through reflection and calls it for the
 * stored class.
 */
package com.android.tools.r8.internal;

import java.lang.reflect.Field;

// Makes an instance without running any constructor, so every field keeps its zero value.
public final class UnsafeAllocator implements InstanceCreator {
    public final Class type;

    public UnsafeAllocator(Class type) {
        this.type = type;
    }

    @Override
    public Object createInstance() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            // theUnsafe is a private static field, so it must be made accessible before get(null)
            // can read it.
            theUnsafe.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), type);
        } catch (Exception e) {
            // Any failure, from a missing Unsafe class to a refused allocation, is wrapped with
            // the type name.
            throw new RuntimeException("Unable to create an instance of " + type.getName() + " through Unsafe", e);
        }
    }
}
