// Stand-in for the Talkfun SDK's DownLoadManager, which no registry here serves. Here the transfers
// are PlaybackDownloader's; this holds the observer type.
package com.talkfun.sdk.offline.http;

import android.content.Context;

import com.talkfun.sdk.offline.mode.DownloadInfoMode;

public class DownLoadManager {
    private static final DownLoadManager INSTANCE = new DownLoadManager();

    public static DownLoadManager getInstance(Context context) {
        return INSTANCE;
    }

    public interface DownLoadObserver {
        void onDownLoadInfoChange(DownloadInfoMode downloadInfoMode);
    }
}
