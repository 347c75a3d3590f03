/*
 * Butter Knife binding for MarkerDoneActivity. It fills four per-player groups, each made of a
 * frame, an image and a label, plus the Done and Cancel buttons. unbind nulls all of them and
 * refuses a second call.
 */
package game.ludo.ludogame.vipludo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarkerDoneActivity_ViewBinding implements Unbinder {
  private MarkerDoneActivity target;

  /**
   * Looks up views from the window decor view, so it is valid only after the activity has set its
   * content layout.
   */
  @UiThread
  public MarkerDoneActivity_ViewBinding(MarkerDoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkerDoneActivity_ViewBinding(MarkerDoneActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is missing or
    // the view is of a different type. Binding therefore stops at the first mismatch.
    target.framemarkerplayer1 = Utils.findRequiredViewAsType(source, R.id.framemarkerplayer1, "field 'framemarkerplayer1'", FrameLayout.class);
    target.framemarkerplayer2 = Utils.findRequiredViewAsType(source, R.id.framemarkerplayer2, "field 'framemarkerplayer2'", FrameLayout.class);
    target.framemarkerplayer3 = Utils.findRequiredViewAsType(source, R.id.framemarkerplayer3, "field 'framemarkerplayer3'", FrameLayout.class);
    target.framemarkerplayer4 = Utils.findRequiredViewAsType(source, R.id.framemarkerplayer4, "field 'framemarkerplayer4'", FrameLayout.class);
    // btnDone and btnCancel are bound like the other views. No click handlers are attached here.
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
    target.player1img = Utils.findRequiredViewAsType(source, R.id.player1img, "field 'player1img'", ImageView.class);
    target.player2img = Utils.findRequiredViewAsType(source, R.id.player2img, "field 'player2img'", ImageView.class);
    target.player3img = Utils.findRequiredViewAsType(source, R.id.player3img, "field 'player3img'", ImageView.class);
    target.player4img = Utils.findRequiredViewAsType(source, R.id.player4img, "field 'player4img'", ImageView.class);
    target.txtplayer1 = Utils.findRequiredViewAsType(source, R.id.txtplayer1, "field 'txtplayer1'", TextView.class);
    target.txtplayer2 = Utils.findRequiredViewAsType(source, R.id.txtplayer2, "field 'txtplayer2'", TextView.class);
    target.txtplayer3 = Utils.findRequiredViewAsType(source, R.id.txtplayer3, "field 'txtplayer3'", TextView.class);
    target.txtplayer4 = Utils.findRequiredViewAsType(source, R.id.txtplayer4, "field 'txtplayer4'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkerDoneActivity target = this.target;
    // target is read and then cleared first, so any later unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity no longer refers to these views after
    // unbind.
    target.framemarkerplayer1 = null;
    target.framemarkerplayer2 = null;
    target.framemarkerplayer3 = null;
    target.framemarkerplayer4 = null;
    target.btnDone = null;
    target.player1img = null;
    target.player2img = null;
    target.player3img = null;
    target.player4img = null;
    target.txtplayer1 = null;
    target.txtplayer2 = null;
    target.txtplayer3 = null;
    target.txtplayer4 = null;
    target.btnCancel = null;
  }
}
