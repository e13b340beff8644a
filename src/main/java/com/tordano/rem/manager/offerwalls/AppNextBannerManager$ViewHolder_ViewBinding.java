/*
 * Butter Knife binding for AppNextBannerManager.ViewHolder. The constructor finds each banner view
 * in the source view and assigns it to the holder, and unbind sets those fields back to null so
 * the holder no longer refers to the views.
 */
package com.tordano.rem.manager.offerwalls;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordano.rem.R;

public class AppNextBannerManager$ViewHolder_ViewBinding implements Unbinder {
  private AppNextBannerManager.ViewHolder target;

  public AppNextBannerManager$ViewHolder_ViewBinding(AppNextBannerManager.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if its id is absent, so the
    // layout must contain all seven ids.
    target.icon = Utils.findRequiredViewAsType(source, R.id.banner_icon, "field 'icon'", ImageView.class);
    target.policyIcon = Utils.findRequiredView(source, R.id.policy_icon, "field 'policyIcon'");
    target.title = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.banner_description, "field 'description'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.banner_button, "field 'button'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.downloadsCount = Utils.findRequiredViewAsType(source, R.id.downloads_count, "field 'downloadsCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AppNextBannerManager.ViewHolder target = this.target;
    // A second unbind call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.policyIcon = null;
    target.title = null;
    target.description = null;
    target.button = null;
    target.ratingBar = null;
    target.downloadsCount = null;
  }
}
