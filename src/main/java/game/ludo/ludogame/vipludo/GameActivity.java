package game.ludo.ludogame.vipludo;

/**
 * Snake-and-ladder board screen opened from MainActivity; it is the same screen as
 * MultiPlayerGameActivity.
 */
public class GameActivity extends MultiPlayerGameActivity {
}
