/*
 * Holds one menu identifier, menu_main, set to the constant 2131623936.
 */
package cn.teltanex.storeboss;

public final class R$menu {
    public static final int menu_main = 2131623936;

    public R$menu() {
    }
}
