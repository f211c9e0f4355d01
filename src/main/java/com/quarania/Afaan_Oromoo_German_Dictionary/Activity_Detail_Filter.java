/*
 * Shows a list of phrase or word entries picked by the launching intent's "Type" extra, filters
 * the list as the search box changes, and plays each entry's audio. Tapping a row's listen button
 * stores its URL in file_url and calls loadAudio. loadAudio either streams the audio through
 * PreparingAudio or plays a copy under external storage, first downloading it with
 * DownloadFileFromURL if the copy is missing. Each path prepares the shared player field and calls
 * play, which starts playback, sizes the seek bar and begins the 100 ms position updates. The
 * flags paused, prepared, isFirstTime and oneTimeOnly carry the play button's state between these
 * calls.
 */
package com.quarania.Afaan_Oromoo_German_Dictionary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.app.Data.conversation;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * The adapter, tasks and listeners below are inner classes that read and write this activity's
 * fields directly, mostly player, file_url and the playback flags.
 */
@SuppressLint("NewApi")
public class Activity_Detail_Filter extends Activity {
	
	/**
	 * Unfiltered entries loaded in onCreate; filterData searches this list and the adapter
	 * receives either it or a filtered copy.
	 */
	private ArrayList<conversation> data;
	private SeekBar seekBar;
	private MediaPlayer player;
	/**
	 * Download progress from 0 to 100, visible only while a download runs; its text shows bytes
	 * read over total bytes.
	 */
	private TextProgressBar progressBar;
	
	private ListView lstList;
	private ImageButton imgPlay;
	private EditText txtSearch;
	
	/**
	 * The last PreparingAudio started, kept so that cancelling the loading dialog can cancel it.
	 */
	private AsyncTask<String, String, String> streamingTask;

	private ProgressDialog mediaPlayerLoadingBar;

	/**
	 * Local file name that appInfo.getFileName derives from a URL; loadAudio, loadFirstAudio and
	 * the download task all write it.
	 */
	private String audioFileName;
	public static final int progress_bar_type = 0; 
	private AdView adView;

	// Keeps the seek bar in step with the player while audio is playing
	private Runnable UpdateAudioTime = new Runnable() {
        public void run() {
        	if (player != null) {
	            startTime = player.getCurrentPosition();
	            seekBar.setProgress((int) startTime);      
	            // The task posts itself again, so a single post from play or onResume starts a
	            // loop that ends when onStop removes it or the player becomes null.
	            myHandler.postDelayed(this, 100);
        	}
        }
    };
    
    private OnClickListener cmdListenOnClick = new OnClickListener() {
    	@Override
    	public void onClick(View v) {
    		// The button's tag holds its entry's AudioURL, which getView sets on every bind.
    		file_url=v.getTag().toString();
    		// Zeroing oneTimeOnly makes the next play set the seek bar's maximum to the new
    		// track's duration.
    		oneTimeOnly = 0;
    		loadAudio();
    	}
    };
	/**
	 * URL of the current track: the first entry's audio after onCreate, then the last tapped
	 * row's.
	 */
	private String file_url = "";
	
	/**
	 * Track duration in milliseconds, read in play and used as the seek bar maximum.
	 */
	private double finalTime = 0;
	private boolean isFirstTime = true;
	
	private Handler myHandler = new Handler();
	private double startTime = 0;
	/**
	 * 0 means play must still size the seek bar and attach its listener; play sets it to 1 once
	 * that is done.
	 */
	private int oneTimeOnly = 0;
	/**
	 * Matches the play button: true shows the play icon, false the pause icon. playClick flips it
	 * before it branches.
	 */
	private boolean paused = true; 
	/**
	 * Used only when streaming; true once PreparingAudio has prepared the player, so a resume tap
	 * can skip preparing again.
	 */
	private boolean prepared = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		setContentView(R.layout.activity_detail_filter);

		// Runs before the first appInfo.db query below.
		appInfo.connectData(this);
		isFirstTime = true;
		lstList = (ListView) findViewById(R.id.lstList);
		progressBar = (TextProgressBar) findViewById(R.id.progressBar1);
		seekBar = (SeekBar) findViewById(R.id.seekBar1);
		imgPlay = (ImageButton) findViewById(R.id.imgPlay);
		txtSearch = (EditText) findViewById(R.id.txtSearch);
		
