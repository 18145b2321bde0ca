// Stand-in for the launch-config server (www.fastmock.site; the app's URL there is a placeholder): answers
// every GET with the configuration it is given. client() is the OkHttpClient setting for OkGo that sends
// the app's requests for that host here, so the app's URL stays as it is.
package localserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class LaunchConfigServer extends LocalServer {
    public static final String HOST = "www.fastmock.site";

    public LaunchConfigServer(String config) throws IOException {
        server.createContext("/", exchange -> respond(exchange, "application/json; charset=utf-8",
                config.getBytes(StandardCharsets.UTF_8)));
        server.start();
    }

    public OkHttpClient client() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            if (!HOST.equals(url.host())) {
                return chain.proceed(chain.request());
            }
            HttpUrl local = url.newBuilder().scheme("http").host(server.getAddress().getHostString()).port(getPort()).build();
            return chain.proceed(chain.request().newBuilder().url(local).build());
        }).build();
    }
}
