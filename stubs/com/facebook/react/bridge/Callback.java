// Stand-in for React Native's Callback: React Native's runtime cannot run on these machines.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
