/* Stand-in for React Native's bridge: a JavaScript promise handed to a module. */
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code);
}
