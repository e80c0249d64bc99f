/*
 * Tests ProtoBuilder against OptionsMessage: building, merging from a message, cloning, reading
 * the wire format, recovery from bad input, and setting fields by FieldReference. The parent
 * lambda counts markDirty calls in dirty, so a test can see how many changes reached the parent.
 * bytes narrows each int to a byte, so values such as 0xf8 need no casts.
 */
package com.android.tools.r8.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ProtoBuilderTest {
    /**
     * Field 40 is outside the 26 declared numbers, so it can only live among unknown fields.
     */
    static final UnknownFieldSet UNKNOWN = new UnknownFieldSet(Map.of(40, List.of(1L)));

    int dirty;
    final BuilderParent parent = () -> dirty++;

    static void mergeFrom(ProtoBuilder builder, InputStream bytes) {
        builder.mergeFromStream(new CodedInput(bytes), new ExtensionRegistry());
    }

    static InputStream bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return new ByteArrayInputStream(bytes);
    }

    @Test
    void buildsMessage() {
        ProtoBuilder builder = new ProtoBuilder();
        builder.firstValue = 3;
        builder.twentySixthText = "z";
        builder.setUnknownFields(UNKNOWN);
        OptionsMessage message = (OptionsMessage) builder.build();
        assertEquals(3, message.firstValue);
        assertEquals(0, message.secondValue);
        // Fields never written keep their defaults: 0 for ints and the initial text value.
        assertEquals("", message.thirdText);
        assertEquals("z", message.twentySixthText);
        // The built message holds the very set given to the builder, not a copy.
        assertSame(UNKNOWN, message.unknownFields);
    }

    @Test
    void mergesMessage() {
        OptionsMessage source = (OptionsMessage) new ProtoBuilder().build();
        // A built message's public fields can be set directly, giving a source with lazily decoded
        // UTF-8 text.
        source.secondValue = 9;
        source.thirdText = new LazyStringValue("hé".getBytes(StandardCharsets.UTF_8));
        source.unknownFields = UNKNOWN;
        ProtoBuilder builder = new ProtoBuilder(parent);
        builder.firstValue = 4;
        builder.mergeFromMessage(source);
        // The source's firstValue is 0, and the builder's 4 is expected to survive the merge.
        assertEquals(4, builder.firstValue);
        assertEquals(9, builder.secondValue);
        assertEquals("hé", builder.thirdText);
        // LazyStringValue has no equals, so this passes only if the merge replaced the source's
        // value with the decoded String.
        assertEquals("hé", source.thirdText);
        assertEquals(UNKNOWN.fields, builder.unknownFields.fields);
        // Several field changes in one merge reach the parent once, as only the first change after
        // creation marks it dirty.
        assertEquals(1, dirty);

        builder.build();
        builder.mergeFromGeneric(OptionsMessage.DEFAULT_INSTANCE);
        // After build, merging the default instance is expected to report no change, so dirty
        // stays 1.
        assertEquals(1, dirty);
        builder.mergeUnknownFields(UNKNOWN);
        // The next real change after build reaches the parent again, making dirty 2.
        assertEquals(2, dirty);
        // Merging the same set twice appends its values, so field 40 holds 1 and 1.
        assertEquals(Map.of(40, List.of(1L, 1L)), builder.unknownFields.fields);
        builder.setUnknownFieldSet(UNKNOWN);
        assertSame(UNKNOWN, builder.unknownFields);
        // An anonymous MessageType is not an OptionsMessage and is expected to be refused.
        assertThrows(IllegalArgumentException.class, () -> builder.mergeFromMessage(new MessageType() {}));
    }

    @Test
    void cloneKeepsItsValues() {
        ProtoBuilder builder = new ProtoBuilder();
        builder.firstValue = 1;
        ProtoBuilder copy = (ProtoBuilder) builder.clone();
        builder.firstValue = 2;
        builder.mergeUnknownFields(UNKNOWN);
        // Later changes to the original leave the copy's int and its empty unknown set as they
        // were.
        assertEquals(1, copy.firstValue);
        assertSame(UnknownFieldSet.EMPTY, copy.unknownFields);
    }

    @Test
    void readsFromStream() {
        ProtoBuilder builder = new ProtoBuilder();
        // field 1 = 7, field 3 = "ok", field 31 = 9, field 26 sent as a varint
        mergeFrom(builder, bytes(0x08, 7, 0x1a, 2, 'o', 'k', 0xf8, 0x01, 9, 0xd0, 0x01, 5));
        assertEquals(7, builder.firstValue);
        assertEquals("ok", builder.thirdText);
        // Unknown varints are kept as Long; field 26 is a text field, so a varint for it goes to
        // the unknown fields.
        assertEquals(Map.of(26, List.of(5L), 31, List.of(9L)), builder.unknownFields.fields);
    }

    @Test
    void keepsWhatWasReadWhenInputIsBad() {
        ProtoBuilder builder = new ProtoBuilder();
        // The input ends inside the text field; the int read before it is kept and the text keeps
        // its default.
        assertThrows(InvalidProtocolBufferException.class, () -> mergeFrom(builder, bytes(0x08, 7, 0x1a, 5, 'o')));
        assertEquals(7, builder.firstValue);
        assertEquals("", builder.thirdText);

        IOException broken = new IOException("broken");
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw broken;
            }
        };
        ProtoBuilder second = new ProtoBuilder();
        // The stream's own IOException, not a wrapper, is expected to reach the caller, with the
        // field read before it kept.
        assertSame(broken, assertThrows(IOException.class,
                () -> mergeFrom(second, new SequenceInputStream(bytes(0x10, 8), failing))));
        assertEquals(8, second.secondValue);

        // an eleven-byte varint, and wire type 3
        assertThrows(InvalidProtocolBufferException.class,
                () -> mergeFrom(new ProtoBuilder(), bytes(0x08, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 1)));
        // readVarint stops at shift 63 after ten bytes, and readValue accepts only wire types 0,
        // 1, 2 and 5, so both inputs fail.
        assertThrows(InvalidProtocolBufferException.class, () -> mergeFrom(new ProtoBuilder(), bytes(0x0b)));
    }

    @Test
    void setsFieldsByReference() {
        List<FieldReference> fields = DescriptorRegistry.optionsDescriptor.fields;
        ProtoBuilder builder = new ProtoBuilder();
        // Index 1 is field number 2, secondValue.
        builder.setFieldValue(fields.get(1), 42);
        builder.clearFieldValue(fields.get(2), "set");
        assertEquals(42, builder.secondValue);
        assertEquals("set", builder.thirdText);
        assertThrows(IllegalArgumentException.class, () -> builder.setFieldValue(fields.get(0), "7"));
        // A new FieldReference with the same number and name is not in the descriptor list, since
        // indexOf compares by identity.
        assertThrows(IllegalArgumentException.class,
                () -> builder.setFieldValue(new FieldReference(1, "firstValue"), 7));
    }
}
