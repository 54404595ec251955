/*
 * Forwards LiveData updates to one of three static MainActivity handlers chosen by kind; because
 * Observer is raw, each value is cast to the type its handler takes.
 */
package com.galmedex.cyclingweather;

import androidx.lifecycle.Observer;

public final  class MainObserver implements Observer {
    public final MainActivity activity;
    public final int kind;

    public MainObserver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch(this.kind) {
            case 0:
                MainActivity.onWeatherChanged(this.activity,(WeatherResponse)value);
                return;
            case 1:
                MainActivity.onLocationNameChanged(this.activity,(String)value);
                return;
            // Any kind other than 0 or 1 expects clothing data; a value of another type throws
            // ClassCastException here.
            default:
                MainActivity.onClothingChanged(this.activity,(ClothingResponse)value);
                return;
        }
    }
}
