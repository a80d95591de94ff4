/*
 * Wraps a PostOffice Delivery.Builder for B4A code: each setter forwards to the builder and
 * returns this, so calls can be chained. Initialize must come first, because it creates the
 * builder and stores the BA and the lower-cased event name. The click, text and list listeners use
 * these to raise events: button clicks raise <event>_dialogresponse through the shared
 * ClickHandle, the edit-text style raises <event>_textaccepted, and the list style raises
 * <event>_itemaccepted. setListStyle reads the design when it is called, so setDesign has to come
 * before it. After the style is set, build and show finish the dialog.
 */
package com.talnorix.materialdialogs;

import android.content.DialogInterface;
import android.text.method.MovementMethod;
import android.widget.ArrayAdapter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.r0adkll.postoffice.R;
import com.r0adkll.postoffice.model.Delivery;
import com.r0adkll.postoffice.model.Design;
import com.r0adkll.postoffice.styles.EditTextStyle;
import com.r0adkll.postoffice.styles.ListStyle;

import java.util.ArrayList;

@BA.ShortName("DialogBuilder")
@BA.ActivityObject
public class BuilderWrapper extends AbsObjectWrapper<Delivery.Builder> {
    String mEventName;
    BA mBA;
    /**
     * Codes that setDesign accepts; any other integer leaves the builder's design as it was.
     */
    public final int DESIGN_HOLO_LIGHT = 1;
    public final int DESIGN_HOLO_DARK = 2;
    public final int DESIGN_MATERIAL_DARK = 3;
    public final int DESIGN_MATERIAL_LIGHT = 4;
    public final int DESIGN_CUSTOM = 5;

