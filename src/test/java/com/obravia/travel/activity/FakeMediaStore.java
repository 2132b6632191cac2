/*
 * Content provider registered under MediaStore.AUTHORITY that answers every query with the paths
 * held in a static list, one row each, in the order given. install fills the list and registers
 * the provider. Inserts, deletes and updates change nothing.
 */
package com.obravia.travel.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the device's media store, holding the image paths a test puts in it. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Static, so it is shared by every provider instance and survives between tests until install
     * clears it.
     */
    static final List<String> images = new ArrayList<>();

    public static void install(String... paths) {
        images.clear();
        for (String path : paths) images.add(path);
        // From here on, any resolver query whose uri has this authority reaches query below.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Uri, projection, selection and sort order are ignored. The cursor always has the single
        // DATA column, and with no paths installed it is empty.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (String path : images) cursor.addRow(new Object[]{path});
        return cursor;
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
