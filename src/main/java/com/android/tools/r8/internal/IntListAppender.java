/*
 * Appends each argument, narrowed to int, to the list in a ListHolder's storage and returns
 * UnitValue.INSTANCE. While flag bit 256 is clear, the list is first replaced by a new ArrayList
 * copy; after that, values are added to the copy in place.
 */
package com.android.tools.r8.internal;

import java.util.ArrayList;

public final class IntListAppender extends SingleArgFunction implements Appender {
    public final ListHolder builderHolder;

    public IntListAppender(ListHolder listHolder) {
        super(1);
        this.builderHolder = listHolder;
    }

    @Override
    public final Object appendValue(Object obj) {
        // intValue truncates: 2.7 becomes 2, and the long 5000000000 wraps to 705032704.
        int intValue = ((Number) obj).intValue();
        ListFieldStorage listFieldStorage = this.builderHolder.storage;
        // Copy the list before the first change and mark it as owned.
        if ((listFieldStorage.flagBits & 256) != 256) {
            listFieldStorage.items = new ArrayList<>(listFieldStorage.items);
            // The OR keeps the other flag bits; flags of 3 become 259.
            listFieldStorage.flagBits = 256 | listFieldStorage.flagBits;
        }
        listFieldStorage.items.add(Integer.valueOf(intValue));
        return UnitValue.INSTANCE;
    }

}
