package game.ludo.ludogame.vipludo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LudoMultiplayerView extends View {
    public LudoMultiplayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
