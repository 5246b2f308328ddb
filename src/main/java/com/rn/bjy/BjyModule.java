/*
 * Exposes recorded-lesson playback and offline download to React Native JavaScript under the
 * module name BjyModule. Incoming maps pass through parseReadableMap into LessonData, and download
 * tasks are found by comparing a lessonId with each task's extraInfo. Progress, error and finish
 * states are sent back as device events named "onDownloadProgress" plus the lessonId, through
 * setEvent. initModule must run before any method that touches manager, because manager is
 * assigned only there.
 */
package com.rn.bjy;

import android.util.Log;
import android.widget.Toast;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.network.HttpException;
import com.baijiayun.videoplayer.ui.PBRoomUI;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BjyModule extends ReactContextBaseJavaModule {

    ReactApplicationContext mContext;
    /**
     * Null until initModule runs, and every lookup dereferences it, so any earlier download call
     * throws NullPointerException.
     */
    private DownloadManager manager;

    BjyModule(ReactApplicationContext context) {
        super(context);
        mContext = context;
    }

    @Override
    public String getName() {
        return "BjyModule";
    }

    /**
     * Accepts only non-null, non-blank strings that Long.parseLong fully parses. " 12" passes the
     * blank check but fails parsing because of its leading space, so it returns false.
     */
    private boolean isValidNumberString(String value) {
        if (value == null || value.trim().isEmpty()) {
            return false;
        }
        try {
            // 尝试将字符串解析为Long类型
            Long.parseLong(value);
            return true;
        } catch (NumberFormatException e) {
            // 如果解析失败，则返回false
            return false;
        }
    }

    /**
     * Each key is read on its own, and a key that is absent or fails validation leaves that field
     * of LessonData untouched. The exception is version: when the key is present but not numeric,
     * version is set to 0.
     */
    public LessonData parseReadableMap(ReadableMap json) {
        LessonData lessonData = new LessonData();

        try {
            // 检查roomId，并尝试转换为long
            if (json.hasKey("roomId")) {
                String roomIdStr = json.getString("roomId");
                if(isValidNumberString(roomIdStr)){
                    lessonData.setRoomId(Long.parseLong(roomIdStr));
                    lessonData.setRoomIdStr(roomIdStr);
                }
            }

            // 检查sessionId，并尝试转换为long
            if (json.hasKey("sessionId")) {
                String sessionIdStr = json.getString("sessionId");
                if(isValidNumberString(sessionIdStr)){
                    lessonData.setSessionId(Long.parseLong(sessionIdStr));
                    lessonData.setSessionIdStr(sessionIdStr);
                }
            }

            // 检查version，并尝试转换为int（注意，这里可能会因为溢出而抛出异常）
            if (json.hasKey("version")) {
                String versionStr = json.getString("version");
                if (isValidNumberString(versionStr)) {
                    lessonData.setVersion(Integer.parseInt(versionStr));
                    lessonData.setVersionStr(versionStr);
                } else {
                    lessonData.setVersion(0);
                    lessonData.setVersionStr("0");
                }
            }

            // 检查token，并尝试转换为String
             if(json.hasKey("token")) {
                 String token = json.getString("token");
                 if (token != null) {
                     lessonData.setToken(token);
                 }
             }

            if(json.hasKey("userName")){
                String userName= json.getString("userName");
                if (userName != null) {
                    lessonData.setUserName(userName);
                }

            }

            if(json.hasKey("userId")){
                String userId= json.getString("userId");
                if (userId != null) {
                    lessonData.setUserId(userId);
                }

            }
            if(json.hasKey("lessonId")){
                String lessonId= json.getString("lessonId");
                if (lessonId != null) {
                    lessonData.setLessonId(lessonId);
                }

            }
            if(json.hasKey("lessonName")){
                String lessonName= json.getString("lessonName");
                if (lessonName != null) {
                    lessonData.setLessonName(lessonName);
                }

            }
            // This key has its own try, so a failure here skips only serverDiffTime and does not
            // go through the logging catch.
            if(json.hasKey("serverDiffTime")){
                try {
                    double serverDiffTime = json.getDouble("serverDiffTime");
                    lessonData.setServerDiffTime(serverDiffTime);
                } catch (Exception e) {
                }


            }

        } catch (Exception e) {
            // 捕获并记录异常
            Log.e("BjyModule", "Error parsing ReadableMap: " + e.getMessage());
        }

        return lessonData;
    }

    /**
     * Returns the first task whose roomId, sessionId and version all match exactly, or null when
     * none does.
     */
    public DownloadTask getDownloadTask(long roomId, long sessionId, int version) {
        List<DownloadTask> list = manager.getAllTasks();
        for (DownloadTask downloadTask : list) {
            if (downloadTask.getVideoDownloadInfo().roomId == roomId &&
                    downloadTask.getVideoDownloadInfo().sessionId == sessionId &&
                    downloadTask.getVideoDownloadInfo().version == version
            ) {
                return downloadTask;
            }
        }
        return null;
    }
    /**
     * Returns the first task whose extraInfo equals lessonId, or null. A null lessonId throws
     * NullPointerException on the equals call.
     */
    public DownloadTask getDownloadTaskByLessonId(String lessonId) {
        List<DownloadTask> list = manager.getAllTasks();
        for (DownloadTask downloadTask : list) {
            // 检查下载任务的 lessonId 是否满足条件
            if (lessonId.equals(downloadTask.getVideoDownloadInfo().extraInfo)) {
                return downloadTask;
            }
        }
        return null;
    }

    /**
     * The callback always gets a map: isHasInfo false when no task matches, otherwise true
     * together with the task status name in state.
     */
    @ReactMethod
    public void getDownloadInfo(String lessonId, Callback callback)
    {
        DownloadTask downloadTask = getDownloadTaskByLessonId(lessonId);
        WritableMap event = Arguments.createMap();
        if(downloadTask!=null){
            event.putBoolean("isHasInfo", true);
            event.putString("state",downloadTask.getTaskStatus().toString());
        }
        else {
            event.putBoolean("isHasInfo", false);
        }
        callback.invoke(event);

    }

    /**
     * Plays from local files only when a matching task exists and is Finish. A missing or
     * unfinished task falls back to the online room, which uses the raw roomId and sessionId
     * strings, the token and version.
     */
    @ReactMethod
    public void toReplay(ReadableMap playbackInfo) {
        LessonData lessonData = parseReadableMap(playbackInfo);
        VideoPlayerConfig config = new VideoPlayerConfig(lessonData.userName, lessonData.userId);
        config.supportBackgroundAudio = false;
        // The lessonId goes into this static SDK field before either room is entered.
        BJYPlayerSDK.customPlaybackStr = lessonData.lessonId;
        DownloadTask downloadTask = getDownloadTaskByLessonId(lessonData.lessonId);
        if(downloadTask!=null&&downloadTask.getTaskStatus() == TaskStatus.Finish){
            Log.i("BjyModule","本地播放");
            PBRoomUI.enterLocalPBRoom(mContext.getCurrentActivity(), downloadTask.getVideoDownloadInfo(), downloadTask.getSignalDownloadInfo(), config, lessonData.serverDiffTime, lessonData.lessonId);
        }
        else {
            Log.i("BjyModule","联网播放");
            PBRoomUI.enterPBRoom(mContext.getCurrentActivity(),  lessonData.roomIdStr, lessonData.token, lessonData.sessionIdStr, lessonData.version, config, null);
        }
    }
    @ReactMethod
    public void testLog(){

    }



    /**
     * Configures the SDK, then the download manager. loadDownloadInfo is called last, after the
     * target folder and definition list are set.
     */
    @ReactMethod
    public void initModule() {
        new BJYPlayerSDK.Builder(mContext)
                .setDevelopMode(false)
                .setEncrypt(true).build();//对sdk进行配置

        manager = DownloadManager.getInstance(mContext);
        // Downloads live under the app's private files directory in the subfolder
        // bb_video_downloaded.
        manager.setTargetFolder(mContext.getFilesDir().getAbsolutePath() + "/bb_video_downloaded");
        // The definitions are passed in this order, with 720P first and Audio last.
        manager.setPreferredDefinitionList(new ArrayList<>(Arrays.asList(VideoDefinition._720P, VideoDefinition.SHD, VideoDefinition.HD, VideoDefinition.SD, VideoDefinition._1080P, VideoDefinition.Audio)));
        manager.loadDownloadInfo();
    }

    @ReactMethod
    public void removeObserverWithLessonId() {

    }


    /**
     * An unknown lessonId starts nothing. The callback receives an empty string.
     */
    @ReactMethod
    public void startDownload(String lessonId, Callback callback) {
        DownloadTask downloadTask = getDownloadTaskByLessonId(lessonId);
        if (downloadTask != null) {
            downloadTask.start();
        }
        callback.invoke("");

    }

    /**
     * Follows the same pattern as startDownload: an unknown lessonId pauses nothing, and the
     * callback still receives an empty string.
     */
    @ReactMethod
    public void pauseDownload(String lessonId, Callback callback) {
        DownloadTask downloadTask = getDownloadTaskByLessonId(lessonId);
        if (downloadTask != null) {
            downloadTask.pause();
        }
        callback.invoke("");

    }

    /**
     * Registers nothing when no task matches lessonId. Each event name ends with the lessonId, so
     * JavaScript must subscribe per lesson.
     */
    @ReactMethod
    public void addDownLoadObserverWithLessonId(String lessonId) {

        DownloadTask downloadTask = getDownloadTaskByLessonId(lessonId);
        if(downloadTask!=null){
            downloadTask.setDownloadListener(new DownloadListener() {
                @Override
                public void onProgress(DownloadTask task) {
                    // Progress events carry state plus finishSize and totalSize. The lengths go
                    // through putDouble because WritableMap has no long setter.
                    WritableMap event = Arguments.createMap();
                    event.putString("state", task.getTaskStatus().toString());
                    event.putDouble("finishSize", task.getDownloadedLength());
                    event.putDouble("totalSize", task.getTotalLength());
                    setEvent("onDownloadProgress"+lessonId, event);
                }

                @Override
                public void onError(DownloadTask task, HttpException e) {
                    // Error and finish events carry only state, with no sizes.
                    WritableMap event = Arguments.createMap();
                    event.putString("state", TaskStatus.Error.toString());
                    setEvent("onDownloadProgress"+lessonId, event);
                }

                @Override
                public void onPaused(DownloadTask task) {
                    Log.i("BjyModule","暂停");

                }

                @Override
                public void onStarted(DownloadTask task) {
                    Log.i("BjyModule","onStarted");

                }

                @Override
                public void onFinish(DownloadTask task) {
                    WritableMap event = Arguments.createMap();
                    event.putString("state", TaskStatus.Finish.toString());
                    setEvent("onDownloadProgress"+lessonId, event);

                }

                @Override
                public void onDeleted(DownloadTask task) {

                }
            });
        }

    }

    /**
     * Only tasks whose status is Finish are listed, so in-progress, paused or failed downloads
     * never appear in the array.
     */
    @ReactMethod
    public void getDownloadListWithCallback(Callback callback) {
        List<DownloadTask> tasks = manager.getAllTasks();


        WritableArray taskArray = new WritableNativeArray(); // 创建一个WritableArray用于存储任务对象
        for (DownloadTask task : tasks) {
            DownloadModel downloadInfo = task.getVideoDownloadInfo();

            if(downloadInfo.status==TaskStatus.Finish){
                WritableMap taskMap = Arguments.createMap(); // 创建一个WritableMap用于存储单个任务的属性
                // playbackId and the byte lengths are passed as doubles for the same reason as in
                // the progress events.
                taskMap.putDouble("id", downloadInfo.playbackId); // id
                taskMap.putString("lessonId", downloadInfo.extraInfo);
                taskMap.putDouble("totalSize", downloadInfo.totalLength); // 总大小
                taskMap.putDouble("downloadSize", downloadInfo.downloadLength); // 已下载大小
                taskMap.putString("title", downloadInfo.videoName); // 标题
                taskMap.putString("state", downloadInfo.status.toString()); // 状态
                taskMap.putDouble("duration", downloadInfo.videoDuration); // 时长
                taskMap.putString("type", "BAIJIAYUN"); // 类型
                taskArray.pushMap(taskMap); // 将单个任务的属性映射添加到WritableArray中
            }

        }
        callback.invoke(taskArray);
    }

    @ReactMethod
    public void downloadPlayBack( ReadableMap downloadInfo, Callback callback) {
        // An existing task matched by lessonId takes priority, and a new task is created only when
        // none matches.
        LessonData lessonData = parseReadableMap(downloadInfo);
        DownloadTask downloadTask = getDownloadTaskByLessonId(lessonData.lessonId);
        Log.i("BjyModule", "下载课次,roomId:" + lessonData.roomIdStr + " sessonId:" + lessonData.sessionIdStr + " verson:" + lessonData.version + " lessonId: " + lessonData.lessonId+" lessonName:"+lessonData.lessonName);
        if (downloadTask != null) {
            // Only New or Paused tasks are restarted. For any other status, such as a task already
            // running, finished or failed, nothing happens and the callback is never invoked.
            if (downloadTask.getTaskStatus() == TaskStatus.New ||
                    downloadTask.getTaskStatus() == TaskStatus.Pause
            ) {
                downloadTask.start();
                callback.invoke("");
            }
        } else {

            Observable<DownloadTask> downloadTaskObservable;
            // A version of -1 selects the overload without a version argument. That value only
            // arises when the map held the string "-1"; a non-numeric version becomes 0 instead.
            if (lessonData.version == -1) {
                downloadTaskObservable = manager.newPlaybackDownloadTask(lessonData.lessonName, lessonData.roomId, lessonData.sessionId, lessonData.token, lessonData.lessonId);
            } else {
                downloadTaskObservable = manager.newPlaybackDownloadTask(lessonData.lessonName, lessonData.roomId, lessonData.sessionId, lessonData.token, lessonData.lessonId, lessonData.version);
            }
            // The result is handled on the main thread. On success the callback gets an empty
            // string; on failure it gets the error message, which is also shown as a long Toast.
            downloadTaskObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(task -> {
                        if (task.getTaskStatus() == TaskStatus.Finish) {
                            // When the new task is already Finish, no start is needed. The finish
                            // event is emitted 1000 ms later, so it always arrives after the
                            // callback below has fired.
                            Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(l -> {
                                        WritableMap event = Arguments.createMap();
                                        event.putString("state", TaskStatus.Finish.toString());
                                        setEvent("onDownloadProgress"+lessonData.lessonId, event);
                                    });
                        } else {
                            task.start();
                        }
                        callback.invoke("");
                    }, throwable -> {
                        throwable.printStackTrace();
                        callback.invoke(throwable.getMessage());
                        Toast.makeText(mContext.getCurrentActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                    });
        }
    }

    /**
     * Sends the map as a device event to JavaScript listeners registered under name. The listener
     * methods and downloadPlayBack use it as their only path to JavaScript.
     */
    public void setEvent(String name, WritableMap event) {
        mContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(name, event);
    }

    // 删除下载任务
    @ReactMethod
    public void deleteDownloadWithLessonId( String lessonId) {
        // An unknown lessonId deletes nothing, and no result is reported back to JavaScript in
        // either case.
        DownloadTask downloadTask = getDownloadTaskByLessonId(lessonId);
        if(downloadTask!=null){
            downloadTask.deleteFiles();
        }
    }

    /**
     * Left empty. React Native's NativeEventEmitter calls addListener and removeListeners on the
     * module, and events are sent through setEvent regardless of these calls.
     */
    @ReactMethod
    public void addListener(String eventName) {

    }

    @ReactMethod
    public void destroyModule() {

    }

    @ReactMethod
    public void destroyDownloadModule() {

    }

    @ReactMethod
    public void removeListeners(int count) {

    }

}
