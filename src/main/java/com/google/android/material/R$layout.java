/*
 * Holds identifiers for seventeen layout resources, assigned in the static block when the class
 * first loads. The same seventeen names appear in the string class and, with one more, in the
 * style class, each class with numbers of its own.
 */
package com.google.android.material;

public final class R$layout {
	public static final int 淼灥淼龘飍馫譶;
	public static final int 淼馫譶龘鱻飍;
	public static final int 淼麤馫灥龘;
	public static final int 譶譶譶馫馫;
	public static final int 飍鱻譶鱻龘淼朤;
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
	// Each blank final above must be assigned exactly once here, or the class fails to compile.
	淼灥淼龘飍馫譶 = 2131427509;
	淼馫譶龘鱻飍 = 2131427838;
	淼麤馫灥龘 = 2131427516;
	譶譶譶馫馫 = 2131427517;
	飍鱻譶鱻龘淼朤 = 2131427507;
	飝淼淼龘鱻朤麤淼鱻 = 2131427518;
	飝靐灥鱻龘 = 2131427506;
	馫朤 = 2131427835;
	馫馫 = 2131427832;
	馫龘龘飍麤淼譶 = 2131427837;
	鱻龘龘 = 2131427508;
	麤鱻靐淼譶飍灥朤淼 = 2131427841;
	麤龘鱻馫飝灥 = 2131427836;
	龘淼飝 = 2131427830;
	龘靐靐龘鱻淼 = 2131427828;
	龘馫靐麤龘馫鱻 = 2131427827;
	龘鱻朤 = 2131427840;
	}
}
