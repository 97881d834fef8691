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
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(132);
		assertTrue(Phone.game.inPause);
		Phone.press(Phone.LEFT_SOFT);
		Phone.waitFor(114);

		// Another screen hides the canvas during play, as a call would.
		Phone.display().setCurrent(new Form("call"));
		Phone.waitFor(132);
		assertEquals(114, Phone.game.savedState);
		Phone.display().setCurrent(Phone.game);

		Phone.press(Phone.DOWN, Phone.DOWN, Phone.LEFT_SOFT);
		Phone.waitFor(133);
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(132);
		Phone.press(Phone.UP, Phone.LEFT_SOFT);
		Phone.waitFor(124);
		assertEquals(2, LandlordCanvas.playCount);

		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(132);
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.LEFT_SOFT);
		Phone.waitFor(113);
	}
}
