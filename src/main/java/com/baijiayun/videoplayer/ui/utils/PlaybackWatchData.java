/*
 * Stores one JSON record per playback viewing in a disk cache under the app's cache directory,
 * keyed by watch id. Every public method first calls ensureACache, which opens the cache on first
 * use, so the methods can be called in any order. cacheWatchData writes a record with its times
 * shifted to server time. getWatchData returns every stored record as a string, and remove and
 * removeAll delete one record or all of them.
 */
package com.baijiayun.videoplayer.ui.utils;

import android.content.Context;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用戶回放觀看時長數據
 */
public class PlaybackWatchData {

    private static final String CACHE_PLAYBACK_DATA_FILE_NAME = "playback_user_cache_study_data";

    private static final int CACHE_PLAYBACK_DATA_MAX_COUNT = Integer.MAX_VALUE;

    /**
     * 50 * 1000 * 1000 evaluates to 50,000,000 and is passed as the size argument of ACache.get.
     */
    private static final int CACHE_PLAYBACK_DATA_MAX_SIZE = 50 * 1000 * 1000;

    /**
     * Stays null until the first call to ensureACache, then is reused for the life of this object.
     */
    private ACache cache;

    Context reactContext;

    public PlaybackWatchData(Context context) {

        this.reactContext=context;
    }

    private void ensureACache() {
        if (cache == null) {
            cache = ACache.get(new File(reactContext.getCacheDir(), CACHE_PLAYBACK_DATA_FILE_NAME), CACHE_PLAYBACK_DATA_MAX_SIZE, CACHE_PLAYBACK_DATA_MAX_COUNT);
        }
    }

    public void cacheWatchData(String lessonId, String watchId, long durationMs, long localCurrentTimeMs, long serverLocalDiffTime, long userIdL, String userName) {
        ensureACache();
        // Both timestamps are shifted by the same server offset. For example, localCurrentTimeMs
        // 1000 with serverLocalDiffTime 500 gives startTime 1500, while endTime uses the device
        // clock at the moment of this call.
        long startTime = localCurrentTimeMs + serverLocalDiffTime;
        long endTime = System.currentTimeMillis() + serverLocalDiffTime;
        // If building the JSON throws JSONException, the catch block is empty, so nothing is
        // stored and the caller is not told.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("lessonId", lessonId);
            jsonObject.put("watchId", watchId);
            jsonObject.put("watchDuration", durationMs);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            jsonObject.put("userId", userIdL);
            jsonObject.put("userName", userName);
            cache.put(watchId, jsonObject);
        } catch (JSONException e) {
        }
    }

    public String[] getWatchData() {
        ensureACache();
        return cache.getAllAsString();
    }

    public void removeAll() {
        ensureACache();
        cache.clear();
    }

    public boolean remove(String id) {
        ensureACache();
        return cache.remove(id);
    }


}
