package com.mobilehotdog.hotdogbundled.core;

/**
 * Stand-in for the bundle SDK's callback type: BundledMIDlet's start call hands control back
 * through it once loading is done.
 */
public interface BundleListener {
	void bundleLoaded();
}
