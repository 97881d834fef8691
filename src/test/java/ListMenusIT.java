/*
 * Drives CardGame's List screens rather than the canvas. showMenu builds menuList, and choose
 * selects an index and fires okCommand; the test then waits for the screen or canvas state that
 * the choice leads to.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.List;

import org.junit.Test;

/** Job 14: CardGame's own list menus and their choices. */
public class ListMenusIT {
	private static void choose(List list, int index) {
		// Waits until the list is current, because command sends to whatever screen is current at
		// the call.
		Phone.waitUntil(() -> Phone.current() == list, list.getTitle());
		list.setSelectedIndex(index, true);
		Phone.command(Phone.midlet.okCommand);
	}

	@Test
	public void listMenusToggleSoundOpenHelpRankDealContinueAndExit() {
		Phone.start();
		Phone.midlet.showMenu(false, true);
		assertEquals(5, Phone.midlet.menuList.size());
		// The item names what choosing it will switch to: once it has turned the sound off, it
		// reads 开.
		assertEquals("音效:关", Phone.midlet.menuList.getString(2));
		choose(Phone.midlet.menuList, 2);
		Phone.waitUntil(() -> "音效:开".equals(Phone.midlet.menuList.getString(2)), "the sound item switched");
		assertFalse(SoundPlayer.soundEnabled);

		choose(Phone.midlet.menuList, 1);
		choose(Phone.midlet.helpList, 0);
		Phone.waitUntil(() -> Phone.current() == Phone.midlet.introForm, "the intro");
		Phone.command(Phone.midlet.backCommand);
		Phone.waitUntil(() -> Phone.current() == Phone.game && Phone.game.gameState == 134, "the help menu");

		Phone.midlet.showMenu(false, false);
		choose(Phone.midlet.menuList, 3);
		Phone.waitUntil(() -> Phone.current() == Phone.midlet.rankingForm, "the ranking");
		Phone.midlet.showMenu(false, false);
		choose(Phone.midlet.menuList, 0);
		Phone.waitFor(124);

		// Paused, the list starts with continue.
		Phone.pressUntil(132, Phone.RIGHT_SOFT);
		Phone.midlet.showMenu(true, false);
		// During a game the list gains continue at index 0, so exit moves to index 5.
		assertEquals(6, Phone.midlet.menuList.size());
		choose(Phone.midlet.menuList, 0);
		Phone.waitUntil(() -> Phone.current() == Phone.game && Phone.game.gameState == 124, "the game continued");
		Phone.midlet.showMenu(true, false);
		choose(Phone.midlet.menuList, 5);
		Phone.waitUntil(() -> Phone.game.gameState == 122 || Phone.game.gameState == 123, "exit");
	}
}
