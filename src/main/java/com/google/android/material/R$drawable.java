/*
 * Holds identifiers for seven drawable resources, each blank final field receiving its number once
 * in the static block.
 */
package com.google.android.material;

public final class R$drawable {
	public static final int 淼灥淼龘飍馫譶;
	public static final int 淼麤馫灥龘;
	public static final int 譶譶譶馫馫;
	public static final int 飍鱻譶鱻龘淼朤;
	public static final int 飝淼淼龘鱻朤麤淼鱻;
	public static final int 飝靐灥鱻龘;
	public static final int 鱻龘龘;
	static {
	淼灥淼龘飍馫譶 = 2131165938;
	淼麤馫灥龘 = 2131165939;
	譶譶譶馫馫 = 2131165941;
	飍鱻譶鱻龘淼朤 = 2131165449;
	飝淼淼龘鱻朤麤淼鱻 = 2131165946;
	飝靐灥鱻龘 = 2131165370;
	鱻龘龘 = 2131165452;
	}
}
