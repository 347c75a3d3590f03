package game.ludo.ludogame.vipludo;

import android.content.Context;
import android.util.AttributeSet;

/** The board for one person, red, against the computer playing green in the opposite corner. */
public class LudoVsCompTwoPlayerView extends LudoMultiplayerView {
    public LudoVsCompTwoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, new int[]{0, 2}, true);
    }
}
