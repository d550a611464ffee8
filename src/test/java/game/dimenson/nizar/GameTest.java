/*
 * Drives the game under Robolectric, from starting a round to reading its stored score back. The
 * helpers seed the database with score rows, start SmallGameActivity with its spawn generators
 * reseeded, and send touch events to its surface view. Scoring happens on the activity's drawing
 * thread, so the tests poll the activity's fields from the test thread until they change. Each
 * test then pauses or destroys the activity and reads the stored rows back through Data.
 */
package game.dimenson.nizar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A round as Difficulty starts it, the score it stores, and the Scores screen that lists it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Opens Data on the application context and adds one entry per string, so a test starts from
	 * known rows; the Data stays open for the caller.
	 */
	static Data data(String... scores) {
		Data data = new Data(RuntimeEnvironment.getApplication()).open();
		for (String score : scores) {
			data.createEntry(score);
		}
		return data;
	}

	/** Starts a round on the stand-in display, its spawn points seeded with seed. */
	static ActivityController<SmallGameActivity> round(long seed) {
		return round(MenuTest.click(Robolectric.buildActivity(Difficulty.class).setup().get(), R.id.bStartFinal), seed);
	}

	/**
	 * Both generators are reseeded after create() but before start(), so a test can replay their
	 * first draws with its own Random of the same seed.
	 */
	static ActivityController<SmallGameActivity> round(Intent intent, long seed) {
		ActivityController<SmallGameActivity> round = Robolectric.buildActivity(SmallGameActivity.class, intent).create();
		round.get().randomX.setSeed(seed);
		round.get().randomY.setSeed(seed);
		return round.start().resume().visible();
	}

	static void touch(SmallGameActivity game, float x, float y) {
		game.ourSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void aFingerOnTheFoodScoresTenAndLeavingStoresIt() throws Exception {
		ActivityController<SmallGameActivity> round = round(3);
		SmallGameActivity game = round.get();
		Random spawn = new Random(3);
		// Replays the spawn: the first nextInt of Random(3) with width minus 150 as its bound
		// gives food x; after reseeding, the same first draw with height minus 150 as its bound
		// gives y.
		int foodX = spawn.nextInt(game.getWindowManager().getDefaultDisplay().getWidth() - 150);
		spawn.setSeed(3);
		int foodY = spawn.nextInt(game.getWindowManager().getDefaultDisplay().getHeight() - 150);
		// The 16-pixel offset puts the touch inside the food rather than on its corner.
		touch(game, foodX + 16, foodY + 16);
		// Polls at most 250 times at 20 ms, about five seconds, before the assert reports the
		// missing score.
		for (int i = 0; i < 250 && game.scoreText.isEmpty(); i++) {
			Thread.sleep(20);
		}
		assertEquals("Your Score is 10", game.scoreText);

		round.pause();
		assertTrue(game.isFinishing());
		assertEquals("1) ............  10\n", data().returnData());
	}

	@Test
	public void anEaterReachingTheBodyEndsTheRoundAndStoresItsScoreOnce() throws Exception {
		// Two 0 rows are seeded and the round also scores 0, yet the expected list below holds a
		// single 0 row.
		data("0", "0", "20");
		ActivityController<SmallGameActivity> round = round(5);
		SmallGameActivity game = round.get();
		// no food spawns this far right, so the score stays 0
		touch(game, 300, 400);
		for (int i = 0; i < 250 && !game.isFinishing(); i++) {
			Thread.sleep(20);
		}
		assertTrue(game.isFinishing());
		// Pause, stop and destroy all run, yet the expected list holds the round's score only
		// once.
		round.pause().stop().destroy();
		assertEquals("Game Over!", ShadowToast.getTextOfLatestToast());
		assertEquals("1) ............  20\n2) ............  0\n", data().returnData());
	}

	@Test
	public void anUnknownAvatarIsNotDrawnAndTheRoundStillStoresItsScore() throws Exception {
		Intent intent = new Intent().putExtra("kin", "none").putExtra("eaters", 2).putExtra("spd", 8);
		ActivityController<SmallGameActivity> round = round(intent, 3);
		SmallGameActivity game = round.get();
		// a drag to the right, let go: the finger frames, then the fling frames, whose chasing eater
		// stays on the stand-in's canvas
		touch(game, 200, 400);
		game.ourSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 400, 0));
		// Waits for aniX to leave 0, which the test takes as the fling frames having begun.
		for (int i = 0; i < 250 && game.aniX == 0; i++) {
			Thread.sleep(20);
		}
		round.pause();
		// The score is read back from the activity because this test does not fix what the round
		// scores.
		assertEquals("1) ............  " + game.score + "\n", data().returnData());
	}

	@Test
	public void scoresListsHighestFirstAndClearEmptiesIt() {
		data("20", "0", "30");
		Intent intent = MenuTest.click(MenuTest.launch(), R.id.bScores);
		Scores scores = Robolectric.buildActivity(Scores.class, intent).setup().get();
		// Rows come back highest first, although they were added as 20, 0, 30.
		assertEquals("1) ............  30\n2) ............  20\n3) ............  0\n", scores.tvs.getText().toString());

		scores.bd.performClick();
		assertEquals("", scores.tvs.getText().toString());
		assertEquals("", data().getData());
	}

	@Test
	public void deleteDuplicateRemovesEveryRowAndReturnDataSortsByNumber() {
		// Both 5 rows go, and 12 sorts above 7, so the order is numeric; sorted as text, 7 would
		// come first.
		Data data = data("7", "12", "5", "5");
		data.deleteDuplicate("5");
		assertEquals("1) ............  12\n2) ............  7\n", data.returnData());
	}
}
