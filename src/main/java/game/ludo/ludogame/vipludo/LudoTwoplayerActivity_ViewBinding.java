/*
 * Binds the ten annotated views of the two-player screen to the activity's fields and clears them
 * in unbind. Lookup happens once, at construction, against the given view tree.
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

public class LudoTwoplayerActivity_ViewBinding implements Unbinder {
  private LudoTwoplayerActivity target;

  @UiThread
  public LudoTwoplayerActivity_ViewBinding(LudoTwoplayerActivity target) {
    // Uses the window's decor view as the lookup root when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LudoTwoplayerActivity_ViewBinding(LudoTwoplayerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type; the quoted name only labels
    // that error.
    target.LudoTwoplayerView = Utils.findRequiredViewAsType(source, R.id.LudoTwoplayerView, "field 'LudoTwoplayerView'", LudoTwoplayerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.txtnameplayer2 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer2, "field 'txtnameplayer2'", TextView.class);
    target.imgplayer2 = Utils.findRequiredViewAsType(source, R.id.imgplayer2, "field 'imgplayer2'", CircularImageView.class);
    target.layPlayer2 = Utils.findRequiredViewAsType(source, R.id.lay_player2, "field 'layPlayer2'", LinearLayout.class);
    target.imgplayer1 = Utils.findRequiredViewAsType(source, R.id.imgplayer1, "field 'imgplayer1'", CircularImageView.class);
    target.txtnameplayer1 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer1, "field 'txtnameplayer1'", TextView.class);
    target.layPlayer1 = Utils.findRequiredViewAsType(source, R.id.lay_player1, "field 'layPlayer1'", LinearLayout.class);
    target.imgplayer21 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_1, "field 'imgplayer21'", CircularImageView.class);
    target.imgplayer12 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_2, "field 'imgplayer12'", CircularImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LudoTwoplayerActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference assigned in the constructor, so the views can be released along with
    // the layout.
    target.LudoTwoplayerView = null;
    target.adView = null;
    target.txtnameplayer2 = null;
    target.imgplayer2 = null;
    target.layPlayer2 = null;
    target.imgplayer1 = null;
    target.txtnameplayer1 = null;
    target.layPlayer1 = null;
    target.imgplayer21 = null;
    target.imgplayer12 = null;
  }
}
