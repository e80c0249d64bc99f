/*
 * Reads one message from a CodedInput; OptionsMessage.PARSER implements it.
 */
package com.android.tools.r8.internal;

public interface Parser {
    MessageType parsePartialFrom(CodedInput input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException;
}
