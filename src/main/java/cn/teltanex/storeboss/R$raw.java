/*
 * Holds three consecutive raw identifiers, 2131034112 to 2131034114, in name order.
 */
package cn.teltanex.storeboss;

public final class R$raw {
    public static final int beep = 2131034112;
    public static final int citys = 2131034113;
    public static final int order_sound = 2131034114;

    public R$raw() {
    }
}
