/*
 * Shared driver of the integration tests. start boots the built jar in MicroEmulator's headless
 * host and keeps the MIDlet and its canvas in statics, and input goes through the display. The
 * wait helpers poll until the game thread has reached a state, so every read after input must
 * follow such a wait.
 */
import static org.junit.Assert.fail;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.jar.JarFile;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the built suite in MicroEmulator, headless, and plays it through the device: keys and
 * commands go through the display's own event queue, and the game's own thread paints.
 */
class Phone {
	/**
	 * Key codes the display takes for the soft keys and the arrows; digit keys go as their chars,
	 * such as '0'.
	 */
	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;
	static CardGame midlet;
	static LandlordCanvas game;

	/**
	 * Starts the MIDlet the way the host does and waits for the main menu. The host loads the
	 * class from this test's class path, with the application properties of the built suite.
	 */
	static void start() {
		try (JarFile suite = new JarFile("target/CardGame.jar");
				OutputStream jad = new FileOutputStream("target/CardGame.jad")) {
			// A manifest's Name: value lines have the same form as a JAD's, so the manifest can
			// serve as the JAD.
			suite.getManifest().write(jad);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		Headless.main(new String[] { "--appclassloader", "system", "CardGame", "--propertiesjad", "target/CardGame.jad" });
		waitUntil(() -> MIDletBridge.getCurrentMIDlet() instanceof CardGame
				&& ((CardGame) MIDletBridge.getCurrentMIDlet()).game != null, "MIDlet");
		midlet = (CardGame) MIDletBridge.getCurrentMIDlet();
		game = midlet.game;
		waitFor(113);
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current() {
		return display().getCurrent();
	}

	static void press(int... keys) {
		for (int key : keys) {
			display().keyPressed(key);
		}
	}

	/**
	 * Goes to whatever screen is current, so wait for the command's own screen first.
	 */
	static void command(Command command) {
		display().commandAction(command, current());
	}

	/** Presses the keys, then waits for the state they lead to. */
	static void pressUntil(int state, int... keys) {
		press(keys);
		waitFor(state);
	}

	static void waitFor(int state) {
		waitUntil(() -> game.gameState == state, "state " + state);
	}

	static void waitUntil(BooleanSupplier condition, String what) {
		long end = System.currentTimeMillis() + 30000;
		// Polls every 10 ms. On a timeout the failure names the state reached, which shows where a
		// walk through the menus went astray.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("waited in vain for " + what + (game == null ? "" : ", state " + game.gameState));
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** From the main menu: a new game, a bid of 3, and the player leads as landlord. */
	static void becomeLandlord() {
		pressUntil(124, LEFT_SOFT);
		pressUntil(114, RIGHT, RIGHT, RIGHT, LEFT_SOFT);
	}

	/** Moves the cursor to these places of the player's hand in turn, marks each card and plays them. */
	static void play(int... places) {
		// Counts the moves locally rather than rereading selectedCard, which changes only once
		// each press has been handled. The places index hands[0] as it stands now.
		int cursor = game.selectedCard;
		for (int place : places) {
			for (; cursor != place; cursor += cursor < place ? 1 : -1) {
				press(cursor < place ? RIGHT : LEFT);
			}
			press(UP);
		}
		press(LEFT_SOFT);
	}

	/** Pauses the game, lays the three hands down instead of the dealt ones and continues. */
	static void deal(Vector player, Vector seat2, Vector seat3) {
		// The hands are swapped while the game is paused, and continuing returns to the state
		// saved here.
		int state = game.gameState;
		pressUntil(132, RIGHT_SOFT);
		game.hands[0] = player;
		game.hands[1] = seat2;
		game.hands[2] = seat3;
		pressUntil(state, LEFT_SOFT);
	}

	/** Cards of the given ranks (3-14, 16 for the 2, 18 and 19 for the jokers), each of its own value. */
	static Vector hand(int... ranks) {
		int[] suitsTaken = new int[20];
		Vector cards = new Vector();
		for (int rank : ranks) {
			// Each rank gives 4 × (rank − 3) + 1 plus the suits already taken. Two 9s give 25 and
			// 26, the 2 counts as 15 and gives 49, and the jokers give 53 and 54.
			cards.addElement(new Card(rank > 16 ? rank + 35 : 4 * (Math.min(rank, 15) - 3) + 1 + suitsTaken[rank]++));
		}
		return cards;
	}

	static int[] ranks(Vector cards) {
		int[] ranks = new int[cards.size()];
		for (int i = 0; i < ranks.length; i++) {
			ranks[i] = ((Card) cards.elementAt(i)).getRank();
		}
		return ranks;
	}

	/** A field of the canvas that the game keeps private. */
	static Object get(String name) {
		try {
			Field field = LandlordCanvas.class.getDeclaredField(name);
			field.setAccessible(true);
			// Values come back boxed, so assertEquals(2, get(...)) compares two Integers and needs
			// an int field declared in LandlordCanvas itself.
			return field.get(game);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