    public final int STYLE_ALERT = 0;
    public final int STYLE_EDITTEXT = 1;
    public final int STYLE_LIST = 2;
    // Dismisses the dialog when the event handler returns True
    DialogInterface.OnClickListener ClickHandle =  new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The dialog stays open unless the handler returns True; with no handler, raiseEvent
            // gives null and the dialog stays open.
            if (Boolean.TRUE.equals(mBA.raiseEvent(null,mEventName+"_dialogresponse",which))){
                dialog.dismiss();
            }
        }
    };

    /**
     * No builder exists until Initialize runs, so every other method depends on Initialize being
     * called first.
     */
    public BuilderWrapper() {

    }
    public void Initialize(BA ba, String EventName){
        // Each call makes a fresh builder, so settings from an earlier Initialize are dropped.
        setObject(new Delivery.Builder(ba.context));
        // Lower-cased here, so the case the caller types does not matter, e.g. "MyDlg"
        // raises "mydlg_dialogresponse".
        mEventName = EventName.toLowerCase(BA.cul);
        mBA = ba;
    }
    public BuilderWrapper setTitle(CharSequence title) {
        getObject().setTitle(title);
        return this;
    }
    public BuilderWrapper setThemeColor(int color) {
        getObject().setThemeColor(color);
        return this;
    }
    public BuilderWrapper setMessage(CharSequence msg) {
        getObject().setMessage(msg);
        return this;
    }
    public BuilderWrapper setAutoLinkMask(int mask) {
        getObject().setAutoLinkMask(mask);
        return this;
    }
    public BuilderWrapper setMovementMethod(MovementMethod method) {
        getObject().setMovementMethod(method);
        return this;
    }
    public BuilderWrapper setIcon(int iconResId) {
        getObject().setIcon(iconResId);
        return this;
    }
    public BuilderWrapper setButton(int whichButton, CharSequence title) {
        // Every button shares ClickHandle, so one event handler serves all buttons and tells them
        // apart by the which value it receives.
        getObject().setButton(whichButton, title,ClickHandle);
        return this;
    }
    public BuilderWrapper setButtonTextColor(int whichButton,int color) {
        getObject().setButtonTextColor(whichButton, color);
        return this;
    }
    public BuilderWrapper setShouldProperlySortButtons(boolean sort) {
        getObject().setShouldProperlySortButtons(sort);
        return this;
    }
    public BuilderWrapper showKeyboardOnDisplay(boolean show) {
        getObject().showKeyboardOnDisplay(show);
        return this;
    }
    public BuilderWrapper setCancelable(boolean flag) {
        getObject().setCancelable(flag);
        return this;
    }
    public BuilderWrapper setCanceledOnTouchOutside(boolean cancel) {
        getObject().setCanceledOnTouchOutside(cancel);
        return this;
    }
    /**
     * Each if is checked in turn, and only the matching one calls setDesign; for example, 4
     * selects MATERIAL_LIGHT and 7 changes nothing.
     */
    public BuilderWrapper setDesign(int design){
        if (design==DESIGN_HOLO_LIGHT){
            getObject().setDesign(Design.HOLO_LIGHT);
        }
        if (design==DESIGN_HOLO_DARK){
            getObject().setDesign(Design.HOLO_DARK);
        }
        if (design==DESIGN_MATERIAL_DARK){
            getObject().setDesign(Design.MATERIAL_DARK);
        }
        if (design==DESIGN_MATERIAL_LIGHT){
            getObject().setDesign(Design.MATERIAL_LIGHT);
        }
        if (design==DESIGN_CUSTOM){
            getObject().setDesign(Design.CUSTOM);
        }
        return this;
    }

    /**
     * The ba argument only supplies the context for the style builder; the event is raised through
     * mBA, which Initialize stored, and it carries the accepted text.
     */
    public BuilderWrapper setEditTextStyle(final BA ba,CharSequence Text, CharSequence Hint,int TextColor, int HintColor, int InputType){
        EditTextStyle.OnTextAcceptedListener mListener = new EditTextStyle.OnTextAcceptedListener()
        {
            @Override
            public void onAccepted(String text) {
                mBA.raiseEvent(this,mEventName.toLowerCase(BA.cul)+"_textaccepted",text);
            }
        };
        EditTextStyle etStyle = new EditTextStyle.Builder(ba.context)
                .setText(Text)
                .setHint(Hint)
                .setTextColor(TextColor)
                .setHintColor(HintColor)
                .setInputType(InputType)
                .setOnTextAcceptedListener(mListener)
                .build();
        // Replaces whatever style was set before, whether an alert, list or edit-text style.
        getObject().setStyle(etStyle);
        return this;
    }
    public BuilderWrapper setAlertStyle(){
        // A null style drops any list or edit-text style so that the dialog shows only its
        // message.
        getObject().setStyle(null);
        return this;
    }

    public BuilderWrapper setListStyle(final BA ba, List items){
        // The design is read now, so a later setDesign does not change the list layout or the
        // divider height chosen below.
        Design d = getObject().delivery.getDesign();
        java.util.List<CharSequence> itemList =new ArrayList<CharSequence>();
        // Copies the B4A List into a Java list; each item must be a CharSequence, or the cast
        // throws ClassCastException.
        for(int i = 0; i < items.getSize(); i++ ) {
            itemList.add((CharSequence) items.Get(i));
        }
        ArrayAdapter<CharSequence> adapterHolo = new ArrayAdapter<CharSequence>(ba.context,android.R.layout.simple_list_item_1, itemList);
        // Both adapters share itemList and the build call picks one; for example, MATERIAL_DARK is
        // material and not light, so it uses this adapter with the dark layout and a divider
        // height of 0, while a Holo design uses adapterHolo with a divider height of 2.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(ba.context, d.isLight() ? R.layout.simple_listitem_mtrl_light : R.layout.simple_listitem_mtrl_dark, itemList);
        ListStyle.OnItemAcceptedListener mListener = new ListStyle.OnItemAcceptedListener()
        {
            @Override
            public void onItemAccepted(Object item, int position) {
                // The accepted item is cast to String before it is passed as the event argument.
                mBA.raiseEvent(this,mEventName.toLowerCase(BA.cul)+"_itemaccepted",(String)item);
            }
        };


        ListStyle lStyle = new ListStyle.Builder(ba.context)
                .setDividerHeight(d.isMaterial() ? 0 : 2)
                .setOnItemAcceptedListener(mListener)
                .build(!d.isMaterial() ? adapterHolo : adapter);
        getObject().setStyle(lStyle);
        return this;
    }
    public void build(){
        getObject().build();
    }
    public void show(BA ba){
        // Shows the dialog through the activity's fragment manager, with a null fragment tag.
        getObject().show(ba.activity.getFragmentManager(), null);
    }
}
