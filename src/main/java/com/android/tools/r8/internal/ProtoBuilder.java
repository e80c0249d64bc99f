/*
 * Collects the values of an OptionsMessage, which has twenty-four int fields and two text fields,
 * and produces messages from them. Values arrive in three ways: by merging another OptionsMessage,
 * where only non-zero ints and non-empty texts overwrite; by parsing a CodedInput and merging the
 * result; or through descriptor accessors looked up per field. Each change calls onChanged.
 * buildPartial copies every field into a new OptionsMessage and calls onBuilt, and build also
 * rejects a result whose isInitialized check fails.
 */
package com.android.tools.r8.internal;

public final class ProtoBuilder extends BaseBuilder implements MessageOrBuilder {

  /**
   * Ints start at zero, which mergeFromOptions treats as unset, so merging never resets a field to
   * zero: a builder holding 7 keeps 7 when merged with a message holding 0, and takes 5 from one
   * holding 5.
   */
  public int firstValue;
  public int secondValue;
  /**
   * Holds either a String or a LazyStringValue, the two forms mergeFromOptions accepts; the empty
   * default counts as unset there.
   */
  public Object thirdText = "";
  public int fourthValue = 0;
  public int fifthValue;
  public int sixthValue;
  public int seventhValue;
  public int eighthValue;
  public int ninthValue;
  public int tenthValue = 0;
  public int eleventhValue = 0;
  public int twelfthValue = 0;
  public int thirteenthValue = 0;
  public int fourteenthValue = 0;
  public int fifteenthValue = 0;
  public int sixteenthValue = 0;
  public int seventeenthValue = 0;
  public int eighteenthValue;
  public int nineteenthValue = 0;
  public int twentiethValue = 0;
  public int twentyFirstValue = 0;
  public int twentySecondValue = 0;
  public int twentyThirdValue = 0;
  public int twentyFourthValue;
  public int twentyFifthValue = 0;
  public Object twentySixthText = "";

    public ProtoBuilder() {
        initDefaults();
    }

    /**
     * Passes parent to BaseBuilder and otherwise matches the no-argument constructor.
     */
    public ProtoBuilder(BuilderParent parent) {
        super(parent);
        initDefaults();
    }

