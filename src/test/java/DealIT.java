/*
 * Drives a deal and its bidding: it checks the hands, reads the computers' card counts from where
 * paint puts the digit strip, forces a three-pass redeal, then gives seat 2 bombs so that it wins
 * the bid.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Job 3: a new game deals, the seats bid, three passes redeal and the highest bid takes the bottom cards. */
public class DealIT {
	/** Keeps where the digit strip is drawn, which tells the digits shown. */
	static class DigitRecorder extends Graphics {
		final Vector places = new Vector();
		/**
		 * Read in the constructor through Phone.game, so a recorder can only be made after
		 * Phone.start.
		 */
		final Image digits = (Image) Phone.get("smallNumberImg");

		public void drawImage(Image image, int x, int y, int anchor) {
			if (image == digits) {
				places.addElement(new int[] { x, y });
			}
		}

		public void setClip(int x, int y, int width, int height) {
		}
	}

	@Test
	public void dealThenBidRedealOnThreePassesAndTheHighestBidLeads() {
		Phone.start();
		Phone.pressUntil(124, Phone.LEFT_SOFT);
		assertEquals(17, Phone.game.hands[0].size());
		assertEquals(17, Phone.game.hands[1].size());
		assertEquals(17, Phone.game.hands[2].size());
		assertEquals(3, Phone.game.shuffled.size());

		// The computers' card counts under their card backs read 17 each.
		DigitRecorder recorder = new DigitRecorder();
		Phone.game.paint(recorder);
		// The counts are drawn one pixel under card backs at y 50, so digits at any other height
		// are ignored.
		int countY = 50 + ((Image) Phone.get("cardBackImg")).getHeight() + 1;
		String shown = "";
		for (int i = 0; i < recorder.places.size(); i++) {
			int[] place = (int[]) recorder.places.elementAt(i);
			if (place[1] == countY) {
				// Two-digit counts at x 0 and 114 draw their last digit first, at left + 5.
				int count = shown.length() / 2;
				// Pair 0 expects its last digit at 6 and its first at 1. A 7 drawn at -43 reads (6
				// + 43) / 7 = 7, and a 1 drawn at -6 reads 1; each digit goes in before the pair's
				// earlier one, which spells "17". Pair 1 uses the same offsets from 115.
				int digitX = 1 + 114 * count + 5 * (1 - shown.length() % 2);
				shown = shown.substring(0, 2 * count) + (digitX - place[0]) / 7 + shown.substring(2 * count);
			}
		}
		assertEquals("1717", shown);

		// Hands of scattered singles pass; with the player's pass that is three passes.
		Phone.deal(Phone.game.hands[0], Phone.hand(3, 5, 7, 9, 11, 13, 16, 18), Phone.hand(3, 5, 7, 9, 11, 13, 16, 19));
		Phone.pressUntil(129, Phone.LEFT_SOFT);
		Phone.waitFor(124);
		assertEquals(17, Phone.game.hands[1].size());

		// Bombs bid 3 over the player's 1, so seat 2 takes the bottom cards and leads.
		Phone.deal(Phone.game.hands[0], Phone.hand(5, 5, 5, 5, 6, 6, 6, 6, 19, 18), Phone.game.hands[2]);
		Phone.press(Phone.RIGHT, Phone.LEFT_SOFT);
		Phone.waitUntil(() -> Phone.game.gameState == 115 || Phone.game.gameState == 119, "seat 2's lead");
		assertEquals(1, Phone.get("landlordSeat"));
		assertEquals(3, Phone.get("bidValue"));
		for (int i = 0; i < 3; i++) {
			// The landlord may already have led some of them, so each bottom card is looked for in
			// hand or among seat 2's played cards.
			assertTrue(Phone.game.hands[1].contains(Phone.game.shuffled.elementAt(i)) || Phone.game.playedBySeat[1].contains(Phone.game.shuffled.elementAt(i)));
		}
	}
}
