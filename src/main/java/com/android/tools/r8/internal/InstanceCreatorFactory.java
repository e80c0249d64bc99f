/*
 * Picks how instances of a type described by a TypeToken will be created, trying strategies in a
 * fixed order and returning the first that applies. It first looks the type up in the shared
 * instanceCreators map and checks the factories list, and these steps end the call with an
 * exception when they find anything. It then tries EnumSet and EnumMap creators, a declared
 * no-argument constructor, default implementations for collection and map types, an error creator
 * for interfaces and abstract classes, and finally an UnsafeAllocator. Problems found along the
 * way are wrapped in returned creators rather than thrown here.
 */
package com.android.tools.r8.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

public final class InstanceCreatorFactory {
    /**
     * Keyed by either a full Type or a raw Class, since createInstanceCreator looks up both.
     */
    public final Map instanceCreators;
    public final boolean unsafeAllowed;
    /**
     * Only emptiness matters: any element makes createInstanceCreator throw before the constructor
     * step.
     */
    public final List factories;

    public InstanceCreatorFactory(Map map, List list) {
        this.instanceCreators = map;
        // Always true from this constructor, so the last step of createInstanceCreator returns an
        // UnsafeAllocator.
        this.unsafeAllowed = true;
        this.factories = list;
    }

    /**
     * Returns an error message if the class is an interface or abstract, otherwise null.
     */
    public static String abstractionError(Class<?> clazz) {
        // Interfaces are tested first because getModifiers also reports ABSTRACT for them; for
        // java.util.List both checks pass and the interface message wins.
        int modifiers = clazz.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator "
                    + "or a TypeAdapter for this type. Interface name: " + clazz.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator "
                    + "or a TypeAdapter for this type. Class name: " + clazz.getName();
        }
        // Null means a concrete class, which lets createInstanceCreator fall through to the unsafe
        // step.
        return null;
    }

    public final InstanceCreator createInstanceCreator(TypeToken typeToken) {
        // type keeps generic arguments, which the enum creators and the Map key check need;
        // rawType is used for every assignability test.
        Type type = typeToken.type;
        Class rawType = typeToken.rawType;

        // a creator registered for the exact type is rejected
        if (instanceCreators.get(type) != null) {
            throw new ClassCastException();
        }

        // so is one registered for the raw type
        if (instanceCreators.get(rawType) != null) {
            throw new ClassCastException();
        }

        // Next try to create instance for special kind of type (such as EnumSet or EnumMap)
        InstanceCreator specialTypeCreator;
        // EnumSet is matched by assignability, so its subclasses count too, but EnumMap only by
        // exact class, so a subclass of EnumMap goes on to the constructor step.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            specialTypeCreator = new EnumSetCreator(type);
        } else if (rawType == EnumMap.class) {
            specialTypeCreator = new EnumMapCreator(type);
        } else {
            specialTypeCreator = null;
        }
        if (specialTypeCreator != null) {
            return specialTypeCreator;
        }

        // a non-empty factory list is rejected
        Iterator iterator = factories.iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new ClassCastException();
        }

        // Next try invoke constructor without arguments
        InstanceCreator noArgsCreator = null;
        // Abstract classes and interfaces skip this step; getDeclaredConstructor finds a private
        // no-argument constructor but not an inherited one.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            Constructor constructor = null;
            try {
                constructor = rawType.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                // no constructor without arguments
            }
            if (constructor != null) {
                // Reading the field makes sure the helper is initialized.
                ReflectionSupport support = ReflectionHelper.support;
                String accessError;
                try {
                    // Once a constructor exists the search ends here either way: a failure to open
                    // access returns an InaccessibleConstructorCreator holding the message, and
                    // later strategies are not tried.
                    constructor.setAccessible(true);
                    accessError = null;
                } catch (Exception e) {
                    StringBuilder description = new StringBuilder(constructor.getDeclaringClass().getName());
                    ReflectionHelper.appendParameterTypes(constructor, description);
                    accessError = "Failed making constructor '" + description
                            + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + e.getMessage();
                }
                if (accessError != null) {
                    noArgsCreator = new InaccessibleConstructorCreator(accessError);
                } else {
                    noArgsCreator = new NoArgsConstructorCreator(constructor);
                }
            }
        }
        if (noArgsCreator != null) {
            return noArgsCreator;
        }

        // Next try common collection interface
        InstanceCreator collectionInterfaceCreator;
        // Reached only by abstract types or types without a declared no-argument constructor.
        // Subtypes are tested before their parents, since SortedSet is a Set and
        // ConcurrentNavigableMap is both a ConcurrentMap and a SortedMap; NavigableSet, for
        // example, yields SortedSetCreator.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                collectionInterfaceCreator = new SortedSetCreator();
            } else if (Set.class.isAssignableFrom(rawType)) {
                collectionInterfaceCreator = new SetCreator();
            } else if (Queue.class.isAssignableFrom(rawType)) {
                collectionInterfaceCreator = new QueueCreator();
            } else {
                collectionInterfaceCreator = new CollectionCreator();
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                collectionInterfaceCreator = new ConcurrentNavigableMapCreator();
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                collectionInterfaceCreator = new ConcurrentMapCreator();
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                collectionInterfaceCreator = new SortedMapCreator();
            } else if (type instanceof ParameterizedType
                    && !String.class.isAssignableFrom(
                            new TypeToken(((ParameterizedType) type).getActualTypeArguments()[0]).rawType)) {
                // the key type is not a String
                collectionInterfaceCreator = new NonStringKeyMapCreator();
            } else {
                collectionInterfaceCreator = new MapCreator();
            }
        } else {
            collectionInterfaceCreator = null;
        }
        if (collectionInterfaceCreator != null) return collectionInterfaceCreator;

        // Is the type an interface or abstract
        String messageForUninstantiableType = abstractionError(rawType);
        if (messageForUninstantiableType != null) {
            return new UnsupportedCreator(messageForUninstantiableType);
        }

        // finally try unsafe
        InstanceCreator unsafeCreator;
        if (unsafeAllowed) {
            // The allocator receives only the raw type, so generic arguments play no part here.
            unsafeCreator = new UnsafeAllocator(rawType);
        } else {
            unsafeCreator = new UnsafeDisabledCreator("Unable to create instance of " + rawType + "; " +
                    "usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for " +
                    "this type, adding a no-args constructor, or enabling usage of JDK Unsafe may " +
                    "fix this problem."
            );
        }

        return unsafeCreator;
    }


    @Override public final String toString() {
        return instanceCreators.toString();
    }
}
