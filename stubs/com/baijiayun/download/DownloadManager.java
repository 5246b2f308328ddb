// Stand-in for the Baijiayun player SDK's DownloadManager, which no registry here serves. The
// vendor's cloud is played by a source on this machine: the system property bjy.playback.source
// holds its base address (file: or http://127.0.0.1), under which a playback's files lie as
// <roomId>_<sessionId>_<version>/<definition>.mp4 (sd, hd, shd, 720p, 1080p, audio; the first of
// the preferred definitions that is there is taken) and <roomId>_<sessionId>_<version>/signal,
// version -1 where none is given. Tasks are saved in the target folder as tasks.json.
package com.baijiayun.download;

import android.content.Context;
import android.util.Log;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.network.HttpException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class DownloadManager {
    private static DownloadManager instance;
    private final List<DownloadTask> tasks = new CopyOnWriteArrayList<>();
    private File targetFolder;
    private List<VideoDefinition> preferredDefinitions = Arrays.asList(VideoDefinition.values());

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = new File(targetFolder);
        this.targetFolder.mkdirs();
    }

    public void setPreferredDefinitionList(List<VideoDefinition> definitions) {
        preferredDefinitions = definitions;
    }

    public List<DownloadTask> getAllTasks() {
        return tasks;
    }

    /** Replaces the tasks in memory with those saved in the target folder. */
    public void loadDownloadInfo() {
        tasks.clear();
        File saved = new File(targetFolder, "tasks.json");
        if (!saved.exists()) {
            return;
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                DownloadTask task = new DownloadTask(this, DownloadModel.fromJson(json.getJSONObject("video")),
                        DownloadModel.fromJson(json.getJSONObject("signal")));
                if (task.getTaskStatus() == TaskStatus.Downloading) {
                    // The app ended during the transfer.
                    task.setStatus(TaskStatus.Pause);
                }
                tasks.add(task);
            }
        } catch (IOException | JSONException e) {
            Log.e("DownloadManager", "cannot read " + saved, e);
        }
    }

    synchronized void save() {
        try {
            JSONArray array = new JSONArray();
            for (DownloadTask task : tasks) {
                array.put(new JSONObject().put("video", task.getVideoDownloadInfo().toJson())
                        .put("signal", task.getSignalDownloadInfo().toJson()));
            }
            Files.write(new File(targetFolder, "tasks.json").toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.e("DownloadManager", "cannot save the tasks", e);
        }
    }

    void remove(DownloadTask task) {
        tasks.remove(task);
        save();
    }

    public Observable<DownloadTask> newPlaybackDownloadTask(String videoName, long roomId, long sessionId, String token, String extraInfo) {
        return newPlaybackDownloadTask(videoName, roomId, sessionId, token, extraInfo, -1);
    }

    /** Emits the task already made for this room, session and version, or a new one. */
    public Observable<DownloadTask> newPlaybackDownloadTask(String videoName, long roomId, long sessionId, String token, String extraInfo, int version) {
        return Observable.fromCallable(() -> {
            for (DownloadTask task : tasks) {
                DownloadModel known = task.getVideoDownloadInfo();
                if (known.roomId == roomId && known.sessionId == sessionId && known.version == version) {
                    return task;
                }
            }
            String source = System.getProperty("bjy.playback.source");
            if (source == null) {
                throw new HttpException("no playback source: set bjy.playback.source");
            }
            String name = roomId + "_" + sessionId + "_" + version;
            DownloadModel video = new DownloadModel();
            video.roomId = roomId;
            video.sessionId = sessionId;
            video.version = version;
            video.playbackId = System.currentTimeMillis();
            video.extraInfo = extraInfo;
            video.videoName = videoName;
            DownloadModel signal = DownloadModel.fromJson(video.toJson());
            if (!locate(signal, source + "/" + name + "/signal", name + ".signal")) {
                throw new HttpException("playback " + name + " not found at " + source);
            }
            for (VideoDefinition definition : preferredDefinitions) {
                String type = definition.name().replace("_", "").toLowerCase(Locale.ROOT);
                if (locate(video, source + "/" + name + "/" + type + ".mp4", name + "_" + type + ".mp4")) {
                    DownloadTask task = new DownloadTask(this, video, signal);
                    tasks.add(task);
                    save();
                    return task;
                }
            }
            throw new HttpException("no video of playback " + name + " at " + source);
        }).subscribeOn(Schedulers.io());
    }

    /** Points the model at url when the source has that file, with the file's length. */
    private boolean locate(DownloadModel model, String url, String targetName) {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.getInputStream().close();
            model.totalLength = connection.getContentLengthLong();
            model.url = url;
            model.targetPath = new File(targetFolder, targetName).getPath();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
