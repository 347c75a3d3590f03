/*
 * Binds the views of the three-player screen onto the activity's fields and releases them again.
 * The constructors look up each annotated id once in the given view tree and assign it to the
 * matching field. unbind nulls those same fields and can be called only once per binding object.
 */
package game.ludo.ludogame.vipludo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class LudoThreeplayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private LudoThreeplayerActivity target;

  @UiThread
  public LudoThreeplayerActivity_ViewBinding(LudoThreeplayerActivity target) {
    // With no source given, the lookup covers the whole window through its decor view, so views
    // anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LudoThreeplayerActivity_ViewBinding(LudoThreeplayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id and casts it to the given class, throwing if the view is
    // missing. The quoted field name is used only in that error message.
    target.imgplayer2 = Utils.findRequiredViewAsType(source, R.id.imgplayer2, "field 'imgplayer2'", CircularImageView.class);
    target.txtnameplayer2 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer2, "field 'txtnameplayer2'", TextView.class);
    target.layPlayer2 = Utils.findRequiredViewAsType(source, R.id.lay_player2, "field 'layPlayer2'", LinearLayout.class);
    target.txtnameplayer3 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer3, "field 'txtnameplayer3'", TextView.class);
    target.imgplayer3 = Utils.findRequiredViewAsType(source, R.id.imgplayer3, "field 'imgplayer3'", CircularImageView.class);
    target.layPlayer3 = Utils.findRequiredViewAsType(source, R.id.lay_player3, "field 'layPlayer3'", LinearLayout.class);
    target.LudoThreeplayerView = Utils.findRequiredViewAsType(source, R.id.LudoThreeplayerView, "field 'LudoThreeplayerView'", LudoThreeplayerView.class);
    target.imgplayer1 = Utils.findRequiredViewAsType(source, R.id.imgplayer1, "field 'imgplayer1'", CircularImageView.class);
    target.txtnameplayer1 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer1, "field 'txtnameplayer1'", TextView.class);
    target.layPlayer1 = Utils.findRequiredViewAsType(source, R.id.lay_player1, "field 'layPlayer1'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.imgplayer32 = Utils.findRequiredViewAsType(source, R.id.imgplayer3_2, "field 'imgplayer32'", CircularImageView.class);
    target.imgplayer31 = Utils.findRequiredViewAsType(source, R.id.imgplayer3_1, "field 'imgplayer31'", CircularImageView.class);
    target.imgplayer21 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_1, "field 'imgplayer21'", CircularImageView.class);
    target.imgplayer23 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_3, "field 'imgplayer23'", CircularImageView.class);
    target.imgplayer12 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_2, "field 'imgplayer12'", CircularImageView.class);
    target.imgplayer13 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_3, "field 'imgplayer13'", CircularImageView.class);
  }

  /**
   * Overrides of this method must call through to it, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    LudoThreeplayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call throws at the check above
    // instead of running twice.
    this.target = null;

    // Nulls each field bound in the constructor, so the activity no longer holds these views after
    // unbind.
    target.imgplayer2 = null;
    target.txtnameplayer2 = null;
    target.layPlayer2 = null;
    target.txtnameplayer3 = null;
    target.imgplayer3 = null;
    target.layPlayer3 = null;
    target.LudoThreeplayerView = null;
    target.imgplayer1 = null;
    target.txtnameplayer1 = null;
    target.layPlayer1 = null;
    target.adView = null;
    target.imgplayer32 = null;
    target.imgplayer31 = null;
    target.imgplayer21 = null;
    target.imgplayer23 = null;
    target.imgplayer12 = null;
    target.imgplayer13 = null;
  }
}
