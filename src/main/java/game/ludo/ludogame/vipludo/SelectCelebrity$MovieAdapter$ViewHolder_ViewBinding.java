/*
 * Fills a person row holder's photo, name, checkbox and layout fields by looking up their ids in
 * the row view, and nulls all four on unbind so the holder stops referencing the views.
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

public class SelectCelebrity$MovieAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCelebrity.MovieAdapter.ViewHolder target;

  @UiThread
  public SelectCelebrity$MovieAdapter$ViewHolder_ViewBinding(SelectCelebrity.MovieAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the requested
    // type, so the row layout must contain all four views.
    target.ImgLink = Utils.findRequiredViewAsType(source, R.id.Img_link, "field 'ImgLink'", CircularImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.chkCeleb = Utils.findRequiredViewAsType(source, R.id.chk_celeb, "field 'chkCeleb'", CheckBox.class);
    target.layactor = Utils.findRequiredViewAsType(source, R.id.layactor, "field 'layactor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCelebrity.MovieAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ImgLink = null;
    target.txtTitle = null;
    target.chkCeleb = null;
    target.layactor = null;
  }
}
