/*
 * Swaps tiny hands into a game the player leads as landlord, so that each computer's choice is
 * forced, then follows the turns through the canvas's fields.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 5: the computers follow with a play that beats the table, pass, and lead when both others passed. */
public class ComputerTurnsIT {
	@Test
	public void computersFollowPassAndLead() {
		Phone.start();
		Phone.becomeLandlord();
		// The hand is king then 4, so play(1) marks the 4.
		Phone.deal(Phone.hand(13, 4), Phone.hand(3), Phone.hand(7, 7));

		// The player leads a 4: seat 2 cannot beat it and passes, seat 3 beats it with a 7.
		Phone.play(1);
		Phone.waitUntil(() -> Phone.game.gameState == 114 && Phone.game.hands[2].size() == 1, "seat 3's 7");
		// passCount and winnerSeat count seats from 0, and the passes add up over the round.
		assertEquals(1, Phone.game.passCount[1]);
		assertEquals(1, Phone.game.hands[1].size());
		assertArrayEquals(new int[] { 7 }, Phone.ranks(Phone.game.selectedCards));

		// The player passes, seat 2 passes again, and seat 3 leads its last card and wins.
		Phone.pressUntil(120, Phone.LEFT_SOFT);
		assertEquals(2, Phone.game.winnerSeat);
		assertEquals(0, Phone.game.hands[2].size());
		assertEquals(2, Phone.game.passCount[1]);
	}
}
