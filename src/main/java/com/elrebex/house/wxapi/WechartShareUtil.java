package com.elrebex.house.wxapi;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * Shares to WeChat through the app's IWXAPI: a web page with a thumbnail, or a file.
 */
public class WechartShareUtil {

    /** Type passed by the share sheet for a WeChat chat; any other type shares to Moments. */
    public static final int TYPE_SESSION = 1;

    // WeChat refuses thumbnails over 32 KB
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    private static final int THUMB_SIZE = 150;

    private static WechartShareUtil instance;

    public static WechartShareUtil getInstance() {
        if (instance == null) {
            instance = new WechartShareUtil();
        }
        return instance;
    }

    /**
     * Shares a web page link with a title, a description and the bitmap as its thumbnail: to a
     * chat for TYPE_SESSION, to Moments otherwise.
     */
    public void shareWebpageByNetWork(String url, Bitmap thumb, String title, String description, int type, IWXAPI api) {
        WXWebpageObject webpage = new WXWebpageObject(url);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = thumbData(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = type == TYPE_SESSION ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Sends the file at filePath to a WeChat chat, titled and described as given; fileName names
     * the request.
     */
    public static void ShareFileToWeiXin(String title, String description, String fileName, String filePath, IWXAPI api) {
        WXFileObject fileObject = new WXFileObject(filePath);
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "file" + fileName + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * The thumbnail as JPEG within WeChat's size limit.
     */
    private static byte[] thumbData(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        int quality = 90;
        byte[] data;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > THUMB_MAX_BYTES && quality > 10);
        return data;
    }
}
