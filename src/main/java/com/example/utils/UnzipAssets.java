/*
 * Streams one zip from the APK's assets entry by entry, recreating directories and writing each
 * file under getFilesDir().
 */
package com.example.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Releases an asset archive into the app's files directory, keeping the entries' folders and
 * overwriting what is there.
 */
public class UnzipAssets {

    public static void releaseData(Context context, String assetName) {
        File root = context.getFilesDir();
        byte[] buffer = new byte[8192];
        try (InputStream in = context.getAssets().open(assetName);
             ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made here as well, because an archive may list a file without
                // a separate directory entry before it.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    // read returns -1 at the current entry's end, so this loop never spills into
                    // the next entry.
                    while ((n = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            // Any I/O failure stops the whole release and is only logged; files already written
            // stay, and the caller is not told.
            Log.e("UnzipAssets", "releaseData failed: " + assetName, e);
        }
    }
}
