/*
 * Builder side of a message: build it, replace its unknown fields, set a field by FieldReference,
 * or merge in another message.
 */
package com.android.tools.r8.internal;

public interface MessageBuilder extends MessageOrBuilder {
    MessageType build();

    MessageBuilder setUnknownFieldSet(UnknownFieldSet unknownFieldSet);

    MessageBuilder clearFieldValue(FieldReference fieldReference, Object obj);

    MessageBuilder setFieldValue(FieldReference fieldReference, Object obj);

    MessageBuilder mergeFromGeneric(MessageType messageType);
}
