/*
 * Looks up the three views of one store grid cell inside the cell's root view and stores them in
 * the holder's fields. unbind gives the holder back with those fields set to null.
 */
package game.ludo.ludogame.vipludo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LudoMainActivity$StoreAdapter$StoreView_ViewBinding implements Unbinder {
  private LudoMainActivity.StoreAdapter.StoreView target;

  @UiThread
  public LudoMainActivity$StoreAdapter$StoreView_ViewBinding(LudoMainActivity.StoreAdapter.StoreView target,
      View source) {
    this.target = target;

    // Each lookup throws if the cell layout lacks the id or the view has another type, so the
    // holder never keeps a null or wrongly typed view.
    target.imgitem = Utils.findRequiredViewAsType(source, R.id.imgitem, "field 'imgitem'", ImageView.class);
    target.txtitemname = Utils.findRequiredViewAsType(source, R.id.txtitemname, "field 'txtitemname'", TextView.class);
    target.carditem = Utils.findRequiredViewAsType(source, R.id.carditem, "field 'carditem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LudoMainActivity.StoreAdapter.StoreView target = this.target;
    // unbind works only once: the target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgitem = null;
    target.txtitemname = null;
    target.carditem = null;
  }
}
