/*
 * Immutable value: the three ints are fixed by the constructor and exposed only through getters,
 * so the event can be handed to listeners as is.
 */
package com.ralsadex.tvapi.model;

/**
 * A PVR notice from the native side, passed through to the PVR listener as three ints. This class
 * gives no meaning to what, arg1 or arg2.
 */
public class DtvPvrEvent {
	private int what;
	private int arg1;
	private int arg2;

	public DtvPvrEvent(int what, int arg1, int arg2) {
		super();
		this.what = what;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	public int getWhat() {
		return what;
	}

	public int getArg1() {
		return arg1;
	}

	public int getArg2() {
		return arg2;
	}
}
