// Stand-in for React Native's ReadableMap: React Native's runtime cannot run on these machines.
// A read of the wrong type fails with a ClassCastException.
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    double getDouble(String name);
}
