/*
 * Holds a theme name, a colour value kept as text and an isChoose flag, each behind a plain getter
 * and setter; the flag starts false and the strings start null.
 */
package com.rallarex.peltavik.model;

public class ThemeModel {
    private String themeColor;
    private String themeName;
    private boolean isChoose;

    public String getThemeColor() {
        return themeColor;
    }

    public String getThemeName() {
        return themeName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }
}
