/*
 * Binds RepairServiceFragment's list and swipe-to-refresh wrapper from an inflated layout into its
 * fields and clears them on unbind. findRequiredView throws if either id is missing from the
 * layout, so the fragment's layout must declare both ids.
 */
package com.elrebex.house.fragment.scheduleappointme;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class RepairServiceFragment$$ViewBinder<T extends RepairServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_repairsevice, "field 'rlRepairsevice'");
    target.rlRepairsevice = finder.castView(view, R.id.rl_repairsevice, "field 'rlRepairsevice'");
    view = finder.findRequiredView(source, R.id.repairservice_swipelayout, "field 'repairserviceSwipelayout'");
    target.repairserviceSwipelayout = finder.castView(view, R.id.repairservice_swipelayout, "field 'repairserviceSwipelayout'");
  }

  @Override
  public void unbind(final T target) {
    // Clearing these references releases the destroyed view tree; the fragment must not use them
    // until bind runs again.
    target.rlRepairsevice = null;
    target.repairserviceSwipelayout = null;
  }
}
