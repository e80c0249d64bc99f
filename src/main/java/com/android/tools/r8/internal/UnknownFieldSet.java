package com.android.tools.r8.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// Fields read from the wire that the message does not declare: field number to its values, a
// varint as Long and any other value as its raw bytes. A set never changes, so messages, builders
// and clones may share one.
public final class UnknownFieldSet {
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(Map.of());

    public final Map<Integer, List<Object>> fields;

    public UnknownFieldSet(Map<Integer, List<Object>> fields) {
        this.fields = Collections.unmodifiableMap(new TreeMap<>(fields));
    }

    // The other set's values come after this one's.
    public UnknownFieldSet merge(UnknownFieldSet other) {
        Map<Integer, List<Object>> merged = new TreeMap<>(fields);
        other.fields.forEach((number, values) -> {
            List<Object> all = new ArrayList<>(merged.getOrDefault(number, List.of()));
            all.addAll(values);
            merged.put(number, Collections.unmodifiableList(all));
        });
        return new UnknownFieldSet(merged);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
