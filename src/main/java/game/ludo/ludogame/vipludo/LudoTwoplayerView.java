package game.ludo.ludogame.vipludo;

import android.content.Context;
import android.util.AttributeSet;

public class LudoTwoplayerView extends LudoMultiplayerView {
    public LudoTwoplayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
