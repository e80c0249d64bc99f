/*
 * Holds what every message builder shares: an optional parent to notify, the unknown fields read
 * or merged so far, and a clean flag. Writes call onChanged and builds call onBuilt, so the parent
 * hears of at most one change per build cycle.
 */
package com.android.tools.r8.internal;

public abstract class BaseBuilder extends AbstractMessageBuilder implements Cloneable {
    public final BuilderParent parent;
    /**
     * Merges replace this reference with a new set rather than altering the old one.
     */
    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;
    private boolean clean = true;

    public BaseBuilder() {
        this(null);
    }

    public BaseBuilder(BuilderParent parent) {
        this.parent = parent;
    }

    public abstract MessageType buildPartial();

    public abstract BaseBuilder mergeFromStream(CodedInput codedInput, ExtensionRegistry extensionRegistry);

    public abstract BaseBuilder setUnknownFields(UnknownFieldSet unknownFieldSet);

    public abstract DescriptorInfo getDescriptor();

    public abstract FileDescriptorRef getFileDescriptor();

    // Only the first change since the builder was made or last built reaches the parent.
    protected void onChanged() {
        if (clean && parent != null) {
            parent.markDirty();
        }
        clean = false;
    }

    protected void onBuilt() {
        clean = true;
    }

    public BaseBuilder mergeUnknownFieldSet(UnknownFieldSet unknownFieldSet) {
        unknownFields = unknownFields.merge(unknownFieldSet);
        onChanged();
        return this;
    }

    public Object cloneBuilder() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be thrown, as this class implements Cloneable; the copy shares parent and
            // unknownFields.
            throw new AssertionError(e);
        }
    }
}
