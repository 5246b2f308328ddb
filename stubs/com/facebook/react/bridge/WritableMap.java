// Stand-in for React Native's WritableMap: React Native's runtime cannot run on these machines.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    void putDouble(String key, double value);

    void putInt(String key, int value);

    void putArray(String key, WritableArray value);
}
