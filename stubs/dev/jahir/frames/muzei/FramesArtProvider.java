package dev.jahir.frames.muzei;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Frames' FramesArtProvider, the Muzei art source, which is not served here. Muzei
 * queries it; it answers one row a wallpaper from the JSON at the app's string json_url (an array
 * of objects with name, author and url).
 */
public abstract class FramesArtProvider extends ContentProvider {

    private static final String[] COLUMNS = {"title", "byline", "persistent_uri"};

    private static final String TAG = "FramesArtProvider";

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Muzei's MuzeiArtProvider, which Frames' provider extends, serves artworks it has stored.
     * This stub instead downloads and parses json_url on every query, on the calling thread, and
     * answers an empty cursor on any failure.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String url = null;
        try {
            url = getContext().getString(getContext().getResources()
                    .getIdentifier("json_url", "string", getContext().getPackageName()));
            JSONArray wallpapers = new JSONArray(read(url));
            MatrixCursor rows = new MatrixCursor(COLUMNS);
            for (int i = 0; i < wallpapers.length(); i++) {
                JSONObject wallpaper = wallpapers.getJSONObject(i);
                rows.addRow(new Object[]{wallpaper.getString("name"),
                        wallpaper.getString("author"), wallpaper.getString("url")});
            }
            return rows;
        } catch (Exception e) {
            Log.w(TAG, "Could not load the wallpapers from " + url, e);
            return new MatrixCursor(COLUMNS);
        }
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
