/*
 * Drives BjyModule through the JsSide helper under Robolectric. It checks the download, restart,
 * listing, replay and deletion of a Baijiayun playback served from a temporary folder. start
 * writes a seeded video and signal under 1001_0_-1 and points bjy.playback.source at that folder,
 * and stop clears the property. Each test calls module methods with js.callback() and reads the
 * answers through js.last(), js.calls and events(), where an empty string is the success answer
 * these tests expect. Other tests cover paused, unknown and missing playbacks, and how lesson maps
 * parse into LessonData.
 */
package com.rn.bjy;

import static com.gallavio.JsSide.events;
import static com.gallavio.JsSide.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.gallavio.JsSide;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BjyModuleTest {
    @Rule
    public TemporaryFolder cloud = new TemporaryFolder();

    /**
     * The 50000 video bytes plus the 3 signal bytes give the totalSize of 50003 in progress
     * events, while the download list reports only the video's 50000.
     */
    private final byte[] video = new byte[50000];
    private final byte[] signal = {1, 2, 3};
    private JsSide js;
    private BjyModule bjy;

    @Before
    public void start() throws Exception {
        // The fixed seed makes the bytes the same on every run, so the file read back after a
        // restart can be compared byte for byte.
        new java.util.Random(7).nextBytes(video);
        // The folder name follows the roomId_sessionId_version layout the stub manager looks up,
        // with version -1 because lesson() sets no version.
        File playback = cloud.newFolder("1001_0_-1");
        Files.write(new File(playback, "720p.mp4").toPath(), video);
        Files.write(new File(playback, "signal").toPath(), signal);
        // A file: URI of the folder root, which the stub DownloadManager reads as its base address
        // when it makes a task.
        System.setProperty("bjy.playback.source", cloud.getRoot().toURI().toString());
        js = new JsSide();
        bjy = js.module("BjyModule");
        bjy.initModule();
    }

    @After
    public void stop() {
        // Cleared so a value set here or by a test cannot reach another test class.
        System.clearProperty("bjy.playback.source");
    }

    private static WritableMap lesson(String roomId, String lessonId) {
        WritableMap lesson = Arguments.createMap();
        lesson.putString("roomId", roomId);
        lesson.putString("sessionId", "0");
        lesson.putString("lessonId", lessonId);
        lesson.putString("lessonName", "第一课");
        lesson.putString("userName", "小明");
        lesson.putString("userId", "u9");
        return lesson;
    }

    private String info(String lessonId) {
        bjy.getDownloadInfo(lessonId, js.callback());
        return js.last().toString();
    }

    /**
     * Gives the newest message under the tag, which is the room the last toReplay call opened.
     */
    private static String log(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void downloadRunsToFinishAndSurvivesARestartThenIsListedReplayedAndDeleted() throws Exception {
        bjy.downloadPlayBack(lesson("1001", "L1"), js.callback());
        // The task is made on an io thread, so this polls until it exists before the observer is
        // added by lesson id.
        while (bjy.getDownloadTaskByLessonId("L1") == null) {
            Thread.sleep(5);
        }
        bjy.addDownLoadObserverWithLessonId("L1");
        waitUntil(() -> events("onDownloadProgressL1").contains("{state=Finish}"));
        assertEquals("", js.last());
        List<String> events = events("onDownloadProgressL1");
        // The first event stops at 8192 because the stub task copies in 8192-byte buffers. The
        // second-to-last event reaches the full 50003, and the Finish event follows it.
        assertEquals("{state=Downloading, finishSize=8192.0, totalSize=50003.0}", events.get(0));
        assertEquals("{state=Downloading, finishSize=50003.0, totalSize=50003.0}", events.get(events.size() - 2));

        // Calling initModule again acts as a restart. The task must still be found by room 1001,
        // session 0 and version -1, and its file must match the seeded bytes.
        bjy.initModule();
        DownloadTask task = bjy.getDownloadTask(1001, 0, -1);
        assertArrayEquals(video, Files.readAllBytes(new File(task.getVideoDownloadInfo().targetPath).toPath()));
        assertEquals("{isHasInfo=true, state=Finish}", info("L1"));
        bjy.getDownloadListWithCallback(js.callback());
        // A regex because the id changes from run to run. The stub sets playbackId from the clock.
        assertTrue(js.last().toString().matches("\\[\\{id=.*, lessonId=L1, totalSize=50000.0, downloadSize=50000.0, "
                + "title=第一课, state=Finish, duration=0.0, type=BAIJIAYUN}]"));

        // Replaying a finished lesson names the lesson in customPlaybackStr and opens a local room
        // from the video and signal paths.
        bjy.toReplay(lesson("1001", "L1"));
        assertEquals("L1", BJYPlayerSDK.customPlaybackStr);
        assertEquals("local room of lesson L1: " + task.getVideoDownloadInfo().targetPath + " with "
                + task.getSignalDownloadInfo().targetPath + " for 小明 (u9)", log("PBRoomUI"));

        // Deletion must drop both the module's info and the video file on disk.
        bjy.deleteDownloadWithLessonId("L1");
        assertEquals("{isHasInfo=false}", info("L1"));
        assertFalse(new File(task.getVideoDownloadInfo().targetPath).exists());
    }

    @Test
    public void onlyNewOrPausedTasksRestartAndOnlyFinishedOnesAreListedAndPlayedHere() throws Exception {
        // A slow source, so the task is still unfinished when the next calls are made.
        System.setProperty("bjy.playback.source", JsSide.slowSource(new byte[200], 200));
        bjy.downloadPlayBack(lesson("2002", "L2"), js.callback());
        while (bjy.getDownloadTaskByLessonId("L2") == null) {
            Thread.sleep(5);
        }
        // Not started yet: the main thread has not run the subscriber.
        bjy.downloadPlayBack(lesson("2002", "L2"), js.callback());
        assertEquals("", js.last());
        // A task that has not finished replays online, with room 2002, session 0 and version -1.
        bjy.toReplay(lesson("2002", "L2"));
        assertEquals("online room 2002 session 0 version -1 for 小明 (u9)", log("PBRoomUI"));

        DownloadTask task = bjy.getDownloadTaskByLessonId("L2");
        // Waiting for some bytes first means pause stops a running transfer. The stub pause joins
        // the thread, so the status is Pause at once.
        waitUntil(() -> task.getDownloadedLength() > 0);
        bjy.pauseDownload("L2", js.callback());
        assertEquals(TaskStatus.Pause, task.getTaskStatus());
        bjy.getDownloadListWithCallback(js.callback());
        // The list holds only finished tasks, so a paused one is not shown.
        assertEquals("[]", js.last().toString());
        bjy.downloadPlayBack(lesson("2002", "L2"), js.callback());
        waitUntil(() -> task.getTaskStatus() == TaskStatus.Finish);
        // 400 is the video and signal lengths together, since getDownloadedLength sums both.
        assertEquals(400, task.getDownloadedLength());

        int calls = js.calls.size();
        bjy.downloadPlayBack(lesson("2002", "L2"), js.callback());
        // A lesson whose task is already finished gets no callback at all.
        assertEquals(calls, js.calls.size());
        // Another lesson of the same playback gets the finished task and a Finish event a second later.
        bjy.downloadPlayBack(lesson("2002", "L3"), js.callback());
        waitUntil(() -> events("onDownloadProgressL3").contains("{state=Finish}"));
        assertEquals(calls + 1, js.calls.size());
        bjy.getDownloadListWithCallback(js.callback());
        assertTrue(js.last().toString().contains("lessonId=L2"));

        // A lesson with no task: nothing to start or pause, and each call still answers.
        bjy.startDownload("L9", js.callback());
        assertEquals("", js.last());
        bjy.pauseDownload("L9", js.callback());
        assertEquals("", js.last());
    }

    @Test
    public void aDownloadThatCannotStartPassesItsMessageOn() throws Exception {
        bjy.downloadPlayBack(lesson("3003", "L4"), js.callback());
        waitUntil(() -> !js.calls.isEmpty());
        // No 3003_0_-1 folder exists, so the error message comes back through the callback and
        // also shows as the latest toast.
        assertEquals("playback 3003_0_-1 not found at " + cloud.getRoot().toURI(), js.last());
        assertEquals(js.last(), ShadowToast.getTextOfLatestToast());

        System.clearProperty("bjy.playback.source");
        bjy.downloadPlayBack(lesson("1001", "L5"), js.callback());
        waitUntil(() -> js.calls.size() == 2);
        assertEquals("no playback source: set bjy.playback.source", js.last());
    }

    @Test
    public void parseReadableMapKeepsDefaultsForWhatIsAbsentOrBad() {
        // An empty map keeps the defaults: version -1 and roomIdStr "0".
        LessonData none = bjy.parseReadableMap(Arguments.createMap());
        assertEquals(-1, none.version);
        assertEquals("0", none.roomIdStr);

        // "12a", " 5", "v2" and "soon" do not parse, so the number fields become 0 and versionStr
        // becomes "0", while lessonId is still read.
        WritableMap bad = lesson("12a", "L6");
        bad.putString("sessionId", " 5");
        bad.putString("version", "v2");
        bad.putString("serverDiffTime", "soon");
        LessonData badIds = bjy.parseReadableMap(bad);
        assertEquals(0, badIds.roomId);
        assertEquals(0, badIds.sessionId);
        assertEquals("0", badIds.versionStr);
        assertEquals(0, badIds.version);
        assertEquals(0.0, badIds.serverDiffTime, 0);
        assertEquals("L6", badIds.lessonId);

        // 3000000000 is above Integer.MAX_VALUE (2147483647). The test expects version to stay -1
        // and the later fields token and lessonId to stay null, although roomId is read.
        WritableMap overflow = lesson("1001", "L7");
        overflow.putString("version", "3000000000");
        overflow.putString("token", "t");
        LessonData stopped = bjy.parseReadableMap(overflow);
        assertEquals(1001, stopped.roomId);
        assertEquals(-1, stopped.version);
        assertEquals(null, stopped.token);
        assertEquals(null, stopped.lessonId);

        WritableMap good = lesson("1001", "L8");
        good.putString("version", "3");
        // serverDiffTime may come as a number: 250 put as a double is read back as 250.
        good.putDouble("serverDiffTime", 250);
        LessonData parsed = bjy.parseReadableMap(good);
        assertEquals(3, parsed.version);
        assertEquals(250, parsed.serverDiffTime, 0);
        assertNotNull(parsed.userName);
    }
}
