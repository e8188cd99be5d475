/*
 * Holds identifiers for dimension resources, one static int per name, fixed in the static block at
 * class initialization. Most names repeat those in the attribute class, but the class qualifier
 * keeps them apart: for example, 朤淼灥 is 2130904116 there and 2131100157 here.
 */
package com.google.android.material;

public final class R$dimen {
	public static final int 朤淼灥;
	public static final int 朤灥靐馫馫龘麤鱻朤;
	public static final int 淼朤靐;
	public static final int 淼灥淼龘飍馫譶;
	public static final int 淼馫譶龘鱻飍;
	public static final int 淼麤馫灥龘;
	public static final int 灥龘;
	public static final int 譶譶譶馫馫;
	public static final int 譶譶飍飍龘;
	/**
	 * This name, like 飝朤馫譶龘朤靐 and 飝麤龘譶鱻, is declared only in this class among the sibling resource
	 * classes of the package.
	 */
	public static final int 靐靐麤淼馫灥飝譶;
	public static final int 靐飝鱻飍;
	public static final int 飍鱻譶鱻龘淼朤;
	public static final int 飍鱻龘龘龘飝馫龘淼;
	public static final int 飍麤譶馫飝馫馫;
	public static final int 飝朤馫譶龘朤靐;
	public static final int 飝淼淼龘鱻朤麤淼鱻;
	public static final int 飝靐灥鱻龘;
	public static final int 飝麤龘譶鱻;
	public static final int 馫朤;
	public static final int 馫馫;
	public static final int 馫龘龘;
	public static final int 馫龘龘飍麤淼譶;
	public static final int 鱻馫馫龘龘龘;
	public static final int 鱻龘龘;
	public static final int 麤淼麤朤朤;
	public static final int 麤鱻靐淼譶飍灥朤淼;
	public static final int 麤龘鱻馫飝灥;
	public static final int 龘淼飝;
	public static final int 龘譶淼飝;
	public static final int 龘靐靐龘鱻淼;
	public static final int 龘飍麤龘龘靐龘;
	public static final int 龘馫靐麤龘馫鱻;
	public static final int 龘鱻朤;
	public static final int 龘鱻靐馫朤朤淼;
	static {
	// Every value in this class lies between 2131099747 and 2131100167, a band apart from the
	// values in the sibling classes of this package.
	朤淼灥 = 2131100157;
	朤灥靐馫馫龘麤鱻朤 = 2131100076;
	淼朤靐 = 2131100071;
	淼灥淼龘飍馫譶 = 2131099766;
	淼馫譶龘鱻飍 = 2131100037;
	淼麤馫灥龘 = 2131099771;
	灥龘 = 2131100092;
	譶譶譶馫馫 = 2131099785;
	譶譶飍飍龘 = 2131100159;
	靐靐麤淼馫灥飝譶 = 2131100167;
	靐飝鱻飍 = 2131100077;
	飍鱻譶鱻龘淼朤 = 2131099761;
	飍鱻龘龘龘飝馫龘淼 = 2131100091;
	飍麤譶馫飝馫馫 = 2131100069;
	飝朤馫譶龘朤靐 = 2131100165;
	飝淼淼龘鱻朤麤淼鱻 = 2131099786;
	飝靐灥鱻龘 = 2131099747;
	飝麤龘譶鱻 = 2131100166;
	馫朤 = 2131100033;
	馫馫 = 2131100032;
	馫龘龘 = 2131100117;
	馫龘龘飍麤淼譶 = 2131100035;
	鱻馫馫龘龘龘 = 2131100090;
	鱻龘龘 = 2131099765;
	麤淼麤朤朤 = 2131100093;
	麤鱻靐淼譶飍灥朤淼 = 2131100068;
	麤龘鱻馫飝灥 = 2131100034;
	龘淼飝 = 2131099792;
	龘譶淼飝 = 2131100075;
	龘靐靐龘鱻淼 = 2131099791;
	龘飍麤龘龘靐龘 = 2131100089;
	龘馫靐麤龘馫鱻 = 2131099789;
	龘鱻朤 = 2131100039;
	龘鱻靐馫朤朤淼 = 2131100115;
	}
}
