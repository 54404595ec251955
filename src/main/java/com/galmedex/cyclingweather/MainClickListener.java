/*
 * Forwards a view click to one of three static MainActivity handlers, passing the activity held at
 * construction and the clicked view; the integer kind picks the handler.
 */
package com.galmedex.cyclingweather;

import android.view.View;

public final  class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                MainActivity.exitApp(this.activity,view);
                return;
            case 1:
                MainActivity.closeApp(this.activity,view);
                return;
            // Every kind except 0 and 1, negatives included, opens settings.
            default:
                MainActivity.launchSettings(this.activity,view);
                return;
        }
    }
}
