/*
 * Base class carrying a fixed arity passed in by its subclass constructor.
 */
package com.android.tools.r8.internal;

public abstract class SingleArgFunction {
    public final int arity;

    protected SingleArgFunction(int arity) {
        this.arity = arity;
    }
}
