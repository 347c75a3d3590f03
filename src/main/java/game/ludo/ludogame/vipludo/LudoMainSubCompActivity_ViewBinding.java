/*
 * Fills the six @BindView fields of the vs-computer menu from its view tree, and clears them again
 * in unbind. The one-argument constructor searches the window's decor view, so it works only after
 * the activity has set its content.
 */
package game.ludo.ludogame.vipludo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class LudoMainSubCompActivity_ViewBinding implements Unbinder {
  private LudoMainSubCompActivity target;

  @UiThread
  public LudoMainSubCompActivity_ViewBinding(LudoMainSubCompActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LudoMainSubCompActivity_ViewBinding(LudoMainSubCompActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, naming the field
    // in the message, so no field is left null.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.btnLudoVsCompMultiplayer = Utils.findRequiredViewAsType(source, R.id.btnLudoVsCompMultiplayer, "field 'btnLudoVsCompMultiplayer'", ImageView.class);
    target.btnLudoVsCompTwoPlayer = Utils.findRequiredViewAsType(source, R.id.btnLudoVsCompTwoPlayer, "field 'btnLudoVsCompTwoPlayer'", ImageView.class);
    target.btnMoreapp = Utils.findRequiredViewAsType(source, R.id.btnMoreapp, "field 'btnMoreapp'", ImageView.class);
    target.bottomMenuLay = Utils.findRequiredViewAsType(source, R.id.bottom_menu_lay, "field 'bottomMenuLay'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LudoMainSubCompActivity target = this.target;
    // Bindings clear only once: the target is cleared first, so a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the target even if the activity
    // object is still held.
    target.imageView1 = null;
    target.btnLudoVsCompMultiplayer = null;
    target.btnLudoVsCompTwoPlayer = null;
    target.btnMoreapp = null;
    target.bottomMenuLay = null;
    target.adView = null;
  }
}
