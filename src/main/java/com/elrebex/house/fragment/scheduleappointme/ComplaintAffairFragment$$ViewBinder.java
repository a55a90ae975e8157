/*
 * Binds the repair-service fragment's RecyclerView and SwipeRefreshLayout from the inflated layout
 * by id into its package-visible fields. Lookup fails with a message naming the field if either id
 * is missing. unbind sets both fields back to null so they do not hold the views after the
 * hierarchy is gone.
 */
package com.elrebex.house.fragment.scheduleappointme;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class ComplaintAffairFragment$$ViewBinder<T extends com.elrebex.house.fragment.scheduleappointme.ComplaintAffairFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_repairsevice, "field 'rlRepairsevice'");
    target.rlRepairsevice = finder.castView(view, R.id.rl_repairsevice, "field 'rlRepairsevice'");
    view = finder.findRequiredView(source, R.id.repairservice_swipelayout, "field 'repairserviceSwipelayout'");
    target.repairserviceSwipelayout = finder.castView(view, R.id.repairservice_swipelayout, "field 'repairserviceSwipelayout'");
  }

  @Override
  public void unbind(T target) {
    target.rlRepairsevice = null;
    target.repairserviceSwipelayout = null;
  }
}
