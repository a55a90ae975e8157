package com.elrebex.commonuimoudle.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

/**
 * Dialog made by a {@link Builder}. The builder holds the content view and the window settings
 * (gravity, animation, dim, cancelling) and makes the dialog on the first show().
 */
public class BaseDialog extends AppCompatDialog {

    /** Window animations for setAnimStyle: scale in and out, the default for dialogs not at the bottom. */
    public static final int ANIM_SCALE = android.R.style.Animation_Dialog;
    /** Fade in and out, as an iOS alert. */
    public static final int ANIM_IOS = android.R.style.Animation_Toast;
    /** Slide up from the bottom edge, the default for bottom dialogs. */
    public static final int ANIM_BOTTOM = android.R.style.Animation_InputMethod;

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * Subclasses set their content view in their constructor, look its views up with
     * findViewById and return themselves (B) from every setter so calls chain.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;

        private int mGravity = Gravity.CENTER;
        /** 0 until setAnimStyle: the animation then follows the gravity. */
        private int mAnimStyle = 0;
        private float mBackgroundDimAmount = 0.5f;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * The layout is inflated against a throwaway parent so its root keeps its layout_width and
         * layout_height, which become the window's size.
         */
        public B setContentView(@LayoutRes int id) {
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            return (B) this;
        }

        /** 0 leaves the screen behind undimmed, 1 makes it black. */
        public B setBackgroundDimAmount(float dimAmount) {
            mBackgroundDimAmount = dimAmount;
            return (B) this;
        }

        /** False keeps the back key and a tap outside from closing the dialog. */
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return (B) this;
        }

        /** Looks in the content view, so it must follow setContentView. */
        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public <S> S getSystemService(Class<S> serviceClass) {
            return ContextCompat.getSystemService(mContext, serviceClass);
        }

        /** Null until the first show(). */
        public BaseDialog getDialog() {
            return mDialog;
        }

        /** The dialog is made once; later calls show the same dialog again. */
        public BaseDialog show() {
            if (mDialog == null) {
                mDialog = create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        private BaseDialog create() {
            // Read before the view is added: adding it gives a view without params the parent's
            // default, which fills the screen.
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            BaseDialog dialog = new BaseDialog(mContext);
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(mContentView);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable && mCanceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                // The content view draws its own card; the theme's frame and insets are dropped.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                        params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(mGravity);
                int anim = mAnimStyle != 0 ? mAnimStyle
                        : (mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? ANIM_BOTTOM : ANIM_SCALE;
                window.setWindowAnimations(anim);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(mBackgroundDimAmount);
            }
            return dialog;
        }
    }
}
