/*
 * Ends the match with a one-card win while seat 2 has 5 points, then enters a name in the TextBox
 * the game shows. It checks the ranking form, and after exit the record store.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

/** Job 7: a score at 0 ends the match, and a score above a saved one is named and ranked. */
public class HighScoreIT {
	@Test
	public void matchEndsAndTheWinnerIsNamedInTheRanking() {
		Phone.start();
		Phone.becomeLandlord();
		Phone.deal(Phone.hand(5), Phone.game.hands[1], Phone.game.hands[2]);
		Phone.game.scores[1] = 5;

		// A spring on a bid of 3 costs each other seat 6: seat 2 drops to 0.
		Phone.play(0);
		Phone.waitFor(116);
		assertEquals(0, Phone.game.scores[1]);
		Phone.pressUntil(117, Phone.LEFT_SOFT);
		Phone.press(Phone.LEFT_SOFT);
		Phone.waitUntil(() -> Phone.current() instanceof TextBox, "the name box");

		TextBox name = (TextBox) Phone.current();
		assertEquals(6, name.getMaxSize());
		name.setString("ABC");
		Phone.command(Phone.midlet.submitCommand);
		Phone.waitUntil(() -> Phone.current() == Phone.midlet.rankingForm, "the ranking");
		assertEquals("No 1: ABC", ((StringItem) Phone.midlet.rankingForm.get(0)).getText());
		// 112 is the player's 100 plus 6 from each other seat, even though seat 2 had only 5 to
		// lose.
		assertEquals(112, Phone.game.savedScores[0]);

		// Back from the ranking, then exit: the ranking is in the record store for the next start.
		Phone.command(Phone.midlet.backCommand);
		Phone.waitUntil(() -> Phone.game.gameState == 134 && Phone.current() == Phone.game, "the help menu");
		Phone.press(Phone.RIGHT_SOFT, Phone.UP, Phone.LEFT_SOFT);
		// The store is written on exit, so this polls until slot 1 holds the name; slot 4 then
		// holds the score as text.
		Phone.waitUntil(() -> "ABC".equals(new SaveStore().load()[0]), "the saved ranking");
		assertEquals("112", new SaveStore().load()[3]);
	}
}
