package game.ludo.ludogame.vipludo;

import android.content.Context;
import android.util.AttributeSet;

public class LudoVsCompTwoPlayerView extends LudoMultiplayerView {
    public LudoVsCompTwoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
