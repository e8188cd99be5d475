/*
 * Holds the identifier of one plurals resource, fixed at class initialization.
 */
package com.google.android.material;

public final class R$plurals {
	public static final int 飝靐灥鱻龘;
	static {
	飝靐灥鱻龘 = 2131623936;
	}
}
