// Stand-in for the Baijiayun player SDK's entry point, which no registry here serves. The SDK's
// settings (test servers, encrypted files) have nothing to act on here.
package com.baijiayun;

import android.content.Context;

public class BJYPlayerSDK {
    /** Set by the app before it enters a room, to name the playback in study records. */
    public static String customPlaybackStr;

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDevelopMode(boolean developMode) {
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            return this;
        }

        public BJYPlayerSDK build() {
            return new BJYPlayerSDK();
        }
    }
}
