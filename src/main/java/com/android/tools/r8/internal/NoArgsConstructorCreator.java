/*
 * Makes instances by calling a stored no-argument constructor through reflection.
 */
package com.android.tools.r8.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class NoArgsConstructorCreator implements InstanceCreator {
    public final Constructor constructor;

    public NoArgsConstructorCreator(Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object createInstance() {
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // The cause is the constructor's own exception where it threw one.
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            // The constructor test throwing "boom" expects that message on this exception's cause.
            // Other reflective failures become the cause themselves.
            throw new RuntimeException("Failed to invoke constructor of "
                    + constructor.getDeclaringClass().getName(), cause);
        }
    }
}
