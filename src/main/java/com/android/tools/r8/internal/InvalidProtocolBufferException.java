package com.android.tools.r8.internal;

import java.io.IOException;

public final class InvalidProtocolBufferException extends IOException {
    // What was read before the failure.
    public MessageType partialMessage;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public InvalidProtocolBufferException(IOException cause) {
        super(cause.getMessage(), cause);
    }

    // The stream's own IOException where this one wraps it.
    public IOException unwrapIOException() {
        return getCause() instanceof IOException ? (IOException) getCause() : this;
    }
}
