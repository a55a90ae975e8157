/*
 * Runs a forced update in three panels inside a dialog that the back key and outside touches
 * cannot close: confirm, downloading with progress, and install. Tapping update calls the
 * callback's update and swaps the confirm panel for the progress panel. The caller then feeds
 * download percentages through setProgress and calls readyToInstall to show the install button,
 * which calls install. Both public methods use views found in onCreate, so they work only after
 * the dialog has been created, for example by show().
 */
package com.elrebex.house.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrebex.house.R;

public class UpdateDialogMust extends Dialog {

    Context mContext;

    UpdateCallback updateCallback;

    String msg;
    /**
     * Both are assigned in onCreate, and readyToInstall hides the first and shows the second.
     */
    private LinearLayout llUpdating,llUpdatingNow;

    private SeekBar seekbar;

    public UpdateDialogMust(Context context, int theme, UpdateCallback updateCallback, String msg) {
        super(context, theme);
        this.mContext = context;
        this.updateCallback = updateCallback;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.updatedialog_must);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        llUpdating = (LinearLayout) findViewById(R.id.ll_updating);
        llUpdatingNow = (LinearLayout) findViewById(R.id.ll_update_now);
        //更新按钮，在xml中有具体定义
        TextView tvUpdate = (TextView) findViewById(R.id.tv_update);
        TextView tvUpdatesMsg = (TextView) findViewById(R.id.tv_updates_msg);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        LinearLayout llConfirmUpdate = (LinearLayout) findViewById(R.id.ll_confirm_update);
        // This local shadows the field but finds the same view by id, so the click handler and
        // readyToInstall act on one panel.
        LinearLayout llUpdating = (LinearLayout) findViewById(R.id.ll_updating);
        TextView tvProgress =(TextView) findViewById(R.id.tv_progress);
        TextView tvResult = (TextView) findViewById(R.id.tv_result);
        if( !TextUtils.isEmpty(msg)){
            tvUpdatesMsg.setText(msg);
        }
         /*更新按钮的点击事件
       具体是使用回调接口实现*/
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the panels swap, so the progress panel appears only if
                // update returns normally.
                updateCallback.update();
                llConfirmUpdate.setVisibility(View.GONE);
                llUpdating.setVisibility(View.VISIBLE);
            }
        });
        llUpdatingNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCallback.install();
            }
        });

        // Disabling the bar stops the user from dragging it, so progress changes come only from
        // setProgress.
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, setProgress(42) shows "42%", and only a value of exactly 100 also
                // sets the completion text.
                tvProgress.setText(progress+"%");
                if (progress == 100){
                    tvResult.setText("下载完成");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * The value is passed to the SeekBar, which clamps it to its range, assumed to be 0 to 100 for
     * the percent label.
     */
    public void setProgress(int progress){
        seekbar.setProgress(progress);
    }

    /**
     * This does not check progress, so the caller decides when the download is ready.
     */
    public void readyToInstall(){
        llUpdating.setVisibility(View.GONE);
        llUpdatingNow.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the optional dialog's callback, these methods get no dialog, because this dialog is
     * never meant to be closed by them.
     */
    public interface UpdateCallback {
        public void update();

        public void install();

    }
}
