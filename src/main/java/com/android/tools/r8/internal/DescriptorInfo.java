/*
 * Holds one FieldAccessor per field of a FileDescriptorRef, in descriptor order, each bound to the
 * builder's public field of the same name. ensureInitialized must run before accessorFor reads
 * that array.
 */
package com.android.tools.r8.internal;

public final class DescriptorInfo {
    public final FileDescriptorRef descriptor;
    private FieldAccessor[] accessors;

    public DescriptorInfo(FileDescriptorRef descriptor) {
        this.descriptor = descriptor;
    }

    // Finds the builder's public field of each name, on the first call only.
    public synchronized DescriptorInfo ensureInitialized(Class messageClass, Class builderClass) {
        if (accessors == null) {
            FieldAccessor[] found = new FieldAccessor[descriptor.fields.size()];
            for (int i = 0; i < found.length; i++) {
                try {
                    found[i] = new FieldAccessor(builderClass.getField(descriptor.fields.get(i).name));
                } catch (NoSuchFieldException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Set only after every name resolved, so a failed lookup leaves it null.
            accessors = found;
        }
        return this;
    }

    public static FieldAccessor accessorFor(DescriptorInfo descriptorInfo, FieldReference fieldReference) {
        // FieldReference has no equals of its own, so only the descriptor's own instances are
        // found.
        int index = descriptorInfo.descriptor.fields.indexOf(fieldReference);
        if (index < 0) {
            throw new IllegalArgumentException("Field " + fieldReference + " does not belong to this message");
        }
        return descriptorInfo.accessors[index];
    }
}
