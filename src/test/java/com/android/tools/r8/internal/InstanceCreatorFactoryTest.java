/*
 * Tests which creator InstanceCreatorFactory picks for a type and what that creator makes or
 * refuses. Generic types are read from the test's own fields, since getGenericType keeps their
 * type arguments while a class literal cannot. Each creator call builds a fresh factory with an
 * empty registered map and an empty factory list, so only the factory's defaults are tested.
 */
package com.android.tools.r8.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Type;
import java.util.*;
import java.util.concurrent.*;
import org.junit.jupiter.api.Test;

class InstanceCreatorFactoryTest {
    enum Color { RED }

    /**
     * Has only a private constructor; the test expects it to run, leaving made at 1.
     */
    static class Hidden {
        final int made;

        private Hidden() {
            made = 1;
        }
    }

    /**
     * Has only an int constructor, so there is no no-argument constructor to call.
     */
    static class Point {
        int x = 5;

        Point(int x) {
            this.x = x;
        }
    }

    /**
     * Abstract, so the test expects it refused just like an interface.
     */
    abstract static class Shape {
    }

    /**
     * Its constructor throws, to check that the exception comes back as the cause.
     */
    static class Failing {
        Failing() {
            throw new IllegalStateException("boom");
        }
    }

    /**
     * These fields exist only for their generic types, read through fieldType.
     */
    EnumSet<Color> colors;
    Map<Integer, String> byNumber;
    Map<String, String> byName;

    static Type fieldType(String name) throws Exception {
        return InstanceCreatorFactoryTest.class.getDeclaredField(name).getGenericType();
    }

    static InstanceCreator creator(Type type) {
        return new InstanceCreatorFactory(new HashMap(), new ArrayList()).createInstanceCreator(new TypeToken(type));
    }

    @Test
    void createsInstances() throws Exception {
        Object colorSet = creator(fieldType("colors")).createInstance();
        // An empty EnumSet is expected, its element type taken from the colors field's type
        // argument.
        assertEquals(EnumSet.noneOf(Color.class), colorSet);
        assertEquals(1, ((Hidden) creator(Hidden.class).createInstance()).made);
        // no constructor and no field initializer runs
        assertEquals(0, ((Point) creator(Point.class).createInstance()).x);
    }

    @Test
    void picksCollectionForInterface() throws Exception {
        Map<Class<?>, Class<?>> expected = Map.of(SortedSet.class, TreeSet.class, Set.class, LinkedHashSet.class,
                Queue.class, ArrayDeque.class, List.class, ArrayList.class,
                ConcurrentNavigableMap.class, ConcurrentSkipListMap.class,
                ConcurrentMap.class, ConcurrentHashMap.class, SortedMap.class, TreeMap.class);
        // The type's name is the assertion message, so a failure names the interface.
        expected.forEach((type, made) -> assertEquals(made, creator(type).createInstance().getClass(), type.getName()));
        // Integer and String map keys select different creator classes, though both make a
        // LinkedHashMap.
        assertEquals(NonStringKeyMapCreator.class, creator(fieldType("byNumber")).getClass());
        assertEquals(MapCreator.class, creator(fieldType("byName")).getClass());
    }

    @Test
    void refusesWhatCannotBeMade() {
        for (Class<?> type : List.of(Runnable.class, Shape.class)) {
            Exception e = assertThrows(UnsupportedOperationException.class, () -> creator(type).createInstance());
            // The message must equal abstractionError(type) exactly, for an interface and an
            // abstract class alike.
            assertEquals(InstanceCreatorFactory.abstractionError(type), e.getMessage());
        }
        // Making Runtime's private constructor accessible is expected to fail and yield a refusing
        // creator rather than an exception.
        InstanceCreator runtime = creator(Runtime.class);
        assertInstanceOf(InaccessibleConstructorCreator.class, runtime);
        assertTrue(((UnsupportedCreator) runtime).message
                .startsWith("Failed making constructor 'java.lang.Runtime()' accessible"));
        // A raw EnumSet class carries no type argument, so firstTypeArgument throws.
        assertThrows(IllegalArgumentException.class, () -> creator(EnumSet.class).createInstance());
        Exception failed = assertThrows(RuntimeException.class, () -> creator(Failing.class).createInstance());
        // The cause is the constructor's own exception, not the reflective wrapper.
        assertEquals("boom", failed.getCause().getMessage());
    }

    @Test
    void rejectsRegisteredCreatorsAndFactories() {
        Map registered = new HashMap();
        // The map is raw, so a plain InstanceCreator can be registered; looking up Point with it
        // is expected to throw ClassCastException.
        registered.put(Point.class, (InstanceCreator) () -> null);
        assertThrows(ClassCastException.class,
                () -> new InstanceCreatorFactory(registered, new ArrayList()).createInstanceCreator(new TypeToken(Point.class)));
        // A String in the raw factory list is likewise expected to throw ClassCastException.
        assertThrows(ClassCastException.class,
                () -> new InstanceCreatorFactory(new HashMap(), List.of("factory")).createInstanceCreator(new TypeToken(Point.class)));
    }
}
