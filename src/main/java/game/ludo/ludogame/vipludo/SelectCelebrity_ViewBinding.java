/*
 * Connects the SelectCelebrity screen's fields to its views: toolbar and search controls, the
 * results list, the action buttons, and four numbered player slots. Every view is looked up once
 * at bind time, and a missing id or a wrong view type fails at once, with the field's name in the
 * message. unbind nulls every field so the activity holds no view references afterwards, and it
 * can be called only once per binding.
 */
package game.ludo.ludogame.vipludo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

public class SelectCelebrity_ViewBinding implements Unbinder {
  private SelectCelebrity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window content.
   */
  @UiThread
  public SelectCelebrity_ViewBinding(SelectCelebrity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCelebrity_ViewBinding(SelectCelebrity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the given class; the quoted
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", RelativeLayout.class);
    target.btnsearch = Utils.findRequiredViewAsType(source, R.id.btnsearch, "field 'btnsearch'", ImageButton.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btClear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'btClear'", ImageButton.class);
    target.imgfav = Utils.findRequiredViewAsType(source, R.id.imgfav, "field 'imgfav'", ImageButton.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", CardView.class);
    target.reccountry = Utils.findRequiredViewAsType(source, R.id.reccountry, "field 'reccountry'", RecyclerView.class);
    target.btnok = Utils.findRequiredViewAsType(source, R.id.btnok, "field 'btnok'", Button.class);
    target.btncancel = Utils.findRequiredViewAsType(source, R.id.btncancel, "field 'btncancel'", Button.class);
    target.btnsLay = Utils.findRequiredViewAsType(source, R.id.btns_lay, "field 'btnsLay'", LinearLayout.class);
    // Four image slots numbered 1 to 4, each matched by the lblplay and imgplay views with the
    // same number below.
    target.txtimgplayer1 = Utils.findRequiredViewAsType(source, R.id.txtimgplayer1, "field 'txtimgplayer1'", CircularImageView.class);
    target.txtimgplayer2 = Utils.findRequiredViewAsType(source, R.id.txtimgplayer2, "field 'txtimgplayer2'", CircularImageView.class);
    target.txtimgplayer3 = Utils.findRequiredViewAsType(source, R.id.txtimgplayer3, "field 'txtimgplayer3'", CircularImageView.class);
    target.txtimgplayer4 = Utils.findRequiredViewAsType(source, R.id.txtimgplayer4, "field 'txtimgplayer4'", CircularImageView.class);
    // imgplay has no number and is bound apart from the four numbered slot layouts.
    target.imgplay = Utils.findRequiredViewAsType(source, R.id.imgplay, "field 'imgplay'", LinearLayout.class);
    target.lblplay1 = Utils.findRequiredViewAsType(source, R.id.lblplay1, "field 'lblplay1'", TextView.class);
    target.imgplay1 = Utils.findRequiredViewAsType(source, R.id.imgplay1, "field 'imgplay1'", LinearLayout.class);
    target.lblplay2 = Utils.findRequiredViewAsType(source, R.id.lblplay2, "field 'lblplay2'", TextView.class);
    target.imgplay2 = Utils.findRequiredViewAsType(source, R.id.imgplay2, "field 'imgplay2'", LinearLayout.class);
    target.lblplay3 = Utils.findRequiredViewAsType(source, R.id.lblplay3, "field 'lblplay3'", TextView.class);
    target.imgplay3 = Utils.findRequiredViewAsType(source, R.id.imgplay3, "field 'imgplay3'", LinearLayout.class);
    target.lblplay4 = Utils.findRequiredViewAsType(source, R.id.lblplay4, "field 'lblplay4'", TextView.class);
    target.imgplay4 = Utils.findRequiredViewAsType(source, R.id.imgplay4, "field 'imgplay4'", LinearLayout.class);
    target.imgrefresh = Utils.findRequiredViewAsType(source, R.id.imgrefresh, "field 'imgrefresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the field can be nulled before the view fields are
    // cleared; a second call sees null and throws.
    SelectCelebrity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same set of fields the constructor filled.
    target.toolbar = null;
    target.topview = null;
    target.btnsearch = null;
    target.etSearch = null;
    target.btClear = null;
    target.imgfav = null;
    target.searchBar = null;
    target.reccountry = null;
    target.btnok = null;
    target.btncancel = null;
    target.btnsLay = null;
    target.txtimgplayer1 = null;
    target.txtimgplayer2 = null;
    target.txtimgplayer3 = null;
    target.txtimgplayer4 = null;
    target.imgplay = null;
    target.lblplay1 = null;
    target.imgplay1 = null;
    target.lblplay2 = null;
    target.imgplay2 = null;
    target.lblplay3 = null;
    target.imgplay3 = null;
    target.lblplay4 = null;
    target.imgplay4 = null;
    target.imgrefresh = null;
  }
}
