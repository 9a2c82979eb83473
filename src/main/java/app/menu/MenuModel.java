/*
 * performItemAction records the item as expanded and reopens its submenu, which must not be null.
 */
package app.menu;

/**
 * 一层菜单：可关闭，可展开一项的子菜单。
 */
public final class MenuModel {
    public boolean open = true;
    public MenuItemModel expanded;

    public void close() {
        open = false;
    }

    public void performItemAction(MenuItemModel item) {
        expanded = item;
        item.subMenu.open = true;
    }
}
