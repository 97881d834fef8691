import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 11: exit saves the settings to the record store and ends the MIDlet. */
public class ExitIT {
	@Test
	public void exitSavesTheSettingsAndEndsTheMidlet() {
		Phone.start();
		Phone.press(Phone.DOWN, Phone.LEFT_SOFT);
		Phone.waitFor(133);
		Phone.press(Phone.RIGHT, Phone.LEFT_SOFT);
		Phone.waitFor(113);
		Phone.press(Phone.UP, Phone.LEFT_SOFT);
		Phone.waitFor(124);
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(132);
		Phone.press(Phone.UP, Phone.LEFT_SOFT);
		Phone.waitFor(113);

		Phone.press(Phone.UP, Phone.LEFT_SOFT);
		Phone.waitUntil(() -> MIDletBridge.getCurrentMIDlet() != Phone.midlet, "the MIDlet ended");
		assertArrayEquals(new String[] { "", "", "", "0", "0", "0", "", "", "", "", "0", "1" }, new SaveStore().load());
	}
}
