// Stand-in for the weather server (weather-api.example, a placeholder that can't be reached): answers
// /api/weather?cityid=... from a data file of city records ({"CN...": {...}}), "unknown city" for any
// other id, and /api/bing_pic with the address of a picture it serves itself. useAsProxy() points the
// JVM's http.proxyHost/http.proxyPort at it, which OkHttp and Glide follow, so the app's URLs stay.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class WeatherServer extends LocalServer {
    public static final String HOST = "weather-api.example";

    public WeatherServer(File data, File picture) throws IOException {
        JsonObject cities = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server.createContext("/api/weather", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String id = query.replaceAll("^(?:.*&)?cityid=([^&]*).*$", "$1");
            JsonElement city = query.equals(id) ? null : cities.get(id);
            String body = city != null ? city.toString() : "{\"status\":\"unknown city\"}";
            respond(exchange, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/api/bing_pic", exchange -> respond(exchange, "text/plain",
                ("http://" + HOST + "/bing_pic.png").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/bing_pic.png", exchange -> respond(exchange, "image/png", Files.readAllBytes(picture.toPath())));
        server.start();
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
    }
}
