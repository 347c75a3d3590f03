package game.ludo.ludogame.vipludo;

import android.content.Context;
import android.util.AttributeSet;

/** The board for two people, red and green in opposite corners. */
public class LudoTwoplayerView extends LudoMultiplayerView {
    public LudoTwoplayerView(Context context, AttributeSet attrs) {
        super(context, attrs, new int[]{0, 2}, false);
    }
}
