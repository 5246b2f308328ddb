// Stand-in for the Talkfun SDK's PlaybackDownloader, which no registry here serves. A lesson is
// registered with the address of its playback file (file: or http://127.0.0.1 here) and copied into
// files/talkfun_offline/<id> on a thread of its own, going on from the bytes already on disk after
// a pause; its observer hears of each change. The list is saved there as downloads.json.
package com.talkfun.sdk.offline;

import android.content.Context;
import android.util.Log;

import com.talkfun.sdk.offline.http.DownLoadManager;
import com.talkfun.sdk.offline.http.PreDownLoad;
import com.talkfun.sdk.offline.mode.DownloadInfoMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlaybackDownloader {
    private static final PlaybackDownloader INSTANCE = new PlaybackDownloader();
    private final Map<String, DownloadInfoMode> downloads = new ConcurrentHashMap<>();
    private final Map<String, DownLoadManager.DownLoadObserver> observers = new ConcurrentHashMap<>();
    private final Map<String, Thread> transfers = new ConcurrentHashMap<>();
    private File folder;
    private boolean inited;

    public static PlaybackDownloader getInstance() {
        return INSTANCE;
    }

    public boolean isInited() {
        return inited;
    }

    /** Brings back the saved list; a transfer that the app's end cut off comes back paused. */
    public void init(Context context) {
        folder = new File(context.getFilesDir(), "talkfun_offline");
        folder.mkdirs();
        downloads.clear();
        File saved = new File(folder, "downloads.json");
        try {
            JSONArray array = new JSONArray(saved.exists() ? new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8) : "[]");
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                DownloadInfoMode info = new DownloadInfoMode();
                info.id = json.getString("id");
                info.title = json.optString("title", null);
                info.thumbnailImageUrl = json.optString("thumbnailImageUrl", null);
                info.url = json.getString("url");
                info.state = json.getInt("state") == 1 ? 2 : json.getInt("state");
                info.totalSize = json.getLong("totalSize");
                info.finishSize = json.getLong("finishSize");
                info.finishNum = json.getInt("finishNum");
                downloads.put(info.id, info);
            }
        } catch (IOException | JSONException e) {
            Log.e("PlaybackDownloader", "cannot read " + saved, e);
        }
        inited = true;
    }

    /** Stops every transfer and forgets the observers; init starts again from the saved list. */
    public void destroy() {
        for (String id : transfers.keySet()) {
            pauseDownload(id);
        }
        observers.clear();
        inited = false;
    }

    public boolean containsID(String id) {
        return downloads.containsKey(id);
    }

    public DownloadInfoMode getDownLoadInfo(String id) {
        return downloads.get(id);
    }

    public List<DownloadInfoMode> getDownloadList() {
        return new ArrayList<>(downloads.values());
    }

    /** Registers the lesson once its address answers and the device has room for the file. */
    public void appendDownloadTask(String url, String id, String title, String thumbnailImageUrl,
                                   PreDownLoad.OnappendDownloadListener listener) {
        long totalSize;
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.getInputStream().close();
            totalSize = connection.getContentLengthLong();
        } catch (IOException e) {
            listener.fail(1, e.toString());
            return;
        }
        if (totalSize > folder.getUsableSpace()) {
            listener.fail(2, "no room for " + totalSize + " bytes");
            return;
        }
        DownloadInfoMode info = new DownloadInfoMode();
        info.id = id;
        info.url = url;
        info.title = title;
        info.thumbnailImageUrl = thumbnailImageUrl;
        info.totalSize = totalSize;
        downloads.put(id, info);
        save();
        listener.success();
    }

    public void startDownload(String id) {
        DownloadInfoMode info = downloads.get(id);
        if (info == null || info.state == 5) {
            return;
        }
        Thread transfer = new Thread(() -> transfer(info), "download " + id);
        if (transfers.putIfAbsent(id, transfer) != null) {
            return;
        }
        changed(info, 1);
        transfer.start();
    }

    /** Stops the transfer and returns once no more bytes are written. */
    public void pauseDownload(String id) {
        Thread transfer = transfers.remove(id);
        if (transfer == null) {
            return;
        }
        try {
            transfer.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (downloads.get(id).state == 1) {
            changed(downloads.get(id), 2);
        }
    }

    public void deleteDownload(String id) {
        pauseDownload(id);
        new File(folder, id).delete();
        downloads.remove(id);
        save();
    }

    public void addDownLoadObserver(String id, DownLoadManager.DownLoadObserver observer) {
        observers.put(id, observer);
    }

    public void removeObserver(String id) {
        observers.remove(id);
    }

    private void transfer(DownloadInfoMode info) {
        File file = new File(folder, info.id);
        info.finishSize = file.length();
        try (InputStream in = new URL(info.url).openStream(); OutputStream out = new FileOutputStream(file, true)) {
            in.skipNBytes(info.finishSize);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (transfers.get(info.id) != Thread.currentThread()) {
                    return;
                }
                out.write(buffer, 0, n);
                info.finishSize += n;
                report(info);
            }
        } catch (IOException e) {
            Log.e("PlaybackDownloader", "download " + info.id + " failed", e);
            if (transfers.remove(info.id, Thread.currentThread())) {
                changed(info, 3);
            }
            return;
        }
        if (transfers.remove(info.id, Thread.currentThread())) {
            info.totalSize = info.finishSize;
            info.finishNum = info.totalNum;
            changed(info, 5);
        }
    }

    private void changed(DownloadInfoMode info, int state) {
        info.state = state;
        save();
        report(info);
    }

    private void report(DownloadInfoMode info) {
        DownLoadManager.DownLoadObserver observer = observers.get(info.id);
        if (observer != null) {
            observer.onDownLoadInfoChange(info);
        }
    }

    private synchronized void save() {
        try {
            JSONArray array = new JSONArray();
            for (DownloadInfoMode info : downloads.values()) {
                array.put(new JSONObject().put("id", info.id).put("title", info.title)
                        .put("thumbnailImageUrl", info.thumbnailImageUrl).put("url", info.url)
                        .put("state", info.state).put("totalSize", info.totalSize)
                        .put("finishSize", info.finishSize).put("finishNum", info.finishNum));
            }
            Files.write(new File(folder, "downloads.json").toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.e("PlaybackDownloader", "cannot save the list", e);
        }
    }
}
