/*
 * Plays a scripted opening as landlord with hand-picked hands and follows each key through the
 * canvas's public fields. It covers the refused pass, regrouping, marking, refused plays and their
 * prompt, then plays that beat the table.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Job 4: the player's turn takes legal plays that beat the table and refuses the rest. */
public class PlayerTurnIT {
	@Test
	public void playerMarksPlaysAndIsRefusedWhatTheRulesRefuse() {
		Phone.start();
		Phone.becomeLandlord();
		Phone.deal(Phone.hand(16, 13, 13, 9, 9, 5, 3), Phone.hand(10, 10, 4), Phone.hand(3));

		// A pass on the free lead is refused: the next key still finds the player's turn.
		Phone.press(Phone.LEFT_SOFT, Phone.RIGHT);
		// The cursor move is queued after the pass, so once it shows, the pass has been handled
		// and the state can be read.
		Phone.waitUntil(() -> Phone.game.selectedCard == 1, "the cursor on card 1");
		assertEquals(114, Phone.game.gameState);

		// Key 0 regroups the hand: pairs before singles.
		Phone.press('0');
		// The 2 at place 4 shows that the reorder has happened.
		Phone.waitUntil(() -> Phone.game.showMarks == 1 && Phone.ranks(Phone.game.hands[0])[4] == 16, "the regrouped hand");
		assertArrayEquals(new int[] { 13, 13, 9, 9, 16, 5, 3 }, Phone.ranks(Phone.game.hands[0]));

		// Up marks and key 5 unmarks; two singles are no combination, and after the wrong-card
		// prompt the next key clears the marks.
		Phone.press(Phone.LEFT, Phone.UP);
		Phone.waitUntil(() -> "77".equals(Phone.game.cardMarks.elementAt(0)), "card 0 marked");
		Phone.press('5');
		Phone.waitUntil(() -> "82".equals(Phone.game.cardMarks.elementAt(0)), "card 0 unmarked");
		// After regrouping, places 4 and 5 hold the 2 and the 5.
		Phone.play(4, 5);
		Phone.waitUntil(() -> Phone.game.mustReselect, "the wrong-card prompt");
		Phone.press(Phone.DOWN);
		Phone.waitUntil(() -> !Phone.game.mustReselect && Phone.game.hasMarked == 0, "the marks cleared");

		// The pair of 9s leads; seat 2 answers 10s and seat 3 passes.
		Phone.play(2, 3);
		// Seat 2 having one card left shows it answered with both 10s; seat 3 holds only a 3.
		Phone.waitUntil(() -> Phone.game.gameState == 114 && Phone.game.hands[1].size() == 1, "the player's turn after 10s");
		assertArrayEquals(new int[] { 10, 10 }, Phone.ranks(Phone.game.selectedCards));

		// A single is too low against a pair; the pair of kings beats it.
		Phone.play(3);
		Phone.waitUntil(() -> Phone.game.mustReselect, "the wrong-card prompt");
		Phone.press(Phone.DOWN);
		Phone.waitUntil(() -> !Phone.game.mustReselect, "the marks cleared");
		Phone.play(0, 1);
		// The hand goes from 5 cards to 3 once both kings are down.
		Phone.waitUntil(() -> Phone.game.hands[0].size() == 3, "the kings played");
		assertArrayEquals(new int[] { 13, 13 }, Phone.ranks(Phone.game.playedBySeat[0]));
		assertFalse(Phone.game.mustReselect);
	}
}
