/*
 * Each test starts from a fresh JsSide, whose construction opens the main screen and with it the
 * React host. Robolectric log output is routed to standard output, so module logs and emitted
 * events print. bjy and talkfun call their module's methods in the order a JavaScript screen
 * would: start the module, begin a download, wait for it to end, then query, list, delete and
 * query again. bindings inflates the playback screens' bindings and prints each root and public
 * field type.
 */
package com.gallavio;

import static com.gallavio.JsSide.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.videoplayer.ui.databinding.BjyPbActivityPlaybackBinding;
import com.baijiayun.videoplayer.ui.databinding.BjyPbItemChatEmojiBinding;
import com.baijiayun.videoplayer.ui.databinding.BjyPbItemChatImageBinding;
import com.baijiayun.videoplayer.ui.databinding.BjyPbItemChatTextBinding;
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutControllerComponentBinding;
import com.baijiayun.videoplayer.ui.databinding.FragmentTestBinding;
import com.baijiayun.videoplayer.ui.utils.PlaybackWatchData;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.rn.bjy.BjyModule;
import com.rn.talkfun.classiclive.TalkfunModule;
import com.talkfun.sdk.offline.PlaybackDownloader;
import com.talkfun.sdk.offline.mode.DownloadInfoMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Plays the JavaScript side of the two React Native modules, and shows the playback screens'
 * bindings. The README gives the properties that each one reads.
 */
@RunWith(RobolectricTestRunner.class)
public class Examples {
    private JsSide js;

    @Before
    public void start() {
        js = new JsSide();
        ShadowLog.stream = System.out;
    }

    /**
     * The returned callback prints the method name with its arguments, quoting strings so that
     * text stands apart from other values. It then forwards the arguments to a recording callback,
     * so waits on js.calls see that it ran.
     */
    private Callback print(String method) {
        Callback keep = js.callback();
        return args -> {
            System.out.println(method + " -> " + Arrays.stream(args)
                    .map(arg -> arg instanceof String ? '"' + (String) arg + '"' : String.valueOf(arg))
                    .collect(Collectors.joining(", ")));
            keep.invoke(args);
        };
    }

    @Test
    public void bjy() throws Exception {
        BjyModule bjy = js.module("BjyModule");
        WritableMap lesson = Arguments.createMap();
        // Only properties that are set become map entries, all as strings; an unset one is left
        // out of the map entirely.
        for (String key : new String[]{"roomId", "sessionId", "version", "token", "userName", "userId", "lessonId", "lessonName"}) {
            if (System.getProperty(key) != null) {
                lesson.putString(key, System.getProperty(key));
            }
        }
        String lessonId = System.getProperty("lessonId");
        bjy.initModule();
        bjy.downloadPlayBack(lesson, print("downloadPlayBack"));
        // JavaScript asks for events before the answer comes back on the main thread.
        while (bjy.getDownloadTaskByLessonId(lessonId) == null && shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.sleep(5);
        }
        bjy.addDownLoadObserverWithLessonId(lessonId);
        // waitUntil runs the main looper between checks, so callbacks posted there reach js.calls.
        // The wait ends once some callback has arrived and the task is gone, finished or failed.
        waitUntil(() -> {
            DownloadTask task = bjy.getDownloadTaskByLessonId(lessonId);
            return !js.calls.isEmpty() && (task == null || task.getTaskStatus() == TaskStatus.Finish
                    || task.getTaskStatus() == TaskStatus.Error);
        });
        bjy.getDownloadInfo(lessonId, print("getDownloadInfo"));
        bjy.getDownloadListWithCallback(print("getDownloadListWithCallback"));
        bjy.toReplay(lesson);
        bjy.deleteDownloadWithLessonId(lessonId);
        // Querying after the delete prints what the module reports for a lesson it no longer
        // holds.
        bjy.getDownloadInfo(lessonId, print("getDownloadInfo"));
    }

    @Test
    public void talkfun() throws Exception {
        TalkfunModule talkfun = js.module("TalkfunModule");
        String lessonId = System.getProperty("lessonId");
        talkfun.initTFModule();
        // Here the observer is added before the download begins, unlike in bjy.
        talkfun.addDownLoadObserverWithLessonId(lessonId);
        talkfun.downloadPlayBack(System.getProperty("cdn"), lessonId, print("downloadPlayBack"));
        // The downloader is polled directly rather than through the module. The wait ends when it
        // has no entry for the lesson or its state is 5 or 3.
        waitUntil(() -> {
            DownloadInfoMode info = PlaybackDownloader.getInstance().getDownLoadInfo(lessonId);
            return info == null || info.state == 5 || info.state == 3;
        });
        talkfun.getDownloadInfo(lessonId, print("getDownloadInfo"));
        talkfun.getDownloadListWithCallback(print("getDownloadListWithCallback"));
        // The player keeps a study record while the lesson plays.
        new PlaybackWatchData(js.activity).cacheWatchData(lessonId, "watch-1", 60000,
                System.currentTimeMillis() - 60000, 0, 1, "example");
        talkfun.getUnsendStudyDataWithCallback(print("getUnsendStudyDataWithCallback"));
        // The keys given here are watch ids, which the watch data store uses as its record keys.
        WritableArray keys = new WritableNativeArray();
        keys.pushString("watch-1");
        talkfun.removeDataByKey(keys);
        talkfun.getUnsendStudyDataWithCallback(print("getUnsendStudyDataWithCallback"));
        talkfun.deleteDownloadWithLessonId(lessonId);
        talkfun.getDownloadInfo(lessonId, print("getDownloadInfo"));
    }

    @Test
    public void bindings() throws Exception {
        // The themed wrapper lets theme attributes in the layouts resolve against AppTheme.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(js.activity, R.style.AppTheme));
        BjyPbActivityPlaybackBinding playback = BjyPbActivityPlaybackBinding.inflate(inflater);
        // The two included-layout bindings are reached through the playback binding's fields,
        // because they have only bind and no inflate method.
        for (Object binding : new Object[]{playback, playback.albumEmptyView, playback.layoutWifi,
                BjyPbItemChatTextBinding.inflate(inflater), BjyPbItemChatImageBinding.inflate(inflater),
                BjyPbItemChatEmojiBinding.inflate(inflater), BjyPbLayoutControllerComponentBinding.inflate(inflater),
                FragmentTestBinding.inflate(inflater)}) {
            // The array holds Object, so getRoot is called by reflection. The printed class is the
            // root's runtime type, which for the two included layouts is TextView.
            View root = (View) binding.getClass().getMethod("getRoot").invoke(binding);
            System.out.println(binding.getClass().getSimpleName() + ": root " + root.getClass().getName());
            // getFields returns public fields only, which is where the bindings keep their views.
            // A null field would throw here on getClass.
            for (Field field : binding.getClass().getFields()) {
                System.out.println("  " + field.getName() + " " + field.get(binding).getClass().getName());
            }
        }
    }
}
