package com.android.tools.r8.internal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

// Fields are numbered 1 to 26 in the order declared; see DescriptorRegistry.optionsDescriptor.
public final class OptionsMessage implements MessageType {
    public static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage(new ProtoBuilder());
    public static final Parser PARSER = OptionsMessage::parsePartialFrom;

    public int firstValue;
    public int secondValue;
    // Each text field holds a String or a LazyStringValue; "" means unset.
    public Object thirdText = "";
    public int fourthValue;
    public int fifthValue;
    public int sixthValue;
    public int seventhValue;
    public int eighthValue;
    public int ninthValue;
    public int tenthValue;
    public int eleventhValue;
    public int twelfthValue;
    public int thirteenthValue;
    public int fourteenthValue;
    public int fifteenthValue;
    public int sixteenthValue;
    public int seventeenthValue;
    public int eighteenthValue;
    public int nineteenthValue;
    public int twentiethValue;
    public int twentyFirstValue;
    public int twentySecondValue;
    public int twentyThirdValue;
    public int twentyFourthValue;
    public int twentyFifthValue;
    public Object twentySixthText = "";
    public UnknownFieldSet unknownFields;

    // The builder's buildPartial copies the declared fields.
    public OptionsMessage(ProtoBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    // No field is required.
    public boolean isInitialized() {
        return true;
    }

    // Reads fields until the end of the input. Int fields are varints and text fields are
    // length-delimited; a field of another number or wire type is kept among the unknown fields.
    private static OptionsMessage parsePartialFrom(CodedInput input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException {
        ProtoBuilder builder = new ProtoBuilder();
        DescriptorInfo accessorTable = builder.getDescriptor();
        List<FieldReference> fields = builder.getFileDescriptor().fields;
        try {
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                int number = tag >>> 3;
                int wireType = tag & 7;
                Object value = input.readValue(wireType);
                FieldAccessor accessor = number >= 1 && number <= fields.size()
                        ? DescriptorInfo.accessorFor(accessorTable, fields.get(number - 1)) : null;
                boolean text = accessor != null && accessor.field.getType() == Object.class;
                if (accessor != null && wireType == (text ? 2 : 0)) {
                    accessor.assign(builder, text ? new LazyStringValue((byte[]) value) : (Object) (int) (long) value);
                } else {
                    builder.mergeUnknownFieldSet(new UnknownFieldSet(Map.of(number, List.of(value))));
                }
            }
        } catch (IOException e) {
            InvalidProtocolBufferException failure = e instanceof InvalidProtocolBufferException
                    ? (InvalidProtocolBufferException) e : new InvalidProtocolBufferException(e);
            failure.partialMessage = builder.buildPartial();
            throw failure;
        }
        return builder.buildPartial();
    }
}
