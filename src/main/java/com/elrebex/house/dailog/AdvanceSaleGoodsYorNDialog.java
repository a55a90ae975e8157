/*
 * Builds and shows a two-button confirmation alert for agreeing to or refusing cooperation with a
 * merchant on a presale item. showDialog inflates the layout and picks the title and description
 * from type. It wires both buttons to report a ResultCallback code and then dismiss, and finally
 * stores the dialog in the static field and shows it.
 */
package com.elrebex.house.dailog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrebex.house.R;

/**
 * 预售商品 同意/拒绝合作 确认dialog
 */
public class AdvanceSaleGoodsYorNDialog {
    /**
     * Shared by every call and overwritten on each one; the click handlers dismiss the dialog
     * they belong to.
     */
    private static AlertDialog alertDialog;
    public static final int TYPE_YES = 100;
    public static final int TYPE_NO = 200;

    /**
     * TYPE_YES selects the agree wording with a visible description; any other value, not only
     * TYPE_NO, falls to the refuse wording with the description hidden. resultCallback is called
     * without a null check, so it must be non-null or a tap throws NullPointerException.
     */
    public static void showDialog(Context context, int type, final ResultCallback resultCallback) {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_advance_salegoods_y_or_n, null);
        TextView tv_tittle = (TextView) dialogView.findViewById(R.id.tv_tittle);
        TextView tv_desc = (TextView) dialogView.findViewById(R.id.tv_desc);
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_no);
        TextView tv_confirm = (TextView) dialogView.findViewById(R.id.tv_yes);
        customizeDialog.setView(dialogView);
        final AlertDialog dialog = customizeDialog.create();

        if (type == TYPE_YES) {
            tv_tittle.setText("您确定同意与该商家合作吗");
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText("同意后，该商品消息将会发送至业主 您可以去详细订单中查看售卖情况");
            // In both branches tv_no reports RESULT_NO (1) and tv_yes reports RESULT_YES (0), so
            // the code names the button tapped, not the type; the callback runs before dismiss.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultCallback.chooseResultCallback(ResultCallback.RESULT_NO);
                    dialog.dismiss();
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultCallback.chooseResultCallback(ResultCallback.RESULT_YES);
                    dialog.dismiss();
                }
            });
        } else {
            tv_tittle.setText("你确定拒绝与该商家合作吗");
            tv_desc.setVisibility(View.GONE);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultCallback.chooseResultCallback(ResultCallback.RESULT_NO);
                    dialog.dismiss();
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultCallback.chooseResultCallback(ResultCallback.RESULT_YES);
                    dialog.dismiss();
                }
            });
        }


        // Only the latest dialog is kept here; each button dismisses its own dialog through the
        // captured local, not through this field.
        alertDialog = dialog;
        alertDialog.show();

    }

    /**
     * Codes passed to chooseResultCallback are distinct from TYPE_YES and TYPE_NO: 0 for the
     * confirm button, 1 for the cancel button.
     */
    public interface ResultCallback {
        int RESULT_YES = 0;
        int RESULT_NO = 1;

        void chooseResultCallback(int result);
    }
}
