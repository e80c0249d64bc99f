package com.android.tools.r8.internal;

import java.io.IOException;
import java.io.InputStream;

// Reads the wire format: each field is a varint tag, (field number << 3) | wire type, then its value.
public final class CodedInput {
    private final InputStream input;

    public CodedInput(InputStream input) {
        this.input = input;
    }

    // 0 at the end of the input.
    public int readTag() throws IOException {
        int first = input.read();
        return first < 0 ? 0 : (int) readVarint(first);
    }

    // A varint as Long, any other wire type as its raw bytes.
    public Object readValue(int wireType) throws IOException {
        switch (wireType) {
            case 0:
                return readVarint();
            case 1:
                return readRawBytes(8);
            case 2:
                return readBytes();
            case 5:
                return readRawBytes(4);
            default:
                throw new InvalidProtocolBufferException("Invalid wire type " + wireType);
        }
    }

    public long readVarint() throws IOException {
        return readVarint(readRawBytes(1)[0]);
    }

    // 7 bits a byte, low group first; the high bit is set on every byte but the last.
    private long readVarint(int b) throws IOException {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
            if (shift == 63) {
                throw new InvalidProtocolBufferException("Varint is longer than 10 bytes");
            }
            b = readRawBytes(1)[0];
        }
    }

    // A varint length, then that many bytes.
    public byte[] readBytes() throws IOException {
        return readRawBytes((int) Math.min(readVarint(), Integer.MAX_VALUE));
    }

    public byte[] readRawBytes(int size) throws IOException {
        if (size >= 0) {
            byte[] bytes = input.readNBytes(size);
            if (bytes.length == size) {
                return bytes;
            }
        }
        throw new InvalidProtocolBufferException("Input ended inside a field");
    }
}
