/*
 * Integer attribute identifiers for card view styling, kept as constants. cardViewStyle is
 * assigned in the static block, not inline, so it is not a compile-time constant and callers read
 * the field at run time instead of copying its value.
 */
package unnamed;

public final class CardViewAttrs {
    public static final int cardBackgroundColor = 2130968727;
    public static final int cardCornerRadius = 2130968728;
    public static final int cardElevation = 2130968729;
    public static final int cardMaxElevation = 2130968731;
    public static final int cardPreventCornerOverlap = 2130968732;
    public static final int cardUseCompatPadding = 2130968733;
    public static final int cardViewStyle;
    public static final int contentPadding = 2130968893;
    public static final int contentPaddingBottom = 2130968894;
    public static final int contentPaddingLeft = 2130968896;
    public static final int contentPaddingRight = 2130968897;
    public static final int contentPaddingTop = 2130968899;

    static {
        cardViewStyle = 2130968734;
    }
}
