/*
 * Serves search suggestions for city names from the world-clock city database. query takes the
 * last path segment of the suggestion URI, lowercases it, and runs a prefix LIKE search on the
 * data table. It returns columns aliased to the SearchManager suggestion names. Errors are logged
 * and answered with a null cursor. Every write method is a no-op, so the provider is read-only.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.worldclock.clockDb;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.data.CityDatabase;
import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.data.CityRepository;

public class CitySearchSuggestionProvider extends ContentProvider {

    static {
        Uri.parse("content://com.garrerel.android.app.alarm.clock.provider");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // For example, a last segment "Lon" becomes "lon" and then the pattern "lon%", matching
        // cities that start with those letters.
        String query = uri.getLastPathSegment().toLowerCase();
        Cursor cursor = null;

        // The repository singleton is used as a CityDatabase, and its database field is queried
        // directly.
        CityDatabase cityDatabase = CityRepository.getInstance(getContext());
        try {
            // The aliases make the search UI show the city as the first line and the country as
            // the second, and hand the row _id back as the suggestion's intent extra data.
            cursor = cityDatabase.database.rawQuery("select _id, city AS " + SearchManager.SUGGEST_COLUMN_TEXT_1
                    + ", country AS " + SearchManager.SUGGEST_COLUMN_TEXT_2
                    + ", _id AS " + SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA + "  "
                    + "from data where city like ?;", new String[]{query + "%"});
        } catch (Exception e) {
            Log.e("world clock", "Error getting Timezone for city : " + e.getMessage());
            // cursor is still null here, so callers get null on failure.
            return cursor;
        }

        Log.i("world clock", "query cursor result: " + cursor.getCount());
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Inserts are ignored and return null, and update and delete below report zero rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
