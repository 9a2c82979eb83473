/*
 * Wraps the MenuModel shown at one open level of a MenuPopup.
 */
package app.menu;

/**
 * 弹出菜单中已打开的一层。
 */
public final class PopupEntry {
    public final MenuModel menu;

    public PopupEntry(MenuModel menu) {
        this.menu = menu;
    }
}
