package game.ludo.ludogame.vipludo;

import android.content.Context;
import android.util.AttributeSet;

public class LudoVsCompView extends LudoMultiplayerView {
    public LudoVsCompView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
