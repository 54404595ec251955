/*
 * Forwards a dialog button click, with its dialog and button index unchanged, to one of two static
 * handlers: kind 0 goes to MainActivity, any other kind to the settings about-dialog handler.
 */
package com.galmedex.cyclingweather;

import android.content.DialogInterface;

public final  class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            case 0:
                MainActivity.dismissDialog(dialog,which);
                return;
            default:
                SettingsActivity.SettingsFragment.onAboutDialogOk(dialog,which);
        }
    }
}
