/*
 * Bridges JavaScript, under the name "TalkfunModule", to a playback download singleton and a store
 * of watch records. initTFModule initializes the downloader once and creates the PlaybackWatchData
 * that the study-data methods check for null. Download methods forward to the singleton and reply
 * through a Callback, with an empty string meaning success and any other string a message.
 * Per-lesson progress goes out as device events whose names end with the lesson id.
 */
package com.rn.talkfun.classiclive;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.baijiayun.videoplayer.ui.utils.PlaybackWatchData;
import com.talkfun.sdk.offline.PlaybackDownloader;
import com.talkfun.sdk.offline.http.DownLoadManager;
import com.talkfun.sdk.offline.http.PreDownLoad;
import com.talkfun.sdk.offline.mode.DownloadInfoMode;

import java.util.List;

public class TalkfunModule extends ReactContextBaseJavaModule {
    ReactApplicationContext mContext;
    /**
     * Null until initTFModule runs; each later call replaces it with a new instance.
     */
    PlaybackWatchData playbackWatchData;

    TalkfunModule(ReactApplicationContext context) {
        super(context);

        this.mContext = context;
    }

    @Override
    public String getName() {
        return "TalkfunModule";
    }

    @ReactMethod
    public void testLog() {
        Log.i("zwh","测试函数调用");
    }

    @ReactMethod
    public void initTFModule() {

        DownLoadManager.getInstance(mContext);
        // The isInited guard leaves an already initialized downloader untouched, while
        // DownLoadManager.getInstance and the watch-data object are requested on every call.
        if (!PlaybackDownloader.getInstance().isInited()){
            PlaybackDownloader.getInstance().init(mContext);
            Log.i("zwh","初始化下载事件");
        }

        playbackWatchData = new PlaybackWatchData(mContext);
    }

    @ReactMethod
    public void destroyTFModule() {
        //销毁
        PlaybackDownloader.getInstance().destroy();
    }


    /**
     * The callback gets an empty string right after the call, not when the download ends; progress
     * arrives through the observer events.
     */
    @ReactMethod
    public void startDownload(String lessonId, Callback callback) {
        PlaybackDownloader.getInstance().startDownload(lessonId);
        callback.invoke("");
    }


    @ReactMethod
    public void pauseDownload(String lessonId, Callback callback) {
        PlaybackDownloader.getInstance().pauseDownload(lessonId);
        callback.invoke("");
    }

    /**
     * A known lesson in state 5 or 1 gets a fixed already-listed message and is not restarted. A
     * known lesson in any other state is started and gets an empty string. An unknown lesson is
     * appended with cdn, and it is started and answered only once the append reports success.
     */
    @ReactMethod
    public void downloadPlayBack(String cdn, String lessonId, Callback callback) {
        //先检查有没有这个课程
        if (PlaybackDownloader.getInstance().containsID(lessonId)) {
            DownloadInfoMode data = PlaybackDownloader.getInstance().getDownLoadInfo(lessonId);
            if (data.state == 5 || data.state == 1) {
                callback.invoke("已在下载列表中");
            } else {
                PlaybackDownloader.getInstance().startDownload(lessonId);
                callback.invoke("");
            }
        } else {
            //如果没有，追加下载任务
            PlaybackDownloader.getInstance().appendDownloadTask(cdn, lessonId, null, null, new PreDownLoad.OnappendDownloadListener() {
                @Override
                public void success() {
                    PlaybackDownloader.getInstance().startDownload(lessonId);
                    callback.invoke("");
                }

                @Override
                public void fail(int code, String message) {
                    // Failure code 2 is answered with a fixed message; any other code passes the
                    // SDK's own message through.
                    if (code == 2) {
                        callback.invoke("内存不足");
                    } else {
                        callback.invoke(message);
                    }
                }
            });
        }

    }

    /**
     * JS can branch on isHasInfo, because state and token are present only when it is true; an
     * unknown lesson yields just {isHasInfo: false}.
     */
    @ReactMethod
    public void getDownloadInfo(String lessonId, Callback callback) {
        //先检查有没有这个课程
        if (PlaybackDownloader.getInstance().containsID(lessonId)) {
            DownloadInfoMode data = PlaybackDownloader.getInstance().getDownLoadInfo(lessonId);
            WritableMap map = Arguments.createMap();
            map.putBoolean("isHasInfo", true);
            map.putInt("state", data.state);
            map.putString("token", data.token);
            callback.invoke(map);
        } else {
            WritableMap map = Arguments.createMap();
            map.putBoolean("isHasInfo", false);
            callback.invoke(map);

        }
    }

    /**
     * Each change is emitted as "onDownloadProgress" plus the lesson id, for example
     * "onDownloadProgress42" for id "42", so JS has to subscribe to that exact name. Sizes and
     * counts are sent as doubles.
     */
    @ReactMethod
    public void addDownLoadObserverWithLessonId(final String lessonId) {
        PlaybackDownloader.getInstance().addDownLoadObserver(lessonId, new DownLoadManager.DownLoadObserver() {
            @Override
            public void onDownLoadInfoChange(DownloadInfoMode downloadInfoMode) {

                WritableMap map = Arguments.createMap();

                map.putInt("state", downloadInfoMode.state);
                map.putDouble("finishSize", downloadInfoMode.finishSize);
                map.putDouble("totalSize", downloadInfoMode.totalSize);
                map.putDouble("totalNum", downloadInfoMode.totalNum);
                map.putDouble("finishNum", downloadInfoMode.finishNum);

                setEvent("onDownloadProgress" + lessonId, map);
            }
        });

    }

