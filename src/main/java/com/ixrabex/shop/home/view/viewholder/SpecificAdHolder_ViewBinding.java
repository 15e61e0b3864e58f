/*
 * Binds SpecificAdHolder's ten ad image fields and its bottom divider to views found in source,
 * and unbind clears them again. Each image lookup checks that the view is an ImageView, while the
 * divider is taken as a plain View. The binding holds the holder until unbind, which may run only
 * once: target is nulled at the end of the first call, so a second call throws
 * IllegalStateException.
 */
package com.ixrabex.shop.home.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class SpecificAdHolder_ViewBinding<T extends SpecificAdHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpecificAdHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this call fail with an exception naming the
    // field, so the layout must define all ten image ids and the divider.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.specific_ad_image_1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.specific_ad_image_2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.specific_ad_image_3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.specific_ad_image_4, "field 'imageView4'", ImageView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.specific_ad_image_5, "field 'imageView5'", ImageView.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.specific_ad_image_6, "field 'imageView6'", ImageView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.specific_ad_image_7, "field 'imageView7'", ImageView.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.specific_ad_image_8, "field 'imageView8'", ImageView.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.specific_ad_image_9, "field 'imageView9'", ImageView.class);
    target.imageView10 = Utils.findRequiredViewAsType(source, R.id.specific_ad_image_10, "field 'imageView10'", ImageView.class);
    // Only fields are assigned here and no listeners are attached, so unbind has nothing to detach
    // besides the fields.
    target.divider = Utils.findRequiredView(source, R.id.item_ad_bottom_divider, "field 'divider'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the holder's direct references; SpecificAdHolder's imageViews list
    // is a separate list and still holds the same ImageView objects.
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.imageView6 = null;
    target.imageView7 = null;
    target.imageView8 = null;
    target.imageView9 = null;
    target.imageView10 = null;
    target.divider = null;

    this.target = null;
  }
}
