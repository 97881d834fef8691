/*
 * Classifies, compares and picks card combinations held in Vectors of Card, reading only each
 * card's getRank and getValue. sortByRankDesc and removeSets produce the order every check relies
 * on: descending by getValue, then grouped as fours, triples, pairs and singles. handType runs the
 * shape tests in a fixed order and returns an int code, which beats and findResponse switch on.
 * handPower scores a grouped hand; findBestCombo uses that score to move the best straight to the
 * front, and findResponse and findLeadPlay choose plays from it. The class holds no state, but
 * sortByRankDesc sorts in place, so most methods rearrange the Vector they are given.
 */
import java.util.Vector;

public class HandRules {
	public HandRules() {
	}

	/**
	 * Determines the type of hand that the cards constitute
	 * 
	 * @param Vector
	 *            cards
	 * @return int type of hand, 0 if the cards form no valid hand
	 */
	public static int handType(Vector cards) {
		// Cases are keyed on card count, and within a case the first test that passes wins, so the
		// order of the tests decides the code wherever two tests accept the same cards. Counts 0,
		// 13, 17, 19 and above 20 have no case and stay 0. beats and findResponse switch on these
		// same numbers, so a changed code has to change there too.
		int type = 0;

		switch (cards.size()) {
		case 1:
			if (isSingle(cards)) {
				type = 1;
			}
			break;
		// A pair of equal ranks is tested before the joker pair. A rank-19 and a rank-18 card fail
		// the equal-rank test and reach isJokerPair, giving 3.
		case 2:
			if (isPairRun(cards)) {
				type = 2;
			} else if (isJokerPair(cards)) {
				type = 3;
			}
			break;
		case 3:
			if (isTripleRun(cards)) {
				type = 4;
			}
			break;
		case 4:
			// The four is tested first because isTripleRunWithSingles also accepts four equal
			// ranks. For 7,7,7,7, removeSets puts all four in the fours group, the first three
			// pass the triple test, and the single-triple case needs no run check. Without this
			// order a bomb would get code 5.
			if (isFourOfKind(cards)) {
				type = 6;
			} else if (isTripleRunWithSingles(cards)) {
				type = 5;
			}
			break;
		case 5:
			if (isTripleRunWithPairs(cards)) {
				type = 7;
			} else if (isStraight(cards)) {
				type = 8;
			}
			break;
		case 6:
			// Six cards could form three consecutive pairs, two consecutive triples, a four with
			// two others (isTwoTriples) or a straight. These shapes do not overlap for valid runs,
			// but the order still fixes the code if a future test widens one of them.
			if (isPairRun(cards)) {
				type = 9;
			} else if (isTripleRun(cards)) {
				type = 10;
			} else if (isTwoTriples(cards)) {
				type = 11;
			} else if (isStraight(cards)) {
				type = 12;
			}
			break;
		case 7:
			if (isStraight(cards)) {
				type = 13;
			}
			break;
		case 8:
			// Eight cards are tested as four pairs, two triples with two singles, a four with two
			// pairs, then a straight. Two fours of adjacent ranks fail the first two tests and
			// reach isFourWithTwoPairs, which returns true for them.
			if (isPairRun(cards)) {
				type = 14;
			} else if (isTripleRunWithSingles(cards)) {
				type = 15;
			} else if (isFourWithTwoPairs(cards)) {
				type = 16;
			} else if (isStraight(cards)) {
				type = 17;
			}
			break;
		case 9:
			if (isTripleRun(cards)) {
				type = 18;
			} else if (isStraight(cards)) {
				type = 19;
			}
			break;
		case 10:
			if (isPairRun(cards)) {
				type = 20;
			} else if (isTripleRunWithPairs(cards)) {
				type = 21;
			} else if (isStraight(cards)) {
				type = 22;
			}
			break;
		case 11:
			if (isStraight(cards)) {
				type = 24;
			}
			break;
		case 12:
			// isTripleRunWithSingles rejects cards whose grouped form is already a pure triple
			// run. Four consecutive triples (12 cards) therefore fall through to isTripleRun and
			// get 27. Three consecutive triples with an unrelated triple as kickers get 26.
			if (isPairRun(cards)) {
				type = 25;
			} else if (isTripleRunWithSingles(cards)) {
				type = 26;
			} else if (isTripleRun(cards)) {
				type = 27;
			} else if (isStraight(cards)) {
				type = 28;
			}
			break;
		case 14:
			if (isPairRun(cards)) {
				type = 29;
			}
			break;
		case 15:
			if (isTripleRunWithPairs(cards)) {
				type = 30;
			} else if (isTripleRun(cards)) {
				type = 31;
			}
			break;
		case 16:

			if (isPairRun(cards)) {
				type = 33;
			}
			else if(isTripleRunWithSingles(cards)){
				type = 32;
			}
			break;
		case 18:
			if (isPairRun(cards)) {
				type = 34;
			} else if (isTripleRun(cards)) {
				type = 37;
			}
			break;
		case 20:
			if (isPairRun(cards)) {
				type = 36;
			} 
			else if(isTripleRunWithSingles(cards)){
				type = 39;
			}
			else if (isTripleRunWithPairs(cards)) {
				type = 35;
			} 
			break;
		}

		return type;
	}

	/**
	 * True for any one card, whatever its rank. handType only calls it for a size of 1, so it
	 * never rejects there.
	 */
	public static boolean isSingle(Vector cards) {
		boolean result = false;
		if (cards.size() == 1) {
			result = true;
		}
		return result;
	}

	/**
	 * Sorts the cards in place, then needs an even count, every two adjacent cards of equal rank,
	 * and each pair one rank below the previous one. Example: 8,8,7,7,6,6 passes (pairs 8, 7, 6).
	 * A lone pair passes, which handType uses for code 2. Exactly two pairs always fail. An empty
	 * vector passes, because the while loop exits at once with i equal to size 0, but handType has
	 * no case for 0 cards.
	 */
	public static boolean isPairRun(Vector cards) {
		boolean result = false;
		Vector sortedDesc = sortByRankDesc(cards);
		// checks for pairs and pair runs
		if (sortedDesc.size() % 2 == 0) {
			int i = 0;
			int pairRootIndex = 0;
			int pairCount = sortedDesc.size() / 2;
			// i and pairRootIndex always hold the same value, so the bound on i also keeps
			// pairRootIndex + 1 inside the vector when the size is even.
			while ((i < sortedDesc.size() && ((Card) sortedDesc
					.elementAt(pairRootIndex)).getRank() == ((Card) sortedDesc
					.elementAt(pairRootIndex + 1)).getRank())) {
				pairRootIndex += 2;
				i += 2;
			}
			if (i == sortedDesc.size()) {
				result = true;
			}
			if (result && pairCount > 1) {
				for (int j = 0; j < pairCount - 1; j++) {
					// Compares the first card of each pair with the first card of the next pair: 8
					// against 7 + 1 passes, while 8,8,6,6,5,5 fails at 8 against 6 + 1.
					if (((Card) sortedDesc.elementAt(j * 2))
							.getRank() != ((Card) sortedDesc
							.elementAt(j * 2 + 2)).getRank() + 1) {
						result = false;
						break;
					}
				}
			}
			// a run of only two pairs is not allowed
			if(pairCount ==2){
				result = false;
			}
		}
		return result;
	}

	/**
	 * Sorts in place and needs exactly two cards, the first of rank 19 and the second of rank 18.
	 * It relies on getValue ordering putting the rank-19 card first.
	 */
	public static boolean isJokerPair(Vector cards) {
		boolean result = false;
		Vector sortedDesc = sortByRankDesc(cards);
		// check for joker pairs
		if (sortedDesc.size() == 2
				&& ((Card) sortedDesc.elementAt(0)).getRank() == 19
				&& ((Card) sortedDesc.elementAt(1)).getRank() == 18) {
			result = true;
		}
		return result;
	}

	/**
	 * Sorts in place, then needs a count that is a multiple of 3 and at least 3, each group of
	 * three of equal rank, and each group one rank below the one before. Example: 9,9,9,8,8,8
	 * passes. 9,9,9,7,7,7 fails because 9 is not 7 + 1. A single triple passes, giving code 4 in
	 * handType.
	 */
	public static boolean isTripleRun(Vector cards) {
		boolean result = false;
		Vector sortedDesc = sortByRankDesc(cards);
		// checks for triple runs
		if (sortedDesc.size() % 3 == 0 && sortedDesc.size()>2){
			int i = 0;
			int tripleRootIndex = 0;
			int tripleCount = sortedDesc.size() / 3;
			while ((i < tripleCount && ((Card) sortedDesc
					.elementAt(tripleRootIndex)).getRank() == ((Card) sortedDesc
					.elementAt(tripleRootIndex + 1)).getRank() && ((Card) sortedDesc
							.elementAt(tripleRootIndex + 1)).getRank() == ((Card) sortedDesc
									.elementAt(tripleRootIndex + 2)).getRank())) {
				tripleRootIndex += 3;
				i += 1;
			}
			if (i == tripleCount) {
				result = true;
			}
			if(tripleCount>1 && result){
				// There is no break here; once a gap clears result, later passes cannot set it
				// back, so the outcome is the same.
				for (int j = 0; j < tripleCount - 1; j++) {
					if (((Card) sortedDesc.elementAt(j * 3))
							.getRank() != ((Card) sortedDesc
							.elementAt(j * 3 + 3)).getRank() + 1) {
						result = false;
					}
				}
			}
		}
		return result;
	}
	/*
	 * checks 4 of kind
	 */
	public static boolean isFourOfKind(Vector cards){
		boolean result = false;
		// Reads the cards in the order given, without sorting. Every card is compared with the
		// first, so any order of four equal ranks passes, and the caller's vector is not
		// rearranged.
		if (cards.size() == 4
				&& ((Card) cards.elementAt(0)).getRank() == ((Card) cards
						.elementAt(1)).getRank() && ((Card) cards.elementAt(0)).getRank() == ((Card) cards
								.elementAt(2)).getRank() && ((Card) cards.elementAt(0)).getRank() == ((Card) cards
										.elementAt(3)).getRank()) {
			result = true;
		}		
		return result;
	}

