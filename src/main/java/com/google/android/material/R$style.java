/*
 * Holds identifiers for eighteen style resources, set once when the class initializes. Its names
 * are those of the layout and string classes plus 飍麤譶馫飝馫馫, which also appears in the attribute,
 * dimension and id classes with other numbers.
 */
package com.google.android.material;

public final class R$style {
	public static final int 淼灥淼龘飍馫譶;
	public static final int 淼馫譶龘鱻飍;
	public static final int 淼麤馫灥龘;
	public static final int 譶譶譶馫馫;
	public static final int 飍鱻譶鱻龘淼朤;
	public static final int 飍麤譶馫飝馫馫;
	public static final int 飝淼淼龘鱻朤麤淼鱻;
	public static final int 飝靐灥鱻龘;
	public static final int 馫朤;
	public static final int 馫馫;
	public static final int 馫龘龘飍麤淼譶;
	public static final int 鱻龘龘;
	public static final int 麤鱻靐淼譶飍灥朤淼;
	public static final int 麤龘鱻馫飝灥;
	public static final int 龘淼飝;
	public static final int 龘靐靐龘鱻淼;
	public static final int 龘馫靐麤龘馫鱻;
	public static final int 龘鱻朤;
	static {
	淼灥淼龘飍馫譶 = 2131821188;
	淼馫譶龘鱻飍 = 2131821236;
	淼麤馫灥龘 = 2131821190;
	譶譶譶馫馫 = 2131821194;
	// The values are not contiguous: they run from 2131820906 to 2131821284 with gaps between
	// them.
	飍鱻譶鱻龘淼朤 = 2131820967;
	飍麤譶馫飝馫馫 = 2131821284;
	飝淼淼龘鱻朤麤淼鱻 = 2131821195;
	飝靐灥鱻龘 = 2131820906;
	馫朤 = 2131821234;
	馫馫 = 2131821228;
	馫龘龘飍麤淼譶 = 2131821235;
	鱻龘龘 = 2131820968;
	麤鱻靐淼譶飍灥朤淼 = 2131821243;
	麤龘鱻馫飝灥 = 2131821230;
	龘淼飝 = 2131821216;
	龘靐靐龘鱻淼 = 2131821208;
	龘馫靐麤龘馫鱻 = 2131821207;
	龘鱻朤 = 2131821239;
	}
}
