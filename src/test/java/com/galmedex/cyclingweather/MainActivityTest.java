package com.galmedex.cyclingweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void stopSendsStopServiceAndFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btnStopService).performClick();
        Intent stop = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("STOP_SERVICE", stop.getAction());
        assertEquals(WeatherService.class.getName(), stop.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeOnlyFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.closeIcon).performClick();
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsOpensSettingsActivity() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btnOpenSettings).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }
}
