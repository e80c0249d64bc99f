package com.android.tools.r8.internal;

public abstract class AbstractMessageBuilder implements MessageBuilder {
    public abstract AbstractMessageBuilder mergeUnknownFields(UnknownFieldSet unknownFieldSet);

    // A builder merges only messages of its own type; its subclass handles those before this.
    public AbstractMessageBuilder mergeFromMessage(MessageType messageType) {
        throw new IllegalArgumentException("Cannot merge a " + messageType.getClass().getName()
                + " into a builder of " + getDefaultInstanceForType().getClass().getName());
    }

    public static RuntimeException newUninitializedMessageException(MessageType message) {
        return new IllegalStateException("Message is missing required fields: " + message.getClass().getName());
    }
}
