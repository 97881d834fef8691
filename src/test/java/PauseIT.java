/*
 * Pauses and continues from the player's turn, then hides the canvas behind another Form to show
 * that it pauses on its own and keeps the turn's state in savedState. It ends by dealing anew and
 * quitting from the pause menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.junit.Test;

/** Job 8: the pause menu continues, deals anew, opens sound or quits; hiding the canvas pauses. */
public class PauseIT {
	@Test
	public void pauseMenuContinuesDealsOpensSoundAndQuits() {
		Phone.start();
		Phone.becomeLandlord();
		Phone.pressUntil(132, Phone.RIGHT_SOFT);
		assertTrue(Phone.game.inPause);
		Phone.pressUntil(114, Phone.LEFT_SOFT);

		// Another screen hides the canvas during play, as a call would.
		Phone.display().setCurrent(new Form("call"));
		Phone.waitFor(132);
		// 114 is the player's turn that the canvas left.
		assertEquals(114, Phone.game.savedState);
		Phone.display().setCurrent(Phone.game);

		Phone.pressUntil(133, Phone.DOWN, Phone.DOWN, Phone.LEFT_SOFT);
		Phone.pressUntil(132, Phone.RIGHT_SOFT);
		Phone.pressUntil(124, Phone.UP, Phone.LEFT_SOFT);
		assertEquals(2, LandlordCanvas.playCount);

		Phone.pressUntil(132, Phone.RIGHT_SOFT);
		Phone.pressUntil(113, Phone.DOWN, Phone.DOWN, Phone.LEFT_SOFT);
	}
}
