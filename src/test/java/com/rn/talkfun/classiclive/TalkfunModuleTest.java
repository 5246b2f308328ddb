/*
 * Drives TalkfunModule through JsSide under Robolectric. It covers a download into talkfun_offline
 * under the activity's files folder, with progress events that carry state codes (1 running, 2
 * paused, 5 done), a restart by destroy then init, the answers downloadPlayBack gives for each
 * kind of lesson, and study records read from the PlaybackWatchData cache. Each test builds a
 * fresh JsSide and module, and stop calls destroyTFModule after each one. Answers are read through
 * js.last() and js.calls, with an empty string for success.
 */
package com.rn.talkfun.classiclive;

import static com.gallavio.JsSide.events;
import static com.gallavio.JsSide.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baijiayun.videoplayer.ui.utils.PlaybackWatchData;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.gallavio.JsSide;
import com.talkfun.sdk.offline.PlaybackDownloader;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TalkfunModuleTest {
    @Rule
    public TemporaryFolder cloud = new TemporaryFolder();

    private JsSide js;
    private TalkfunModule talkfun;

    @Before
    public void start() {
        js = new JsSide();
        talkfun = js.module("TalkfunModule");
    }

    @After
    public void stop() {
        talkfun.destroyTFModule();
    }

    private String info(String lessonId) {
        talkfun.getDownloadInfo(lessonId, js.callback());
        return js.last().toString();
    }

    private void list() {
        talkfun.getDownloadListWithCallback(js.callback());
    }

    @Test
    public void downloadRunsToStateFiveAndSurvivesARestartThenIsListedAndDeleted() throws Exception {
        // 20000 seeded bytes, so the expected events go 0, then 8192, and end at 20000 with state
        // 5 and finishNum 1.
        byte[] playback = new byte[20000];
        new java.util.Random(3).nextBytes(playback);
        File source = cloud.newFile("t1.mp4");
        Files.write(source.toPath(), playback);
        talkfun.initTFModule();
        // The observer is added before the download starts, so the event list begins with the
        // state-1 event at finishSize 0 that the test checks.
        talkfun.addDownLoadObserverWithLessonId("T1");
        talkfun.downloadPlayBack(source.toURI().toString(), "T1", js.callback());
        assertEquals("", js.last());
        String done = "{state=5, finishSize=20000.0, totalSize=20000.0, totalNum=1.0, finishNum=1.0}";
        waitUntil(() -> events("onDownloadProgressT1").contains(done));
        List<String> events = events("onDownloadProgressT1");
        assertEquals("{state=1, finishSize=0.0, totalSize=20000.0, totalNum=1.0, finishNum=0.0}", events.get(0));
        assertEquals("{state=1, finishSize=8192.0, totalSize=20000.0, totalNum=1.0, finishNum=0.0}", events.get(1));
        assertEquals(done, events.get(events.size() - 1));
        // The finished file is named after the lesson id under talkfun_offline.
        assertArrayEquals(playback, Files.readAllBytes(new File(js.activity.getFilesDir(), "talkfun_offline/T1").toPath()));

        // destroyTFModule followed by initTFModule acts as a restart, so info and list must come
        // from saved data. Token and title are null because neither was given.
        talkfun.destroyTFModule();
        talkfun.initTFModule();
        assertEquals("{isHasInfo=true, state=5, token=null}", info("T1"));
        list();
        assertEquals("[{id=T1, lessonId=T1, totalSize=20000.0, downloadSize=20000.0, title=null, state=5, duration=0, "
                + "type=TALK_FUN}]", js.last().toString());

        // Deletion must clear the info, the list entry and the file.
        talkfun.deleteDownloadWithLessonId("T1");
        assertEquals("{isHasInfo=false}", info("T1"));
        list();
        assertEquals("[]", js.last().toString());
        assertFalse(new File(js.activity.getFilesDir(), "talkfun_offline/T1").exists());
    }

    @Test
    public void downloadPlayBackAnswersForNewKnownPausedAndTooLargeLessons() throws Exception {
        talkfun.initTFModule();
        String slow = JsSide.slowSource(new byte[300], 300);
        talkfun.downloadPlayBack(slow, "T2", js.callback());
        assertEquals("", js.last());
        talkfun.downloadPlayBack(slow, "T2", js.callback());
        // A second call for a lesson already downloading answers with a fixed message instead of
        // "".
        assertEquals("已在下载列表中", js.last());

        waitUntil(() -> PlaybackDownloader.getInstance().getDownLoadInfo("T2").finishSize > 0);
        talkfun.pauseDownload("T2", js.callback());
        // State 2 after pause. The list stays empty because only state-5 lessons are shown.
        assertEquals(2, PlaybackDownloader.getInstance().getDownLoadInfo("T2").state);
        list();
        assertEquals("[]", js.last().toString());
        // A paused lesson is resumed with an empty answer and then runs to state 5 with all 300
        // bytes.
        talkfun.downloadPlayBack(slow, "T2", js.callback());
        assertEquals("", js.last());
        waitUntil(() -> PlaybackDownloader.getInstance().getDownLoadInfo("T2").state == 5);
        assertEquals(300, PlaybackDownloader.getInstance().getDownLoadInfo("T2").finishSize);
        // A finished lesson gets the same fixed message as one still downloading.
        talkfun.downloadPlayBack(slow, "T2", js.callback());
        assertEquals("已在下载列表中", js.last());

        // For the source built with 1L << 60, the answer is a fixed message and no info is kept
        // for T3.
        talkfun.downloadPlayBack(JsSide.slowSource(new byte[0], 1L << 60), "T3", js.callback());
        assertEquals("内存不足", js.last());
        assertEquals("{isHasInfo=false}", info("T3"));
        // Any other failure passes its message on.
        talkfun.downloadPlayBack(new File(cloud.getRoot(), "none.mp4").toURI().toString(), "T5", js.callback());
        assertTrue(js.last().toString(), js.last().toString().contains("none.mp4"));
    }

    @Test
    public void studyRecordsComeFromTheWatchDataCache() {
        // Before initTFModule the call answers with one fixed message. After init, with an empty
        // cache, it answers with another and passes null as the second argument.
        talkfun.getUnsendStudyDataWithCallback(js.callback());
        assertEquals("未初始化", js.last());

        talkfun.initTFModule();
        talkfun.getUnsendStudyDataWithCallback(js.callback());
        assertEquals("没有数据", js.last());
        assertNull(js.calls.get(js.calls.size() - 1).get(1));

        PlaybackWatchData player = new PlaybackWatchData(js.activity);
        // Two records cached under T4. The answer's watchData is a JSON list that keeps w1 before
        // w2.
        player.cacheWatchData("T4", "w1", 60000, 1000, 0, 7, "小明");
        player.cacheWatchData("T4", "w2", 30000, 2000, 0, 7, "小明");
        talkfun.getUnsendStudyDataWithCallback(js.callback());
        assertEquals("", js.last());
        String records = js.calls.get(js.calls.size() - 1).get(1).toString();
        assertTrue(records, records.matches("\\{watchData=\\[\\{\"lessonId\":\"T4\",\"watchId\":\"w1\".*\"w2\".*]}"));

        WritableArray keys = new WritableNativeArray();
        keys.pushString("w1");
        // Removing key w1 leaves one record, and removeStudyData then clears the rest, so the
        // no-data message returns.
        talkfun.removeDataByKey(keys);
        assertEquals(1, player.getWatchData().length);
        talkfun.removeStudyData();
        talkfun.getUnsendStudyDataWithCallback(js.callback());
        assertEquals("没有数据", js.last());
    }
}
