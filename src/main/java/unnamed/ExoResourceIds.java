/*
 * Holds two integer resource ids for the fast-forward and rewind description strings, assigned in
 * a static block rather than as constant initializers.
 */
package unnamed;

public final class ExoResourceIds {
    public static final int exo_controls_fastforward_by_amount_description;
    public static final int exo_controls_rewind_by_amount_description;

	static {
		exo_controls_fastforward_by_amount_description = 2131820545;
		exo_controls_rewind_by_amount_description = 2131820546;
	}
}
