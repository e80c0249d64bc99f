/*
 * Shared by messages and builders: gives the default message of the type.
 */
package com.android.tools.r8.internal;

public interface MessageOrBuilder {
    MessageType getDefaultInstanceForType();
}
