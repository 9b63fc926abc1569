/*
 * Plays one of ten bundled audio tracks at a time and keeps each track's row of play, pause and
 * stop icons in step with what is playing. Each row's click handler reads its own play icon's
 * visibility to decide whether to start or stop. It then resets every row through
 * setFinalVisibility and calls playMusic or stopPlaying, which share the single mPlayer field.
 * init must run before any handler or reset, because they dereference the view fields it fills.
 */
package com.torbevik.meditaionapp;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

public class MainActivity extends BaseActivity {

	/**
	 * The one active player, or null when nothing is playing; playMusic and stopPlaying are the
	 * only methods that assign it, so at most one track sounds at once.
	 */
	private MediaPlayer mPlayer;

	/**
	 * One icon per track row, numbered one to ten to match the click handlers and the raw track
	 * each handler plays.
	 */
	private ImageView play1, play2, play3, play4, play5, play6, play7, play8, play9, play10;
	private ImageView pause1, pause2, pause3, pause4, pause5, pause6, pause7, pause8, pause9, pause10;
	private ImageView stop1, stop2, stop3, stop4, stop5, stop6, stop7, stop8, stop9, stop10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle(getResources().getString(R.string.app_name));
		setActionBarIcon(R.drawable.icon_drawer_2);
		// init comes after super.onCreate because findViewById only finds views once a content
		// view has been set.
		init();
	}

	/**
	 * The play icon's visibility is the row's state: visible means idle, so a click starts the
	 * track, otherwise the track is treated as playing and a click stops it.
	 */
	public void onMeditaion1Click(View view){
		if(play1.getVisibility() == View.VISIBLE){
			// Resetting all rows first clears any other row's stop icon. For example, with track
			// one playing, a click on row three shows play1 and hides stop1 here, and playMusic
			// then stops the track-one player.
			setFinalVisibility();
			playMusic(R.raw.epiphany_ight);
			play1.setVisibility(View.GONE);
			stop1.setVisibility(View.VISIBLE);
		}else{
			// Reached when this row's play icon is hidden, which happens only after this row
			// started playing, so stopping ends this row's own track.
			setFinalVisibility();
			stopPlaying();
			play1.setVisibility(View.VISIBLE);
			stop1.setVisibility(View.GONE);
		}
	}

	/**
	 * Same toggle as row one; only the raw resource and the row's icons differ, and rows three to
	 * ten follow the same pattern.
	 */
	public void onMeditaion2Click(View view){
		if(play2.getVisibility() == View.VISIBLE){
			setFinalVisibility();
			playMusic(R.raw.thunder_drums);
			play2.setVisibility(View.GONE);
			stop2.setVisibility(View.VISIBLE);
		}else{
			setFinalVisibility();
			stopPlaying();
			play2.setVisibility(View.VISIBLE);
			stop2.setVisibility(View.GONE);
		}
	}

	public void onMeditaion3Click(View view){
		if(play3.getVisibility() == View.VISIBLE){
			setFinalVisibility();
			playMusic(R.raw.tinkerbells_dance);
			play3.setVisibility(View.GONE);
			stop3.setVisibility(View.VISIBLE);
		}else{
			setFinalVisibility();
			stopPlaying();
			play3.setVisibility(View.VISIBLE);
			stop3.setVisibility(View.GONE);
		}
	}

	public void onMeditaion4Click(View view){
		if(play4.getVisibility() == View.VISIBLE){
			setFinalVisibility();
			playMusic(R.raw.pre_wet_season_morning);
			play4.setVisibility(View.GONE);
			stop4.setVisibility(View.VISIBLE);
		}else{
			setFinalVisibility();
			stopPlaying();
			play4.setVisibility(View.VISIBLE);
			stop4.setVisibility(View.GONE);
		}
	}

	public void onMeditaion5Click(View view){
		if(play5.getVisibility() == View.VISIBLE){
			setFinalVisibility();
			playMusic(R.raw.just_chillin);
			play5.setVisibility(View.GONE);
			stop5.setVisibility(View.VISIBLE);
		}else{
			setFinalVisibility();
			stopPlaying();
			play5.setVisibility(View.VISIBLE);
			stop5.setVisibility(View.GONE);
		}
	}

	public void onMeditaion6Click(View view){
		if(play6.getVisibility() == View.VISIBLE){
			setFinalVisibility();
			playMusic(R.raw.daisy_chain);
			play6.setVisibility(View.GONE);
			stop6.setVisibility(View.VISIBLE);
		}else{
			setFinalVisibility();
			stopPlaying();
			play6.setVisibility(View.VISIBLE);
			stop6.setVisibility(View.GONE);
		}
	}

	public void onMeditaion7Click(View view){
		if(play7.getVisibility() == View.VISIBLE){
			setFinalVisibility();
			playMusic(R.raw.blue_ice_crystals_new_sound_utsyn);
			play7.setVisibility(View.GONE);
			stop7.setVisibility(View.VISIBLE);
		}else{
			setFinalVisibility();
			stopPlaying();
			play7.setVisibility(View.VISIBLE);
			stop7.setVisibility(View.GONE);
		}
	}

	public void onMeditaion8Click(View view){
		if(play8.getVisibility() == View.VISIBLE){
			setFinalVisibility();
			playMusic(R.raw.clara_de_luna);
			play8.setVisibility(View.GONE);
			stop8.setVisibility(View.VISIBLE);
		}else{
			setFinalVisibility();
			stopPlaying();
			play8.setVisibility(View.VISIBLE);
			stop8.setVisibility(View.GONE);
		}
	}

	public void onMeditaion9Click(View view){
		if(play9.getVisibility() == View.VISIBLE){
			setFinalVisibility();
			playMusic(R.raw.orithyia_by_moon_light);
			play9.setVisibility(View.GONE);
			stop9.setVisibility(View.VISIBLE);
		}else{
			setFinalVisibility();
			stopPlaying();
			play9.setVisibility(View.VISIBLE);
			stop9.setVisibility(View.GONE);
		}
	}

	public void onMeditaion10Click(View view){
		if(play10.getVisibility() == View.VISIBLE){
			setFinalVisibility();
			playMusic(R.raw.the_heart_sutra);
			play10.setVisibility(View.GONE);
			stop10.setVisibility(View.VISIBLE);
		}else{
			setFinalVisibility();
			stopPlaying();
			play10.setVisibility(View.VISIBLE);
			stop10.setVisibility(View.GONE);
		}
	}

	/**
	 * Always replaces the current player, so starting a track while another plays never leaves two
	 * players running.
	 */
	private void playMusic(int id){
		stopPlaying();
		Log.e("Player","START");
		// MediaPlayer.create builds a player for the raw resource id.
		mPlayer = MediaPlayer.create(this, id);
		try {
			// Both exceptions are only printed, so execution still reaches start below whatever
			// prepare does.
			mPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mPlayer.start();
	}

	/**
	 * The null check makes repeated calls harmless, which matters because playMusic, the click
	 * handlers and onDestroy all call this without knowing whether anything is playing.
	 */
	private void stopPlaying() {
		if(mPlayer != null){
			Log.e("Player","STOP");
			mPlayer.stop();
			mPlayer.release();
			// Clearing the reference after release keeps the next call a no-op and stops later
			// code from touching a released player.
			mPlayer = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the player before the activity is torn down so playback does not outlive the
		// screen.
		stopPlaying();
		super.onDestroy();
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_main;
	}

	/**
	 * Fills all thirty view fields; every handler and setFinalVisibility dereference them, so this
	 * must run before any of them.
	 */
	public void init(){
		play1 = (ImageView)findViewById(R.id.imageViewPlay1);
		play2 = (ImageView)findViewById(R.id.imageViewPlay2);
		play3 = (ImageView)findViewById(R.id.imageViewPlay3);
		play4 = (ImageView)findViewById(R.id.imageViewPlay4);
		play5 = (ImageView)findViewById(R.id.imageViewPlay5);
		play6 = (ImageView)findViewById(R.id.imageViewPlay6);
		play7 = (ImageView)findViewById(R.id.imageViewPlay7);
		play8 = (ImageView)findViewById(R.id.imageViewPlay8);
		play9 = (ImageView)findViewById(R.id.imageViewPlay9);
		play10 = (ImageView)findViewById(R.id.imageViewPlay10);

		pause1 = (ImageView)findViewById(R.id.imageViewPause1);
		pause2 = (ImageView)findViewById(R.id.imageViewPause2);
		pause3 = (ImageView)findViewById(R.id.imageViewPause3);
		pause4 = (ImageView)findViewById(R.id.imageViewPause4);
		pause5 = (ImageView)findViewById(R.id.imageViewPause5);
		pause6 = (ImageView)findViewById(R.id.imageViewPause6);
		pause7 = (ImageView)findViewById(R.id.imageViewPause7);
		pause8 = (ImageView)findViewById(R.id.imageViewPause8);
		pause9 = (ImageView)findViewById(R.id.imageViewPause9);
		pause10 = (ImageView)findViewById(R.id.imageViewPause10);

		stop1 = (ImageView)findViewById(R.id.imageViewStop1);
		stop2 = (ImageView)findViewById(R.id.imageViewStop2);
		stop3 = (ImageView)findViewById(R.id.imageViewStop3);
		stop4 = (ImageView)findViewById(R.id.imageViewStop4);
		stop5 = (ImageView)findViewById(R.id.imageViewStop5);
		stop6 = (ImageView)findViewById(R.id.imageViewStop6);
		stop7 = (ImageView)findViewById(R.id.imageViewStop7);
		stop8 = (ImageView)findViewById(R.id.imageViewStop8);
		stop9 = (ImageView)findViewById(R.id.imageViewStop9);
		stop10 = (ImageView)findViewById(R.id.imageViewStop10);
	}

	/**
	 * Puts every row into its idle look: play shown, pause and stop hidden. The handlers call it
	 * before changing their own row, so only that row ends up different.
	 */
	public void setFinalVisibility(){
		play1.setVisibility(View.VISIBLE);
		play2.setVisibility(View.VISIBLE);
		play3.setVisibility(View.VISIBLE);
		play4.setVisibility(View.VISIBLE);
		play5.setVisibility(View.VISIBLE);
		play6.setVisibility(View.VISIBLE);
		play7.setVisibility(View.VISIBLE);
		play8.setVisibility(View.VISIBLE);
		play9.setVisibility(View.VISIBLE);
		play10.setVisibility(View.VISIBLE);

		pause1.setVisibility(View.GONE);
		pause2.setVisibility(View.GONE);
		pause3.setVisibility(View.GONE);
		pause4.setVisibility(View.GONE);
		pause5.setVisibility(View.GONE);
		pause6.setVisibility(View.GONE);
		pause7.setVisibility(View.GONE);
		pause8.setVisibility(View.GONE);
		pause9.setVisibility(View.GONE);
		pause10.setVisibility(View.GONE);

		stop1.setVisibility(View.GONE);
		stop2.setVisibility(View.GONE);
		stop3.setVisibility(View.GONE);
		stop4.setVisibility(View.GONE);
		stop5.setVisibility(View.GONE);
		stop6.setVisibility(View.GONE);
		stop7.setVisibility(View.GONE);
		stop8.setVisibility(View.GONE);
		stop9.setVisibility(View.GONE);
		stop10.setVisibility(View.GONE);
	}
}
