package game.ludo.ludogame.vipludo;

import android.content.Context;
import android.util.AttributeSet;

public class LudoThreeplayerView extends LudoMultiplayerView {
    public LudoThreeplayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
