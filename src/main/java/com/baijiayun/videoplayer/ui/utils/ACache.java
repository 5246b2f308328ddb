/*
 * JSON records are stored as files in one folder, with each key URL-encoded into a flat file name.
 * The private records helper lists the folder sorted by modification time, and put, getAllAsString
 * and clear all go through it, so the file timestamps alone define which record is oldest. put
 * writes the file first, then stamps its time, then trims from the oldest end. remove builds the
 * file name the same way put does, so it finds the same file.
 */
package com.baijiayun.videoplayer.ui.utils;

import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Records kept as files in one folder, one file a key, so they outlive the app. Past the size
 * limit or the count limit, the oldest records go first.
 */
public class ACache {
    private final File folder;
    private final long maxSize;
    private final int maxCount;

    private ACache(File folder, long maxSize, int maxCount) {
        this.folder = folder;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        folder.mkdirs();
    }

    public static ACache get(File folder, long maxSize, int maxCount) {
        return new ACache(folder, maxSize, maxCount);
    }

    public void put(String key, JSONObject value) {
        File[] records = records();
        // Encoding turns a key such as w/2 into one file name inside the folder instead of a path
        // to a subfolder.
        File file = new File(folder, URLEncoder.encode(key, StandardCharsets.UTF_8));
        try {
            Files.write(file.toPath(), value.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("ACache", "cannot write " + file, e);
            return;
        }
        // The file clock may not tell apart records written in the same instant.
        long newest = records.length == 0 ? 0 : records[records.length - 1].lastModified() + 1;
        // Example: if the newest existing record is stamped 5000 and the clock also reads 5000,
        // the new file gets 5001, so it still sorts last.
        file.setLastModified(Math.max(System.currentTimeMillis(), newest));
        records = records();
        long size = 0;
        for (File record : records) {
            size += record.length();
        }
        // Records are deleted from index 0, the oldest, until both limits hold. records.length - i
        // counts the records left. Example: with a 30-byte limit and three 14-byte records, the
        // size of 42 drops to 28 after one delete.
        for (int i = 0; (size > maxSize || records.length - i > maxCount) && i < records.length; i++) {
            size -= records[i].length();
            records[i].delete();
        }
    }

    /** Every record, oldest first, or null when there is none. */
    public String[] getAllAsString() {
        File[] records = records();
        if (records.length == 0) {
            return null;
        }
        String[] values = new String[records.length];
        for (int i = 0; i < records.length; i++) {
            try {
                values[i] = new String(Files.readAllBytes(records[i].toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                // A record that cannot be read stays null in its slot, and the other records are
                // still returned.
                Log.e("ACache", "cannot read " + records[i], e);
            }
        }
        return values;
    }

    public boolean remove(String key) {
        return new File(folder, URLEncoder.encode(key, StandardCharsets.UTF_8)).delete();
    }

    public void clear() {
        for (File record : records()) {
            record.delete();
        }
    }

    private File[] records() {
        File[] records = folder.listFiles();
        if (records == null) {
            return new File[0];
        }
        Arrays.sort(records, Comparator.comparingLong(File::lastModified));
        return records;
    }
}
