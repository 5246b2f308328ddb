/*
 * Supplies an initializeFlipper hook whose empty body makes every call do nothing.
 */
package com.gallavio;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {
  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {}
}
