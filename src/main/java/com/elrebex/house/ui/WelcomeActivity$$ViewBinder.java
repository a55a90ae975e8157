/*
 * Looks up the three views a WelcomeActivity needs through ButterKnife's Finder, casts each to its
 * field's type and stores it on the target, while unbind sets the same three fields back to null.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.img_welcome, "field 'imgWelcome'");
    target.imgWelcome = finder.castView(view, R.id.img_welcome, "field 'imgWelcome'");
    view = finder.findRequiredView(source, R.id.activity_welcome, "field 'activityWelcome'");
    target.activityWelcome = finder.castView(view, R.id.activity_welcome, "field 'activityWelcome'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
  }

  @Override
  public void unbind(T target) {
    target.imgWelcome = null;
    target.activityWelcome = null;
    target.ivIcon = null;
  }
}
