/*
 * Holds identifiers for two integer resources, set once during class initialization.
 */
package com.google.android.material;

public final class R$integer {
	public static final int 飍鱻譶鱻龘淼朤;
	public static final int 飝靐灥鱻龘;
	static {
	飍鱻譶鱻龘淼朤 = 2131296274;
	飝靐灥鱻龘 = 2131296259;
	}
}