    @ReactMethod
    public void removeObserverWithLessonId(String lessonId) {
        PlaybackDownloader.getInstance().removeObserver(lessonId);
    }

    /**
     * Not a ReactMethod; it emits on the device event emitter for any name passed in.
     */
    public void setEvent(String eventName, WritableMap params) {
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }


    /**
     * Not a ReactMethod, so JS cannot call it; it writes each DownloadInfoMode field to the info
     * log between start and end markers.
     */
    public void printfDownloadInfo(DownloadInfoMode mode) {

        Log.i("zwh", "-----start------");
        Log.i("zwh", "state: " + mode.state);
        Log.i("zwh", "infoId: " + mode.infoId);
        Log.i("zwh", "id: " + mode.id);
        Log.i("zwh", "totalSize: " + mode.totalSize);
        Log.i("zwh", "cid: " + mode.cid);
        Log.i("zwh", "ctype: " + mode.ctype);
        Log.i("zwh", "pid: " + mode.pid);
        Log.i("zwh", "rid: " + mode.rid);
        Log.i("zwh", "title: " + mode.title);
        Log.i("zwh", "type: " + mode.type);
        Log.i("zwh", "duration: " + mode.duration);
        Log.i("zwh", "finishNum: " + mode.finishNum);
        Log.i("zwh", "finishSize: " + mode.finishSize);
        Log.i("zwh", "token: " + mode.token);
        Log.i("zwh", "uid: " + mode.uid);
        Log.i("zwh", "videoType: " + mode.videoType);
        Log.i("zwh", "totalNum: " + mode.totalNum);
        Log.i("zwh", "thumbnailImageUrl: " + mode.thumbnailImageUrl);
        Log.i("zwh", "xid: " + mode.xid);

        Log.i("zwh", "-----end------");

    }

    /**
     * These only log and keep no listener count; setEvent emits whether or not they were called.
     */
    @ReactMethod
    public void addListener(String eventName) {
        Log.i("zwh", "测试addListener");
    }

    @ReactMethod
    public void removeListeners(int count) {
        Log.i("zwh", "测试removeListeners:" + count);
    }

    /**
     * Before initTFModule the callback gets one argument, a fixed message. After it, the callback
     * gets a message and a map, or a fixed message and null when getWatchData returns null. For
     * example, watch data ["a","b"] gives ("", {watchData: ["a","b"]}).
     */
    @ReactMethod
    public void getUnsendStudyDataWithCallback(Callback callback) {
        if (playbackWatchData == null) {
            callback.invoke("未初始化");
        } else {
            String[] watchData = playbackWatchData.getWatchData();
            if (watchData != null) {
                WritableArray dataArray = new WritableNativeArray();
                for (String s : watchData) {
                    dataArray.pushString(s);
                }
                WritableMap map = Arguments.createMap();
                map.putArray("watchData", dataArray);
                callback.invoke("", map);
            } else {
                callback.invoke("没有数据", null);
            }
        }
    }

    @ReactMethod
    public void removeStudyData() {
        // Does nothing before initTFModule.
        if (playbackWatchData != null) {
            playbackWatchData.removeAll();
        }
    }

    @ReactMethod
    public void removeDataByKey(ReadableArray keys) {
        if (playbackWatchData != null) {
            // Each key is read as a string and removed in turn; an empty array removes nothing.
            for (int i = 0; i < keys.size(); i++) {
                playbackWatchData.remove(keys.getString(i));
            }
        }
    }

    /**
     * Keeps only entries in state 5. Both "id" and "lessonId" carry info.id, "downloadSize" comes
     * from finishSize, and "type" is a fixed constant. An empty list, or one with no state-5
     * entry, gives an empty array.
     */
    @ReactMethod
    public void getDownloadListWithCallback(Callback callback) {

        List<DownloadInfoMode> downloadList = PlaybackDownloader.getInstance().getDownloadList();
        WritableArray arrays = new WritableNativeArray();
        for (DownloadInfoMode info : downloadList) {
            if (info.state == 5) {
                WritableMap map = Arguments.createMap();
                map.putString("id", info.id);
                map.putString("lessonId", info.id);
                map.putDouble("totalSize", info.totalSize);
                map.putDouble("downloadSize", info.finishSize);
                map.putString("title", info.title);
                map.putInt("state", info.state);
                map.putInt("duration", info.duration);
                map.putString("type", "TALK_FUN");
                arrays.pushMap(map);
            }
        }
        callback.invoke(arrays);
    }

    /**
     * No callback is taken, so JS gets no result for the delete.
     */
    @ReactMethod
    public void deleteDownloadWithLessonId(String lessonId) {
        PlaybackDownloader.getInstance().deleteDownload(lessonId);
    }


}
