/*
 * Binds the photo fragment's four view fields to their layout views and clears them again. bind
 * finds each required view by id and casts it to the field's type. The quoted field text labels
 * any error for a missing view. unbind nulls the same four fields, so the fragment holds no views
 * between onDestroyView and the next bind.
 */
package com.elrebex.house.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class PhotoTakeFragement$$ViewBinder<T extends PhotoTakeFragement> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rv_photos_select, "field 'rvPhotosSelect'");
        target.rvPhotosSelect = finder.castView(view, R.id.rv_photos_select, "field 'rvPhotosSelect'");
        view = (View) finder.findRequiredView(source, R.id.iv_holder, "field 'ivHolder'");
        target.ivHolder = finder.castView(view, R.id.iv_holder, "field 'ivHolder'");
        view = (View) finder.findRequiredView(source, R.id.tv_photo_hint, "field 'tvPhotoHint'");
        target.tvPhotoHint = finder.castView(view, R.id.tv_photo_hint, "field 'tvPhotoHint'");
        view = (View) finder.findRequiredView(source, R.id.rl_add_photo, "field 'rlAddPhoto'");
        target.rlAddPhoto = finder.castView(view, R.id.rl_add_photo, "field 'rlAddPhoto'");
    }

    @Override
    public void unbind(T target) {
        target.rvPhotosSelect = null;
        target.ivHolder = null;
        target.tvPhotoHint = null;
        target.rlAddPhoto = null;
    }
}
