/*
 * Stand-in for the outside weather service the weather screen would ask (not available here): it
 * has no data.
 */
package weather.standin;

public class WeatherSource {

    /** Today's weather as a line of text, null when there is no data. */
    public static String today() {
        return null;
    }
}
