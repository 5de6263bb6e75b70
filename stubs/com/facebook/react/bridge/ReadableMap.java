/* Stand-in for React Native's bridge: a JavaScript object; getString throws for an absent key. */
package com.facebook.react.bridge;

public interface ReadableMap {
    String getString(String name);
}
