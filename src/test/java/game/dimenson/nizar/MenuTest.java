/*
 * Checks the menu flow under Robolectric by clicking a button and reading the intent the click
 * starts, then building the next screen from that intent. The launch helper resolves the package's
 * launcher intent and asserts that it names Start, so every test begins where a user would. The
 * avatar picked on Character goes back to Start when Character pauses, and Start passes it on to
 * Difficulty as the king extra.
 */
package game.dimenson.nizar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The menu, the avatar and the level screens, each opened with the intent that the one before builds. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static Start launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("game.dimenson.nizar");
		assertEquals(Start.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(Start.class, launcher).setup().get();
	}

	/**
	 * Takes the next started intent from the activity's shadow; if the click started nothing this
	 * is null and the caller fails on getComponent.
	 */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsTheMenuAndItsButtonsOpenTheirScreens() {
		Start start = launch();
		assertEquals("Start Character Scores Help Exit", start.start.getText() + " " + start.character.getText()
				+ " " + start.scores.getText() + " " + start.help.getText() + " " + start.exit.getText());

		assertEquals(Difficulty.class.getName(), click(start, R.id.bStart).getComponent().getClassName());
		Intent scores = click(start, R.id.bScores);
		// This intent is checked by resolving it through the package manager rather than by
		// reading its component, so an implicit intent that the manifest maps to Scores also
		// passes.
		assertEquals(Scores.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(scores, 0).activityInfo.name);
		assertEquals(Character.class.getName(), click(start, R.id.bCharacter).getComponent().getClassName());
		// Start is finishing after the three clicks; the assert does not show which click finished
		// it.
		assertTrue(start.isFinishing());
	}

	@Test
	public void helpShowsItsDialogAndExitFinishes() {
		Start start = launch();
		start.help.performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		assertEquals("Help", shadowOf(help).getTitle());
		// The first child of the dialog's content view must be a TextView holding the help text.
		assertTrue(((TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0)).getText().toString().startsWith("Thank you for downloading our game"));
		start.exit.performClick();
		assertTrue(start.isFinishing());
	}

	@Test
	public void theChosenAvatarReachesDifficultyAsKing() {
		ActivityController<Character> character = Robolectric.buildActivity(Character.class,
				click(launch(), R.id.bCharacter)).setup();
		// Tapping the image iVBot11 must check radio10 in the group, so the images and the radio
		// buttons stay linked.
		character.get().findViewById(R.id.iVBot11).performClick();
		assertEquals(R.id.radio10, ((RadioGroup) character.get().findViewById(R.id.radioGroup1)).getCheckedRadioButtonId());

		// Pausing Character is what starts Start again with the chosen avatar in the intent.
		character.pause();
		Intent back = shadowOf(character.get()).getNextStartedActivity();
		assertEquals(Start.class.getName(), back.getComponent().getClassName());
		Start start = Robolectric.buildActivity(Start.class, back).setup().get();
		assertEquals("bodym", click(start, R.id.bStart).getStringExtra("king"));
	}

	@Test
	public void levelAndSpeedReachTheGame() {
		Intent toDifficulty = click(launch(), R.id.bStart);
		Difficulty picked = Robolectric.buildActivity(Difficulty.class, toDifficulty).setup().get();
		// iVEaterHard2 with rSpeed4 yields kin body, 3 eaters and spd 12, as asserted below.
		picked.findViewById(R.id.iVEaterHard2).performClick();
		picked.findViewById(R.id.rSpeed4).performClick();
		Intent game = click(picked, R.id.bStartFinal);
		assertEquals(SmallGameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals("body", game.getStringExtra("kin"));
		assertEquals(3, game.getIntExtra("eaters", -1));
		assertEquals(12, game.getIntExtra("spd", -1));

		// A second Difficulty built from the same intent with nothing clicked gives the defaults,
		// 0 eaters and speed 8.
		Difficulty none = Robolectric.buildActivity(Difficulty.class, toDifficulty).setup().get();
		game = click(none, R.id.bStartFinal);
		assertEquals(0, game.getIntExtra("eaters", -1));
		assertEquals(8, game.getIntExtra("spd", -1));
	}
}
