/*
 * Lets the app's Muzei provider be queried without Muzei. serve() answers with a fixed JSON body
 * on localhost, at the port and path of R.string.json_url. queryMuzeiSource() asks the content
 * authority in MUZEI_SOURCE, which Robolectric routes to the provider registered for it.
 * MuzeiServiceTest reuses both helpers, so each server must be stopped before the next serve()
 * binds the same port.
 */
package com.bralenia.gradient;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Start example in place of Muzei, not a test (run with mvn test -Dtest=MuzeiExample): serves a
 * wallpapers JSON at the app's json_url and asks MuzeiService for its artworks as Muzei would.
 */
@RunWith(RobolectricTestRunner.class)
public class MuzeiExample {

    static final Uri MUZEI_SOURCE = Uri.parse("content://com.bralenia.gradient.muzei");

    /** Asks MuzeiService for its artworks through the ContentResolver, as Muzei does. */
    static Cursor queryMuzeiSource() {
        return RuntimeEnvironment.getApplication().getContentResolver()
                .query(MUZEI_SOURCE, null, null, null, null);
    }

    /** Serves json at the app's json_url until the returned server is stopped. */
    static HttpServer serve(String json) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        URI url = URI.create(app.getString(R.string.json_url));
        // Only the port of json_url is used, and the host is always localhost; a json_url without
        // a port gives getPort() -1, which InetSocketAddress rejects. A backlog of 0 takes the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
        // Contexts match by path prefix, and every matching request gets the same body.
        server.createContext(url.getPath(), exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // The server answers on its own thread, which the query needs because it blocks the test
        // thread.
        server.start();
        return server;
    }

    @Test
    public void askForArtworks() throws Exception {
        HttpServer server = serve("[{\"name\":\"Dawn\",\"author\":\"Ana\",\"url\":\"http://localhost/dawn.png\"},"
                + "{\"name\":\"Dusk\",\"author\":\"Ben\",\"url\":\"http://localhost/dusk.png\"},"
                + "{\"name\":\"Night\",\"author\":\"Cy\",\"url\":\"http://localhost/night.png\"}]");
        try (Cursor artworks = queryMuzeiSource()) {
            while (artworks.moveToNext()) {
                System.out.println("Artwork: " + artworks.getString(artworks.getColumnIndexOrThrow("title"))
                        + " by " + artworks.getString(artworks.getColumnIndexOrThrow("byline"))
                        + " at " + artworks.getString(artworks.getColumnIndexOrThrow("persistent_uri")));
            }
        } finally {
            server.stop(0);
        }
    }
}
