/*
 * Tests the news screen reached from Serbia's capital question. Each test points the app at a
 * local address through the "news_address" preference, then checks the listed headlines and what
 * the database caches under the country code. It also covers the fallbacks: stored news when the
 * server is unreachable or answers without articles, stored news when offline, and no list when
 * offline with sync off. Loading is awaited by polling until the list gets an adapter.
 */
package etf.unibl.quizgeography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import etf.unibl.quizgeography.database.DBHelper;
import etf.unibl.quizgeography.news.News;

import newsservice.NewsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Answering first reveals the news button, as ContentQuestion does after the first answer.
     */
    static RecyclerView openNews(Player player) throws InterruptedException {
        player.answer(true);
        player.click(R.id.news_btn);
        return waitForList(player);
    }

    /**
     * Polls up to 100 times with 50 ms pauses, about five seconds, running queued background work
     * and the main looper each round until the list has an adapter. The list is returned either
     * way, so a caller may still see a null adapter.
     */
    static RecyclerView waitForList(Player player) throws InterruptedException {
        RecyclerView list = player.activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            Player.waitForTasks();
        }
        return list;
    }

    static void useNewsAddress(int port) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("news_address", "http://127.0.0.1:" + port + "/v2/").commit();
    }

    /**
     * The row must already be laid out; findViewHolderForAdapterPosition returns null for rows
     * that are not.
     */
    static String text(RecyclerView list, int position, int id) {
        return PlayingHistoryTest.text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    @Test
    public void onlineListsAndStoresTheCountrysHeadlines() throws Exception {
        // Port 0 lets the system pick a free port, read back from the server's address on the next
        // line.
        HttpServer server = NewsService.start(0, getClass().getResource("/articles.json").getPath());
        try {
            useNewsAddress(server.getAddress().getPort());
            RecyclerView list = openNews(Player.capitalQuestionOf("rs"));
            // Waits once more for work queued after the list appeared, before the database is
            // read.
            Player.waitForTasks();
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Beograd dobija novi most", text(list, 0, R.id.title));
            assertEquals("none", text(list, 0, R.id.author_name));
            assertEquals("Ana Petrovic", text(list, 1, R.id.author_name));
            assertEquals("2026-12-02T08:30:00Z", text(list, 1, R.id.date_published));
            assertEquals("Snijeg na planinama.", text(list, 1, R.id.description_news));
            assertEquals("https://news.example/rs/2", text(list, 1, R.id.link_news));
            // The fetched headlines are also stored in the cache under the code "rs".
            List<News> stored = new DBHelper(RuntimeEnvironment.getApplication()).getCacheNews("rs");
            assertEquals(2, stored.size());
            assertEquals("Zima u Srbiji", stored.get(1).getTitle());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void wifiOnlyDeviceListsTheHeadlinesOnceAgainAfterReturningToThem() throws Exception {
        HttpServer server = NewsService.start(0, getClass().getResource("/articles.json").getPath());
        try {
            useNewsAddress(server.getAddress().getPort());
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // No mobile network and a connected Wi-Fi network make the device look Wi-Fi-only.
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            Player player = Player.capitalQuestionOf("rs");
            assertEquals(2, openNews(player).getAdapter().getItemCount());
            Player.waitForTasks();
            // Leaving for settings and popping back rebuilds the news screen, which must list the
            // headlines again; the cache must still hold two rows, not four, so the second fetch
            // adds no duplicates.
            player.activity.getNavController().navigate(R.id.nav_setting);
            Player.idle();
            player.activity.getNavController().popBackStack();
            Player.idle();
            RecyclerView list = waitForList(player);
            Player.waitForTasks();
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals(2, new DBHelper(RuntimeEnvironment.getApplication()).getCacheNews("rs").size());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableServiceClosesTheLoadingDialogAndShowsStoredNews() throws Exception {
        new DBHelper(RuntimeEnvironment.getApplication()).insertNews(new News("Stored title", "Ana", "https://news.example/rs/3", "2026-11-30T07:00:00Z", "c", "d"), "rs");
        // Opening and closing a socket yields a free port with nothing listening, so connecting to
        // the news address fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        useNewsAddress(closed.getLocalPort());
        RecyclerView list = openNews(Player.capitalQuestionOf("rs"));
        assertEquals("Stored title", text(list, 0, R.id.title));
        // Every dialog shown so far, the loading one included, must be closed by now.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void answerWithoutArticlesClosesTheLoadingDialogAndShowsStoredNews() throws Exception {
        new DBHelper(RuntimeEnvironment.getApplication()).insertNews(new News("Stored title", "Ana", "https://news.example/rs/3", "2026-11-30T07:00:00Z", "c", "d"), "rs");
        // A server on a free port whose top-headlines answer is a JSON object with a status but no
        // articles; 15 is the exact byte length of that body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v2/top-headlines", exchange -> {
            exchange.sendResponseHeaders(200, 15);
            exchange.getResponseBody().write("{\"status\":\"ok\"}".getBytes());
            exchange.close();
        });
        server.start();
        try {
            useNewsAddress(server.getAddress().getPort());
            RecyclerView list = openNews(Player.capitalQuestionOf("rs"));
            assertEquals("Stored title", text(list, 0, R.id.title));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog.isShowing());
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineShowsStoredNewsOnlyWithSync() throws Exception {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        db.insertNews(new News("Stored title", "null", "https://news.example/rs/3", "2026-11-30T07:00:00Z", "c", "Stored description"), "rs");
        // A German article that must not appear: the list is filtered by country code, giving one
        // row.
        db.insertNews(new News("Other country", "Hans", "https://news.example/de/2", "2026-11-30T07:00:00Z", "c", "d"), "de");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, with mobile and Wi-Fi both disconnected, makes the app offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }

        Player player = Player.capitalQuestionOf("rs");
        RecyclerView list = openNews(player);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Stored title", text(list, 0, R.id.title));
        // An author stored as the text "null" is expected to display as "none".
        assertEquals("none", text(list, 0, R.id.author_name));

        // With sync turned off, going back up and opening news again must leave the list without
        // an adapter, so nothing is shown.
        player.activity.getSharedPreferences().edit().putBoolean("sync", false).commit();
        player.activity.onSupportNavigateUp();
        Player.idle();
        player.click(R.id.news_btn);
        Player.waitForTasks();
        assertNull(((RecyclerView) player.activity.findViewById(R.id.recycler_view)).getAdapter());
    }
}
