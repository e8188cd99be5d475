/*
 * Maps each field name to an integer identifier for an attribute resource, which other code reads
 * through the static fields by name. The values are written once in the static block and never
 * change after class initialization.
 */
package com.google.android.material;

public final class R$attr {
	/**
	 * Declared final without an initializer, so each field must be assigned exactly once in the
	 * static block below. Such fields are not compile-time constants: they cannot serve as switch
	 * case labels, and reading one first runs this class's initialization.
	 */
	public static final int 朤淼灥;
	public static final int 朤灥靐馫馫龘麤鱻朤;
	public static final int 淼朤靐;
	public static final int 淼灥淼龘飍馫譶;
	public static final int 淼馫譶龘鱻飍;
	public static final int 淼麤馫灥龘;
	public static final int 灥龘;
	public static final int 譶譶譶馫馫;
	public static final int 譶譶飍飍龘;
	public static final int 靐飝鱻飍;
	public static final int 飍鱻譶鱻龘淼朤;
	public static final int 飍鱻龘龘龘飝馫龘淼;
	public static final int 飍麤譶馫飝馫馫;
	public static final int 飝淼淼龘鱻朤麤淼鱻;
	public static final int 飝靐灥鱻龘;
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
	朤淼灥 = 2130904116;
	朤灥靐馫馫龘麤鱻朤 = 2130903993;
	淼朤靐 = 2130903894;
	淼灥淼龘飍馫譶 = 2130903229;
	淼馫譶龘鱻飍 = 2130903512;
	淼麤馫灥龘 = 2130903244;
	灥龘 = 2130904021;
	譶譶譶馫馫 = 2130903270;
	譶譶飍飍龘 = 2130904142;
	靐飝鱻飍 = 2130904017;
	飍鱻譶鱻龘淼朤 = 2130903172;
	飍鱻龘龘龘飝馫龘淼 = 2130904020;
	飍麤譶馫飝馫馫 = 2130903760;
	飝淼淼龘鱻朤麤淼鱻 = 2130903271;
	飝靐灥鱻龘 = 2130903139;
	馫朤 = 2130903383;
	馫馫 = 2130903286;
	馫龘龘 = 2130904105;
	馫龘龘飍麤淼譶 = 2130903386;
	鱻馫馫龘龘龘 = 2130904019;
	鱻龘龘 = 2130903218;
	麤淼麤朤朤 = 2130904063;
	麤鱻靐淼譶飍灥朤淼 = 2130903757;
	麤龘鱻馫飝灥 = 2130903385;
	龘淼飝 = 2130903283;
	龘譶淼飝 = 2130903992;
	龘靐靐龘鱻淼 = 2130903280;
	龘飍麤龘龘靐龘 = 2130904018;
	龘馫靐麤龘馫鱻 = 2130903279;
	龘鱻朤 = 2130903747;
	龘鱻靐馫朤朤淼 = 2130904085;
	}
}
