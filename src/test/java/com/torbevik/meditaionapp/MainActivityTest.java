/*
 * Robolectric tests for MainActivity's ten track rows: a tap on a row starts its raw track,
 * tapping another row switches tracks, and tapping the playing row again stops it. Before each
 * test, every shadow media player is recorded in creation order, so last() returns the newest one.
 * Icons are found through composed resource names, and assertOnlyPlaying checks the play, pause
 * and stop icon visibility of every row.
 */
package com.torbevik.meditaionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Raw resources in row order, so row n plays TRACKS[n - 1].
	 */
	private static final int[] TRACKS = {R.raw.epiphany_ight, R.raw.thunder_drums, R.raw.tinkerbells_dance,
			R.raw.pre_wet_season_morning, R.raw.just_chillin, R.raw.daisy_chain,
			R.raw.blue_ice_crystals_new_sound_utsyn, R.raw.clara_de_luna, R.raw.orithyia_by_moon_light,
			R.raw.the_heart_sutra};

	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void launch() {
		// Gives every data source default media info, so shadow players accept any track.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * For example, kind "Stop" and row 4 look up the id named imageViewStop4.
	 */
	private View icon(String kind, int row) {
		return activity.findViewById(activity.getResources().getIdentifier("imageView" + kind + row, "id",
				activity.getPackageName()));
	}

	/**
	 * The click goes to the play icon's parent view, not to the icon itself.
	 */
	private void tap(int row) {
		((View) icon("Play", row).getParent()).performClick();
	}

	/**
	 * Passing 0 asserts that every row is idle, since no row is numbered 0.
	 */
	private void assertOnlyPlaying(int playing) {
		for (int row = 1; row <= 10; row++) {
			assertEquals("play " + row, row == playing ? View.GONE : View.VISIBLE, icon("Play", row).getVisibility());
			assertEquals("pause " + row, View.GONE, icon("Pause", row).getVisibility());
			assertEquals("stop " + row, row == playing ? View.VISIBLE : View.GONE, icon("Stop", row).getVisibility());
		}
	}

	private ShadowMediaPlayer last() {
		return players.get(players.size() - 1);
	}

	@Test
	public void launchShowsTitleAndIdleRows() {
		assertEquals(activity.getString(R.string.app_name), activity.getActionBar().getTitle());
		assertOnlyPlaying(0);
		assertTrue(players.isEmpty());
	}

	@Test
	public void tappingRowPlaysItsTrack() {
		for (int row = 1; row <= 10; row++) {
			tap(row);
			assertEquals("track of row " + row, TRACKS[row - 1], last().getSourceResId());
			assertEquals(State.STARTED, last().getState());
			assertOnlyPlaying(row);
		}
	}

	@Test
	public void tappingAnotherRowSwitchesTracks() {
		tap(2);
		ShadowMediaPlayer first = last();
		tap(5);
		assertEquals(State.END, first.getState());
		assertEquals(TRACKS[4], last().getSourceResId());
		assertEquals(State.STARTED, last().getState());
		assertOnlyPlaying(5);
	}

	@Test
	public void tappingPlayingRowStopsIt() {
		for (int row = 1; row <= 10; row++) {
			tap(row);
			tap(row);
			// Each iteration creates exactly one player, so the second tap must stop the track
			// without creating a new player.
			assertEquals(row, players.size());
			assertEquals("player of row " + row, State.END, last().getState());
			assertOnlyPlaying(0);
		}
	}

	@Test
	public void leavingScreenReleasesPlayer() {
		tap(3);
		// Drives the activity through teardown, after which the playing track's player must be
		// released.
		controller.pause().stop().destroy();
		assertEquals(State.END, last().getState());
	}
}
