/*
 * Holds one menu entry: an int stored as itemDrawler, a title and an optional subtitle, all of
 * which can be changed after construction through setters.
 */
package com.lantaria.taxi.ms.all.clientms.ui;

public class MenuItem {

    private String titleMenu;
    private String subtitleMenu;
    private int itemDrawler;

    public MenuItem(int itemDrawler, String titleMenu, String subtitleMenu){
        this.itemDrawler = itemDrawler;
        this.subtitleMenu = subtitleMenu;
        this.titleMenu = titleMenu;
    }

    /**
     * subtitleMenu stays null with this constructor, so readers of getSubtitleMenu must handle
     * null.
     */
    public MenuItem(int itemDrawler, String titleMenu){
        this.itemDrawler = itemDrawler;
        this.titleMenu = titleMenu;
    }

    public String getTitleMenu() {
        return titleMenu;
    }

    public void setTitleMenu(String titleMenu) {
        this.titleMenu = titleMenu;
    }

    public String getSubtitleMenu() {
        return subtitleMenu;
    }

    public void setSubtitleMenu(String subtitleMenu) {
        this.subtitleMenu = subtitleMenu;
    }

    public int getItemDrawler() {
        return itemDrawler;
    }

    public void setItemDrawler(int itemDrawler) {
        this.itemDrawler = itemDrawler;
    }
}
