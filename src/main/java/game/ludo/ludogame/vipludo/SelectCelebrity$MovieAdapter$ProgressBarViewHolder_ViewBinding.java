/*
 * Fills the footer row holder's loadMoreProBar and btnLoadMore fields by looking up their ids in
 * the given row view, and clears both again on unbind.
 */
package game.ludo.ludogame.vipludo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCelebrity$MovieAdapter$ProgressBarViewHolder_ViewBinding implements Unbinder {
  private SelectCelebrity.MovieAdapter.ProgressBarViewHolder target;

  @UiThread
  public SelectCelebrity$MovieAdapter$ProgressBarViewHolder_ViewBinding(SelectCelebrity.MovieAdapter.ProgressBarViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or when the view found has
    // another type.
    target.loadMoreProBar = Utils.findRequiredViewAsType(source, R.id.load_more_proBar, "field 'loadMoreProBar'", ProgressBar.class);
    target.btnLoadMore = Utils.findRequiredViewAsType(source, R.id.btn_load_more, "field 'btnLoadMore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCelebrity.MovieAdapter.ProgressBarViewHolder target = this.target;
    // A second unbind fails here, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoreProBar = null;
    target.btnLoadMore = null;
  }
}
