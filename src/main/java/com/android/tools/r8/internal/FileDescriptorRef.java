/*
 * Turns ordered field names into an unmodifiable list of numbered FieldReferences.
 */
package com.android.tools.r8.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FileDescriptorRef {
    public final List<FieldReference> fields;

    // The fields are numbered from 1 in the order given.
    public FileDescriptorRef(String... fieldNames) {
        List<FieldReference> fields = new ArrayList<>();
        for (String name : fieldNames) {
            // The size before each add is the count so far, so list index i holds field number i +
            // 1.
            fields.add(new FieldReference(fields.size() + 1, name));
        }
        this.fields = Collections.unmodifiableList(fields);
    }
}
