package com.elrebex.house;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Base of a screen with a side menu behind its content (the older main screen): the layout of
 * getContentView() becomes the content of a SlidingMenu, setBehindContentView() puts the menu
 * behind it, and toggle() slides the content away to show the menu or back to hide it. The
 * template of BaseActivity (getContentView, initListener, initData) is unchanged.
 */
public abstract class BaseSlidingMenuActivity extends BaseActivity {

    private SlidingMenu slidingMenu;

    /** The sliding menu that holds this screen's content and the menu behind it. */
    public SlidingMenu getSlidingMenu() {
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
        }
        return slidingMenu;
    }

    /** The layout becomes the content above the menu; the sliding menu is the screen's view. */
    @Override
    public void setContentView(int layoutResID) {
        SlidingMenu menu = getSlidingMenu();
        menu.setContent(getLayoutInflater().inflate(layoutResID, menu, false));
        if (menu.getParent() == null) {
            super.setContentView(menu);
        }
    }

    /** The layout shown behind the content when the menu opens. */
    public void setBehindContentView(int layoutResID) {
        SlidingMenu menu = getSlidingMenu();
        menu.setMenu(getLayoutInflater().inflate(layoutResID, menu, false));
    }

    /** Opens the menu if it is closed, closes it if it is open. */
    public void toggle() {
        getSlidingMenu().toggle();
    }
}
