package game.ludo.ludogame.vipludo.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a TMDB people list (popular people or a name search).
 */
public class PopularStatus {
    @SerializedName("total_results")
    private Integer totalResults;
    @SerializedName("total_pages")
    private Integer totalPages;
    @SerializedName("results")
    private List<Result> results;

    public Integer getTotalResults() {
        return totalResults;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<Result> getResults() {
        return results;
    }
}
