/*
 * Both lists are static and never reset here, so each test clears them before use and reads them
 * afterwards. Robolectric creates the provider instance through setupContentProvider. Writes are
 * accepted but ignored.
 */
package com.quavafen.wallpaper.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test-only host stand-in for the device's media provider: one row per value, every column holding it; no thumbnails. */
public class TestMediaProvider extends ContentProvider {
    /**
     * This list is static, so the test and the provider instance Robolectric creates share it. A
     * null or non-numeric string put here reaches every column, including ids.
     */
    public static final List<String> values = new ArrayList<>();
    public static final List<Cursor> thumbnails = new ArrayList<>();

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // This check comes first, so thumbnail lookups never receive the media rows. The empty
        // cursor keeps the caller's columns, so lookups by column name still succeed.
        if (uri.getPath().contains("thumbnails")) {
            Cursor none = new MatrixCursor(projection);
            thumbnails.add(none);
            return none;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String value : values) {
            // The caller must pass a projection, because each row gets exactly one cell per
            // requested column.
            Object[] row = new Object[projection.length];
            Arrays.fill(row, value);
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports successful creation, since there is nothing to set up.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
