// Stand-in for the Baijiayun player's settings, which no registry here serves.
package com.baijiayun.videoplayer.ui.bean;

public class VideoPlayerConfig {
    public final String userName;
    public final String userId;
    public boolean supportBackgroundAudio = true;

    public VideoPlayerConfig(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }
}
