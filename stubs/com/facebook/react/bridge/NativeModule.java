// Stand-in for React Native's NativeModule: React Native's runtime cannot run on these machines.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
