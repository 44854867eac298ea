// Stands in for Gson's ConstructorConstructor (the app's R8-renamed helpers and checkInstantiable).
package com.google.gson.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

/**
 * Invokes a no-argument constructor or allocates without one, wrapping failures in
 * RuntimeException; checkInstantiable gives null for concrete classes.
 */
public final class ConstructorConstructor {
    public static Object oOoOoO0oOo0oO0O0(Constructor<?> constructor) {
        try {
            return constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Failed to invoke constructor " + constructor, e);
        }
    }

    public static Object oOoO0o0oOo0oO0Oo(Class<?> type) {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(type);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type, e);
        }
    }

    public static String checkInstantiable(Class<?> c) {
        int modifiers = c.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Interface name: " + c.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Class name: " + c.getName();
        }
        return null;
    }
}
