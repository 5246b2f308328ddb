/*
 * The first test drives the watch data store end to end. An empty store reads null, and a cached
 * record shifts both its times by the offset argument. Caching the same watch id again replaces
 * its record, and a fresh reader sees the same files. Removal by watch id and removal of
 * everything follow. The second test uses ACache directly with small limits to show eviction from
 * the oldest record.
 */
package com.baijiayun.videoplayer.ui.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlaybackWatchDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recordsAreKeptByWatchIdOnServerTimeAndOutliveTheirReader() throws Exception {
        PlaybackWatchData data = new PlaybackWatchData(context);
        assertNull(data.getWatchData());
        long before = System.currentTimeMillis();
        data.cacheWatchData("L1", "w1", 60000, 1000000, 5000, 7, "小明");
        JSONObject record = new JSONObject(data.getWatchData()[0]);
        // The start is the given start plus the offset: 1000000 + 5000 = 1005000.
        assertEquals(1005000, record.getLong("startTime"));
        // The end is the clock at caching time plus the same 5000 offset, so once that offset is
        // subtracted it must fall between the clock readings taken around the call.
        long end = record.getLong("endTime") - 5000;
        assertTrue(end >= before && end <= System.currentTimeMillis());
        assertEquals("{\"lessonId\":\"L1\",\"watchId\":\"w1\",\"watchDuration\":60000,\"startTime\":1005000,\"endTime\":"
                + record.getLong("endTime") + ",\"userId\":7,\"userName\":\"小明\"}", data.getWatchData()[0]);

        data.cacheWatchData("L1", "w1", 90000, 1000000, 0, 7, "小明");
        // The slash in this watch id checks that keys become flat file names.
        data.cacheWatchData("L1", "w/2", 10000, 2000000, 0, 7, "小明");
        String[] again = new PlaybackWatchData(context).getWatchData();
        assertEquals(2, again.length);
        assertEquals(90000, new JSONObject(again[0]).getLong("watchDuration"));
        assertEquals("w/2", new JSONObject(again[1]).getString("watchId"));

        assertTrue(data.remove("w/2"));
        assertFalse(data.remove("w/2"));
        assertEquals(1, data.getWatchData().length);
        data.removeAll();
        assertNull(new PlaybackWatchData(context).getWatchData());
    }

    @Test
    public void theOldestRecordsGoPastTheSizeOrCountLimit() throws Exception {
        // Each {"k":"123456"} record is 14 bytes, so three make 42, over the 30 limit. The oldest,
        // a, is dropped to leave 28, which is why removing a finds nothing.
        ACache bySize = ACache.get(new File(context.getCacheDir(), "size"), 30, 10);
        for (String key : new String[]{"a", "b", "c"}) {
            bySize.put(key, new JSONObject().put("k", "123456"));
        }
        assertArrayEquals(new String[]{"{\"k\":\"123456\"}", "{\"k\":\"123456\"}"}, bySize.getAllAsString());
        assertFalse(bySize.remove("a"));

        // With a count limit of 2, the third put evicts k1, leaving n 2 and n 3 in age order.
        ACache byCount = ACache.get(new File(context.getCacheDir(), "count"), 1000, 2);
        for (int i = 1; i <= 3; i++) {
            byCount.put("k" + i, new JSONObject().put("n", i));
        }
        assertArrayEquals(new String[]{"{\"n\":2}", "{\"n\":3}"}, byCount.getAllAsString());
    }
}
