package com.mobilehotdog.hotdogbundled.core;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the bundling, trial and purchase SDK, a billing service that no registry serves.
 * It holds only the members the game calls, and it answers unpaid: the trial stays in force and
 * every purchase fails. No start, setting, file or date sets it paid; only a test may, through
 * the private flag.
 */
public abstract class BundledMIDlet extends MIDlet {
	/** Outcome of a purchase, as given by e(): bought. */
	public static final int r_2 = 1;
	/** Outcome of a purchase, as given by e(): failed. */
	public static final int c = 2;
	private static int purchaseOutcome = 0;// 0: no purchase has ended yet
	private static boolean paid = false;

	/**
	 * Starts the bundle. The stand-in has nothing to load, so its loading is done at once and the
	 * listener is called back.
	 */
	public void a(Object config, BundleListener listener, String jarName,
			Object parameter, int gameId, byte mode, int channel)
			throws com.mobilehotdog.hotdogbundled.exception.a {
		listener.bundleLoaded();
	}

	/**
	 * Takes the preload settings. The stand-in preloads nothing, so it keeps none.
	 */
	public void b(byte key, Object[] values)
			throws com.mobilehotdog.hotdogbundled.exception.a {
	}

	/**
	 * a(0) tells whether the trial is in force; unpaid, it always is.
	 */
	public static boolean a(int query) {
		return !paid;
	}

	/**
	 * Starts a purchase. The stand-in bills nothing, so it ends at once in failure.
	 */
	public static void a(byte item, Object data)
			throws com.mobilehotdog.hotdogbundled.exception.a {
		purchaseOutcome = c;
	}

	/**
	 * The outcome of the last purchase: r_2, c, or 0 while none has ended.
	 */
	public static int e() {
		return purchaseOutcome;
	}
}
