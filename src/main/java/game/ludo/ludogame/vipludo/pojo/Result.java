/*
 * Holds one person parsed by Gson from a people-list page: the id, name and profile image path,
 * each read-only and null when the JSON lacks it.
 */
package game.ludo.ludogame.vipludo.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One person of a TMDB people list.
 */
public class Result {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("profile_path")
    private String profilePath;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
