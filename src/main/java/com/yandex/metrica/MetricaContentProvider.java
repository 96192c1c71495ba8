package com.yandex.metrica;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

abstract public class MetricaContentProvider extends ContentProvider {
    private SQLiteOpenHelper dbHelper;
    public final static String authoritySuffix = MetricaContentProvider.class.getSimpleName();
    public final static String deviceIdUriFormat = "content://%s."+authoritySuffix+"/" + "DEVICE_ID";
    private UriMatcher uriMatcher;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The match result is discarded; no rows are removed and 0 is returned.
        uriMatcher.match(uri);
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The match result is discarded; nothing is inserted and null is returned.
        uriMatcher.match(uri);
        return null;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new SQLiteOpenHelper(getContext(), "metrica_data.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase sqLiteDatabase) {
                sqLiteDatabase.execSQL("CREATE TABLE " + "device_id_info" + " (" +
                        "DEVICE_ID" + " TEXT" +
                        " );");
                // The ContentValues is empty, so the nullColumnHack "DEVICE_ID" lets SQLite insert
                // one row with a NULL id; update depends on this row existing.
                sqLiteDatabase.insert("device_id_info", "DEVICE_ID", new ContentValues());
            }

            @Override
            public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            }
        };
        // The authority is derived from the hosting app's package, so each app that subclasses
        // this provider gets its own authority.
        String authority = getContext().getPackageName() + "." + authoritySuffix;
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // code 0: the single device id row
        uriMatcher.addURI(authority, "DEVICE_ID", 0);
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        int code = uriMatcher.match(uri);
        switch (code){
            case 0:{
                // Returns every row, which is the one row created in onCreate. An unmatched URI
                // leaves cursor null.
                cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM "+ "device_id_info", null);
                break;
            }
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = uriMatcher.match(uri);
        switch (code){
            case 0:{
                String deviceId = values.getAsString("DEVICE_ID");
                SQLiteDatabase database = dbHelper.getWritableDatabase();
                // The statement has no WHERE clause, so it overwrites the single row. The id is
                // bound as an argument rather than spliced into the SQL, and the method returns 0
                // whether or not a row changed.
                database.execSQL("UPDATE "+ "device_id_info" + " SET "+ "DEVICE_ID" + " = ?", new Object[]{deviceId});
                break;
            }
        }
        return 0;
    }
}
