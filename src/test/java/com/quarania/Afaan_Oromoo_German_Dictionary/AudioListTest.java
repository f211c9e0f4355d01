/*
 * Drives Activity_Detail_Filter's audio rows against a local HTTP server. serveAudio serves one
 * complete 3000-byte file and one response that breaks off, inserts two Words rows in category 99
 * that point at them, and makes every shadow MediaPlayer report 2000 ms. The tests tap a row's
 * listen button, wait for the toast that ends the download, and check the stored file, the
 * progress bar, the downloaded mark and the player controls. Each test starts its own server on a
 * free port and stops it afterwards.
 */
package com.quarania.Afaan_Oromoo_German_Dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;

/** The audio screen, with its audio served by an HTTP server on the loopback address. */
@RunWith(RobolectricTestRunner.class)
public class AudioListTest {
	private HttpServer server;
	private Activity_Main main;

	@Before
	public void serveAudio() throws Exception {
		// Port 0 lets the system pick a free port; the real port is read back later to build the
		// audio URLs.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/audio/bishaan.mp3", exchange -> {
			byte[] body = new byte[3000];
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.createContext("/audio/mana.mp3", exchange -> {
			// the connection drops after part of the audio
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(new byte[1000]);
			exchange.getResponseBody().flush();
			throw new IOException("dropped");
		});
		server.start();
		// A duration of 2000 ms with no preparing delay, for any source; the seek bar's maximum of
		// 2000 comes from this.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		main = Screens.main();
		String audio = "http://127.0.0.1:" + server.getAddress().getPort() + "/audio/";
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(main.getFilesDir(), "EnglishIdioms_20160201.db").getPath(), null, 0);
		// Both rows go in category 99, which the letter lists include; WordsByLetter then shows
		// them as row 3 (bishaan) and row 4 (mana).
		db.execSQL("INSERT INTO Words (CatID, Word, Content, AudioURL) VALUES (99, 'bishaan', 'bishaan – Wasser', ?), "
				+ "(99, 'mana', 'mana – Haus', ?)", new Object[] {audio + "bishaan.mp3", audio + "mana.mp3"});
		db.close();
	}

	@After
	public void stopServer() {
		// stop(0) does not wait for exchanges still in progress.
		server.stop(0);
	}

	private Activity open(String type, int catID) {
		return Screens.start(new Intent(main, Activity_Detail_Filter.class).putExtra("Type", type).putExtra("CatID", catID));
	}

	/** Taps a row's listen button and waits until the download ends with the given toast. */
	private static void listen(Activity screen, int position, String toast) throws InterruptedException {
		Screens.row(screen, position).findViewById(R.id.cmdListen).performClick();
		await(toast);
	}

	private static void await(String toast) throws InterruptedException {
		// Polls at most 500 × 10 ms = 5 s; each pass idles the main looper so that callbacks
		// posted from the download, such as the toast, get to run.
		for (int i = 0; i < 500 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listShowsTheRowsOfEachTypeAndSearches() {
		assertEquals(2, Screens.count(open("PhrasesByCategory", 1)));
		assertEquals(2, Screens.count(open("PhrasesByLetter", 0)));
		assertEquals(1, Screens.count(open("WordsByCategory", 2)));
		Activity words = open("WordsByLetter", 0);
		assertEquals(5, Screens.count(words));
		// Row 0 is expected to have no listen button, while row 3, an inserted row with an
		// AudioURL, is expected to have one.
		assertEquals(View.GONE, Screens.row(words, 0).findViewById(R.id.cmdListen).getVisibility());
		assertEquals(View.VISIBLE, Screens.row(words, 3).findViewById(R.id.cmdListen).getVisibility());

		((EditText) words.findViewById(R.id.txtSearch)).setText("BISH");
		// Typing BISH leaves one row, because the search ignores case and matches only bishaan.
		assertEquals(1, Screens.count(words));
		((Activity_Detail_Filter) words).clear_click(null);
		assertEquals(5, Screens.count(words));
	}

	@Test
	public void listenDownloadsThenPlaysAndPauses() throws Exception {
		Activity words = open("WordsByLetter", 0);
		assertEquals(View.GONE, Screens.row(words, 3).findViewById(R.id.imgDownloaded).getVisibility());
		listen(words, 3, "Audio Downloaded. Now let's get started.");
		File file = new File(Environment.getExternalStorageDirectory(), appInfo.EXTERNAL_PATH + "/bishaan.mp3");
		// The whole 3000-byte body served above ends up in the audio folder.
		assertEquals(3000, file.length());
		assertEquals(100, ((ProgressBar) words.findViewById(R.id.progressBar1)).getProgress());
		assertEquals(View.VISIBLE, Screens.row(words, 3).findViewById(R.id.imgDownloaded).getVisibility());

		ImageButton play = words.findViewById(R.id.imgPlay);
		SeekBar seek = words.findViewById(R.id.seekBar1);
		assertEquals(R.drawable.pause, shadowOf(play.getDrawable()).getCreatedFromResId());
		assertEquals(2000, seek.getMax());
		assertTrue(seek.isEnabled());
		// Lets 500 ms of playback pass before pausing, so resuming from that point leaves the seek
		// bar at 500 or more.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		play.performClick();
		assertEquals(R.drawable.play, shadowOf(play.getDrawable()).getCreatedFromResId());
		play.performClick();
		assertEquals(R.drawable.pause, shadowOf(play.getDrawable()).getCreatedFromResId());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue("resumes where it paused", seek.getProgress() >= 500);

		// listen again while playing: the stored file plays, the old player is released and a play tap pauses
		MediaPlayer first = ReflectionHelpers.getField(words, "player");
		// Tapping listen again while playing must release the first player, seen as its END state,
		// and start the stored file without a new download.
		Screens.row(words, 3).findViewById(R.id.cmdListen).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		play.performClick();
		assertEquals(R.drawable.play, shadowOf(play.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void leavingTheScreenDuringADownloadDoesNotCrash() throws Exception {
		ActivityController<Activity_Detail_Filter> screen = Robolectric.buildActivity(Activity_Detail_Filter.class,
				new Intent(main, Activity_Detail_Filter.class).putExtra("Type", "WordsByLetter")).setup();
		Screens.row(screen.get(), 3).findViewById(R.id.cmdListen).performClick();
		// Destroys the screen while the download is still running; the test passes if the toast
		// still arrives and nothing throws.
		screen.pause().stop().destroy();
		await("Audio Downloaded. Now let's get started.");
	}

	@Test
	public void failedDownloadShowsTheErrorKeepsNoFileAndAnotherRowStillPlays() throws Exception {
		Activity words = open("WordsByLetter", 0);
		// mana's response breaks off after 1000 bytes, which must end in the error toast, with no
		// partial file, the play button enabled and the progress bar hidden.
		listen(words, 4, "Audio Download Error! Please try again.");
		assertEquals(View.GONE, Screens.row(words, 4).findViewById(R.id.imgDownloaded).getVisibility());
		assertFalse(new File(Environment.getExternalStorageDirectory(), appInfo.EXTERNAL_PATH + "/mana.mp3").exists());
		assertTrue(words.findViewById(R.id.imgPlay).isEnabled());
		assertEquals(View.GONE, words.findViewById(R.id.progressBar1).getVisibility());
		// A later download on another row still succeeds after the failure.
		listen(words, 3, "Audio Downloaded. Now let's get started.");
	}
}
