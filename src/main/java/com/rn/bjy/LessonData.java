package com.rn.bjy;

/**
 * One lesson as JS describes it. The ids keep both forms: the number for the download manager and
 * the text for the online room. A version of -1 means none was given.
 */
public class LessonData {
    public long roomId = 0;
    public String roomIdStr = "0";
    public long sessionId = 0;
    public String sessionIdStr = "0";
    public int version = -1;
    public String versionStr = "-1";
    public String token;
    public String userName;
    public String userId;
    public String lessonId;
    public String lessonName;
    public double serverDiffTime;

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomIdStr(String roomIdStr) {
        this.roomIdStr = roomIdStr;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionIdStr(String sessionIdStr) {
        this.sessionIdStr = sessionIdStr;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setServerDiffTime(double serverDiffTime) {
        this.serverDiffTime = serverDiffTime;
    }
}
