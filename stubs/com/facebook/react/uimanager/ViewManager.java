// Stand-in for React Native's ViewManager: React Native's runtime cannot run on these machines.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
