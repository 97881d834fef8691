/*
 * Right after Phone.start, the canvas must be the current screen, the first saved ranking name
 * must be empty and playCount must be 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Job 1: the host starts the MIDlet, the SDK hands back to the game, and the canvas runs to the menu. */
public class StartIT {
	@Test
	public void startRunsFromTheSavedSettingsThroughTheSplashToTheMenu() {
		Phone.start();
		assertSame(Phone.game, Phone.current());
		assertEquals("", Phone.game.savedNames[0]);
		assertEquals(0, LandlordCanvas.playCount);
	}
}