	/*
	 * checks straights
	 */
	public static boolean isStraight(Vector cards) {
		boolean result = false;
		// Sorts in place, then walks while each rank is exactly one below the previous one; the
		// hand is a straight only if the walk reaches the last card. Example: 9,8,7,6,5 passes.
		// Any two equal ranks stop the walk, and so does any gap. There is no upper limit on
		// length or rank here.
		Vector sortedDesc = sortByRankDesc(cards);
		int i = 0;
		// case: valid hand size
		if (sortedDesc.size() >= 5) {
			// check to see if valid straight
			while ((i < sortedDesc.size() - 1 && ((Card) sortedDesc.elementAt(i))
					.getRank() - 1 == ((Card) sortedDesc.elementAt(i + 1))
					.getRank())) {
				i++;
			}
			if (i == sortedDesc.size() - 1) {
				result = true;
			}
		}

		return result;
	}

	public static boolean isTripleRunWithSingles(Vector cards) {
		boolean result = false;
		// Each triple carries one single, so the count of triples is size / 4. Example: 8 cards
		// means 2 triples and 2 singles, e.g. 8,8,8,7,7,7,4,3.
		if (cards.size() % 4 == 0 && cards.size()>3) {
			int i = 0;
			int tripleRootIndex = 0;
			int j = 0;
			int tripleCount = cards.size() / 4;

			// Grouping puts fours and then triples at the front. The run is therefore read from
			// index 0 in steps of 3, unless a four or a higher unrelated triple sits first; the
			// retry below handles that case.
			Vector setsOnly = removeSets(cards);
			while ((i < tripleCount && ((Card) setsOnly.elementAt(tripleRootIndex)).getRank() == ((Card) setsOnly
					.elementAt(tripleRootIndex + 1)).getRank()) && ((Card) setsOnly
							.elementAt(tripleRootIndex)).getRank() == ((Card) setsOnly
									.elementAt(tripleRootIndex + 2)).getRank()) {
				tripleRootIndex += 3;
				i++;
			}
			if (i == tripleCount) {
				result = true;
			}
			if(tripleCount>1 && result){
				// Each triple's first card must be one rank above the next triple's first card.
				// For 8,8,8,7,7,7,4,3 this checks 8 against 7 + 1.
				for (int j2 = 0; j2 < tripleCount - 1; j2++) {
					if (((Card) setsOnly.elementAt(j2 * 3))
							.getRank() != ((Card) setsOnly
							.elementAt(j2 * 3 + 3)).getRank() + 1) {
						result = false;
					}
				}
			}
			// retry past a leading four or triple used as kickers
			if(result == false &&  tripleCount>2  ){
			
				// With more than two triples, a leading four or triple is treated as kickers and
				// the triples are checked again from index 4 or 3, when they all fit after it.
				j=0;
				if(((Card) setsOnly.elementAt(0)).getRank() == ((Card) setsOnly.elementAt(1)).getRank()
						&& ((Card) setsOnly.elementAt(0)).getRank() == ((Card) setsOnly.elementAt(2)).getRank() 
						&& ((Card) setsOnly.elementAt(0)).getRank() == ((Card) setsOnly.elementAt(3)).getRank() ){
					j=4;
				}
				else if(((Card) setsOnly.elementAt(0)).getRank() == ((Card) setsOnly.elementAt(1)).getRank()
						&&  ((Card) setsOnly.elementAt(0)).getRank() == ((Card) setsOnly.elementAt(2)).getRank()){
					j=3;
				}
				// The shifted window must still hold tripleCount whole triples. Example:
				// 12,12,12,8,8,8,7,7,7,6,6,6 fails the first pass (12 is not 8 + 1). j becomes 3,
				// and 3 + 9 <= 12 allows reading 8,7,6 from index 3, which passes.
				if(j!=0 && j + 3 * tripleCount <= setsOnly.size()){
					i = 0;
					tripleRootIndex = 0;
					while ((i < tripleCount && ((Card) setsOnly.elementAt(tripleRootIndex+j)).getRank() == ((Card) setsOnly
							.elementAt(tripleRootIndex + 1+j)).getRank()) && ((Card) setsOnly
									.elementAt(tripleRootIndex+j)).getRank() == ((Card) setsOnly
											.elementAt(tripleRootIndex + 2+j)).getRank()) {
						tripleRootIndex += 3;
						i++;
					}
					if (i == tripleCount) {
						result = true;
					}
					if(tripleCount>1 && result){
						for (int j2 = 0; j2 < tripleCount - 1; j2++) {
							if (((Card) setsOnly.elementAt(j2 * 3+j))
									.getRank() != ((Card) setsOnly
									.elementAt(j2 * 3 + 3+j)).getRank() + 1) {
								result = false;
							}
						}
					}
				}
			
			
			}
			
			// Cards whose grouped form is itself a triple run are refused here, so handType can
			// give them a triple-run code instead. The 12-card example above survives, because 12
			// is not 8 + 1.
			if(isTripleRun(setsOnly)){
				result = false;
			}
		
		}
		return result;
	}

	/**
	 * Grouped first, so the triples lead and the pairs follow. Each triple carries one pair, so
	 * the count of triples is size / 5. Example: 9,9,9,8,8,8,5,5,4,4 has 2 triples, read from
	 * indexes 0 and 3, with pairs at 6 and 8. 7,7,7,5,5 is the five-card case handType codes 7.
	 */
	public static boolean isTripleRunWithPairs(Vector cards) {
		boolean result = false;

		int i = 0;
		Vector singlesOnly = removeSets(cards);
		if (singlesOnly.size() % 5 == 0 && singlesOnly.size()>4) {
			int tripleRootIndex = 0;
			int j = 0;
			int tripleCount = singlesOnly.size() / 5;
			while ((i < tripleCount && ((Card) singlesOnly.elementAt(tripleRootIndex)).getRank() == ((Card) singlesOnly
					.elementAt(tripleRootIndex + 1)).getRank()) && ((Card) singlesOnly
							.elementAt(tripleRootIndex)).getRank() == ((Card) singlesOnly
									.elementAt(tripleRootIndex + 2)).getRank()) {
				tripleRootIndex += 3;
				i++;
			}
			if (i == tripleCount) {
				result = true;
			}

			if(result ==true && tripleCount>1){
				for (int j2 = 0; j2 < tripleCount - 1; j2++) {
					if (((Card) singlesOnly.elementAt(j2 * 3))
							.getRank() != ((Card) singlesOnly
							.elementAt((j2 + 1) * 3)).getRank() + 1) {
						result = false;
					}
				}
			}
			if (result) {
				// Pairs start right after the triples, at tripleCount * 3, and each of the
				// tripleCount pairs must be two equal ranks. A four among the kickers is grouped
				// ahead of the triples instead, which the retry below covers.
				for (int j2 = 0; j2 < tripleCount; j2++) {
					if (((Card) singlesOnly.elementAt(tripleCount * 3 + j2
							* 2)).getRank() != ((Card) singlesOnly
									.elementAt(tripleCount * 3 + j2 * 2 + 1))
							.getRank()) {
						result = false;
					}
				}
			}
			// retry past a leading four
			if(result == false &&  tripleCount>1  ){
				
				// Only a leading four is retried, and only with two or more triples; the triples
				// are then read from index 4.
				j=0;
				if(((Card) singlesOnly.elementAt(0)).getRank() == ((Card) singlesOnly.elementAt(1)).getRank()
						&& ((Card) singlesOnly.elementAt(0)).getRank() == ((Card) singlesOnly.elementAt(2)).getRank() 
						&& ((Card) singlesOnly.elementAt(0)).getRank() == ((Card) singlesOnly.elementAt(3)).getRank() ){
					j=4;
					i = 0;
					tripleRootIndex = j;
					while ((i < tripleCount && (((Card) singlesOnly
							.elementAt(tripleRootIndex )).getRank() == ((Card) singlesOnly
									.elementAt(tripleRootIndex + 1 )).getRank())) && ((Card) singlesOnly
											.elementAt(tripleRootIndex)).getRank() == ((Card) singlesOnly
													.elementAt(tripleRootIndex + 2)).getRank()) {
						tripleRootIndex += 3;
						i++;
					}
					if (i == tripleCount) {
						result = true;
					}
					if(result ==true && tripleCount>1){
						for (int j2 = 0; j2 < tripleCount - 1; j2++) {
							if (((Card) singlesOnly.elementAt(j2 * 3 + j))
									.getRank() != ((Card) singlesOnly
									.elementAt((j2 + 1) * 3 + j)).getRank() + 1) {
								result = false;
							}
						}
					}
					if (result) {
						for (int j2 = 0; j2 < tripleCount-2; j2++) {
							if (((Card) singlesOnly.elementAt(tripleCount * 3 + j2
									* 2+j)).getRank() != ((Card) singlesOnly
											.elementAt(tripleCount * 3 + j2 * 2 + 1+j))
									.getRank()) {
								result = false;
							}
							System.out.println("sdgfsss  "+result);
						}
					}
					
				}
			}
		}
		
		
		return result;
	}

	/**
	 * True when the grouped form has six cards and its first four share one rank, i.e. a four with
	 * two other cards of any ranks. findResponse answers code 11 with a four and two singles to
	 * match.
	 */
	public static boolean isTwoTriples(Vector cards) {
		boolean result = false;
		Vector sortedCards = removeSets(cards);
		if(sortedCards.size() ==6 &&
				((Card)sortedCards.elementAt(0)).getRank() == ((Card)sortedCards.elementAt(1)).getRank() 
				&& ((Card)sortedCards.elementAt(1)).getRank() == ((Card)sortedCards.elementAt(2)).getRank()
				&& ((Card)sortedCards.elementAt(2)).getRank() == ((Card)sortedCards.elementAt(3)).getRank()){
			result = true;
		}
		return result;
	}

	/**
	 * True when the grouped form has eight cards: a four, then two adjacent equal pairs at
	 * positions 4–5 and 6–7. A second four also passes, since positions 4 to 7 then hold equal
	 * ranks.
	 */
	public static boolean isFourWithTwoPairs(Vector cards) {
		boolean result = false;
		Vector sortedCards = removeSets(cards);
		if(sortedCards.size() ==8 &&
				((Card)sortedCards.elementAt(0)).getRank() == ((Card)sortedCards.elementAt(1)).getRank() 
				&& ((Card)sortedCards.elementAt(0)).getRank() == ((Card)sortedCards.elementAt(2)).getRank()
				&& ((Card)sortedCards.elementAt(0)).getRank() == ((Card)sortedCards.elementAt(3)).getRank()
				&& ((Card)sortedCards.elementAt(4)).getRank() == ((Card)sortedCards.elementAt(5)).getRank()
				&& ((Card)sortedCards.elementAt(6)).getRank() == ((Card)sortedCards.elementAt(7)).getRank())
				{
			result =true;
		}
		return result;
	}