    // Reading the default instance makes sure the message class is initialized.
    public static void initDefaults() {
        OptionsMessage defaultInstance = OptionsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final OptionsMessage buildPartial() {
        // Text fields are copied by reference, so a LazyStringValue stays undecoded in both
        // builder and message; ints are copied by value, so later builder changes don't reach this
        // message.
        OptionsMessage build = new OptionsMessage(this);
        build.firstValue = this.firstValue;
        build.secondValue = this.secondValue;
        build.thirdText = this.thirdText;
        build.fourthValue = this.fourthValue;
        build.fifthValue = this.fifthValue;
        build.sixthValue = this.sixthValue;
        build.seventhValue = this.seventhValue;
        build.eighthValue = this.eighthValue;
        build.ninthValue = this.ninthValue;
        build.tenthValue = this.tenthValue;
        build.eleventhValue = this.eleventhValue;
        build.twelfthValue = this.twelfthValue;
        build.thirteenthValue = this.thirteenthValue;
        build.fourteenthValue = this.fourteenthValue;
        build.fifteenthValue = this.fifteenthValue;
        build.sixteenthValue = this.sixteenthValue;
        build.seventeenthValue = this.seventeenthValue;
        build.eighteenthValue = this.eighteenthValue;
        build.nineteenthValue = this.nineteenthValue;
        build.twentiethValue = this.twentiethValue;
        build.twentyFirstValue = this.twentyFirstValue;
        build.twentySecondValue = this.twentySecondValue;
        build.twentyThirdValue = this.twentyThirdValue;
        build.twentyFourthValue = this.twentyFourthValue;
        build.twentyFifthValue = this.twentyFifthValue;
        build.twentySixthText = this.twentySixthText;
        // No isInitialized check is made here, so the result may be incomplete; build adds that
        // check.
        onBuilt();
        return build;
    }

    // Copies every field that is set (non-zero or non-empty) in the given message.
    public final ProtoBuilder mergeFromOptions(OptionsMessage optionsMessage) {
        String text;
        // Identity test against the shared default: merging it returns at once, without touching
        // unknown fields or calling onChanged.
        if (optionsMessage == OptionsMessage.DEFAULT_INSTANCE) {
            return this;
        }
        int firstValue = optionsMessage.firstValue;
        if (firstValue != 0) {
            this.firstValue = firstValue;
            onChanged();
        }
        int secondValue = optionsMessage.secondValue;
        if (secondValue != 0) {
            this.secondValue = secondValue;
            onChanged();
        }
        Object thirdText = optionsMessage.thirdText;
        if (thirdText instanceof String) {
            text = (String) thirdText;
        } else {
            // A lazy text is decoded once and the String is written back into the source message,
            // so merging mutates its argument and later reads skip decoding.
            text = ((LazyStringValue) thirdText).asString();
            optionsMessage.thirdText = text;
        }
        if (!text.isEmpty()) {
            // Copies the message's field, which by now holds the decoded String rather than the
            // lazy form.
            this.thirdText = optionsMessage.thirdText;
            onChanged();
        }
        int fourthValue = optionsMessage.fourthValue;
        if (fourthValue != 0) {
            this.fourthValue = fourthValue;
            onChanged();
        }
        int fifthValue = optionsMessage.fifthValue;
        if (fifthValue != 0) {
            this.fifthValue = fifthValue;
            onChanged();
        }
        int sixthValue = optionsMessage.sixthValue;
        if (sixthValue != 0) {
            this.sixthValue = sixthValue;
            onChanged();
        }
        int seventhValue = optionsMessage.seventhValue;
        if (seventhValue != 0) {
            this.seventhValue = seventhValue;
            onChanged();
        }
        int eighthValue = optionsMessage.eighthValue;
        if (eighthValue != 0) {
            this.eighthValue = eighthValue;
            onChanged();
        }
        int ninthValue = optionsMessage.ninthValue;
        if (ninthValue != 0) {
            this.ninthValue = ninthValue;
            onChanged();
        }
        int tenthValue = optionsMessage.tenthValue;
        if (tenthValue != 0) {
            this.tenthValue = tenthValue;
            onChanged();
        }
        int eleventhValue = optionsMessage.eleventhValue;
        if (eleventhValue != 0) {
            this.eleventhValue = eleventhValue;
            onChanged();
        }
        int twelfthValue = optionsMessage.twelfthValue;
        if (twelfthValue != 0) {
            this.twelfthValue = twelfthValue;
            onChanged();
        }
        int thirteenthValue = optionsMessage.thirteenthValue;
        if (thirteenthValue != 0) {
            this.thirteenthValue = thirteenthValue;
            onChanged();
        }
        int fourteenthValue = optionsMessage.fourteenthValue;
        if (fourteenthValue != 0) {
            this.fourteenthValue = fourteenthValue;
            onChanged();
        }
        int fifteenthValue = optionsMessage.fifteenthValue;
        if (fifteenthValue != 0) {
            this.fifteenthValue = fifteenthValue;
            onChanged();
        }
        int sixteenthValue = optionsMessage.sixteenthValue;
        if (sixteenthValue != 0) {
            this.sixteenthValue = sixteenthValue;
            onChanged();
        }
        int seventeenthValue = optionsMessage.seventeenthValue;
        if (seventeenthValue != 0) {
            this.seventeenthValue = seventeenthValue;
            onChanged();
        }
        int eighteenthValue = optionsMessage.eighteenthValue;
        if (eighteenthValue != 0) {
            this.eighteenthValue = eighteenthValue;
            onChanged();
        }
        int nineteenthValue = optionsMessage.nineteenthValue;
        if (nineteenthValue != 0) {
            this.nineteenthValue = nineteenthValue;
            onChanged();
        }
        int twentiethValue = optionsMessage.twentiethValue;
        if (twentiethValue != 0) {
            this.twentiethValue = twentiethValue;
            onChanged();
        }
        int twentyFirstValue = optionsMessage.twentyFirstValue;
        if (twentyFirstValue != 0) {
            this.twentyFirstValue = twentyFirstValue;
            onChanged();
        }
        int twentySecondValue = optionsMessage.twentySecondValue;
        if (twentySecondValue != 0) {
            this.twentySecondValue = twentySecondValue;
            onChanged();
        }
        int twentyThirdValue = optionsMessage.twentyThirdValue;
        if (twentyThirdValue != 0) {
            this.twentyThirdValue = twentyThirdValue;
            onChanged();
        }
        int twentyFourthValue = optionsMessage.twentyFourthValue;
        if (twentyFourthValue != 0) {
            this.twentyFourthValue = twentyFourthValue;
            onChanged();
        }
        int twentyFifthValue = optionsMessage.twentyFifthValue;
        if (twentyFifthValue != 0) {
            this.twentyFifthValue = twentyFifthValue;
            onChanged();
        }
        Object twentySixthText = optionsMessage.twentySixthText;
        if (twentySixthText instanceof String) {
            text = (String) twentySixthText;
        } else {
            text = ((LazyStringValue) twentySixthText).asString();
            optionsMessage.twentySixthText = text;
        }
        if (!text.isEmpty()) {
            this.twentySixthText = optionsMessage.twentySixthText;
            onChanged();
        }
        // Unknown fields are merged last, and onChanged runs even if no field above changed.
        mergeUnknownFieldSet(optionsMessage.unknownFields);
        onChanged();
        return this;
    }

    @Override
    public final ProtoBuilder mergeFromStream(CodedInput codedInput, ExtensionRegistry extensionRegistry) {
        try {
            OptionsMessage optionsMessage;
            OptionsMessage partialMessage = null;
            try {
                try {
                    optionsMessage = (OptionsMessage) OptionsMessage.PARSER.parsePartialFrom(codedInput, extensionRegistry);
                } catch (InvalidProtocolBufferException exception) {
                    // The exception carries whatever was parsed before the error; the throwable
                    // rethrown is whatever unwrapIOException returns.
                    partialMessage = (OptionsMessage) exception.partialMessage;
                    throw exception.unwrapIOException();
                }
            } catch (Throwable throwable) {
                // Keep whatever was read before the failure.
                if (partialMessage != null) {
                    // partialMessage is set only on an InvalidProtocolBufferException; any other
                    // failure skips this merge and simply propagates.
                    mergeFromOptions(partialMessage);
                }
                throw throwable;
            }
            // This merge sits outside the middle try, so a failure inside it propagates without
            // any partial merge.
            mergeFromOptions(optionsMessage);
            return this;
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException leave through sneakyThrow undeclared; the
            // throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final BaseBuilder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        // Replaces the unknown fields rather than merging them; setUnknownFieldSet does the same
        // for the MessageBuilder return type.
        this.unknownFields = unknownFieldSet;
        onChanged();
        return this;
    }

    @Override
    public final AbstractMessageBuilder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return mergeUnknownFieldSet(unknownFieldSet);
    }

    @Override
    public final AbstractMessageBuilder mergeFromMessage(MessageType messageType) {
        ProtoBuilder builder = this;
        // An OptionsMessage gets the typed field-by-field merge; any other message goes to the
        // base class's generic merge, and this builder is returned either way.
        if (messageType instanceof OptionsMessage) {
            builder = mergeFromOptions((OptionsMessage) messageType);
        } else {
            super.mergeFromMessage(messageType);
        }
        return builder;
    }

    @Override
    public final MessageBuilder setUnknownFieldSet(UnknownFieldSet unknownFieldSet) {
        this.unknownFields = unknownFieldSet;
        onChanged();
        return this;
    }

    @Override
    public final MessageBuilder clearFieldValue(FieldReference fieldReference, Object obj) {
        // Fetches the accessor table for OptionsMessage and ProtoBuilder, picks the accessor for
        // fieldReference, and calls its assign with obj.
        DescriptorInfo.accessorFor(DescriptorRegistry.optionsAccessorTable.ensureInitialized(OptionsMessage.class, ProtoBuilder.class), fieldReference).assign(this, obj);
        return this;
    }

    @Override
    public final MessageBuilder setFieldValue(FieldReference fieldReference, Object obj) {
        // Uses the same lookup as clearFieldValue, but calls the accessor's append rather than
        // assign.
        DescriptorInfo.accessorFor(DescriptorRegistry.optionsAccessorTable.ensureInitialized(OptionsMessage.class, ProtoBuilder.class), fieldReference).append(this, obj);
        return this;
    }

    @Override
    public final MessageType build() {
        OptionsMessage message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        // An incomplete message is never returned; the exception built from it is thrown instead.
        throw AbstractMessageBuilder.newUninitializedMessageException(message);
    }

    @Override
    public final MessageBuilder mergeFromGeneric(MessageType messageType) {
        ProtoBuilder builder = this;
        if (messageType instanceof OptionsMessage) {
            builder = mergeFromOptions((OptionsMessage) messageType);
        } else {
            // Same dispatch as mergeFromMessage, also delegating to the base mergeFromMessage for
            // other message types.
            super.mergeFromMessage(messageType);
        }
        return builder;
    }

    @Override
    public final MessageType getDefaultInstanceForType() {
        // This is the same instance that mergeFromOptions compares against by identity.
        return OptionsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final DescriptorInfo getDescriptor() {
        // The same accessor table that clearFieldValue and setFieldValue use.
        return DescriptorRegistry.optionsAccessorTable.ensureInitialized(OptionsMessage.class, ProtoBuilder.class);
    }

    @Override
    public final FileDescriptorRef getFileDescriptor() {
        return DescriptorRegistry.optionsDescriptor;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable passes through unchecked; the RuntimeException
        // return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
