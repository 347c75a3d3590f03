/*
 * Connects a MovieAdapter.ViewHolder's image, title, checkbox and layout fields to the views
 * inside one item view, and clears them again. Lookups happen once per holder in the constructor,
 * each failing if the id is absent or the view has another type; unbind nulls all four fields and
 * throws if called twice.
 */
package game.ludo.ludogame.vipludo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

public class MovieAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MovieAdapter.ViewHolder target;

  @UiThread
  public MovieAdapter$ViewHolder_ViewBinding(MovieAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image must be a CircularImageView, not a plain ImageView, or this lookup fails.
    target.ImgLink = Utils.findRequiredViewAsType(source, R.id.Img_link, "field 'ImgLink'", CircularImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.chkCeleb = Utils.findRequiredViewAsType(source, R.id.chk_celeb, "field 'chkCeleb'", CheckBox.class);
    target.layactor = Utils.findRequiredViewAsType(source, R.id.layactor, "field 'layactor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ImgLink = null;
    target.txtTitle = null;
    target.chkCeleb = null;
    target.layactor = null;
  }
}
