/*
 * As landlord on a bid of 3, holding only the rocket and four 5s, the player goes unanswered. The
 * test follows the multiplier and the scores into the next deal.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 6: bombs, the rocket and the spring double the stake, the scores settle and the next round deals. */
public class RoundEndIT {
	@Test
	public void rocketBombAndSpringDoubleTheStakeAndTheNextRoundDeals() {
		Phone.start();
		Phone.becomeLandlord();
		Phone.deal(Phone.hand(19, 18, 5, 5, 5, 5), Phone.game.hands[1], Phone.game.hands[2]);

		// The rocket: x2, and nobody can answer it.
		Phone.play(0, 1);
		Phone.waitUntil(() -> Phone.game.gameState == 114 && Phone.game.hands[0].size() == 4, "the player's lead after the rocket");
		assertEquals(2, Phone.get("multiplier"));

		// The four: x2, and the spring, the others never played: x2.
		Phone.play(0, 1, 2, 3);
		Phone.waitFor(120);
		assertEquals(8, Phone.get("multiplier"));
		// The landlord's bid of 3 times 8 is won twice over from the two others.
		assertArrayEquals(new int[] { 148, 76, 76 }, Phone.game.scores);
		assertArrayEquals(new int[] { 48, -24, -24 }, Phone.game.scoreDelta);

		Phone.waitFor(116);
		Phone.pressUntil(124, Phone.LEFT_SOFT);
		// The multiplier resets for the new deal, while the scores carry over.
		assertEquals(1, Phone.get("multiplier"));
		assertArrayEquals(new int[] { 148, 76, 76 }, Phone.game.scores);
		assertEquals(17, Phone.game.hands[0].size());
	}
}
