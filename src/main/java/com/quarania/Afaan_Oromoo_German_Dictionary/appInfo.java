package com.quarania.Afaan_Oromoo_German_Dictionary;

import android.content.Context;

import com.app.Data.dataProvider;

import java.io.File;

/**
 * Settings and the database handle shared by the screens.
 */
public class appInfo {
	/** Folder under external storage that holds the downloaded audio. */
	public static final String EXTERNAL_PATH = "Afaan_Oromoo_German_Dictionary";
	/** Audio is downloaded and played from the folder above, not streamed. */
	public static final boolean USING_STREAMING_AUDIO = false;
	public static dataProvider db;

	/**
	 * Opens the copy of the bundled database that Activity_Main makes in the files folder.
	 */
	public static void connectData(Context context) {
		// Each call builds a new dataProvider and replaces the handle every screen shares through
		// db.
		db = new dataProvider(context, context.getFilesDir().getPath() + File.separator + "EnglishIdioms_20160201.db", null, 1);
	}

	/** The file name at the end of an audio address. */
	public static String getFileName(String url) {
		// Everything after the last slash. With no slash, lastIndexOf gives -1 and the whole
		// address comes back. Example: ".../audio/mana.mp3" gives "mana.mp3".
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
