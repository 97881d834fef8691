/*
 * Sets the SDK's static paid flag by reflection before start, so the trial check passes. It then
 * picks an avatar on the new-game screen and checks the seats that the deal gives.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;

import com.mobilehotdog.hotdogbundled.core.BundledMIDlet;

import org.junit.Test;

/** Job 13: once paid, a new game lets the player pick an avatar and deals with two others. */
public class PaidIT {
	@Test
	public void paidNewGameChoosesAnAvatarAndDeals() throws ReflectiveOperationException {
		Field paid = BundledMIDlet.class.getDeclaredField("paid");
		paid.setAccessible(true);
		// null is passed for the instance because the field is static.
		paid.setBoolean(null, true);
		Phone.start();

		Phone.pressUntil(131, Phone.LEFT_SOFT);
		Phone.press(Phone.LEFT, Phone.RIGHT, Phone.RIGHT);
		Phone.waitUntil(() -> LandlordCanvas.avatarSel == 1, "avatar 1 chosen");
		Phone.pressUntil(124, Phone.LEFT_SOFT);
		assertEquals(2, LandlordCanvas.humanSeat);
		assertNotEquals(LandlordCanvas.humanSeat, LandlordCanvas.leftSeat);
		assertNotEquals(LandlordCanvas.humanSeat, LandlordCanvas.rightSeat);
		assertNotEquals(LandlordCanvas.leftSeat, LandlordCanvas.rightSeat);
		// No round has ended yet, so playCount is still 0.
		assertEquals(0, LandlordCanvas.playCount);
	}
}
