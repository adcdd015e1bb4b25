/*
 * Stand-in for the outside weather service the weather screen would ask (not available here): it
 * asks the app's server replacement (stubs/server) for the weather its config holds under "weather".
 */
package weather.standin;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public class WeatherSource {

    public interface Callback {
        /** Today's weather as a line of text, null when there is none or the server cannot be reached. */
        void onWeather(String weather);
    }

    /** Asks the server at baseUrl (ending in "/") off the main thread; answers on the main thread. */
    public static void today(String baseUrl, Callback callback) {
        new Thread(() -> {
            String weather = null;
            try (InputStream in = new URL(baseUrl + "config?key=weather").openStream()) {
                weather = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), String.class);
            } catch (Exception e) {
                // no weather to show
            }
            String answer = weather;
            new Handler(Looper.getMainLooper()).post(() -> callback.onWeather(answer));
        }).start();
    }
}
