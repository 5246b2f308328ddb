// Stand-in for React Native's ReactInstanceManager: React Native's runtime cannot run on these
// machines, so no JavaScript runs. It creates the context and the packages' native modules, which
// callers then reach by the names that JavaScript would use.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {
    private final Context mApplicationContext;
    private final List<ReactPackage> mPackages;
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private ReactApplicationContext mCurrentReactContext;

    ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        mApplicationContext = applicationContext;
        mPackages = packages;
    }

    /** Runs at once here; only the first call creates the context and the modules. */
    public void createReactContextInBackground() {
        if (mCurrentReactContext != null) {
            return;
        }
        mCurrentReactContext = new ReactApplicationContext(mApplicationContext);
        for (ReactPackage reactPackage : mPackages) {
            for (NativeModule module : reactPackage.createNativeModules(mCurrentReactContext)) {
                mNativeModules.put(module.getName(), module);
            }
        }
    }

    public ReactApplicationContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    /** The native modules by name, in the packages' order. */
    public Map<String, NativeModule> getNativeModules() {
        return Collections.unmodifiableMap(mNativeModules);
    }
}
