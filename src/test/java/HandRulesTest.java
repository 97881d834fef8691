/*
 * Tests HandRules without the emulator. Each helper builds cards from ranks with Phone.hand and
 * turns the results back into ranks with Phone.ranks, so every case reads as plain lists of ranks.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** The card rules that the player's and the computers' turns rest on. */
public class HandRulesTest {
	private static int type(int... ranks) {
		return HandRules.handType(Phone.hand(ranks));
	}

	private static boolean beats(int[] table, int[] play) {
		return HandRules.beats(Phone.hand(table), Phone.hand(play));
	}

	private static int[] response(int[] table, int[] hand) {
		return Phone.ranks(HandRules.findResponse(Phone.hand(table), Phone.hand(hand)));
	}

	/**
	 * Sorts in place, so the order in which a straight comes back doesn't matter.
	 */
	private static int[] sorted(int[] ranks) {
		Arrays.sort(ranks);
		return ranks;
	}

	@Test
	public void handTypeNamesEachShapeAndRefusesTheRest() {
		assertEquals(1, type(9));
		assertEquals(2, type(9, 9));
		assertEquals(3, type(19, 18));
		assertEquals(4, type(9, 9, 9));
		assertEquals(5, type(9, 9, 9, 4));
		assertEquals(6, type(9, 9, 9, 9));
		assertEquals(7, type(9, 9, 9, 4, 4));
		assertEquals(8, type(3, 4, 5, 6, 7));
		assertEquals(9, type(5, 5, 6, 6, 7, 7));
		assertEquals(11, type(8, 8, 8, 8, 12, 10));
		assertEquals(15, type(7, 7, 7, 6, 6, 6, 9, 3));
		assertEquals(16, type(8, 8, 8, 8, 5, 5, 3, 3));
		// 0 marks no legal shape: an unmatched pair, two pairs where the three in a row above make
		// one, and a run broken by a repeat.
		assertEquals(0, type(9, 4));
		assertEquals(0, type(5, 5, 6, 6));
		assertEquals(0, type(3, 4, 5, 6, 6));
		// A four before two consecutive triples and a pair: the four does not fit as kickers.
		assertEquals(0, type(16, 16, 16, 16, 6, 6, 6, 5, 5, 5, 7, 7));
	}

	@Test
	public void beatsNeedsTheSameShapeHigherOrABomb() {
		assertTrue(beats(new int[] { 9 }, new int[] { 10 }));
		assertFalse(beats(new int[] { 10 }, new int[] { 9 }));
		// Shapes must match: a pair doesn't beat a single, and six cards in a row don't beat five.
		assertFalse(beats(new int[] { 9 }, new int[] { 10, 10 }));
		assertFalse(beats(new int[] { 3, 4, 5, 6, 7 }, new int[] { 4, 5, 6, 7, 8, 9 }));
		// A four beats a triple with a single, and the joker pair beats a four, but not the other
		// way.
		assertTrue(beats(new int[] { 14, 14, 14, 3 }, new int[] { 4, 4, 4, 4 }));
		assertTrue(beats(new int[] { 16, 16, 16, 16 }, new int[] { 19, 18 }));
		assertFalse(beats(new int[] { 19, 18 }, new int[] { 16, 16, 16, 16 }));
		// Four-with-kickers compares the fours only: the 11s beat the 8s even though the kicker 7
		// is under 10.
		assertTrue(beats(new int[] { 8, 8, 8, 8, 12, 10 }, new int[] { 11, 11, 11, 11, 12, 7 }));
		assertTrue(beats(new int[] { 8, 8, 8, 8, 5, 5, 3, 3 }, new int[] { 9, 9, 9, 9, 14, 14, 13, 13 }));
	}

	@Test
	public void findResponseTakesTheLowestBeaterThenABomb() {
		assertArrayEquals(new int[] { 10 }, response(new int[] { 9 }, new int[] { 14, 10, 3 }));
		// Nothing beats the ace and no bomb is held, so the answer is an empty Vector, which
		// Phone.ranks turns into an empty array.
		assertArrayEquals(new int[0], response(new int[] { 14 }, new int[] { 10, 3 }));
		assertArrayEquals(new int[] { 5, 5, 5, 5 }, response(new int[] { 14 }, new int[] { 5, 5, 5, 5, 3 }));
		// The higher four goes before the joker pair, and the pair comes only when every four held
		// is lower.
		assertArrayEquals(new int[] { 14, 14, 14, 14 }, response(new int[] { 9, 9, 9, 9 }, new int[] { 19, 18, 14, 14, 14, 14 }));
		assertArrayEquals(new int[] { 19, 18 }, response(new int[] { 9, 9, 9, 9 }, new int[] { 19, 18, 5, 5, 5, 5 }));
		// No pair is left for the kicker of a triple with a pair, so the joker pair answers.
		assertArrayEquals(new int[] { 19, 18 }, response(new int[] { 3, 3, 3, 4, 4 }, new int[] { 5, 5, 5, 9, 8, 19, 18 }));
	}

	@Test
	public void findResponseScoresEveryStraightAndKeepsTheBestLeftover() {
		// Both 6-10 and 7-11 beat 5-9. Playing 7-11 leaves the two 6s as a pair, where 6-10 would
		// leave 11 and 6 as singles.
		assertArrayEquals(new int[] { 7, 8, 9, 10, 11 },
				sorted(response(new int[] { 5, 6, 7, 8, 9 }, new int[] { 6, 7, 8, 9, 10, 11, 6 })));
	}

	@Test
	public void leadAndHandPowerFollowTheGroupedHand() {
		Vector grouped = HandRules.findBestCombo(Phone.hand(9, 7, 6, 5, 4, 3));
		assertArrayEquals(new int[] { 3, 4, 5, 6, 7, 9 }, Phone.ranks(grouped));
		assertEquals(-2, HandRules.handPower(HandRules.removeSets(Phone.hand(9, 7, 7, 7, 5, 5, 5, 5, 3, 3))));
		// The lead takes the straight, not the lone 9; with only an ace and a 9, it takes one
		// card.
		assertArrayEquals(new int[] { 3, 4, 5, 6, 7 }, sorted(Phone.ranks(HandRules.findLeadPlay(Phone.hand(9, 7, 6, 5, 4, 3), 0))));
		assertEquals(1, HandRules.findLeadPlay(Phone.hand(14, 9), 0).size());
	}
}
