/*
 * Connects LudoMultiplayerActivity's annotated fields to views. The constructor finds each id
 * under a root view, checks its type and stores it in the matching field of the target, and unbind
 * later sets every one of those fields back to null. Binding must happen after the activity's
 * content view is set, and unbind may run only once per instance.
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

public class LudoMultiplayerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private LudoMultiplayerActivity target;

  @UiThread
  public LudoMultiplayerActivity_ViewBinding(LudoMultiplayerActivity target) {
    // With no root given, the window's decor view is searched; it contains the content set by
    // setContentView, so the whole layout is in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LudoMultiplayerActivity_ViewBinding(LudoMultiplayerActivity target, View source) {
    this.target = target;

    // Fields are assigned directly on the target, which is why the activity's bound fields cannot
    // be private.
    target.imgplayer2 = Utils.findRequiredViewAsType(source, R.id.imgplayer2, "field 'imgplayer2'", CircularImageView.class);
    target.txtnameplayer2 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer2, "field 'txtnameplayer2'", TextView.class);
    target.layPlayer2 = Utils.findRequiredViewAsType(source, R.id.lay_player2, "field 'layPlayer2'", LinearLayout.class);
    target.txtnameplayer3 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer3, "field 'txtnameplayer3'", TextView.class);
    target.imgplayer3 = Utils.findRequiredViewAsType(source, R.id.imgplayer3, "field 'imgplayer3'", CircularImageView.class);
    target.layPlayer3 = Utils.findRequiredViewAsType(source, R.id.lay_player3, "field 'layPlayer3'", LinearLayout.class);
    target.LudoMultiplayerView = Utils.findRequiredViewAsType(source, R.id.LudoMultiplayerView, "field 'LudoMultiplayerView'", LudoMultiplayerView.class);
    target.imgplayer1 = Utils.findRequiredViewAsType(source, R.id.imgplayer1, "field 'imgplayer1'", CircularImageView.class);
    target.txtnameplayer1 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer1, "field 'txtnameplayer1'", TextView.class);
    target.layPlayer1 = Utils.findRequiredViewAsType(source, R.id.lay_player1, "field 'layPlayer1'", LinearLayout.class);
    target.txtnameplayer4 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer4, "field 'txtnameplayer4'", TextView.class);
    target.imgplayer4 = Utils.findRequiredViewAsType(source, R.id.imgplayer4, "field 'imgplayer4'", CircularImageView.class);
    target.layPlayer4 = Utils.findRequiredViewAsType(source, R.id.lay_player4, "field 'layPlayer4'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // Ids with an underscore map to fields without it, so imgplayer3_4 fills imgplayer34.
    target.imgplayer34 = Utils.findRequiredViewAsType(source, R.id.imgplayer3_4, "field 'imgplayer34'", CircularImageView.class);
    target.imgplayer32 = Utils.findRequiredViewAsType(source, R.id.imgplayer3_2, "field 'imgplayer32'", CircularImageView.class);
    target.imgplayer31 = Utils.findRequiredViewAsType(source, R.id.imgplayer3_1, "field 'imgplayer31'", CircularImageView.class);
    target.imgplayer21 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_1, "field 'imgplayer21'", CircularImageView.class);
    target.imgplayer23 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_3, "field 'imgplayer23'", CircularImageView.class);
    target.imgplayer24 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_4, "field 'imgplayer24'", CircularImageView.class);
    target.imgplayer41 = Utils.findRequiredViewAsType(source, R.id.imgplayer4_1, "field 'imgplayer41'", CircularImageView.class);
    target.imgplayer42 = Utils.findRequiredViewAsType(source, R.id.imgplayer4_2, "field 'imgplayer42'", CircularImageView.class);
    target.imgplayer43 = Utils.findRequiredViewAsType(source, R.id.imgplayer4_3, "field 'imgplayer43'", CircularImageView.class);
    target.imgplayer12 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_2, "field 'imgplayer12'", CircularImageView.class);
    target.imgplayer13 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_3, "field 'imgplayer13'", CircularImageView.class);
    target.imgplayer14 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_4, "field 'imgplayer14'", CircularImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before this.target is cleared, so the field resets below
    // still reach the activity.
    LudoMultiplayerActivity target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets any later use of the bound fields reads null, so views must not be
    // touched once unbind has run.
    target.imgplayer2 = null;
    target.txtnameplayer2 = null;
    target.layPlayer2 = null;
    target.txtnameplayer3 = null;
    target.imgplayer3 = null;
    target.layPlayer3 = null;
    target.LudoMultiplayerView = null;
    target.imgplayer1 = null;
    target.txtnameplayer1 = null;
    target.layPlayer1 = null;
    target.txtnameplayer4 = null;
    target.imgplayer4 = null;
    target.layPlayer4 = null;
    target.adView = null;
    target.imgplayer34 = null;
    target.imgplayer32 = null;
    target.imgplayer31 = null;
    target.imgplayer21 = null;
    target.imgplayer23 = null;
    target.imgplayer24 = null;
    target.imgplayer41 = null;
    target.imgplayer42 = null;
    target.imgplayer43 = null;
    target.imgplayer12 = null;
    target.imgplayer13 = null;
    target.imgplayer14 = null;
  }
}
