/*
 * Stands in for the platform's MediaStore provider (authority "media"), which Robolectric does not
 * have: keeps the image and video rows of every volume in an in-memory SQLite table and answers
 * insert, query, update and delete on content://media/<volume>/{images,video}/media[/<id>] (and
 * queries on content://media/<volume>/file[/<id>], the images and videos together) with the
 * caller's selection and arguments. The volume "external" means every volume; inserts into it go to
 * the primary one. An item's file is opened at its relative path and display name under the
 * external storage directory. Registered by the host: Robolectric.setupContentProvider(MediaProvider.class, "media").
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaProvider extends ContentProvider {
    private static final String TABLE = "files";
    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE " + TABLE + " (" + FileColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + FileColumns.VOLUME_NAME + " TEXT, " + FileColumns.MEDIA_TYPE + " INTEGER, "
                + FileColumns.RELATIVE_PATH + " TEXT, " + FileColumns.DISPLAY_NAME + " TEXT, "
                + FileColumns.MIME_TYPE + " TEXT, " + FileColumns.IS_PENDING + " INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String volume = MediaStore.getVolumeName(uri);
        if (MediaStore.VOLUME_EXTERNAL.equals(volume)) {
            volume = MediaStore.VOLUME_EXTERNAL_PRIMARY;
        }
        ContentValues row = new ContentValues(values);
        row.put(FileColumns.VOLUME_NAME, volume);
        int mediaType = mediaType(uri);
        row.put(FileColumns.MEDIA_TYPE, mediaType);
        long id = mDb.insertOrThrow(TABLE, null, row);
        return ContentUris.withAppendedId(mediaType == FileColumns.MEDIA_TYPE_IMAGE
                ? MediaStore.Images.Media.getContentUri(volume) : MediaStore.Video.Media.getContentUri(volume), id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>();
        return mDb.query(TABLE, projection, where(uri, selection, selectionArgs, args), args.toArray(new String[0]),
                null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        return mDb.update(TABLE, values, where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        return mDb.delete(TABLE, where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[] {FileColumns.RELATIVE_PATH, FileColumns.DISPLAY_NAME},
                null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("No item " + uri);
            }
            File file = new File(Environment.getExternalStorageDirectory(),
                    cursor.getString(0) + cursor.getString(1));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /* The rows the uri names (collection of one volume and media type, or one item), narrowed by the selection. */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        boolean files = uri.getPathSegments().size() >= 2 && "file".equals(uri.getPathSegments().get(1));
        StringBuilder where = new StringBuilder(files ? "1" : FileColumns.MEDIA_TYPE + "=?");
        if (!files) {
            args.add(String.valueOf(mediaType(uri)));
        }
        String volume = MediaStore.getVolumeName(uri);
        if (!MediaStore.VOLUME_EXTERNAL.equals(volume)) {
            where.append(" AND " + FileColumns.VOLUME_NAME + "=?");
            args.add(volume);
        }
        int idIndex = files ? 2 : 3;
        if (uri.getPathSegments().size() > idIndex) {
            where.append(" AND " + FileColumns._ID + "=?");
            args.add(uri.getPathSegments().get(idIndex));
        }
        if (selection != null) {
            where.append(" AND (").append(selection).append(')');
        }
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        return where.toString();
    }

    private static int mediaType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() >= 3 && "media".equals(segments.get(2))) {
            if ("images".equals(segments.get(1))) {
                return FileColumns.MEDIA_TYPE_IMAGE;
            } else if ("video".equals(segments.get(1))) {
                return FileColumns.MEDIA_TYPE_VIDEO;
            }
        }
        throw new IllegalArgumentException("Unknown URL " + uri);
    }
}
