package com.mobilehotdog.hotdogbundled.exception;

/**
 * Stand-in for the bundle SDK's exception, thrown by its start, preload and purchase calls.
 */
public class a extends Exception {
}
