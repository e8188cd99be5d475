/*
 * Holds identifiers for view ids, one static int per name, assigned once when the class is
 * initialized. The names overlap heavily with those in the attribute and dimension classes, yet
 * each class keeps its own number per name, so code must qualify a field by its class.
 */
package com.google.android.material;

public final class R$id {
	public static final int 朤灥靐馫馫龘麤鱻朤;
	public static final int 淼朤靐;
	public static final int 淼灥淼龘飍馫譶;
	public static final int 淼馫譶龘鱻飍;
	public static final int 淼麤馫灥龘;
	public static final int 譶譶譶馫馫;
	public static final int 靐飝鱻飍;
	public static final int 飍鱻譶鱻龘淼朤;
	public static final int 飍鱻龘龘龘飝馫龘淼;
	public static final int 飍麤譶馫飝馫馫;
	public static final int 飝淼淼龘鱻朤麤淼鱻;
	public static final int 飝靐灥鱻龘;
	public static final int 馫朤;
	public static final int 馫馫;
	public static final int 馫龘龘飍麤淼譶;
	public static final int 鱻馫馫龘龘龘;
	public static final int 鱻龘龘;
	public static final int 麤鱻靐淼譶飍灥朤淼;
	public static final int 麤龘鱻馫飝灥;
	public static final int 龘淼飝;
	public static final int 龘譶淼飝;
	public static final int 龘靐靐龘鱻淼;
	public static final int 龘飍麤龘龘靐龘;
	public static final int 龘馫靐麤龘馫鱻;
	public static final int 龘鱻朤;
	static {
	// The assignments follow the declaration order, not numeric order; for example, 2131233063
	// comes before 2131232685.
	朤灥靐馫馫龘麤鱻朤 = 2131233063;
	淼朤靐 = 2131232685;
	淼灥淼龘飍馫譶 = 2131231209;
	淼馫譶龘鱻飍 = 2131232677;
	淼麤馫灥龘 = 2131232661;
	譶譶譶馫馫 = 2131232663;
	靐飝鱻飍 = 2131233064;
	飍鱻譶鱻龘淼朤 = 2131231035;
	飍鱻龘龘龘飝馫龘淼 = 2131233148;
	飍麤譶馫飝馫馫 = 2131232683;
	飝淼淼龘鱻朤麤淼鱻 = 2131232664;
	飝靐灥鱻龘 = 2131230996;
	馫朤 = 2131232672;
	馫馫 = 2131232671;
	馫龘龘飍麤淼譶 = 2131232674;
	鱻馫馫龘龘龘 = 2131233147;
	鱻龘龘 = 2131231208;
	麤鱻靐淼譶飍灥朤淼 = 2131232680;
	麤龘鱻馫飝灥 = 2131232673;
	龘淼飝 = 2131232670;
	龘譶淼飝 = 2131232689;
	龘靐靐龘鱻淼 = 2131232666;
	龘飍麤龘龘靐龘 = 2131233146;
	龘馫靐麤龘馫鱻 = 2131232665;
	龘鱻朤 = 2131232679;
	}
}
