package util;

import android.content.Context;

import com.elrebex.easechat.CommonEaseContext;
import com.hyphenate.easeui.EaseUI;

/**
 * Starts the chat (HuanXin) service for the app.
 */
public class HuanXinUtil {

    /** Starts the chat SDK and then the chat module, both with the application context. */
    public void init(Context context) {
        EaseUI.getInstance().init(context);
        CommonEaseContext.getInstance().init(context);
    }
}
