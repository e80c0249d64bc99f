/*
 * Exercises three parts of the package in turn. A factory with no registered creators is asked for
 * instances of a sorted-set interface, a class with only a private constructor, and an interface.
 * Each result's class, or the refusal message, is printed. A list is then appended to. An
 * OptionsMessage is built from builder fields. Last, wire bytes are merged into a builder before
 * one field is set by its FieldReference.
 */
import com.android.tools.r8.internal.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;

public class Example {
    public static class Secret {
        private Secret() {
        }
    }

    public static void main(String[] args) {
        InstanceCreatorFactory factory = new InstanceCreatorFactory(new HashMap(), new ArrayList());
        for (Class<?> type : new Class<?>[] {SortedSet.class, Secret.class, Runnable.class}) {
            InstanceCreator creator = factory.createInstanceCreator(new TypeToken(type));
            try {
                Object instance = creator.createInstance();
                System.out.println(type.getSimpleName() + " -> " + instance.getClass().getName());
            } catch (UnsupportedOperationException e) {
                // UnsupportedCreator throws this type, so a refusal prints its message instead of
                // ending the loop.
                System.out.println(type.getSimpleName() + " -> refused: " + e.getMessage());
            }
        }

        ListHolder holder = new ListHolder(new ListFieldStorage(List.of(1, 2)));
        IntListAppender appender = new IntListAppender(holder);
        appender.appendValue(3);
        // The appender test expects 4.9 to be stored as 4.
        appender.appendValue(4.9);
        System.out.println("list -> " + holder.storage.items);

        ProtoBuilder builder = new ProtoBuilder();
        builder.firstValue = 5;
        builder.thirdText = "hello";
        OptionsMessage message = (OptionsMessage) builder.build();
        System.out.println("built -> firstValue " + message.firstValue + ", thirdText " + message.thirdText);

        // field 1 = 150, field 3 = "hi", field 40 (not declared) = 1
        byte[] wire = {0x08, (byte) 0x96, 0x01, 0x1a, 0x02, 'h', 'i', (byte) 0xc0, 0x02, 0x01};
        ProtoBuilder read = new ProtoBuilder();
        read.mergeFromStream(new CodedInput(new ByteArrayInputStream(wire)), new ExtensionRegistry());
        // Index 1 is field number 2, secondValue, so 42 lands there.
        read.setFieldValue(DescriptorRegistry.optionsDescriptor.fields.get(1), 42);
        System.out.println("read -> firstValue " + read.firstValue + ", thirdText " + read.thirdText
                + ", secondValue " + read.secondValue + ", unknown fields " + read.unknownFields);
    }
}
