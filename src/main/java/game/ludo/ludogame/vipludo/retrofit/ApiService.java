package game.ludo.ludogame.vipludo.retrofit;

import game.ludo.ludogame.vipludo.pojo.PopularStatus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The TMDB people lists. The caller builds the whole URL, query included.
 */
public interface ApiService {
    @GET
    Call<PopularStatus> getPopularData(@Url String url);
}
