/*
 * Immutable value: the constructor fixes the three ints and only getters follow, so the listener
 * reads exactly what the native side sent.
 */
package com.ralsadex.tvapi.model;

/**
 * A function notice from the native side (e.g. the power-off countdown or headphone in/out),
 * passed through to the function listener as three ints. This class gives no meaning to the codes.
 */
public class FunctionEvent {
	private int what;
	private int arg1;
	private int arg2;

	public FunctionEvent(int what, int arg1, int arg2) {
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
