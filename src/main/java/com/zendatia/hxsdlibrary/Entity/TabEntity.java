/*
 * A plain value holding a tab's title and two icon resource ids, handed unchanged to the tab
 * layout through the CustomTabEntity getters.
 */
package com.zendatia.hxsdlibrary.Entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * CommonTabLayout 的标签：标题和选中/未选中图标
 */
public class TabEntity implements CustomTabEntity {
    /**
     * The fields are public and the getters read them directly, so later assignments change what
     * the getters return.
     */
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
