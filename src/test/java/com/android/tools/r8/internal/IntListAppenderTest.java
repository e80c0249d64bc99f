/*
 * Checks how IntListAppender treats the immutable list it starts with. The first append is
 * expected to copy it, and later appends reuse that copy. Bit 256 of flagBits is expected set, and
 * 4.9 is stored as 4. The original list is expected unchanged. A String should be refused with
 * ClassCastException, leaving the items unchanged.
 */
package com.android.tools.r8.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class IntListAppenderTest {
    @Test
    void appendsToOwnCopy() {
        List<Integer> original = List.of(1, 2);
        ListFieldStorage storage = new ListFieldStorage(original);
        IntListAppender appender = new IntListAppender(new ListHolder(storage));
        assertSame(UnitValue.INSTANCE, appender.appendValue(3));
        List<?> copy = storage.items;
        assertSame(UnitValue.INSTANCE, appender.appendValue(4.9));
        assertSame(copy, storage.items);
        assertEquals(List.of(1, 2, 3, 4), storage.items);
        assertEquals(256, storage.flagBits & 256);
        assertEquals(List.of(1, 2), original);

        assertThrows(ClassCastException.class, () -> appender.appendValue("5"));
        assertEquals(List.of(1, 2, 3, 4), storage.items);
    }
}
