/*
 * Holds identifiers for five color resources. A name shared with other resource classes, such as
 * 淼灥淼龘飍馫譶, carries a different number in each class.
 */
package com.google.android.material;

public final class R$color {
	public static final int 淼灥淼龘飍馫譶;
	public static final int 淼麤馫灥龘;
	public static final int 飍鱻譶鱻龘淼朤;
	public static final int 飝靐灥鱻龘;
	public static final int 鱻龘龘;
	static {
	淼灥淼龘飍馫譶 = 2131034463;
	淼麤馫灥龘 = 2131034466;
	飍鱻譶鱻龘淼朤 = 2131034444;
	飝靐灥鱻龘 = 2131034236;
	鱻龘龘 = 2131034462;
	}
}
