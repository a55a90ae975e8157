/*
 * Keeps the application Context in a lazily created singleton. init must run before getAppContext,
 * which throws NullPointerException until a context has been stored; init also touches the
 * SqliteHelper singleton before storing the context.
 */
package com.elrebex.easechat;

import android.content.Context;

import com.hyphenate.easeui.cache.SqliteHelper;

/**
 * 设置全局的context
 */
public class CommonEaseContext {
    private Context appContext = null;

    private CommonEaseContext() {
    }

    public static CommonEaseContext getInstance(){
        return InstanceHolier.instance;
    }

    public Context getAppContext(){
        if(appContext != null){
            return appContext;
        }
        throw new NullPointerException("CommonEaseContext should init first!");
    }

    public void init(Context context){
        //初始化历史消息数据库
        SqliteHelper.getInstance();
        appContext = context;
    }

    /**
     * The holder class creates the instance only when getInstance first reads it.
     */
    private static class InstanceHolier{
        private static CommonEaseContext instance = new CommonEaseContext();
    }
}
