// Stand-in for React Native's DeviceEventManagerModule: React Native's runtime cannot run on these
// machines, so events go to the log (tag RCTDeviceEventEmitter) instead of JavaScript.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
