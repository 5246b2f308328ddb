// Stand-in for the Baijiayun player SDK's DownloadListener, which no registry here serves. Its
// methods are called on the task's transfer thread, or on the caller's for pause and delete.
package com.baijiayun.download;

import com.baijiayun.network.HttpException;

public interface DownloadListener {
    void onProgress(DownloadTask task);

    void onError(DownloadTask task, HttpException e);

    void onPaused(DownloadTask task);

    void onStarted(DownloadTask task);

    void onFinish(DownloadTask task);

    void onDeleted(DownloadTask task);
}
