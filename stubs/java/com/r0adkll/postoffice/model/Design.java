/*
 * Stand-in for the PostOffice dialog library's look (com.r0adkll.postoffice.model.Design):
 * each design is a platform alert-dialog theme.
 */
package com.r0adkll.postoffice.model;

public enum Design {
    HOLO_LIGHT(android.R.style.Theme_Holo_Light_Dialog, true, false),
    HOLO_DARK(android.R.style.Theme_Holo_Dialog, false, false),
    MATERIAL_LIGHT(android.R.style.Theme_Material_Light_Dialog_Alert, true, true),
    MATERIAL_DARK(android.R.style.Theme_Material_Dialog_Alert, false, true),
    CUSTOM(android.R.style.Theme_Material_Light_Dialog_Alert, true, true);

    final int theme;
    private final boolean light;
    private final boolean material;

    Design(int theme, boolean light, boolean material) {
        this.theme = theme;
        this.light = light;
        this.material = material;
    }

    public boolean isLight() {
        return light;
    }

    public boolean isMaterial() {
        return material;
    }
}
