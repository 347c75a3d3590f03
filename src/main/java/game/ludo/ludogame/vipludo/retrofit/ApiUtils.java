package game.ludo.ludogame.vipludo.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {
    /** The TMDB API, which the screens name in the URLs they build. */
    public static final String BASE_URL = "https://api.themoviedb.org/";
    /** System property that sends the requests to another address, such as a stand-in on this machine. */
    public static final String BASE_URL_PROPERTY = "tmdb.base.url";

    /**
     * Requests for BASE_URL go to the address the setting names, and callbacks run on the main
     * thread, as on a device.
     */
    public static ApiService getService() {
        final String baseUrl = System.getProperty(BASE_URL_PROPERTY, BASE_URL);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String url = request.url().toString();
                if (url.startsWith(BASE_URL)) {
                    request = request.newBuilder().url(baseUrl + url.substring(BASE_URL.length())).build();
                }
                return chain.proceed(request);
            }
        }).build();
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainThread.post(command);
                    }
                })
                .build()
                .create(ApiService.class);
    }
}
