/*
 * Exercises WeatherRepository directly against the local test servers. Each test starts from a
 * fresh, non-polling repository, so every fetch comes only from an explicit fetchCurrentLocation
 * call.
 */
package com.galmedex.cyclingweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standins.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {
    @Before
    public void setUp() throws Exception {
        AppHost.useStandIns();
    }

    @Test
    public void refetchesWeatherOnlyAfterAMoveAndNamesEveryFix() throws Exception {
        WeatherRepository repository = AppHost.quietRepository();
        List<WeatherResponse> weather = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // observeForever records every published value in order, with no lifecycle owner needed.
        repository.getWeatherLiveData().observeForever(weather::add);
        repository.getLocationNameLiveData().observeForever(names::add);

        AppHost.setLocation(48.137, 11.575);
        repository.fetchCurrentLocation();
        AppHost.await(() -> weather.size() == 1 && names.size() == 1);
        // This shift is 0.003° in latitude and 0.005° in longitude. The place name is published
        // again, but the final count shows that no second forecast came from it.
        AppHost.setLocation(48.140, 11.580);
        repository.fetchCurrentLocation();
        AppHost.await(() -> names.size() == 2);
        AppHost.setLocation(52.52, 13.405);
        repository.fetchCurrentLocation();
        AppHost.await(() -> weather.size() == 2 && names.size() == 3);
        // Berlin is far enough away to bring a second forecast, which the test server answers with
        // 4.0°C.
        assertEquals(List.of("Munich", "Munich", "Berlin"), names);
        assertEquals(4.0, weather.get(1).current.temperature_2m, 0);
    }

    @Test
    public void failingOrEmptyAnswersPublishNothing() throws Exception {
        Function<Map<String, String>, Object> failing = query -> {
            throw new IllegalStateException("down");
        };
        WeatherRepository repository = fetchWith(failing, null);
        assertNull(repository.getWeatherLiveData().getValue());
        assertNull(repository.getClothingLiveData().getValue());

        repository = fetchWith(query -> Map.of(), null);
        assertNull(repository.getWeatherLiveData().getValue());
        assertNull(repository.getClothingLiveData().getValue());

        // With only the clothing server failing, the forecast is still published.
        repository = fetchWith(null, failing);
        assertEquals(2.5, repository.getWeatherLiveData().getValue().current.temperature_2m, 0);
        assertNull(repository.getClothingLiveData().getValue());
    }

    @Test
    public void forecastLoadsWhereTheLocaleWritesOtherDigits() throws Exception {
        Locale locale = Locale.getDefault();
        // Under ar-EG the default number formatting writes Arabic-Indic digits, and the forecast
        // must still load. The old default is restored in finally, so that later tests see it.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            assertEquals(2.5, fetchWith(null, null).getWeatherLiveData().getValue().current.temperature_2m, 0);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void noLocationFetchesNothing() throws Exception {
        // Robolectric starts each test with no last known location, so the fetch has nothing to
        // look up.
        WeatherRepository repository = AppHost.quietRepository();
        repository.fetchCurrentLocation();
        AppHost.settle();
        assertNull(repository.getLocationNameLiveData().getValue());
        assertNull(repository.getWeatherLiveData().getValue());
    }

    /** Fetches for Munich with the given answers in place of the stand-ins' (null keeps one). */
    private static WeatherRepository fetchWith(Function<Map<String, String>, Object> forecast,
                                               Function<Map<String, String>, Object> clothing) throws Exception {
        // useStandIns first resets both URLs to the default servers, so an override from an
        // earlier call does not carry over. Each override then starts a new server with the given
        // handler.
        AppHost.useStandIns();
        if (forecast != null) {
            System.setProperty(RetrofitClient.WEATHER_URL_PROPERTY, StandInServer.start("/v1/forecast", forecast));
        }
        if (clothing != null) {
            System.setProperty(RetrofitClient.CLOTHING_URL_PROPERTY, StandInServer.start("/api/forecast", clothing));
        }
        WeatherRepository repository = AppHost.quietRepository();
        AppHost.setLocation(48.137, 11.575);
        repository.fetchCurrentLocation();
        // The place name is published even when the forecast fails, so it marks that the fetch
        // ran. settle then gives any forecast or clothing answer time to arrive.
        AppHost.await(() -> repository.getLocationNameLiveData().getValue() != null);
        AppHost.settle();
        return repository;
    }
}
