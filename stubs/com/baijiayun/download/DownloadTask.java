// Stand-in for the Baijiayun player SDK's DownloadTask, which no registry here serves. It copies a
// playback's video and signal from their source addresses into the target folder on a thread of
// its own, goes on from the bytes already on disk after a pause, and reports progress from the
// bytes really written.
package com.baijiayun.download;

import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.network.HttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadTask {
    private final DownloadManager manager;
    private final DownloadModel video;
    private final DownloadModel signal;
    private volatile DownloadListener listener;
    private volatile Thread transfer;

    DownloadTask(DownloadManager manager, DownloadModel video, DownloadModel signal) {
        this.manager = manager;
        this.video = video;
        this.signal = signal;
    }

    public DownloadModel getVideoDownloadInfo() {
        return video;
    }

    public DownloadModel getSignalDownloadInfo() {
        return signal;
    }

    public TaskStatus getTaskStatus() {
        return video.status;
    }

    void setStatus(TaskStatus status) {
        video.status = status;
        signal.status = status;
    }

    public long getDownloadedLength() {
        return video.downloadLength + signal.downloadLength;
    }

    public long getTotalLength() {
        return video.totalLength + signal.totalLength;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    /** Starts or resumes the transfer; a running or finished task is left as it is. */
    public void start() {
        synchronized (this) {
            if (transfer != null || getTaskStatus() == TaskStatus.Finish) {
                return;
            }
            setStatus(TaskStatus.Downloading);
            transfer = new Thread(this::transfer, "download " + video.extraInfo);
            transfer.start();
        }
        if (listener != null) {
            listener.onStarted(this);
        }
    }

    /** Stops the transfer and returns once no more bytes are written. */
    public void pause() {
        Thread running;
        synchronized (this) {
            running = transfer;
            transfer = null;
        }
        if (running == null) {
            return;
        }
        try {
            running.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (getTaskStatus() == TaskStatus.Downloading) {
            setStatus(TaskStatus.Pause);
            manager.save();
            if (listener != null) {
                listener.onPaused(this);
            }
        }
    }

    /** Stops the transfer, removes the downloaded files and forgets the task. */
    public void deleteFiles() {
        pause();
        new File(video.targetPath).delete();
        new File(signal.targetPath).delete();
        manager.remove(this);
        if (listener != null) {
            listener.onDeleted(this);
        }
    }

    private void transfer() {
        try {
            for (DownloadModel model : new DownloadModel[]{video, signal}) {
                File file = new File(model.targetPath);
                model.downloadLength = file.length();
                if (model.downloadLength == model.totalLength) {
                    continue;
                }
                try (InputStream in = new URL(model.url).openStream();
                     OutputStream out = new FileOutputStream(file, true)) {
                    in.skipNBytes(model.downloadLength);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (transfer != Thread.currentThread()) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        model.downloadLength += n;
                        if (listener != null) {
                            listener.onProgress(this);
                        }
                    }
                }
                model.totalLength = model.downloadLength;
            }
            end(TaskStatus.Finish, null);
        } catch (IOException e) {
            end(TaskStatus.Error, new HttpException(e.toString()));
        }
    }

    private void end(TaskStatus status, HttpException error) {
        synchronized (this) {
            if (transfer != Thread.currentThread()) {
                return;
            }
            transfer = null;
            setStatus(status);
        }
        manager.save();
        if (listener == null) {
            return;
        }
        if (error == null) {
            listener.onFinish(this);
        } else {
            listener.onError(this, error);
        }
    }
}
