package nano;

/**
 * Messages of the weather service: the answer to a weather request (city, current weather, air
 * quality and living suggestions). Filled from the server's JSON by field name.
 */
public final class Weather {
    private Weather() {
    }

    public static final class GetWeatherResponse {
        public Location location;
        public Realtime realtime;
        public RealtimeAqi realtimeAqi = new RealtimeAqi();
        public Suggestion[] suggestions;
    }

    public static final class Location {
        public String name = "";
    }

    public static final class Realtime {
        public float temperature;
        /** Weather code: "00" sunny, "01" cloudy, "02" overcast, "03".."12" rain, "13".."17" snow ... */
        public String code = "00";
        public String weather = "";
    }

    public static final class RealtimeAqi {
        public int aqi;
    }

    public static final class Suggestion {
        public String title = "";
        public String content = "";
    }
}
