// Stand-in for the Talkfun SDK's DownloadInfoMode, which no registry here serves: one offline
// playback. state: 0 waiting, 1 downloading, 2 paused, 3 failed, 5 finished. The fields that this
// stand-in has nothing for keep their defaults.
package com.talkfun.sdk.offline.mode;

public class DownloadInfoMode {
    public String id;
    public String title;
    public String url;
    public String thumbnailImageUrl;
    public int state;
    public long totalSize;
    public long finishSize;
    public int totalNum = 1;
    public int finishNum;
    public int duration;
    public String token;
    public String infoId;
    public String cid;
    public String ctype;
    public String pid;
    public String rid;
    public String type;
    public String uid;
    public String videoType;
    public String xid;
}
