/*
 * Turns the sound off, starts a game, quits it to the menu and exits. A fresh SaveStore must then
 * read the sound slot at 0 and the trial count at 1, with every other slot at its default.
 */
import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 11: exit saves the settings to the record store and ends the MIDlet. */
public class ExitIT {
	@Test
	public void exitSavesTheSettingsAndEndsTheMidlet() {
		Phone.start();
		Phone.pressUntil(133, Phone.DOWN, Phone.LEFT_SOFT);
		Phone.pressUntil(113, Phone.RIGHT, Phone.LEFT_SOFT);
		Phone.pressUntil(124, Phone.UP, Phone.LEFT_SOFT);
		Phone.pressUntil(132, Phone.RIGHT_SOFT);
		Phone.pressUntil(113, Phone.UP, Phone.LEFT_SOFT);

		Phone.press(Phone.UP, Phone.LEFT_SOFT);
		Phone.waitUntil(() -> MIDletBridge.getCurrentMIDlet() != Phone.midlet, "the MIDlet ended");
		assertArrayEquals(new String[] { "", "", "", "0", "0", "0", "", "", "", "", "0", "1" }, new SaveStore().load());
	}
}
