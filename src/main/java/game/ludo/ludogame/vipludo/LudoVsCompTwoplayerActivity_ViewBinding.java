/*
 * Butter Knife binding for the two-player vs-computer screen. Its constructor looks up every view
 * the activity marks with @BindView and assigns it to the matching field. unbind clears those
 * fields again.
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

public class LudoVsCompTwoplayerActivity_ViewBinding implements Unbinder {
  private LudoVsCompTwoplayerActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set. onCreate
   * calls setContentView before ButterKnife.bind.
   */
  @UiThread
  public LudoVsCompTwoplayerActivity_ViewBinding(LudoVsCompTwoplayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LudoVsCompTwoplayerActivity_ViewBinding(LudoVsCompTwoplayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has a different type. A layout change therefore shows up at bind time, not at a
    // later use.
    target.txtnameplayer2 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer2, "field 'txtnameplayer2'", TextView.class);
    target.imgplayer21 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_1, "field 'imgplayer21'", CircularImageView.class);
    target.imgplayer2 = Utils.findRequiredViewAsType(source, R.id.imgplayer2, "field 'imgplayer2'", CircularImageView.class);
    target.layPlayer2 = Utils.findRequiredViewAsType(source, R.id.lay_player2, "field 'layPlayer2'", LinearLayout.class);
    target.LudoVsCompTwoPlayerView = Utils.findRequiredViewAsType(source, R.id.LudoVsCompTwoPlayerView, "field 'LudoVsCompTwoPlayerView'", LudoVsCompTwoPlayerView.class);
    target.imgplayer1 = Utils.findRequiredViewAsType(source, R.id.imgplayer1, "field 'imgplayer1'", CircularImageView.class);
    target.imgplayer12 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_2, "field 'imgplayer12'", CircularImageView.class);
    target.txtnameplayer1 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer1, "field 'txtnameplayer1'", TextView.class);
    target.layPlayer1 = Utils.findRequiredViewAsType(source, R.id.lay_player1, "field 'layPlayer1'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LudoVsCompTwoplayerActivity target = this.target;
    // Binding is one-shot. A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views.
    target.txtnameplayer2 = null;
    target.imgplayer21 = null;
    target.imgplayer2 = null;
    target.layPlayer2 = null;
    target.LudoVsCompTwoPlayerView = null;
    target.imgplayer1 = null;
    target.imgplayer12 = null;
    target.txtnameplayer1 = null;
    target.layPlayer1 = null;
    target.adView = null;
  }
}
