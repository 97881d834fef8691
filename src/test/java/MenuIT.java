/*
 * Follows the static LandlordCanvas.menuSel. UP wraps from the first item to the last, and DOWN
 * wraps on to 0 and then 1, the sound item. The cursor keeps its place through a visit there.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 2: the main menu moves its choice with wrap-around and opens sound and help. */
public class MenuIT {
	@Test
	public void upAndDownMoveTheChoiceAndLeftOpensIt() {
		Phone.start();
		Phone.press(Phone.UP);
		Phone.waitUntil(() -> LandlordCanvas.menuSel == 3, "the choice on exit");
		Phone.pressUntil(133, Phone.DOWN, Phone.DOWN, Phone.LEFT_SOFT);
		Phone.pressUntil(113, Phone.RIGHT_SOFT);
		Phone.pressUntil(134, Phone.DOWN, Phone.LEFT_SOFT);
		assertEquals(2, LandlordCanvas.menuSel);
	}
}
