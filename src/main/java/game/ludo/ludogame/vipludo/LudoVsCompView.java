package game.ludo.ludogame.vipludo;

import android.content.Context;
import android.util.AttributeSet;

/** The board for one person, red, against the computer playing blue, green and yellow. */
public class LudoVsCompView extends LudoMultiplayerView {
    public LudoVsCompView(Context context, AttributeSet attrs) {
        super(context, attrs, new int[]{0, 1, 2, 3}, true);
    }
}
