/*
 * Stand-in for the resource class of the PostOffice dialog library (com.r0adkll.postoffice.R):
 * only the two list-row layouts that BuilderWrapper.setListStyle names. Both are the platform's
 * one-line text row, which ArrayAdapter can fill.
 */
package com.r0adkll.postoffice;

public final class R {
    public static final class layout {
        public static final int simple_listitem_mtrl_light = android.R.layout.simple_list_item_1;
        public static final int simple_listitem_mtrl_dark = android.R.layout.simple_list_item_1;
    }
}
