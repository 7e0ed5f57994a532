/*
 * Plain in-memory description of one dashboard menu entry: a name, a description, an int image
 * value and a flag marking the entry as new. It has no JSON or Parcel support, so instances are
 * built only through the four-argument constructor and changed afterwards through setters.
 */
package com.cyrorio.corporate.models.dashboardModel;

public class DashboardModel {

    private String menuName;
    private String menuDescription;
    private int menuImage;
    private boolean newMenu;

    public DashboardModel(String menuName, String menuDescription, int menuImage, boolean newMenu) {
        this.menuName = menuName;
        this.menuDescription = menuDescription;
        this.menuImage = menuImage;
        this.newMenu = newMenu;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuDescription() {
        return menuDescription;
    }

    public void setMenuDescription(String menuDescription) {
        this.menuDescription = menuDescription;
    }

    public int getMenuImage() {
        return menuImage;
    }

    public void setMenuImage(int menuImage) {
        this.menuImage = menuImage;
    }

    public boolean isNewMenu() {
        return newMenu;
    }

    public void setNewMenu(boolean newMenu) {
        this.newMenu = newMenu;
    }
}
