import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 9: the sound screen turns the effects on and off and returns where it was opened from. */
public class SoundIT {
	@Test
	public void soundScreenSwitchesAndReturnsToTheMenuThatOpenedIt() {
		Phone.start();
		Phone.becomeLandlord();
		// Pause, then quit the game to the main menu.
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(132);
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.LEFT_SOFT);
		Phone.waitFor(113);

		Phone.press(Phone.DOWN, Phone.LEFT_SOFT);
		Phone.waitFor(133);
		Phone.press(Phone.RIGHT, Phone.LEFT_SOFT);
		Phone.waitFor(113);
		assertFalse(SoundPlayer.soundEnabled);

		// From the pause menu, the sound screen returns to the pause menu.
		Phone.press(Phone.UP, Phone.LEFT_SOFT);
		Phone.waitFor(124);
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(132);
		Phone.press(Phone.UP, Phone.LEFT_SOFT);
		Phone.waitFor(133);
		Phone.press(Phone.LEFT, Phone.LEFT_SOFT);
		Phone.waitFor(132);
		assertTrue(SoundPlayer.soundEnabled);
	}
}
