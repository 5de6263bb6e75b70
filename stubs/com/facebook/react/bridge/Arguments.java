/* Stand-in for React Native's bridge: maps handed between Java and JavaScript. */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.NoSuchElementException;

public class Arguments {

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    /**
     * Also a java.util.HashMap, unlike React Native's native-backed map.
     */
    private static final class JavaOnlyMap extends HashMap<String, Object> implements WritableMap {
        @Override
        public String getString(String name) {
            if (!containsKey(name)) {
                throw new NoSuchElementException(name);
            }
            return (String) get(name);
        }

        @Override
        public void putString(String key, String value) {
            put(key, value);
        }

        @Override
        public void putInt(String key, int value) {
            put(key, value);
        }
    }
}
