/*
 * Wins three rounds with a forced one-card hand, counting each one in LandlordCanvas.playCount,
 * then follows the trial-over and pay screens. The purchase fails, so play returns to the menu
 * unpaid.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 12: three rounds are free, then trial over, the pay prompt, and an unpaid purchase fails. */
public class TrialIT {
	/** Bids 3 and wins the round at once with a single card. */
	private static void winRound() {
		Phone.waitFor(124);
		Phone.pressUntil(114, Phone.RIGHT, Phone.RIGHT, Phone.RIGHT, Phone.LEFT_SOFT);
		Phone.deal(Phone.hand(5), Phone.game.hands[1], Phone.game.hands[2]);
		Phone.play(0);
		Phone.waitFor(116);
	}

	@Test
	public void threeFreeRoundsThenTheTrialEndsAndThePurchaseFails() {
		Phone.start();
		// Starts the first game; after each round, LEFT_SOFT goes on to the next deal, which
		// winRound waits for.
		Phone.press(Phone.LEFT_SOFT);
		for (int round = 1; round <= 3; round++) {
			winRound();
			assertEquals(round, LandlordCanvas.playCount);
			Phone.press(Phone.LEFT_SOFT);
		}
		Phone.waitFor(140);
		Phone.waitFor(141);
		// The purchase ends unpaid: the outcome screen, then the menu.
		Phone.pressUntil(142, Phone.LEFT_SOFT);
		Phone.waitFor(113);

		// A new game from the menu goes straight to trial over; the pay prompt's right key returns.
		Phone.pressUntil(140, Phone.LEFT_SOFT);
		Phone.waitFor(141);
		Phone.pressUntil(113, Phone.RIGHT_SOFT);
		// The refused game counted no round.
		assertEquals(3, LandlordCanvas.playCount);
	}
}
