/*
 * Shows one-off dialogs with PostOffice, each displayed at once through the activity's fragment
 * manager. ShowMessageBox builds an alert mail with an AlertHandler, and ShowMaterialMessageBox
 * builds a title-and-message dialog with the material light design.
 */
package com.talnorix.materialdialogs;

import anywheresoftware.b4a.BA;

import com.r0adkll.postoffice.PostOffice;
import com.r0adkll.postoffice.handlers.AlertHandler;
import com.r0adkll.postoffice.model.Delivery;
import com.r0adkll.postoffice.model.Design;

@BA.ShortName("MSDialogs")
@BA.ActivityObject
public class MSDialogs {

    public void ShowMessageBox(BA ba, String Title, String Message,String Eventname){
        Delivery d = PostOffice.newAlertMail(ba.context,Title, Message, new AlertHandler() {
            @Override
            public void onDecline() {

            }

            @Override
            public void onAccept() {

            }
    });
        d.show(ba.activity.getFragmentManager());

    }
    /**
     * Unlike ShowMessageBox, this one sets its design to MATERIAL_LIGHT explicitly and attaches no
     * handler.
     */
    public void ShowMaterialMessageBox(BA ba,String Title, String Message,String Eventname){
        Delivery d = PostOffice.newMail(ba.context)
                .setTitle(Title)
                .setMessage(Message)
                .setDesign(Design.MATERIAL_LIGHT)
                .build();
        d.show(ba.activity.getFragmentManager());
    }
}
