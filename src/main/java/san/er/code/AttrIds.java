/*
 * Holds two fixed arrays of attribute resource ids, one for theme attributes and one for styleable
 * attributes.
 */
package san.er.code;

public final class AttrIds {
    public static final int[] themeAttrs = new int[]{
            2130903388,
            2130903389,
            2130903538,
    };
    public static final int[] styleableAttrs = new int[]{
            16842976,
            16843049,
            16843685,
            2130903287,
    };
}
