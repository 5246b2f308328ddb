// Stand-in for React Native's ReadableArray: React Native's runtime cannot run on these machines.
// A read of the wrong type fails with a ClassCastException.
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();

    String getString(int index);
}
