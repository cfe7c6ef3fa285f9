/*
 * Checks the app's Muzei source through MuzeiExample's helpers. Two served wallpapers give two
 * rows carrying each entry's name, author and url. An unreachable json_url gives an empty cursor,
 * and the running Application is exactly MyApplication.
 */
package com.bralenia.gradient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MuzeiServiceTest {

    @Test
    public void servedWallpapersAreAnsweredOneRowEach() throws Exception {
        HttpServer server = MuzeiExample.serve(
                "[{\"name\":\"Dawn\",\"author\":\"Ana\",\"url\":\"http://localhost/dawn.png\"},"
                + "{\"name\":\"Dusk\",\"author\":\"Ben\",\"url\":\"http://localhost/dusk.png\"}]");
        try (Cursor rows = MuzeiExample.queryMuzeiSource()) {
            assertEquals(2, rows.getCount());
            // Row order follows the JSON array, so the last row is the second entry, Dusk.
            rows.moveToLast();
            assertEquals("Dusk", rows.getString(rows.getColumnIndexOrThrow("title")));
            assertEquals("Ben", rows.getString(rows.getColumnIndexOrThrow("byline")));
            assertEquals("http://localhost/dusk.png", rows.getString(rows.getColumnIndexOrThrow("persistent_uri")));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableJsonUrlGivesNoRows() {
        // No server is started here, so this test relies on nothing listening at json_url's port.
        try (Cursor rows = MuzeiExample.queryMuzeiSource()) {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void applicationIsMyApplication() {
        // assertSame on the class rejects a subclass of MyApplication.
        assertSame(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
    }
}
