// Stand-in for React Native's JavaScriptModule: React Native's runtime cannot run on these machines.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
