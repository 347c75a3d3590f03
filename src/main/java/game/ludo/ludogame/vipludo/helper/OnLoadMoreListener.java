package game.ludo.ludogame.vipludo.helper;

/**
 * Asked by a list adapter for the next page of its rows.
 */
public interface OnLoadMoreListener {
    void onLoad();
}
