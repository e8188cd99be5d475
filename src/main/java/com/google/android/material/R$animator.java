/*
 * Holds integer identifiers for four animator resources, each a static field set once when the
 * class is initialized.
 */
package com.google.android.material;

public final class R$animator {
	public static final int 淼灥淼龘飍馫譶;
	public static final int 飍鱻譶鱻龘淼朤;
	public static final int 飝靐灥鱻龘;
	public static final int 鱻龘龘;
	static {
	淼灥淼龘飍馫譶 = 2130837524;
	飍鱻譶鱻龘淼朤 = 2130837506;
	飝靐灥鱻龘 = 2130837505;
	鱻龘龘 = 2130837523;
	}
}
