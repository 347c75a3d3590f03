package game.ludo.ludogame.vipludo;

import android.content.Context;
import android.util.AttributeSet;

/** The board for three people: red, blue and green. */
public class LudoThreeplayerView extends LudoMultiplayerView {
    public LudoThreeplayerView(Context context, AttributeSet attrs) {
        super(context, attrs, new int[]{0, 1, 2}, false);
    }
}
