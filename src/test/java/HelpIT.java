/*
 * Opens the four help items from the help menu and checks their titles, then checks that the about
 * text carries the built jar's MIDlet-Version on a line of its own.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.jar.JarFile;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

/** Job 10: the help menu opens rules, operations, about and ranking, and each returns to it. */
public class HelpIT {
	private static Form open(int choice) {
		// Opens the item under the cursor. choice only names the wait, so the calls must go in
		// menu order, each ending with DOWN onto the next item.
		Phone.press(Phone.LEFT_SOFT);
		Phone.waitUntil(() -> Phone.current() instanceof Form, "form " + choice);
		Displayable form = Phone.current();
		Phone.command(Phone.midlet.backCommand);
		Phone.waitUntil(() -> Phone.current() == Phone.game && Phone.game.gameState == 134, "the help menu");
		Phone.press(Phone.DOWN);
		return (Form) form;
	}

	@Test
	public void helpFormsOpenAndReturn() throws IOException {
		Phone.start();
		Phone.pressUntil(134, Phone.DOWN, Phone.DOWN, Phone.LEFT_SOFT);
		assertEquals("游戏规则", open(0).getTitle());
		assertEquals("操作方法", open(1).getTitle());
		Form about = open(2);
		assertEquals("排名榜", open(3).getTitle());

		String version;
		try (JarFile suite = new JarFile("target/CardGame.jar")) {
			version = suite.getManifest().getMainAttributes().getValue("MIDlet-Version");
		}
		assertNotNull(version);
		assertTrue(((StringItem) about.get(0)).getText().contains("\n" + version + "\n"));
		// RIGHT_SOFT leaves the help menu for the main menu.
		Phone.pressUntil(113, Phone.RIGHT_SOFT);
	}
}
