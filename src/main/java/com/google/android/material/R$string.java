/*
 * Holds identifiers for seventeen string resources, written once in the static block. The field
 * names match those of the layout class one for one, though the numbers differ.
 */
package com.google.android.material;

public final class R$string {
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
	// Because these fields are not compile-time constants, reading one loads this class, and their
	// values cannot be inlined into callers or used as switch labels.
	淼灥淼龘飍馫譶 = 2131755058;
	淼馫譶龘鱻飍 = 2131755363;
	淼麤馫灥龘 = 2131755105;
	譶譶譶馫馫 = 2131755146;
	飍鱻譶鱻龘淼朤 = 2131755055;
	飝淼淼龘鱻朤麤淼鱻 = 2131755331;
	飝靐灥鱻龘 = 2131755054;
	馫朤 = 2131755347;
	馫馫 = 2131755342;
	馫龘龘飍麤淼譶 = 2131755362;
	鱻龘龘 = 2131755056;
	麤鱻靐淼譶飍灥朤淼 = 2131755399;
	麤龘鱻馫飝灥 = 2131755361;
	龘淼飝 = 2131755336;
	龘靐靐龘鱻淼 = 2131755333;
	龘馫靐麤龘馫鱻 = 2131755332;
	龘鱻朤 = 2131755364;
	}
}