		progressBar.setVisibility(View.GONE);
		prepared = false;
		// The range 0 to 100 matches the percentage that the download task publishes.
		progressBar.setMax(100);
		progressBar.setIndeterminate(false);
		player = new MediaPlayer();
		player.setLooping(false);
		
		if (appInfo.USING_STREAMING_AUDIO) { 
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
		// The Type extra selects one of four queries, and only the two category queries read
		// CatID.
		if (getIntent().getExtras().getString("Type").equals("PhrasesByCategory")) {
			data = appInfo.db.getAllPhrasesByID(getIntent().getExtras().getInt("CatID"));
		}
		else if (getIntent().getExtras().getString("Type").equals("PhrasesByLetter")) {
			data = appInfo.db.getAllPhrasesByLetter();
		}
		else if (getIntent().getExtras().getString("Type").equals("WordsByCategory")) {
			data = appInfo.db.getAllWordsByCategory(getIntent().getExtras().getInt("CatID"));
		}
		else if(getIntent().getExtras().getString("Type").equals("WordsByLetter")) {
			data = appInfo.db.getAllWordsByLetter();
		}
		
		txtSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Every edit builds a new adapter from filterData; if that throws, the exception
				// is caught and the list stays as it was.
				loadData(true);
			}
		});
		loadData(false);
		
		// Preselects the first entry's audio so that a play tap before any row tap has a track;
		// with no entries, file_url stays empty.
		if(data.size() > 0){
			file_url = data.get(0).AudioURL;
		}
		loadAd();
		
		mediaPlayerLoadingBar = new ProgressDialog(this);
		mediaPlayerLoadingBar.setCancelable(true);
		mediaPlayerLoadingBar.setMessage("Loading Audio. Please wait...");
		// Cancelling the dialog cancels the streaming task, and the task's onCancelled then
		// replaces the player.
		mediaPlayerLoadingBar.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (streamingTask != null) {
					streamingTask.cancel(true);
				}
			}
		});
	}
	
	/**
	 * Replaces data with the conversation for the Category2ID extra and shows the result
	 * unfiltered.
	 */
	private void loadData() {
		data = appInfo.db.getConversation(getIntent().getExtras().getInt("Category2ID"));
		ContentAdapter adapter = new ContentAdapter(this,R.layout.activity_detail_row, data);
		lstList.setAdapter(adapter);
	}
	
	/**
	 * Emptying the box also fires afterTextChanged, whose blank condition already yields data;
	 * loadData(false) then sets the adapter on data a second time.
	 */
	public void clear_click(View v) {
		txtSearch.setText("");
		loadData(false);
	}
	
	/**
	 * true shows filterData applied to the search text, false shows data unchanged; either way a
	 * new adapter replaces the old one.
	 */
	private void loadData(boolean p_FilterRequire) {
		if(p_FilterRequire) {
			try {
				ContentAdapter adapter = new ContentAdapter(this, R.layout.activity_detail_row, filterData(txtSearch.getText().toString()));
				lstList.setAdapter(adapter);
			}
			catch(Exception ex){
			}
		}
		else {
			ContentAdapter adapter = new ContentAdapter(this,R.layout.activity_detail_row, data);
			lstList.setAdapter(adapter);
		}
	}
	

	/**
	 * Case-insensitive substring match on the raw Content, HTML tags included, so searching "b"
	 * matches "<b>x</b>". A blank or whitespace-only condition returns data itself rather than a
	 * copy.
	 */
	private ArrayList<conversation> filterData(String p_condition) {
		ArrayList<conversation> tmp;
		if (p_condition.trim().equals("")) {
			tmp = data;
		}
		else {
			tmp = new ArrayList<conversation>();
			for (conversation i : data) {
				if(i.Content.toLowerCase().contains(p_condition.toLowerCase())) {
					tmp.add(i);
				}
			}
		}
		return tmp;
	}
	
	private class ContentAdapter extends ArrayAdapter<conversation> {
		private ArrayList<conversation> items;
		public ContentAdapter(Context context,
				int textViewResourceId, ArrayList<conversation> items) {
			super(context, textViewResourceId, items);
			// getView reads its entries from the same list that was handed to the superclass.
			this.items = items;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			conversation o = items.get(position);
			ContentViewHolder holder;
			// Inflates only when no recycled row is available; the click listener is attached once
			// per inflated row because it reads the URL from the tag at click time.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.activity_detail_row, null);
				
				holder = new ContentViewHolder();
				
				holder.cmdListen = (ImageButton) v.findViewById(R.id.cmdListen);
				holder.cmdListen.setOnClickListener(cmdListenOnClick);
				
				v.setTag(holder);
			} else {
				holder = (ContentViewHolder) v.getTag();
			}
			if (o != null) {
					TextView bottomtext=(TextView) v.findViewById(R.id.bottomtext);
					bottomtext.setText(Html.fromHtml(o.Content));
					
					// The tag is set again on every bind because recycled rows are reused for
					// other entries.
					holder.cmdListen.setTag(o.AudioURL);
					
					ImageView imgDownloaded = (ImageView) v.findViewById(R.id.imgDownloaded);
					
					//if there is no audio available, hide the listen and downloaded buttons
					if(o.AudioURL.trim().equals("")) {
						v.findViewById(R.id.cmdListen).setVisibility(View.GONE);
						imgDownloaded.setVisibility(View.GONE);
					}
					else {
						v.findViewById(R.id.cmdListen).setVisibility(View.VISIBLE);
						imgDownloaded.setVisibility(View.VISIBLE);
					}
					//show the downloaded mark only if the audio already exists in the audio path
					File audio = new File(Environment.getExternalStorageDirectory().toString() + "/"+ appInfo.EXTERNAL_PATH +"/"+appInfo.getFileName(o.AudioURL));
					// Overrides the visibility set just above: the downloaded mark shows only when
					// the URL is non-blank and the file exists.
					if (audio.exists() && !o.AudioURL.trim().equals("")) {
						imgDownloaded.setVisibility(View.VISIBLE);
					}
					else {
						imgDownloaded.setVisibility(View.GONE);
					}
			}
			return v;
		}
	}
	/**
	 * Caches the listen button so a recycled row needs no lookup to reach it.
	 */
	private class ContentViewHolder {
		public ImageButton cmdListen;
	}
	private void loadAudio() {
		// Releases and replaces the player and disables the seek bar; play enables it again once
		// audio starts.
		stopPlaying();
		seekBar.setEnabled(false);
		audioFileName = appInfo.getFileName(file_url);
		File audio = new File(Environment.getExternalStorageDirectory().toString() + "/"+ appInfo.EXTERNAL_PATH + "/"+audioFileName);
		if (appInfo.USING_STREAMING_AUDIO) {
			progressBar.setVisibility(View.GONE);
			try {
				// Clearing prepared forces playStreaming to prepare the newly chosen URL rather
				// than resume the old one.
				prepared = false;
				playStreaming();
			} catch (Exception e) {
			}
		}
		else {
			// isFile implies exists, so this test passes exactly when the path exists.
			if (audio.exists() || audio.isFile()) {
				
				progressBar.setVisibility(View.GONE);
				try {
					player.setDataSource(Environment.getExternalStorageDirectory()
							.toString() + "/"+ appInfo.EXTERNAL_PATH + "/"+audioFileName);
					player.prepare();
					// paused is cleared here so that the next playClick, which toggles it, treats
					// this track as playing and pauses it.
					paused = false;
					play();
				}catch (IOException e) {
				}
			}
			else {
				progressBar.setVisibility(View.VISIBLE);
				imgPlay.setEnabled(false);
				// The button stays disabled until the task's onPostExecute or onCancelled enables
				// it again.
				new DownloadFileFromURL().execute(file_url);
			}
		}
	}
	
	/**
	 * Because paused is flipped first, each branch acts on the new state: true pauses the player,
	 * false starts or resumes it.
	 */
	public void playClick(View v) {
		paused = !paused;
		if (appInfo.USING_STREAMING_AUDIO) {
			if (paused) {
				imgPlay.setImageResource(R.drawable.play);
				pause();
			}
			else { 
				// playStreaming plays at once if the player is prepared; otherwise it starts
				// PreparingAudio, whose onPostExecute calls play, which sets the pause icon.
				playStreaming();
			}
		}
		else {
			if (paused) {
				imgPlay.setImageResource(R.drawable.play);
				pause();
			}
			else {
				imgPlay.setImageResource(R.drawable.pause);
				
				// A play tap before any track has played loads the track preselected in onCreate
				// (the first row's audio); later taps just resume the current player.
				if(isFirstTime) {
					isFirstTime = !isFirstTime;
					loadFirstAudio();
				}
				else {
					play();
				}
			}
		}
	}
	
	private void pause() {
		player.pause();
	}
	
	/**
	 * Works only for local files; in streaming mode it does nothing. When the file is missing it
	 * skips stopPlaying and relies on the download task's reset of the player.
	 */
	private void loadFirstAudio() {
	
		audioFileName = appInfo.getFileName(file_url);
		File audio = new File(Environment.getExternalStorageDirectory().toString() + "/"+ appInfo.EXTERNAL_PATH + "/"+audioFileName);
		
		if (!appInfo.USING_STREAMING_AUDIO) {
			if (audio.exists() || audio.isFile()) {
				progressBar.setVisibility(View.GONE);
						try {
							stopPlaying();
							
							player.setDataSource(Environment.getExternalStorageDirectory()
									.toString() + "/"+ appInfo.EXTERNAL_PATH + "/"+audioFileName);
							player.prepare();
							play();
						} catch (IOException e) {
						}
			}
			else {
				progressBar.setVisibility(View.VISIBLE);
				imgPlay.setEnabled(false);
				new DownloadFileFromURL().execute(file_url);
			}
		}
	}
	
	/**
	 * Streams file_url, preparing it in the background the first time and resuming afterwards.
	 */
	private void playStreaming() {
		
		if (prepared) {
			play();
		}
		else {
			streamingTask = new PreparingAudio();
			streamingTask.execute(file_url);
		}
	}
	
	private void stopPlaying() {
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			// A new MediaPlayer is built on every stop because a stopped player cannot take a new
			// data source without a reset; callers then set a source and prepare it. The old one is
			// released.
			player.release();
			player = new MediaPlayer();
			player.setLooping(false);
			if (appInfo.USING_STREAMING_AUDIO) {
				player.setAudioStreamType(AudioManager.STREAM_MUSIC);
	        }
			
			// Only players built here get this completion listener; it restores the play icon and
			// re-enables the button that a download disabled.
			player.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) { 
					paused = true;
					imgPlay.setImageResource(R.drawable.play);
					imgPlay.setEnabled(true);
				}
			});
		}
	}
	
	private void play() {
		
		// Clearing isFirstTime makes later play taps resume this player instead of loading the
		// first entry again.
		isFirstTime = false;
		imgPlay.setImageResource(R.drawable.pause);
		player.start();
		finalTime = player.getDuration();
		startTime = player.getCurrentPosition();

		if (oneTimeOnly == 0) {
			// The maximum is the duration in milliseconds, so a progress value is a playback
			// position; for a 90000 ms track, dragging to 45000 seeks to the middle.
			seekBar.setMax((int) finalTime);
			seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {	
				}
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {	 
					// Seeks only on user drags, so the updates from UpdateAudioTime do not cause
					// seeks of their own.
					if (player != null && fromUser) {
						player.seekTo(progress);
					}
				}
			});
			oneTimeOnly = 1;
		}
		seekBar.setEnabled(true);
		seekBar.setProgress((int) startTime);   
		myHandler.postDelayed(UpdateAudioTime, 100);
		
	}
	
	/**
	 * Builds a new player without the completion listener that stopPlaying adds.
	 */
	private void resetPlayer() {
		player = new MediaPlayer();
		player.setLooping(false);
		if (appInfo.USING_STREAMING_AUDIO) {
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
	}
	
	@Override
	public void onResume() {
		super.onResume();
        if (adView != null) {
			adView.resume();
		}
        // Restarts the position loop that onStop removed, but only if audio is still playing.
        if (player != null && player.isPlaying()) {
        	seekBar.setProgress((int) startTime);      
        	myHandler.postDelayed(UpdateAudioTime, 100);
        }
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
        super.onDestroy();
        // player is nulled below; the post-execute handlers of both tasks check for null and skip
        // playing, and UpdateAudioTime stops posting.
        seekBar = null;
		if (player != null) {
	        if (player.isPlaying()) {
	        	player.stop();
	        }
	        player.release();
	        player = null;
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Only the seek bar updates stop; the player is left running.
		myHandler.removeCallbacks(UpdateAudioTime);
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	
	/**
	 * Fetches the current file_url; the task's onPostExecute then plays the downloaded file.
	 */
	public void downloadClick(View v) {
		progressBar.setVisibility(View.VISIBLE);
		new DownloadFileFromURL().execute(file_url);
	}
	
	/**
	 * Prepares a streamed URL off the main thread, since prepare blocks until enough data arrives,
	 * and shows the cancelable dialog meanwhile.
	 */
	class PreparingAudio extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
		    super.onPreExecute();
		    mediaPlayerLoadingBar.show();
		}
	
		@Override
		protected String doInBackground(String... f_url) {
			try {
				// If the task was cancelled before this point, no source is set, and onCancelled
				// runs instead of onPostExecute.
				if (!isCancelled()) {
                    player.setDataSource(f_url[0]);
                    player.prepare();
				}
            } catch (Exception e) {
            	mediaPlayerLoadingBar.dismiss();
                // onCancelled resets the player, and onPostExecute does not play
                cancel(false);
            }
			return null;
		}
	
		@Override
		protected void onProgressUpdate(String... progress) {
		}
		
		@Override
		protected void onCancelled() {
			mediaPlayerLoadingBar.dismiss();
			prepared = false;
			// Flips paused back, undoing the toggle that playClick made before it called
			// playStreaming.
			paused = !paused;
			resetPlayer();
		}
	
		@Override
		protected void onPostExecute(String file_url) {
			mediaPlayerLoadingBar.dismiss();
			// Later play taps call play directly instead of preparing again.
			prepared = true;
			// the player is null once the screen is destroyed
			if (player != null) {
				play();
			}
		}
	}
	
	/**
	 * Background Async Task to download file
	 * */
	class DownloadFileFromURL extends AsyncTask<String, String, String> {
	 
	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        seekBar.setEnabled(false);
	        // Resets the player to its idle state so that onPostExecute can set a new data source
	        // on it.
	        player.reset();
	        imgPlay.setEnabled(false);
	        Toast.makeText(getApplicationContext(), "Please wait for downloading audio file...", Toast.LENGTH_LONG).show();
	    }
	 
	    /**
	     * Downloading file in background thread
	     * */
	    @Override
	    protected String doInBackground(String... f_url) {
	        int count;
	        InputStream input = null;
	        OutputStream output = null;
	        try {
	            // A first connection supplies the content length; url.openStream opens a second
	            // one that reads the bytes.
	            URL url = new URL(f_url[0]);
	            URLConnection connection = url.openConnection();
	            connection.connect();
	 
	            int lengthOfFile = connection.getContentLength();
	 
	            // download the file
	            input = new BufferedInputStream(url.openStream(), 8192);
	 
	            // Output stream
	            audioFileName = appInfo.getFileName(f_url[0]);
	            output = new FileOutputStream(Environment
	                    .getExternalStorageDirectory().toString()
	                    + "/"+ appInfo.EXTERNAL_PATH + "/"+audioFileName);
	 
	            byte data[] = new byte[1024];
	            long total = 0;
	 
	            while ((count = input.read(data)) != -1) {
	                total += count;
	                // The percentage is computed in long before the cast; 4096 bytes of 16384
	                // gives 25, shown as "4096 / 16384".
	                publishProgress("" + (int) (total * 100 / lengthOfFile), "" + total, "" + lengthOfFile);
	                output.write(data, 0, count);
	            }
	 
	            // flushing output
	            output.flush();
	 
	            // closing streams
	            output.close();
	            input.close();
	 
	        } catch (Exception e) {
	        	// Any failure cancels the task, so onCancelled shows the error toast and
	        	// onPostExecute does not run; the streams are closed and a partly written file is
	        	// deleted.
	        	try {
	        		if (input != null) {
	        			input.close();
	        		}
	        		if (output != null) {
	        			output.close();
	        		}
	        	} catch (IOException closeError) {
	        	}
	        	if (output != null) {
	        		new File(Environment.getExternalStorageDirectory().toString()
	        				+ "/"+ appInfo.EXTERNAL_PATH + "/"+appInfo.getFileName(f_url[0])).delete();
	        	}
	        	cancel(false);
	        }
	        // The URL goes to onPostExecute as its file_url parameter, which hides the field of
	        // the same name.
	        return f_url[0];
	    }
	 
	    /**
	     * Updating progress bar
	     * */
	    @Override
	    protected void onProgressUpdate(String... progress) {
	    	progressBar.setProgress(Integer.parseInt(progress[0]));
	    	progressBar.setText(progress[1] + " / "+ progress[2]);
	    }
	    @Override
		protected void onCancelled() {
	    	progressBar.setVisibility(View.GONE);
			imgPlay.setEnabled(true);
            Toast.makeText(getApplicationContext(), "Audio Download Error! Please try again.", Toast.LENGTH_LONG).show();
		}
	    /**
	     * After completing background task
	     * **/
	    @Override
	    protected void onPostExecute(String file_url) {
	    	progressBar.setVisibility(View.GONE);
			imgPlay.setEnabled(true);
	    	
	    	Toast.makeText(getApplicationContext(), "Audio Downloaded. Now let's get started.", Toast.LENGTH_LONG).show();
	        try {
	        	if (player != null) {
		        	player.setDataSource(Environment.getExternalStorageDirectory()
							.toString() + "/"+ appInfo.EXTERNAL_PATH + "/"+appInfo.getFileName(file_url));
					player.prepare();
				// Cleared as in loadAudio, so the first tap after a finished download pauses
				// instead of starting again.
				paused = false;
				play();
	        	}
				
			}
	        catch (IOException e) {
	        	Toast.makeText(getApplicationContext(), "Audio Download Error! Please try again.", Toast.LENGTH_LONG).show();
			} 
	        catch (IllegalArgumentException e) {
			} 
	        catch (SecurityException e) {
			}
	        catch (IllegalStateException e) {
			}
	    }
	 
	}
	
	/**
	 * A tag of "1" means the entry is bookmarked; the handler toggles the icon, the tag and the
	 * stored bookmark for the Category2ID extra. The button must carry a tag.
	 */
	public void favorite_click(View v) {
		if(v.getTag().toString().equalsIgnoreCase("1")) {
			((ImageButton )v).setImageResource(R.drawable.infavorite);
			v.setTag("0");
			appInfo.db.bookmark(getIntent().getExtras().getInt("Category2ID"), false);
		}
		else {
			((ImageButton )v).setImageResource(R.drawable.favorite);
			v.setTag("1");
			appInfo.db.bookmark(getIntent().getExtras().getInt("Category2ID"), true);
		}
	}
	
	/**
	 * Finishing this activity keeps it from being reached again with the back key once the main
	 * screen opens.
	 */
	public void goMainClick(View v) {
		startActivity(new Intent(this, Activity_Main.class));
		finish();
	}
	
	/**
	 * Adds a banner to adViewContainer; the banner stays visible when an ad loads and is hidden
	 * when loading fails.
	 */
	private void loadAd() {
		LinearLayout adViewContainer = (LinearLayout) findViewById(R.id.adViewContainer);
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}
	
			@Override
			public void onAdFailedToLoad(int errorCode) {
				adView.setVisibility(View.GONE);
			}
	
		});
		adView.setVisibility(View.VISIBLE);
		adViewContainer.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
	
	public void returnMain_Click(View v) {
		// Passes the Category2 extra three times, as KeyBack, Category2 and CatName, the title
		// that the category screen shows.
		Intent ms = new Intent(this, Activity_Category12.class);
		ms.putExtra("KeyBack", getIntent().getExtras().getString("Category2"));
		ms.putExtra("Category2", getIntent().getExtras().getString("Category2"));
		ms.putExtra("CatName", getIntent().getExtras().getString("Category2"));
		// Unlike goMainClick, this activity is not finished, so it stays on the back stack.
		startActivity(ms);
	}
	
	
}
