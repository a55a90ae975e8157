package com.elrebex.house;

/**
 * Base of the older list fragments shown in a pager: the template of BaseFragment (getContentView,
 * initListener, initData, onLazyLoad, msg from EXTRA_MSG) on the support fragment, which is
 * AndroidX's here as for BaseFragment.
 */
public abstract class BaseSupportFragment extends BaseFragment {
}
