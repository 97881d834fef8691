/*
 * Quits a game to the main menu, turns the sound off from the menu's sound screen, then on again
 * from the pause menu's. It checks SoundPlayer.soundEnabled each time, and that each screen
 * returns to the menu it was opened from.
 */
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
		Phone.pressUntil(132, Phone.RIGHT_SOFT);
		Phone.pressUntil(113, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.LEFT_SOFT);

		Phone.pressUntil(133, Phone.DOWN, Phone.LEFT_SOFT);
		// RIGHT then LEFT_SOFT switches the sound off here; LEFT then LEFT_SOFT below switches it
		// on.
		Phone.pressUntil(113, Phone.RIGHT, Phone.LEFT_SOFT);
		assertFalse(SoundPlayer.soundEnabled);

		// From the pause menu, the sound screen returns to the pause menu.
		Phone.pressUntil(124, Phone.UP, Phone.LEFT_SOFT);
		Phone.pressUntil(132, Phone.RIGHT_SOFT);
		Phone.pressUntil(133, Phone.UP, Phone.LEFT_SOFT);
		Phone.pressUntil(132, Phone.LEFT, Phone.LEFT_SOFT);
		assertTrue(SoundPlayer.soundEnabled);
	}
}
