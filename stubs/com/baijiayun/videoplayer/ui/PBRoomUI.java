// Stand-in for the Baijiayun player room, a video renderer that no registry here serves: it logs
// (tag PBRoomUI) which playback it was asked to play and for whom.
package com.baijiayun.videoplayer.ui;

import android.content.Context;
import android.util.Log;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;

public class PBRoomUI {

    public static void enterPBRoom(Context context, String roomId, String token, String sessionId, int version,
                                   VideoPlayerConfig config, Object onEnterFailed) {
        Log.i("PBRoomUI", "online room " + roomId + " session " + sessionId + " version " + version
                + " for " + config.userName + " (" + config.userId + ")");
    }

    public static void enterLocalPBRoom(Context context, DownloadModel video, DownloadModel signal,
                                        VideoPlayerConfig config, double serverDiffTime, String lessonId) {
        Log.i("PBRoomUI", "local room of lesson " + lessonId + ": " + video.targetPath + " with " + signal.targetPath
                + " for " + config.userName + " (" + config.userId + ")");
    }
}