	/*
	 * Sorts in descending Order, in place
	 */
	public static Vector sortByRankDesc(Vector cards) {
		// Bubble sort on getValue, largest first, swapping inside the caller's vector and
		// returning that same vector. After each pass the smallest remaining value has settled at
		// the end, so numSorted shortens the next pass. The loop stops after a pass with no swap,
		// so empty or one-card vectors take one pass. Equal values never swap, so ties keep their
		// order. The grouping checks assume equal ranks end up adjacent.
		int i = 0;
		int numSorted = 0;
		boolean swapMade;
		while (true) {
			swapMade = false;
			for (i = 0; i < cards.size() - numSorted - 1; i++) {
				Card card1 = (Card) cards.elementAt(i);
				Card card2 = (Card) cards.elementAt(i + 1);
				if (card1.getValue() < card2.getValue()) {
					cards.setElementAt(card2, i);
					cards.setElementAt(card1, i + 1);
					swapMade = true;
				}
			}
			numSorted++;
			if (!swapMade) {
				break;
			}
		}
		return cards;
	}

	/*
	 * Groups the sorted cards: fours first, then triples, pairs and singles
	 */
	public static Vector removeSets(Vector cards) {
		// Sorts the input in place, then builds a new vector holding the same cards in four
		// sweeps: fours, then triples, pairs and singles, each group still in descending order.
		// Example: 9,9,9,9,7,7,7,5,5,3 comes out unchanged, with [9×4] [7×3] [5,5] [3]. Later
		// sweeps step over larger groups, so a triple's cards are not also taken as a pair or as
		// singles.
		Vector tempPair = new Vector();
		Vector sortedCards = sortByRankDesc(cards);
		int i = 0;
		int end = sortedCards.size();

		// collect fours
		for (i = 0; i < end - 3; i++) {
			if (i < end - 3
					&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
							.elementAt(i + 1)).getRank()
							&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
									.elementAt(i + 2)).getRank()
									&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
											.elementAt(i + 3)).getRank()) {
				tempPair.addElement(sortedCards.elementAt(i));
				tempPair.addElement(sortedCards.elementAt(i + 1));
				tempPair.addElement(sortedCards.elementAt(i + 2));
				tempPair.addElement(sortedCards.elementAt(i + 3));

				// After a match, i jumps past the four (i + 3, then the loop's i++). Breaking when
				// the four ends the vector stops the index from running beyond the last four.
				if (i + 4 == end)
					break;
				else
					i = i + 3;
			}

		}

		// collect triples, skipping fours
		for (i = 0; i < end - 2; i++) {
			// The four test guards i < end - 3 itself, because this loop runs to end - 2 and could
			// otherwise read past the end.
			if (i < end - 3
					&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
							.elementAt(i + 1)).getRank()
							&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
									.elementAt(i + 2)).getRank()
									&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
											.elementAt(i + 3)).getRank()) {

				if (i + 4 == end)
					break;
				else
					i = i + 3;
			} else if (((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
					.elementAt(i + 1)).getRank()
					&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
							.elementAt(i + 2)).getRank()) {
				tempPair.addElement(sortedCards.elementAt(i));
				tempPair.addElement(sortedCards.elementAt(i + 1));
				tempPair.addElement(sortedCards.elementAt(i + 2));

				if (i + 3 == end)
					break;
				else
					i = i + 2;
			}

		} // end triples

		// collect pairs
		for (i = 0; i < end - 1; i++) {
			// skip fours
			if (i < end - 3
					&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
							.elementAt(i + 1)).getRank()
							&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
									.elementAt(i + 2)).getRank()
									&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
											.elementAt(i + 3)).getRank()) {

				if (i + 4 == end)
					break;
				else
					i = i + 3;
			}

			// skip triples
			else if (i < end - 2
					&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
							.elementAt(i + 1)).getRank()
							&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
									.elementAt(i + 2)).getRank()) {

				if (i + 3 == end)
					break;
				else
					i = i + 2;

			} else if (((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
					.elementAt(i + 1)).getRank()) {
				tempPair.addElement(sortedCards.elementAt(i));
				tempPair.addElement(sortedCards.elementAt(i + 1));

				if (i + 2 == end)
					break;
				else
					i = i + 1;
			}

		} // end pairs

		// collect singles
		for (i = 0; i < end; i++) {
			// skip fours
			if (i < end - 3
					&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
							.elementAt(i + 1)).getRank()
							&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
									.elementAt(i + 2)).getRank()
									&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
											.elementAt(i + 3)).getRank()) {

				if (i + 4 == end) {
					break;
				} else {
					i = i + 3;
				}
				// skip triples
			} else if (i < end - 2
					&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
							.elementAt(i + 1)).getRank()
							&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
									.elementAt(i + 2)).getRank()) {

				if (i + 3 == end) {
					break;
				} else {
					i = i + 2;
				}
				// skip pairs
			} else if (i < end - 1
					&& ((Card) sortedCards.elementAt(i)).getRank() == ((Card) sortedCards
							.elementAt(i + 1)).getRank()) {

				if (i + 2 == end) {
					break;
				} else {
					i = i + 1;
				}
			} else {
				tempPair.addElement(sortedCards.elementAt(i));
			}

		}

		return tempPair;
	}

	// Puts the straight that leaves the lowest hand power first, if any
	public static Vector findBestCombo(Vector cards) {
		// Starts from the grouped hand and its handPower, then looks for straights of five or more
		// ranks. It keeps the straight whose leftover cards score lowest. The result is that
		// straight in ascending rank order followed by the leftover grouped cards. If no straight
		// lowers the score, the grouped hand is returned, so the cards are always the same set,
		// only reordered.
		int i = 0;
		int j = 0;
		int k = 0;
		Vector bestResult = new Vector();
		Vector temp = new Vector();
		Vector tempSet = new Vector();
		Vector sortedCards = removeSets(cards);
		int startRank;
		int power = handPower(sortedCards);
		int tempPower = 0;

		// Starting ranks 3 to 10, with j < 15 - startRank, keep every rank in a straight between 3
		// and 14. Starting at 3, a run can reach 14.
		for (startRank = 3; startRank < 11; startRank++) {
			boolean gapFound = false;
			if (temp.size() > 0) {
				temp.removeAllElements();
			}
			if (tempSet.size() > 0) {
				tempSet.removeAllElements();
			}

			// gapFound ends an iteration false only when a card of rank startRank + j was found.
			// The first missing rank therefore stops the run from this start.
			for (j = 0; j < (15 - startRank) && gapFound == false; j++) {
				boolean cardFound = false;
				for (i = 0; i < sortedCards.size() && cardFound == false; i++) {
					if (((Card) sortedCards.elementAt(i)).getRank() == (startRank + j)) {
						temp.addElement(sortedCards.elementAt(i));
						cardFound = true;
						gapFound = false;
					} else {
						gapFound = true;
					}

				}

				// straight of five or more: score the remaining cards
				if (j > 3 && cardFound == true) {
					tempSet = removeSets(excludeCards(temp, sortedCards));
					tempPower = handPower(tempSet);

					// Only a strictly lower score replaces the current best. Ties keep the earlier
					// (lower-starting, shorter) straight, and a straight that only equals the
					// plain grouped score is not used.
					if (tempPower < power) {
						if (bestResult.size() > 0) {
							bestResult.removeAllElements();
						}

						for (k = 0; k < temp.size(); k++) {
							bestResult.addElement(temp.elementAt(k));
						}
						for (k = 0; k < tempSet.size(); k++) {
							bestResult.addElement(tempSet.elementAt(k));
						}
						power = tempPower;
						System.out.println("best: tempPower  " +tempPower);
					}
				}

			}

		}
		// bestResult stays empty when no straight improved the score. Any size mismatch falls back
		// to the grouped hand, so a caller never gets fewer cards than it passed.
		if(bestResult.size() != sortedCards.size()){
			bestResult = sortedCards;
		}

		return bestResult;
	}

	/**
	 * Returns true when lastPlay ranks above cards. If cards are the joker pair (type 3), the
	 * result is false at once; if lastPlay is, it is true. A four (type 6) in lastPlay tops any
	 * other type in cards. Otherwise both need the same nonzero type and grouped size, and the
	 * result is true when the main rank of cards is lower. Example: cards 7,7 and lastPlay 9,9 are
	 * both type 2, and 7 < 9 gives true.
	 */
	public static boolean beats(Vector cards, Vector lastPlay) {
		boolean result = false;
		int cardsType = handType(cards);
		if (cardsType == 3) {
			return result;
		}

		int lastPlayType = handType(lastPlay);
		if (lastPlayType == 3) {
			return true;
		}

		if (cardsType != 6 && lastPlayType == 6) {
			return true;
		}

		Vector setsOnly = removeSets(cards);
		Vector setsOnly2 = removeSets(lastPlay);
		int tempRank1 = 0;
		int tempRank2 = 0;

		if (cardsType == lastPlayType
				&& cardsType != 0
				&& lastPlayType != 0) {
			if (setsOnly.size() != setsOnly2.size()) {
				return result;
			} else if (isTripleRunWithSingles(setsOnly)
					|| isTripleRunWithPairs(setsOnly)) {
				// For triple runs with kickers, the main rank is the top of the run, not of the
				// first group. When a group of 8 or more cards opens with a triple or four not one
				// rank above the next group, the index skips it (3 or 4). Example:
				// 12,12,12,8,8,8,7,7,7,6,6,6 is read at index 3, rank 8.
				Vector cleanCards = removeSets(setsOnly);
				if (cleanCards.size() > 7
						&& ((Card) cleanCards.elementAt(0)).getRank() != ((Card) cleanCards
								.elementAt(3)).getRank() + 1) {
					if (((Card) cleanCards.elementAt(0)).getRank() == ((Card) cleanCards
							.elementAt(1)).getRank()
							&& ((Card) cleanCards.elementAt(0)).getRank() == ((Card) cleanCards
									.elementAt(2)).getRank()) {
						tempRank1 = 3;
					}
					if (((Card) cleanCards.elementAt(0)).getRank() == ((Card) cleanCards
							.elementAt(1)).getRank()
							&& ((Card) cleanCards.elementAt(0)).getRank() == ((Card) cleanCards
									.elementAt(2)).getRank()
									&& ((Card) cleanCards.elementAt(0)).getRank() == ((Card) cleanCards
											.elementAt(3)).getRank()) {
						tempRank1 = 4;
					}
				}

				if (setsOnly2.size() > 7
						&& ((Card) setsOnly2.elementAt(0)).getRank() != ((Card) setsOnly2
								.elementAt(3)).getRank() + 1) {
					if (((Card) setsOnly2.elementAt(0)).getRank() == ((Card) setsOnly2
							.elementAt(1)).getRank()
							&& ((Card) setsOnly2.elementAt(0)).getRank() == ((Card) setsOnly2
									.elementAt(2)).getRank()) {
						tempRank2 = 3;
					}
					if (((Card) setsOnly2.elementAt(0)).getRank() == ((Card) setsOnly2
							.elementAt(1)).getRank()
							&& ((Card) setsOnly2.elementAt(0)).getRank() == ((Card) setsOnly2
									.elementAt(2)).getRank()
									&& ((Card) setsOnly2.elementAt(0)).getRank() == ((Card) setsOnly2
											.elementAt(3)).getRank()) {
						tempRank2 = 4;
					}

				}

				// Only the top ranks of the two runs are compared; kicker ranks never decide the
				// result.
				if (((Card) cleanCards.elementAt(tempRank1)).getRank() < ((Card) setsOnly2
						.elementAt(tempRank2)).getRank()) {
					result = true;
				}

				return result;
			} else if (((Card) removeSets(setsOnly).elementAt(0)).getRank() < ((Card) setsOnly2
					.elementAt(0)).getRank()) {
				// The first grouped card is the top rank of the leading group: the four, the
				// triple, the top pair or the highest single. setsOnly is grouped again, since the
				// checks above sorted it in place.
				result = true;
				return result;
			} else {
				return result;
			}
		} else {
			return result;
		}
	}

	// Rank of the main part of the hand, 0 for no cards
	public static int getMainRank(Vector cards) {
		// Returns the rank that ranks a play: the top rank of its leading group after grouping.
		// For triple runs with kickers, a leading triple or four that is not part of the run is
		// skipped. Example: 12,12,12,8,8,8,7,7,7,6,6,6 gives offset 3 and returns 8. 7,7,7,4 is
		// only 4 cards, so it returns 7. An empty vector returns 0.
		if (cards.size() > 0) {
			Vector cleanVect = cards;
			int offset = 0;

			if (isTripleRunWithSingles(cards) || isTripleRunWithPairs(cards)) {
				cleanVect = removeSets(cleanVect);
				// skip a leading triple or four used as kickers
				if (cleanVect.size() > 7
						&& ((Card) cleanVect.elementAt(0)).getRank() != ((Card) cleanVect
								.elementAt(3)).getRank() + 1) {
					if (((Card) cleanVect.elementAt(0)).getRank() == ((Card) cleanVect
							.elementAt(1)).getRank()
							&& ((Card) cleanVect.elementAt(0)).getRank() == ((Card) cleanVect
									.elementAt(2)).getRank()) {
						offset = 3;
					}
					if (((Card) cleanVect.elementAt(0)).getRank() == ((Card) cleanVect
							.elementAt(1)).getRank()
							&& ((Card) cleanVect.elementAt(0)).getRank() == ((Card) cleanVect
									.elementAt(2)).getRank()
									&& ((Card) cleanVect.elementAt(0)).getRank() == ((Card) cleanVect
											.elementAt(3)).getRank()) {
						offset = 4;
					}
				}

			}

			// Grouped again because the shape checks above sorted cleanVect (the caller's vector
			// when no run was found) only by value. Grouping puts the leading set first, so
			// 5,5,5,9 returns 5, not 9.
			cleanVect = removeSets(cleanVect);
			return ((Card) cleanVect.elementAt(offset)).getRank();
		}
		else {
			return 0;
		}

	}

	/*
	 * Finds cards in hand that beat lastPlay; the result is empty if none do
	 */
	public static Vector findResponse(Vector lastPlay, Vector hand) {
		// Looks for a play from hand of the same type as lastPlay and a higher main rank, trying
		// the lowest workable cards first. Failing that, it tries a four or the joker pair (the
		// soft case). An empty vector means no answer. The hand is reordered in place by the
		// sorting and grouping calls.
		Vector response = new Vector();
		int i = 0;
		int j = 0;
		int k = 0;
		int m = 0;
		if (response.size() > 0) {
			response.removeAllElements();
		}

		int lastPlaySize = lastPlay.size();
		int numCards = hand.size();
		int lastPlayHandType = HandRules.handType(lastPlay);
		int lastPlaymainRank = getMainRank(lastPlay);
		// Searches for runs start one rank above the last play's main rank. Example: lastPlay
		// 5,5,4,4,3,3 has main rank 5, so pair runs are tried from top rank 6.
		int startRank = lastPlaymainRank + 1;
		boolean gapFound = false;
		boolean cardFound = true;
		boolean succeeded = false;

		// check for pair of jokers
		if (hand.size() == 2) {
			hand = sortByRankDesc(hand);
			if (((Card) hand.elementAt(0)).getRank() == 19
					&& ((Card) hand.elementAt(1)).getRank() == 18) {
				if (response.size() > 0) {
					response.removeAllElements();
				}
				response.addElement(hand.elementAt(0));
				response.addElement(hand.elementAt(1));
				succeeded = true;
			}
		}
		// A hand smaller than lastPlay skips the strict search and goes straight to the soft case,
		// where a four or the joker pair can still answer.
		if (numCards >= lastPlaySize && succeeded == false) {
			switch (lastPlayHandType) {

			// check single
			case 1:
				hand = HandRules.findBestCombo(hand);
				succeeded = false;
				// findBestCombo puts the lowest singles last, so scanning from the end offers the
				// cheapest card first. The first card above the main rank is taken, unless it
				// would split the joker pair.
				for (i = numCards; i > 0 && succeeded == false; i--) {
					if (((Card) hand.elementAt(i - 1)).getRank() > lastPlaymainRank) {
						if (response.size() > 0) {
							response.removeAllElements();
						}
						response.addElement(hand.elementAt(i - 1));

						// do not split the joker pair
						if (((Card) hand.elementAt(i - 1)).getRank() == 18
								&& i > 1) {
							if (((Card) hand.elementAt(i - 2)).getRank() == 19) {

								succeeded = false;
							} else {
								succeeded = true;
							}

						} else {
							succeeded = true;
						}
						System.out.println("asdgasdg " +response.size());
					}
				}
				break;

				// check double
			case 2:
				hand = HandRules.findBestCombo(hand);
				succeeded = false;
				// A lastPlay pair of main rank 16 or more gets no pair answer here, and falls
				// through to the soft case.
				if(lastPlaymainRank<16){
				for (i = numCards -1; i > 0 && succeeded == false; i--) {
					if (((Card) hand.elementAt(i)).getRank() > lastPlaymainRank
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i-1)).getRank()) {
						response.addElement(hand.elementAt(i));
						response.addElement(hand.elementAt(i - 1));
						succeeded = true;
					}
				}
				}else{
					succeeded =false;
				}

			
				break;

				// check triple
			case 4:
				// Only sorted, not grouped: any three adjacent equal ranks count, scanning up from
				// the lowest, and the first match above the main rank is used.
				hand = sortByRankDesc(hand);
				succeeded = false;
				if(lastPlaymainRank<16){
				for (i = numCards - 1; i > 1 && succeeded == false; i--) {
					if (((Card) hand.elementAt(i)).getRank() > lastPlaymainRank
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 1)).getRank()
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 2)).getRank()) {
						response.addElement(hand.elementAt(i));
						response.addElement(hand.elementAt(i - 1));
						response.addElement(hand.elementAt(i - 2));

						succeeded = true;
					}
				}	}else{
					succeeded =false;
				}
				break;
				
			
				// check triple with single
			case 5:
				hand = HandRules.findBestCombo(hand);
				succeeded = false;
				if(lastPlaymainRank<16){
				for (i = numCards -1; i > 1 && succeeded == false; i--) {
					if (((Card) hand.elementAt(i)).getRank() > lastPlaymainRank
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 1)).getRank()
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 2)).getRank()) {
						response.addElement(hand.elementAt(i));
						response.addElement(hand.elementAt(i - 1));
						response.addElement(hand.elementAt(i - 2));

						succeeded = true;
					}
				}
				}else{
					succeeded =false;
				}
				// add lowest single
				if (succeeded == true) {
					// excludeCards keeps the hand's order, so the last remaining card is the
					// lowest single left after findBestCombo. With no card left, the triple alone
					// is not a valid answer and succeeded is cleared.
					Vector rest = excludeCards(response, hand);
					// check for rest
					if (rest.size() > 0) {
						response.addElement(rest
								.elementAt(rest.size() - 1));
						succeeded = true;
					} // end check for rest
					else {
						succeeded = false;
					}

				}
				
				break;

				// check four of a kind
			case 6:
				hand = sortByRankDesc(hand);
				succeeded = false;
				// No upper limit on rank applies to fours. Any higher four answers a four; the
				// joker pair is tried only in the soft case.
				for (i = numCards -1; i > 2 && succeeded == false; i--) {
					if (((Card) hand.elementAt(i)).getRank() > lastPlaymainRank
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 1)).getRank()
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 2)).getRank()
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 3)).getRank()) {
						response.addElement(hand.elementAt(i));
						response.addElement(hand.elementAt(i - 1));
						response.addElement(hand.elementAt(i - 2));
						response.addElement(hand.elementAt(i - 3));
						succeeded = true;

					}
				}

				break;

				// check triple with pair
			case 7:
				hand = HandRules.findBestCombo(hand);
				succeeded = false;
				if(lastPlaymainRank<16){
				for (i = numCards -1; i > 1 && succeeded == false; i--) {
					if (((Card) hand.elementAt(i)).getRank() > lastPlaymainRank
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 1)).getRank()
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 2)).getRank()) {
						response.addElement(hand.elementAt(i));
						response.addElement(hand.elementAt(i - 1));
						response.addElement(hand.elementAt(i - 2));

						succeeded = true;
					}
				}
				}else{
					succeeded =false;
				}
				// add lowest pair
				if (succeeded == true) {
					// Needs at least two leftover cards. Adjacent equal ranks are searched from
					// the low end, and the first pair found completes the triple.
					Vector rest = excludeCards(response, hand);
					if (rest.size() > 1) {
						boolean pairFound = false;
						// Pairs are searched from the end; if none is found, a bomb is tried below.
						for (j = rest.size() - 1; j > 0 && pairFound == false; j--) {
							if (((Card) rest.elementAt(j)).getRank() == ((Card) rest
									.elementAt(j - 1)).getRank()) {
								response.addElement(rest.elementAt(j));
								response.addElement(rest.elementAt(j - 1));
								pairFound = true;
							}
						}
						if (pairFound == false) {
							succeeded = false;
							response.removeAllElements();
						}
					}
					else {
						succeeded = false;
					}
				}
				break;

				// check straights
			case 8:
			case 12:
			case 13:
			case 17:
			case 19:
			case 22:
			case 24:
				// Straight codes share one search over the best-combo hand. Each top rank above
				// the last play is tried for a run of the same length, and candidates are judged
				// by the handPower of the cards they leave.
				hand = HandRules.findBestCombo(hand);
				int power = handPower(hand);
				int tempPower = 0;
				int responseCount = 0;
				Vector tempResponse = new Vector();
				Vector response2 = new Vector();
				if (tempResponse.size() > 0) {
					tempResponse.removeAllElements();
				}
				if (response2.size() > 0) {
					response2.removeAllElements();
				}

				succeeded = false;
				responseCount = 1;

				// Tops run up to 14 and each card's rank is i - j, so the candidate runs down from
				// i. Example: lastPlay 5 to 9 (main rank 9) with length 5 tries tops 10 to 14, the
				// first being 10,9,8,7,6.
				for (i = startRank; i < 15; i++) {
					gapFound = false;
					response2.removeAllElements();
					System.out.println("get longg " +lastPlaySize);
					for (j = 0; j < lastPlaySize && gapFound == false; j++) {
						System.out.println("get longggggggggggggg " +hand.size());
						cardFound = false;
						for (k = 0; k < numCards && cardFound == false; k++) {

							if (((Card) hand.elementAt(k)).getRank() == i - j) {
								response2.addElement(hand.elementAt(k));
								cardFound = true;
								gapFound = false;

							}

							else {
								gapFound = true;
							}

						}

					}

					// score what the straight leaves in hand
					if (response2.size() == lastPlaySize) {
						System.out.println("get long1         " +hand.size());
						tempPower = handPower(
								findBestCombo(excludeCards(response2,
										hand)));
						System.out.println("get long1  tempPower " +tempPower+ "  Power "+power);
						// first candidate may raise the power by up to 2
						if (responseCount == 1) {
							// The first complete run is accepted if it leaves a score no more than
							// 2 worse than the current hand. Example: hand power 1 allows a
							// leftover score up to 3. Once accepted, that score becomes the bar.
							if (tempPower > power+2) {
								response2.removeAllElements();
							} else {
								succeeded = true;
								power = tempPower;
								if (response.size() > 0) {
									response.removeAllElements();
								}
								for (k = 0; k < response2.size(); k++) {
									response.addElement(response2
											.elementAt(k));
								}
								for (k = 0; k < response.size(); k++) {
									System.out
									.println("get long1111  "+ ((Card)response.elementAt(k)).getRank());

								}
								responseCount++;
							}
						}
						
						else {

							// Later runs replace the answer only with a strictly lower leftover
							// score. Ties keep the lower straight found first.
							if (tempPower >= power) {
								response2.removeAllElements();
							}
							// winner
							else {
								succeeded = true;
								power = tempPower;
								if (response.size() > 0) {
									response.removeAllElements();
								}
								for (k = 0; k < response2.size(); k++) {
									response.addElement(response2
											.elementAt(k));
								}
								for (k = 0; k < response.size(); k++) {
									System.out
									.println("get long22222  "+ ((Card)response.elementAt(k)).getRank());

								}
							}
						}
					}
					// clear response
					else {
						response2.removeAllElements();
					}
				}

				// A search that never completed a run leaves nothing of the right length, so
				// response is emptied and the soft case runs.
				if (response.size() != lastPlaySize) {
					response.removeAllElements();
				}
				break;

				// check pair runs
			case 9:
			case 14:
			case 20:
			case 25:
			case 29:
			case 33:
			case 34:
			case 36:
				System.out.println(lastPlayHandType);
				hand = sortByRankDesc(hand);
				succeeded = false;

				// Tries tops from one above the main rank, lowest first, and stops at the first
				// complete run. For each rank i - m it needs two adjacent cards of that rank; a
				// missing rank ends that top.
				for (i = lastPlaymainRank + 1; i < 15 && succeeded == false; i++) {
					gapFound = false;
					for (m = 0; m < (lastPlaySize / 2) && gapFound == false; m++) {
						cardFound = false;
						for (k = 0; k < numCards - 1 && cardFound == false; k++) {
							if (((Card) hand.elementAt(k)).getRank() == i - m
									&& ((Card) hand.elementAt(k + 1)).getRank() == i
											- m) {
								response.addElement(hand.elementAt(k));
								response.addElement(hand
										.elementAt(k + 1));
								cardFound = true;
								gapFound = false;
							} else {
								gapFound = true;
							}

						}
					}

					// response is filled pair by pair as ranks are found, so a partial run is
					// cleared here before the next top is tried.
					if (response.size() == lastPlaySize) {
						succeeded = true;
					} else {
						response.removeAllElements();
					}

				}

				break;

				// check triple runs
			case 10:
			case 18:
			case 27:
			case 31:
			case 37:
				hand = sortByRankDesc(hand);
				succeeded = false;

				// Same scheme as pair runs, with three adjacent equal ranks per step and
				// lastPlaySize / 3 steps.
				for (i = lastPlaymainRank + 1; i < 15 && succeeded == false; i++) {
					gapFound = false;
					for (m = 0; m < (lastPlaySize / 3) && gapFound == false; m++) {
						cardFound = false;
						for (k = 0; k < numCards - 2 && cardFound == false; k++) {
							if (((Card) hand.elementAt(k)).getRank() == i - m
									&& ((Card) hand.elementAt(k + 1)).getRank() == i
											- m
											&& ((Card) hand.elementAt(k + 2))
											.getRank() == i - m) {
								response.addElement(hand.elementAt(k));
								response
								.addElement(hand.elementAt(k + 1));
								response
								.addElement(hand.elementAt(k + 2));
								cardFound = true;
								gapFound = false;
							} else {
								gapFound = true;
							}
						}
					}

					if (response.size() == lastPlaySize) {
						succeeded = true;
					} else {
						response.removeAllElements();
					}

				}

				break;

				// check four with two singles
			case 11:
				hand = findBestCombo(hand);
				succeeded = false;

				for (i = numCards - 1; i > 2 && succeeded == false; i--) {
					if (((Card) hand.elementAt(i)).getRank() > lastPlaymainRank
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 1)).getRank()
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 2)).getRank()
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 3)).getRank()) {
						response.addElement(hand.elementAt(i));
						response.addElement(hand.elementAt(i - 1));
						response.addElement(hand.elementAt(i - 2));
						response.addElement(hand.elementAt(i - 3));
						succeeded = true;
					}
				}

				// add two singles cards
				if (succeeded == true) {
					Vector rest = excludeCards(response, hand);
					// check if extras cards are enough
					if (rest.size() > 1) {
						response.addElement(rest
								.elementAt(rest.size() - 1));
						response.addElement(rest
								.elementAt(rest.size() - 2));
						succeeded = true;
					} // end check for enough cards
					else {
						succeeded = false;
					}

				}
				break;

				// check triple runs with singles
			case 15:
			case 26:
			case 32:
			case 39:
				hand = findBestCombo(hand);
				succeeded = false;

				// The run length is lastPlaySize / 4 triples. Example: 8 cards means 2 triples, so
				// tops are tried for two consecutive triples and success needs 6 cards in
				// response.
				for (i = lastPlaymainRank + 1; i < 15 && succeeded == false; i++) {
					gapFound = false;
					for (m = 0; m < (lastPlaySize / 4) && gapFound == false; m++) {
						cardFound = false;
						for (k = 0; k < numCards - 2 && cardFound == false; k++) {
							if (((Card) hand.elementAt(k)).getRank() == i - m
									&& ((Card) hand.elementAt(k + 1)).getRank() == i
											- m
											&& ((Card) hand.elementAt(k + 2))
											.getRank() == i - m) {
								response.addElement(hand.elementAt(k));
								response
								.addElement(hand.elementAt(k + 1));
								response
								.addElement(hand.elementAt(k + 2));
								cardFound = true;
								gapFound = false;
							} else {
								gapFound = true;
							}
						}
					}
					if(response.size() ==  ((lastPlaySize / 4) *3)){
						succeeded =true;
					}else{
						response.removeAllElements();
					}
				}

				// add singles
				if (succeeded == true) {
					Vector rest = excludeCards(response, hand);
					// check if extras cards are enough
					if (rest.size() > ((lastPlaySize / 4 ) -1 )) {
						for (j = 0; j < ((lastPlaySize / 4) ); j++) {

							succeeded = true;
							response.addElement(rest
									.elementAt(rest.size() - 1 - j));
						}
					} // end check for enough cards
					else {
						succeeded = false;
					}
				}

				break;

				// check four with two pairs
			case 16:
				hand = findBestCombo(hand);
				succeeded = false;

				// A four above the main rank, searched from the low end, then two pairs from the
				// leftovers.
				for (i = numCards - 1; i > 2 && succeeded == false; i--) {
					if (((Card) hand.elementAt(i)).getRank() > lastPlaymainRank
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 1)).getRank()
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 2)).getRank()
							&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
									.elementAt(i - 3)).getRank()) {
						response.addElement(hand.elementAt(i));
						response.addElement(hand.elementAt(i - 1));
						response.addElement(hand.elementAt(i - 2));
						response.addElement(hand.elementAt(i - 3));
						succeeded = true;
					}
				}

				// add two pairs
				if (succeeded == true) {
					Vector rest = excludeCards(response, hand);
					if (rest.size() > 3) {
						int pairCount = 0;
						// After a pair is taken, the extra j-- skips its second card, so the next
						// pair cannot reuse it.
						for (j = rest.size() - 1; j > 0 && pairCount < 2; j--) {
							if (((Card) rest.elementAt(j)).getRank() == ((Card) rest
									.elementAt(j - 1)).getRank()) {
								response.addElement(rest.elementAt(j));
								response.addElement(rest.elementAt(j - 1));
								pairCount++;
								j--;
							}
						}
						if (pairCount != 2) {
							succeeded = false;
							response.removeAllElements();
						}
					}
					else {
						succeeded = false;
					}
				}
				break;

				// check triple runs with pairs
			case 21:
			case 30:
			case 35:
				hand = HandRules.findBestCombo(hand);
				succeeded = false;
				// Run length is lastPlaySize / 5 triples, with one pair per triple. Example: 10
				// cards need 2 consecutive triples plus 2 pairs from the leftovers.
				for (i = lastPlaymainRank + 1; i < 15 && succeeded == false; i++) {
					gapFound = false;
					for (m = 0; m < (lastPlaySize / 5) && gapFound == false; m++) {
						cardFound = false;
						for (k = 0; k < numCards - 2 && cardFound == false; k++) {
							if (((Card) hand.elementAt(k)).getRank() == i - m
									&& ((Card) hand.elementAt(k + 1)).getRank() == i
											- m
											&& ((Card) hand.elementAt(k + 2))
											.getRank() == i - m) {
								response.addElement(hand.elementAt(k));
								response
								.addElement(hand.elementAt(k + 1));
								response
								.addElement(hand.elementAt(k + 2));
								cardFound = true;
								gapFound = false;
							} else {
								gapFound = true;

							}

						}
					}
					if(response.size() ==  ((lastPlaySize / 5) *3)  ){
						succeeded =true;
					}
					else{
						succeeded = false;
						response.removeAllElements();
					}
				}

				// check for pairs
				if (succeeded == true) {
					Vector rest = excludeCards(response, hand);
					// check if extras cards are enough
					if (rest.size() > ((lastPlaySize / 5) - 1)) {
						int pairCount = 0;
						// Pairs are taken from the low end, skipping both cards of each pair
						// found. Any shortfall empties response and hands over to the soft case.
						for (j = rest.size() - 1; j > 0 && pairCount < lastPlaySize / 5; j--) {
							if (((Card) rest.elementAt(j)).getRank() == ((Card) rest
									.elementAt(j - 1)).getRank()) {
								response.addElement(rest.elementAt(j));
								response.addElement(rest.elementAt(j - 1));
								pairCount++;
								j--;
							}
						}
						if (pairCount != lastPlaySize / 5) {
							succeeded = false;
							response.removeAllElements();
						}
					} // end count enough cards
					else {
						succeeded = false;
					}

				} // end check for pairs

				break;

			default:
				succeeded = false;
				break;

			}

		}

		// Soft Case: if no strict case was met, try a bomb
		if (succeeded == false) {
			response.removeAllElements();

			// After a failed strict search, a four or the joker pair is tried in place of a
			// same-type answer. The two types with their own rules are handled first.
			switch (lastPlayHandType) {

			case 3: // joker pair cannot be beaten
				break;
			case 6: // four of a kind: only the joker pair beats it
				if (numCards > 1) {
					Vector sortedHand = sortByRankDesc(hand);
					if (((Card) sortedHand.elementAt(0)).getRank() == 19
							&& ((Card) sortedHand.elementAt(1)).getRank() == 18) {
						response.addElement(sortedHand.elementAt(0));
						response.addElement(sortedHand.elementAt(1));
						succeeded = true;
					}
				}
				break;
			default:

				// The lowest four wins, scanning up from the end of the sorted hand. The joker
				// pair is tried only when no four exists.
				if (numCards > 3) {
					hand = sortByRankDesc(hand);

					for (i = numCards - 1; i > 2 && succeeded == false; i--) {
						if (((Card) hand.elementAt(i)).getRank() == ((Card) hand
								.elementAt(i - 1)).getRank()
								&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
										.elementAt(i - 2)).getRank()
										&& ((Card) hand.elementAt(i)).getRank() == ((Card) hand
												.elementAt(i - 3)).getRank()) {
							response.addElement(hand.elementAt(i));
							response.addElement(hand.elementAt(i - 1));
							response.addElement(hand.elementAt(i - 2));
							response.addElement(hand.elementAt(i - 3));
							succeeded = true;
						}
					}
				}// soft case: four of kind, checked numCards >3
				if (numCards > 1) {
					if (succeeded == false) {
						Vector sortedHand = sortByRankDesc(hand);
						if (((Card) sortedHand.elementAt(0)).getRank() == 19
								&& ((Card) sortedHand.elementAt(1)).getRank() == 18) {
							response.addElement(sortedHand.elementAt(0));
							response.addElement(sortedHand.elementAt(1));
							succeeded = true;
						}
					}
				}// soft case: joker pair,checked numCards >1
				break;

			}// end success case
		}

		// Every path that did not succeed ends with an empty response, which callers read as no
		// answer.
		if (succeeded == false) {
			response.removeAllElements();
		}
		// return empty response if no cases succeed
		return response;
	}

	/*
	 * Chooses the cards to lead with; a fourCardMinRow of 7 prefers a bomb
	 */
	public static Vector findLeadPlay(Vector cards, int bombCount) {
		// Chooses the cards to lead, trying in turn a straight, a pair run, a triple run with
		// kickers, a triple with a kicker, a pair, a single, a four, the joker pair and finally
		// the last card. Each later step runs only if the earlier ones failed, except the four
		// step when fourCardMinRow is 7. Every step works on the best-combo order of the hand and
		// judges choices by the handPower of what they leave.
		boolean succeeded = false;
		int i = 0;
		int j = 0;
		int k = 0;
		int m = 0;
		Vector response = new Vector();
		Vector temp = new Vector();
		Vector tempSet = new Vector();
		Vector triples = new Vector();
		Vector tempSingles = new Vector();
		int startRank;
		int fourCardMinRow = bombCount;

		// findBestCombo puts a scoring straight first in ascending order and the grouped rest
		// after it. The straight test below relies on this, and so do the set tests that follow.
		Vector mainHand = findBestCombo(cards);
		int power = handPower(mainHand);
		int numCards = mainHand.size();
		int tempPower = 0;
		int kickers = 0;
		int greaterCards = 0;
		boolean gapFound = false;
		boolean cardFound = false;

		if (numCards > 1 && succeeded == false) {
			succeeded = false;
			int firstRank = ((Card) mainHand.elementAt(0)).getRank();
			int secondRank = ((Card) mainHand.elementAt(1)).getRank();

			// straight from the lowest card
			if (firstRank == secondRank - 1 && numCards > 4) {
				if (response.size() > 0) {
					response.removeAllElements();
				}
				boolean runEnded = false;
				response.addElement(mainHand.elementAt(0));
				// A card joins the run only if it is one above the previous card and its rank does
				// not repeat in the next card. Example: 3,4,5,6,7,8,8,8 stops before 8, so the
				// triple stays whole.
				for (i = 1; i < numCards && runEnded == false; i++) {
					if (i == numCards - 1) {
						if (((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
								.elementAt(i - 1)).getRank() + 1) {
							response.addElement(mainHand.elementAt(i));
						} else {
							runEnded = true;
						}
					} else if (((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
							.elementAt(i - 1)).getRank() + 1
							&& ((Card) mainHand.elementAt(i)).getRank() != ((Card) mainHand
									.elementAt(i + 1)).getRank()) {
						response.addElement(mainHand.elementAt(i));
					} else {
						runEnded = true;
					}
				}
				if (handType(response) != 0 && response.size() > 4) {
					succeeded = true;
				} else {
					succeeded = false;
				}
			}
			System.out.println("okState long " + succeeded);

			// Equal first ranks mean the grouped hand opens with a set, so runs of pairs or
			// triples are worth searching.
			if (firstRank == secondRank && succeeded == false) {
				succeeded = false;

				// pair runs
				if (numCards > 5 && succeeded == false) {
					if (response.size() > 0) {
						response.removeAllElements();
					}
					greaterCards = 0;
					// Pair runs are built upward from each start rank 3 to 10. From three pairs
					// up, each length is scored, and the longest run whose leftovers stay under
					// the bar is kept.
					for (startRank = 3; startRank < 11 && succeeded == false; startRank++) {
						if (temp.size() > 0) {
							temp.removeAllElements();
						}
						if (tempSet.size() > 0) {
							tempSet.removeAllElements();
						}
						gapFound = false;
						for (j = 0; j < (15 - startRank) && gapFound == false; j++) {
							cardFound = false;
							for (i = 0; i < numCards - 1 && cardFound == false; i++) {
								if (((Card) mainHand.elementAt(i)).getRank() == startRank + j
										&& ((Card) mainHand.elementAt(i + 1)).getRank() == startRank + j) {
									temp.addElement(mainHand.elementAt(i));
									temp.addElement(mainHand.elementAt(i + 1));
									cardFound = true;
									gapFound = false;
								} else {
									gapFound = true;
								}
							}

							// three or more pairs in a row: check what is left
							if (j > 1 && cardFound == true) {
								tempSet = findBestCombo(excludeCards(temp, mainHand));
								// The bar is the current power plus 2, plus one more per ten run
								// cards. Example: 6 cards give power + 2, and 10 cards give power
								// + 3.
								if (handPower(tempSet) < power + 2 + temp.size() / 10
										&& temp.size() > greaterCards) {
									if (response.size() > 0) {
										response.removeAllElements();
									}
									for (k = 0; k < temp.size(); k++) {
										response.addElement(temp.elementAt(k));
									}
									greaterCards = temp.size();
								}
							}
						}
					}
					if (handType(response) != 0 && response.size() > 5) {
						succeeded = true;
					} else {
						succeeded = false;
					}
				}

				// triple runs
				if (succeeded == false && numCards > 5) {
					boolean tripleRunFound = false;
					greaterCards = 0;
					if (response.size() > 0) {
						response.removeAllElements();
					}
					// Triple runs of two or more are built upward from start ranks 3 to 13. The
					// longest one whose leftover score is under power + triples + 1 is kept.
					// Example: 6 cards (2 triples) must leave a score below power + 3.
					for (startRank = 3; startRank < 14; startRank++) {
						if (temp.size() > 0) {
							temp.removeAllElements();
						}
						if (tempSet.size() > 0) {
							tempSet.removeAllElements();
						}
						gapFound = false;

						for (j = 0; j < (15 - startRank) && gapFound == false; j++) {
							cardFound = false;
							for (i = 0; i < numCards - 2 && cardFound == false; i++) {
								if (((Card) mainHand.elementAt(i)).getRank() == startRank + j
										&& ((Card) mainHand.elementAt(i + 1)).getRank() == startRank + j
										&& ((Card) mainHand.elementAt(i + 2)).getRank() == startRank + j) {
									temp.addElement(mainHand.elementAt(i));
									temp.addElement(mainHand.elementAt(i + 1));
									temp.addElement(mainHand.elementAt(i + 2));
									cardFound = true;
									gapFound = false;
								} else {
									gapFound = true;
								}
							}

							// two or more triples in a row: check what is left
							if (j > 0 && cardFound == true) {
								tempSet = findBestCombo(excludeCards(temp, mainHand));
								tempPower = handPower(tempSet);
								if (greaterCards < temp.size()
										&& tempPower < power + temp.size() / 3 + 1) {
									if (response.size() > 0) {
										response.removeAllElements();
									}
									for (k = 0; k < temp.size(); k++) {
										response.addElement(temp.elementAt(k));
									}
									greaterCards = temp.size();
									tripleRunFound = true;
								}
							}
						}
					}

					// add singles or pairs as kickers to the triple run
					if (tripleRunFound == true && isTripleRun(response)) {
						// One kicker per triple. Single kickers are tried first, then pairs, and
						// each is judged by how much it worsens the leftover score.
						int setSize = response.size() / 3;

						tempSet = findBestCombo(excludeCards(response, mainHand));
						power = handPower(tempSet);
						boolean singlesRefused = false;
						if (tempSet.size() > setSize - 1) {

							if (triples.size() > 0) {
								triples.removeAllElements();
							}
							if (tempSingles.size() > 0) {
								tempSingles.removeAllElements();
							}

							// The lowest setSize leftover cards become single kickers. Any of rank
							// above 15 refuses singles, and so does removing them if it raises the
							// leftover score.
							for (m = 0; m < setSize; m++) {
								triples.addElement(tempSet.elementAt(tempSet.size() - 1 - m));
								if (((Card) triples.elementAt(m)).getRank() > 15) {
									singlesRefused = true;
								}
							}

							if (singlesRefused == false) {
								tempSingles = findBestCombo(excludeCards(triples, tempSet));
								if (handPower(tempSingles) > power) {
									singlesRefused = true;
								}
							}

							// nothing else left: keep the kickers
							if (tempSet.size() == setSize) {
								singlesRefused = false;
							}

							if (singlesRefused == false) {
								for (i = 0; i < triples.size(); i++) {
									response.addElement(triples.elementAt(i));
								}
							}

							// singles did not fit: try pairs
							if (singlesRefused == true && (tempSet.size() > setSize * 2 - 1)) {

								if (triples.size() > 0) {
									triples.removeAllElements();
								}
								if (tempSingles.size() > 0) {
									tempSingles.removeAllElements();
								}
								j = setSize;
								// Pairs are taken from the low end of the leftovers, skipping both
								// cards of each, until one pair per triple is found.
								for (i = tempSet.size() - 1; i > 0 && j > 0; i--) {
									if (((Card) tempSet.elementAt(i)).getRank() == ((Card) tempSet
											.elementAt(i - 1)).getRank()) {
										tempSingles.addElement(tempSet.elementAt(i));
										tempSingles.addElement(tempSet.elementAt(i - 1));
										j--;
										i--;
									}
								}

								// Pair kickers are added only when every triple got one and the
								// rest scores below power + setSize + 1. Otherwise the run is led
								// without kickers.
								if (j == 0 && handPower(findBestCombo(excludeCards(tempSingles, tempSet))) < power + setSize + 1) {
									for (i = 0; i < tempSingles.size(); i++) {
										response.addElement(tempSingles.elementAt(i));
									}
								}
							}
						}

					}//end triples check

					System.out.println("okState2 " + tripleRunFound);

					// handType checks the final shape. A run with refused kickers is still a valid
					// triple run, so it leads bare.
					if (handType(response) != 0) {
						succeeded = true;
					} else {
						succeeded = false;
					}

					System.out.println("okState3 " + succeeded);
				}
			}

			// triple with kicker
			if (succeeded == false && numCards > 2) {
				if (response.size() > 0) {
					response.removeAllElements();
				}
				if (temp.size() > 0) {
					temp.removeAllElements();
				}
				boolean tripleFound = false;
				// Scans from the low end for three equal ranks that are not part of a four. The
				// neighbour checks on i + 1 and i - 3 reject a fourth matching card. The triple is
				// allowed if its rank is below 15, or if the hand has fewer than 10 cards and
				// power at most 0.
				for (i = numCards - 1; i > 1 && tripleFound == false; i--) {
					if (i == 2) {
						if (numCards == 3) {
							if (((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
									.elementAt(i - 1)).getRank()
									&& ((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
											.elementAt(i - 2)).getRank()
									&& (numCards < 10 && power <= 0 || ((Card) mainHand
											.elementAt(i)).getRank() < 15)) {
								response.addElement(mainHand.elementAt(i));
								response.addElement(mainHand.elementAt(i - 1));
								response.addElement(mainHand.elementAt(i - 2));
								tripleFound = true;
							}
						} else if (((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
								.elementAt(i - 1)).getRank()
								&& ((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
										.elementAt(i - 2)).getRank()
								&& ((Card) mainHand.elementAt(i)).getRank() != ((Card) mainHand
										.elementAt(i + 1)).getRank()
								&& (numCards < 10 && power <= 0 || ((Card) mainHand
										.elementAt(i)).getRank() < 15)) {
							response.addElement(mainHand.elementAt(i));
							response.addElement(mainHand.elementAt(i - 1));
							response.addElement(mainHand.elementAt(i - 2));
							tripleFound = true;
						}
					} else if (i == numCards - 1) {
						if (((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
								.elementAt(i - 1)).getRank()
								&& ((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
										.elementAt(i - 2)).getRank()
								&& ((Card) mainHand.elementAt(i)).getRank() != ((Card) mainHand
										.elementAt(i - 3)).getRank()
								&& (numCards < 10 && power <= 0 || ((Card) mainHand
										.elementAt(i)).getRank() < 15)) {
							response.addElement(mainHand.elementAt(i));
							response.addElement(mainHand.elementAt(i - 1));
							response.addElement(mainHand.elementAt(i - 2));
							tripleFound = true;
						}
					} else if (((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
							.elementAt(i - 1)).getRank()
							&& ((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
									.elementAt(i - 2)).getRank()
							&& ((Card) mainHand.elementAt(i)).getRank() != ((Card) mainHand
									.elementAt(i - 3)).getRank()
							&& ((Card) mainHand.elementAt(i)).getRank() != ((Card) mainHand
									.elementAt(i + 1)).getRank()
							&& (numCards < 10 && power <= 0 || ((Card) mainHand
									.elementAt(i)).getRank() < 15)) {
						response.addElement(mainHand.elementAt(i));
						response.addElement(mainHand.elementAt(i - 1));
						response.addElement(mainHand.elementAt(i - 2));
						tripleFound = true;
					}
				}

				// The kicker comes from the best combo of what is left. One card is added as is,
				// and two cards are added as a pair when equal. Otherwise the lower one is added,
				// unless the two are the joker pair.
				if (tripleFound == true) {
					temp = findBestCombo(excludeCards(response, mainHand));
					power = handPower(temp);
					if (tempSet.size() > 0) {
						tempSet.removeAllElements();
					}
					kickers = 0;
					if (temp.size() > 0) {
						if (temp.size() == 1) {
							response.addElement(temp.elementAt(0));
						}

						if (temp.size() == 2) {
							if (((Card) temp.elementAt(0)).getRank() == ((Card) temp
									.elementAt(1)).getRank()) {
								response.addElement(temp.elementAt(0));
								response.addElement(temp.elementAt(1));
							} else if (((Card) temp.elementAt(0)).getRank() != 19
									|| ((Card) temp.elementAt(1)).getRank() != 18) {
								// never split the joker pair
								response.addElement(temp.elementAt(1));
							}
						}
						// With more cards left, a lowest single below 15 is used. Failing that, a
						// pair below 15 that is not part of a larger set is looked for. If the
						// last two are already a pair outside a triple and below 15, that pair is
						// used.
						if (temp.size() > 2) {
							if (((Card) temp.elementAt(temp.size() - 1)).getRank() != ((Card) temp
									.elementAt(temp.size() - 2)).getRank()) {
								if (((Card) temp.elementAt(temp.size() - 1))
										.getRank() < 15) {
									response.addElement(temp
											.elementAt(temp.size() - 1));
								} else {
									// lowest single is too high: look for a pair
									for (i = temp.size() - 1; i > 0
											&& kickers == 0; i--) {
										if (i == temp.size() - 1) {
											if (((Card) temp.elementAt(i)).getRank() == ((Card) temp
													.elementAt(i - 1)).getRank()
													&& ((Card) temp.elementAt(i)).getRank() != ((Card) temp
															.elementAt(i - 2)).getRank()
													&& ((Card) temp.elementAt(i)).getRank() < 15) {
												response.addElement(temp
														.elementAt(i));
												response.addElement(temp
														.elementAt(i - 1));
												kickers++;
											}
										} else if (i == 1) {
											if (((Card) temp.elementAt(i)).getRank() == ((Card) temp
													.elementAt(i - 1)).getRank()
													&& ((Card) temp.elementAt(i)).getRank() != ((Card) temp
															.elementAt(i + 1)).getRank()
													&& ((Card) temp.elementAt(i)).getRank() < 15) {
												response.addElement(temp
														.elementAt(i));
												response.addElement(temp
														.elementAt(i - 1));
												kickers++;
											}
										} else if (((Card) temp.elementAt(i)).getRank() == ((Card) temp
												.elementAt(i - 1)).getRank()
												&& ((Card) temp.elementAt(i)).getRank() != ((Card) temp
														.elementAt(i + 1)).getRank()
												&& ((Card) temp.elementAt(i)).getRank() != ((Card) temp
														.elementAt(i - 2)).getRank()
												&& ((Card) temp.elementAt(i)).getRank() < 15) {
											response.addElement(temp
													.elementAt(i));
											response.addElement(temp
													.elementAt(i - 1));
											kickers++;
										}
									}
								}
							}
							else if (((Card) temp.elementAt(temp.size() - 1))
									.getRank() == ((Card) temp
									.elementAt(temp.size() - 2)).getRank()
									&& ((Card) temp.elementAt(temp.size() - 1))
											.getRank() != ((Card) temp
											.elementAt(temp.size() - 3))
											.getRank()
									&& ((Card) temp.elementAt(temp.size() - 1))
											.getRank() < 15) {
								response.addElement(temp.elementAt(temp
										.size() - 1));
								response.addElement(temp.elementAt(temp
										.size() - 2));
							}
						} // end triplet longer than 3
					}
				}
				// Fewer than three cards or an invalid shape drops the triple, and the pair step
				// below runs.
				if (handType(response) != 0 && response.size() > 2) {
					succeeded = true;
				} else {
					succeeded = false;
				}
			}
		}

		// check pair
		if (numCards > 1 && succeeded == false) {
			boolean pairFound = false;
			if (numCards == 2) {
				if (((Card) mainHand.elementAt(0)).getRank() == ((Card) mainHand
						.elementAt(1)).getRank()) {
					response.addElement(mainHand.elementAt(0));
					response.addElement(mainHand.elementAt(1));
				}
			} else {
				for (i = numCards - 1; i > 0 && pairFound == false; i--) {
					if (i == numCards - 1) {
						if (((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
								.elementAt(i - 1)).getRank()
								&& ((Card) mainHand.elementAt(i)).getRank() != ((Card) mainHand
										.elementAt(i - 2)).getRank()
								&& (power <= 0 || numCards < 4 || ((Card) mainHand
										.elementAt(i)).getRank() < 15)) {
							response.addElement(mainHand.elementAt(i));
							response.addElement(mainHand.elementAt(i - 1));
							pairFound = true;
						}
					}

					else if (i == 1) {
						if (((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
								.elementAt(i - 1)).getRank()
								&& ((Card) mainHand.elementAt(i)).getRank() != ((Card) mainHand
										.elementAt(i + 1)).getRank()
								&& (power <= 0 || numCards < 4 || ((Card) mainHand
										.elementAt(i)).getRank() < 15)) {
							response.addElement(mainHand.elementAt(i));
							response.addElement(mainHand.elementAt(i - 1));
							pairFound = true;
						}
					}

					else if (((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
							.elementAt(i - 1)).getRank()
							&& ((Card) mainHand.elementAt(i)).getRank() != ((Card) mainHand
									.elementAt(i + 1)).getRank()
							&& ((Card) mainHand.elementAt(i)).getRank() != ((Card) mainHand
									.elementAt(i - 2)).getRank()
							&& (power <= 0 || numCards < 4 || ((Card) mainHand
									.elementAt(i)).getRank() < 15)) {
						response.addElement(mainHand.elementAt(i));
						response.addElement(mainHand.elementAt(i - 1));
						pairFound = true;
					}
				}
			}
			if (handType(response) != 0 && response.size() > 1) {
				succeeded = true;
			} else {
				succeeded = false;
			}
		}
		System.out.println("end okState " + succeeded);

		// check single
		if (succeeded == false && numCards > 0) {
			if (response.size() > 0) {
				response.removeAllElements();
			}
			succeeded = false;
			if (numCards == 1) {
				response.addElement(mainHand.elementAt(numCards - 1));
				succeeded = true;
			} else {
				if ((((Card) mainHand.elementAt(numCards - 1)).getRank() != 18
						|| ((Card) mainHand.elementAt(numCards - 2)).getRank() != 19)
						&& ((Card) mainHand.elementAt(numCards - 1)).getRank() != ((Card) mainHand
								.elementAt(numCards - 2)).getRank()) {
					response.addElement(mainHand.elementAt(numCards - 1));
					succeeded = true;
				}
				System.out.println("test1\t" + succeeded);
			}
		}
		System.out.println("test2\t" + succeeded);

		// check four of a kind
		if ((succeeded == false || fourCardMinRow == 7) && numCards > 3) {

			if (response.size() > 0) {
				response.removeAllElements();
			}
			succeeded = false;

			for (i = numCards - 1; i > 2 && succeeded == false; i--) {
				if (((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
						.elementAt(i - 1)).getRank()
						&& ((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
								.elementAt(i - 2)).getRank()
								&& ((Card) mainHand.elementAt(i)).getRank() == ((Card) mainHand
										.elementAt(i - 3)).getRank()) {
					response.addElement(mainHand.elementAt(i));
					response.addElement(mainHand.elementAt(i - 1));
					response.addElement(mainHand.elementAt(i - 2));
					response.addElement(mainHand.elementAt(i - 3));
					succeeded = true;
				}
			}
		}

		// check joker pair
		if (succeeded == false && numCards > 1) {
			if (response.size() > 0) {
				response.removeAllElements();
			}
			succeeded = false;
			for (i = numCards - 1; i > 0 && succeeded == false; i--) {
				if (((Card) mainHand.elementAt(i)).getRank() == 18
						&& ((Card) mainHand.elementAt(i - 1)).getRank() == 19) {
					response.addElement(mainHand.elementAt(i));
					response.addElement(mainHand.elementAt(i - 1));
					succeeded = true;
				}
			}
		}

		// fall back to the last card
		if(succeeded == false && numCards>0){
			if (response.size() > 0) {
				response.removeAllElements();
			}
			response.addElement(mainHand.elementAt(numCards-1));
		}

		return response;
	}

	/**
	 * Returns a new vector with the cards of allCards, in their order, except those whose getValue
	 * equals that of any card in cards. Neither input is changed. If two cards share a value, both
	 * are excluded.
	 */
	public static Vector excludeCards(Vector cards, Vector allCards) {
		int i = 0;
		int k = 0;
		Vector temp = new Vector();

		for (i = 0; i < allCards.size(); i++) {
			boolean found = false;
			for (k = 0; k < cards.size() && found == false; k++) {
				if (((Card) allCards.elementAt(i)).getValue() == ((Card) cards
						.elementAt(k)).getValue()) {
					found = true;
				}
			}
			if (found == false) {
				temp.addElement(allCards.elementAt(i));
			}
		}

		return temp;
	}

	/*
	 * Power score of a hand: singles count up, triples down and bombs twice
	 * down; a lower score is better
	 */
	public static int handPower(Vector cards) {
		int i = 0;
		int j = 0;

		int totalCards = cards.size();
		int singleCardCount = 0;
		int tripleSetCount = 0;
		int fourBombCount = 0;

		if (totalCards > 3) {

			for (i = 0; i < totalCards - 3; i++) {

				if (((Card) cards.elementAt(i)).getRank() == ((Card) cards
						.elementAt(i + 1)).getRank()
						&& ((Card) cards.elementAt(i)).getRank() == ((Card) cards
								.elementAt(i + 2)).getRank()
								&& ((Card) cards.elementAt(i)).getRank() == ((Card) cards
										.elementAt(i + 3)).getRank()) {
					fourBombCount++;
				}
			}

		}

		if (totalCards > 2) {

			for (i = 0; i < totalCards - 2; i++) {

				if (((Card) cards.elementAt(i)).getRank() == ((Card) cards
						.elementAt(i + 1)).getRank()
						&& ((Card) cards.elementAt(i)).getRank() == ((Card) cards
								.elementAt(i + 2)).getRank()) {
					// A triple counts only if the cards on each side differ in rank, so the
					// three-card windows inside a four are not counted as triples.
					if (i == 0) {

						if (totalCards > 3) {
							if (((Card) cards.elementAt(i)).getRank() != ((Card) cards
									.elementAt(i + 3)).getRank()) {
								tripleSetCount++;
							}
						} else {
							tripleSetCount++;
						}

					} else if (i == totalCards - 3) {
						if (((Card) cards.elementAt(i)).getRank() != ((Card) cards
								.elementAt(i - 1)).getRank()) {
							tripleSetCount++;
						}
					} else {
						if (((Card) cards.elementAt(i)).getRank() != ((Card) cards
								.elementAt(i - 1)).getRank()
								&& ((Card) cards.elementAt(i)).getRank() != ((Card) cards
										.elementAt(i + 3)).getRank()) {
							tripleSetCount++;
						}
					}

				}
			}
		}

		// count singles from the end, stopping at a set or a run of five
		if (totalCards > 0) {

			if (totalCards == 1) {
				singleCardCount++;
			}

			else {
				boolean stopCounting = false;

				// Walking back from the last card, a card equal to its left neighbour ends the
				// count (a set is reached). So does a card topping five ascending ranks, i.e. a
				// straight placed first by findBestCombo. Example: 3,4,5,6,7,K stops at 7 and
				// counts only the card after it.
				for (i = totalCards - 1; i >= 0 && stopCounting == false; i--) {
					if (i == 0) {
						if (((Card) cards.elementAt(i)).getRank() != ((Card) cards
								.elementAt(i + 1)).getRank()) {
							singleCardCount++;
						}
					} else if (((Card) cards.elementAt(i)).getRank() == ((Card) cards
							.elementAt(i - 1)).getRank()) {
						stopCounting = true;
					} else if (i >= 4) {
						if (((Card) cards.elementAt(i)).getRank() == ((Card) cards
								.elementAt(i - 1)).getRank() + 1) {
							if (((Card) cards.elementAt(i - 1)).getRank() == ((Card) cards
									.elementAt(i - 2)).getRank() + 1) {
								if (((Card) cards.elementAt(i - 2)).getRank() == ((Card) cards
										.elementAt(i - 3)).getRank() + 1) {
									if (((Card) cards.elementAt(i - 3))
											.getRank() == ((Card) cards
											.elementAt(i - 4)).getRank() + 1) {
										stopCounting = true;
									} else {
										singleCardCount++;
									}
								} else {
									singleCardCount++;
								}
							} else {
								singleCardCount++;
							}
						} else {
							singleCardCount++;
						}
					} else {
						singleCardCount++;
					}
				}
			}
		}

		// both jokers count as a bomb
		if (totalCards > 1) {
			// The first two cards of rank 18 or 19 found add one bomb, which takes 2 off the
			// score.
			for (i = 0; i < totalCards && j < 2; i++) {
				if (((Card) cards.elementAt(i)).getRank() == 18
						|| ((Card) cards.elementAt(i)).getRank() == 19) {
					j++;
				}
			}
			if (j == 2) {
				fourBombCount++;
			}
		}

		return singleCardCount - tripleSetCount - 2 * fourBombCount;
	}
}
