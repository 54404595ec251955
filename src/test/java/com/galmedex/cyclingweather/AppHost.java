package com.galmedex.cyclingweather;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standins.ClothingApi;
import standins.ForecastApi;
import standins.StandInServer;

/**
 * Joins the app to its host for the tests and the start command: the stand-in servers, a fresh
 * repository, the device's location and permission, and waiting for the main thread.
 */
final class AppHost {
    /**
     * Started once per process and then reused; later calls only re-set the properties.
     */
    private static String forecastUrl;
    private static String clothingUrl;

    private AppHost() { }

    /** Points RetrofitClient at the stand-ins and drops the repository built for another run. */
    static void useStandIns() throws Exception {
        // Both servers start together, so checking one URL covers both.
        if (forecastUrl == null) {
            forecastUrl = StandInServer.start("/v1/forecast", ForecastApi::answer);
            clothingUrl = StandInServer.start("/api/forecast", ClothingApi::answer);
        }
        // Set before the repository is dropped, so the next one is built with these URLs already
        // in place.
        System.setProperty(RetrofitClient.WEATHER_URL_PROPERTY, forecastUrl);
        System.setProperty(RetrofitClient.CLOTHING_URL_PROPERTY, clothingUrl);
        dropRepository();
    }

    /** WeatherRepository is a process-wide singleton: closes it so that getInstance builds anew. */
    static void dropRepository() throws Exception {
        // Reads the private static field "instance" by name; renaming it breaks every test that
        // uses this helper.
        Field field = WeatherRepository.class.getDeclaredField("instance");
        field.setAccessible(true);
        WeatherRepository old = (WeatherRepository) field.get(null);
        if (old != null) {
            // Closed first, so the old repository's polling cannot publish into a later test.
            old.close();
        }
        field.set(null, null);
    }

    /** A new repository whose polling has stopped, so that it fetches only when told. */
    static WeatherRepository quietRepository() throws Exception {
        dropRepository();
        WeatherRepository repository = WeatherRepository.getInstance(RuntimeEnvironment.getApplication());
        // Closing stops the polling. Waiting up to 5 s for the scheduler to end keeps a poll
        // already under way from publishing later. The awaitTermination result is ignored.
        repository.close();
        Field field = WeatherRepository.class.getDeclaredField("scheduler");
        field.setAccessible(true);
        ((ExecutorService) field.get(repository)).awaitTermination(5, TimeUnit.SECONDS);
        // Granted here because these repositories are driven directly, with no activity to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        return repository;
    }

    static void setLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Only the GPS provider's last known fix is set; other providers keep returning none.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Answers the activity's permission request as a user's tap would. */
    static void answerPermission(MainActivity activity, boolean allow) {
        // null if the activity asked for nothing, for example when the permission was already
        // granted; the next line would then throw.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (allow) {
            // Granted before the callback, as on a device, so permission checks made from the
            // callback pass.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int result = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // One result for one requested permission, matching the handler, which reads only index 0.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    /** Runs the main thread until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks every 10 ms for up to 10 s and idles the main looper between checks, so values
        // posted from background threads reach observers. A condition already true returns without
        // idling.
        for (long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10); !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.nanoTime() > end) {
                throw new AssertionError("Timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main thread for a while, for what must not happen. */
    static void settle() throws InterruptedException {
        // The condition turns true only after 500 ms, so this idles for that long and cannot time
        // out.
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(500);
        await(() -> System.nanoTime() > end);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The clothing list as shown: a heading, then "  - " and each item. */
    @SuppressWarnings("unchecked")
    static List<String> clothingRows(MainActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.clothingRecyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = recycler.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Each position is created and bound directly, so every row is read, not only those a
            // layout would show.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Headings are told apart from items by their holder type.
            boolean heading = holder instanceof ClothingAdapter.CategoryViewHolder;
            TextView title = holder.itemView.findViewById(heading ? R.id.categoryTextView : R.id.clothingTitle);
            rows.add((heading ? "" : "  - ") + title.getText());
        }
        return rows;
    }
}
