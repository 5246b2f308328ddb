// Stand-in for React Native's WritableArray: React Native's runtime cannot run on these machines.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushString(String value);

    void pushMap(WritableMap map);
}
