package com.android.tools.r8.internal;

import java.lang.reflect.Field;

public final class FieldAccessor {
    public final Field field;

    public FieldAccessor(Field field) {
        this.field = field;
    }

    // A value of the wrong type is refused with IllegalArgumentException.
    public void assign(BaseBuilder builder, Object value) {
        try {
            field.set(builder, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        builder.onChanged();
    }

    // Each field holds one value, so an appended value takes its place.
    public void append(BaseBuilder builder, Object value) {
        assign(builder, value);
    }
}
