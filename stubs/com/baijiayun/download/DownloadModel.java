// Stand-in for the Baijiayun player SDK's DownloadModel, which no registry here serves: one file of
// a playback download, the video or the signal, with where it comes from and where it goes.
package com.baijiayun.download;

import com.baijiayun.download.constant.TaskStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadModel {
    public long roomId;
    public long sessionId;
    public int version;
    public long playbackId;
    public String extraInfo;
    public String videoName;
    public long videoDuration;
    public TaskStatus status = TaskStatus.New;
    public long totalLength;
    public long downloadLength;
    public String url;
    public String targetPath;

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("roomId", roomId).put("sessionId", sessionId).put("version", version)
                .put("playbackId", playbackId).put("extraInfo", extraInfo).put("videoName", videoName)
                .put("status", status.name()).put("totalLength", totalLength)
                .put("downloadLength", downloadLength).put("url", url).put("targetPath", targetPath);
    }

    static DownloadModel fromJson(JSONObject json) {
        DownloadModel model = new DownloadModel();
        model.roomId = json.optLong("roomId");
        model.sessionId = json.optLong("sessionId");
        model.version = json.optInt("version");
        model.playbackId = json.optLong("playbackId");
        model.extraInfo = json.optString("extraInfo", null);
        model.videoName = json.optString("videoName", null);
        model.status = TaskStatus.valueOf(json.optString("status"));
        model.totalLength = json.optLong("totalLength");
        model.downloadLength = json.optLong("downloadLength");
        model.url = json.optString("url");
        model.targetPath = json.optString("targetPath");
        return model;
    }
}
