/*
 * Turns a tapped push notification into an on-screen page. dealWithUserOpenMsg parses the
 * notification's big text as JSON into PushMessageCommonBean, takes its content part and hands it
 * to dealStartAct. dealStartAct picks an Activity from the message type code and, for most types,
 * the target flag, and usually adds the target id as an extra. Every chosen Intent is launched
 * through startAct with the same task flags. One shared instance, reached through getInstance,
 * keeps a lazily created Gson that is reused across calls, and any parse or launch exception is
 * logged and swallowed.
 */
package com.elrebex.house.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;

import com.google.gson.Gson;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.house.bean.jpushmessage.PushMessageCommonBean;
import com.elrebex.house.ui.AllComplainDetailInfoActivity;
import com.elrebex.house.ui.AllPriseDetailInfoActivity;
import com.elrebex.house.ui.ArrangeTheSchedualActivity;
import com.elrebex.house.ui.AssignPriseActivity;
import com.elrebex.house.ui.AssignPublicAffairDetailActivity;
import com.elrebex.house.ui.AssignRepairServiceDetailActivity;
import com.elrebex.house.ui.ComplainAffairActivity;
import com.elrebex.house.ui.HomeExpressCountActivity;
import com.elrebex.house.ui.HomeMeterReadingActivity;
import com.elrebex.house.ui.HomePlanPatrolActivity;
import com.elrebex.house.ui.HomePlanPatrolTaskDetailActivity;
import com.elrebex.house.ui.HomePublicAffairDetialInfoActivity;
import com.elrebex.house.ui.HomeRepairDetailInfoActivity;
import com.elrebex.house.ui.HomeSecurityPatrolHistoryActivity;
import com.elrebex.house.ui.LeaveDetailMsgActivity;
import com.elrebex.house.ui.ManagerAskForLeaveActivity;
import com.elrebex.house.ui.ManagerCancleLeaveActivity;
import com.elrebex.house.ui.MesterReadingTaskCountActivity;

public class JPushMsgUserOpenHelper {

    /**
     * Private so the only instance is the one built by the holder class below.
     */
    private JPushMsgUserOpenHelper() {
    }


    /**
     * Returns the shared instance; the holder class is initialized on the first call, so the
     * object is built lazily and JVM class initialization creates it exactly once.
     */
    public static JPushMsgUserOpenHelper getInstance() {
        return Instance2.helper;
    }

    private static class Instance2 {
        private static JPushMsgUserOpenHelper helper = new JPushMsgUserOpenHelper();
    }

    /**
     * Created on first use in dealWithUserOpenMsg and reused for every later notification.
     */
    private Gson gson;

    public void dealWithUserOpenMsg(Context context, NotificationMessage message) {
        try {
            String notificationTitle = message.notificationTitle;
            String notificationContent = message.notificationContent;
            String messageBody = message.notificationBigText;
            TextUtils.isEmpty(notificationTitle);
            if (gson == null) {
                gson = new Gson();
            }
            // The JSON payload travels in notificationBigText. A null body makes Gson return null,
            // so the getContent call throws and control goes to the catch below.
            PushMessageCommonBean itemBean = gson.fromJson(messageBody, PushMessageCommonBean.class);
            PushMessageCommonBean.ContentBean contentBean = itemBean.getContent();
            LogUtil.e("---------------content-------------------");
            // If the payload has no content object, this toString call throws before any
            // navigation happens, and the catch below handles it.
            LogUtil.e(contentBean.toString());
            dealStartAct(context, contentBean);
        } catch (Exception e) {
            LogUtil.e("ContentValuesUnexpected: extras is not a valid json", e);
            return;
        }
    }

    /**
     * 根据消息类型和目标标识跳转到对应页面
     */
    private void dealStartAct(Context context, PushMessageCommonBean.ContentBean contentBean) {
        String targetFlag;
        // A switch on a null String throws NullPointerException, which reaches the caller's catch.
        // Type codes that match no case fall to default and open nothing.
        switch (contentBean.getMsgTypeCode()) {
            case "PC0000001": {
                //请假/销假
                targetFlag = contentBean.getTargetFlag();
                // Leave messages: odd flags from 1 to 11 open the leave detail, flags 2, 4 and 6
                // open the leave request list, and flags 8, 10 and 12 open the cancel-leave list.
                // For example, flag "PC0000004" opens ManagerAskForLeaveActivity with leaveId set
                // to the target id. A flag in none of the lists starts nothing.
                if ("PC0000001".equals(targetFlag) || "PC0000003".equals(targetFlag)
                        || "PC0000005".equals(targetFlag) || "PC0000007".equals(targetFlag)
                        || "PC0000009".equals(targetFlag) || "PC0000011".equals(targetFlag)) {
                    Intent intent = new Intent(context, LeaveDetailMsgActivity.class);
                    intent.putExtra("leaveId", contentBean.getTargetId());
                    startAct(context, intent);
                } else if ("PC0000002".equals(targetFlag) || "PC0000004".equals(targetFlag)
                        || "PC0000006".equals(targetFlag)) {
                    Intent intent = new Intent(context, ManagerAskForLeaveActivity.class);
                    intent.putExtra("funtionTitle", "\u8bf7\u5047\u7533\u8bf7\u5217\u8868");
                    intent.putExtra("leaveId", contentBean.getTargetId());
                    startAct(context, intent);
                } else if ("PC0000008".equals(targetFlag) || "PC0000010".equals(targetFlag)
                        || "PC0000012".equals(targetFlag)) {
                    Intent intent = new Intent(context, ManagerCancleLeaveActivity.class);
                    intent.putExtra("funtionTitle", "\u9500\u5047\u7533\u8bf7\u5217\u8868");
                    intent.putExtra("leaveId", contentBean.getTargetId());
                    startAct(context, intent);
                }
                break;
            }
            case "CA0000001": {
                //报修
                Intent intent;
                // The assign screen opens only when the target flag equals the type code itself.
                // Any other flag, including null, opens the detail view. Both screens receive the
                // target id under "serviceId".
                if ("CA0000001".equals(contentBean.getTargetFlag())) {
                    intent = new Intent(context, AssignRepairServiceDetailActivity.class);
                } else {
                    intent = new Intent(context, HomeRepairDetailInfoActivity.class);
                }
                intent.putExtra("serviceId", contentBean.getTargetId());
                startAct(context, intent);
                break;
            }
            case "CB00000001": {
                //公共事务
                Intent intent;
                // Same split as the repair case, but the target id goes under the key "id". The
                // praise and complaint cases below use the same pattern.
                if ("CB00000001".equals(contentBean.getTargetFlag())) {
                    intent = new Intent(context, AssignPublicAffairDetailActivity.class);
                } else {
                    intent = new Intent(context, HomePublicAffairDetialInfoActivity.class);
                }
                intent.putExtra("id", contentBean.getTargetId());
                startAct(context, intent);
                break;
            }
            case "CC00000001": {
                //表扬
                Intent intent;
                if ("CC00000001".equals(contentBean.getTargetFlag())) {
                    intent = new Intent(context, AssignPriseActivity.class);
                } else {
                    intent = new Intent(context, AllPriseDetailInfoActivity.class);
                }
                intent.putExtra("id", contentBean.getTargetId());
                startAct(context, intent);
                break;
            }
            case "CD00000001": {
                //投诉
                Intent intent;
                if ("CD00000001".equals(contentBean.getTargetFlag())) {
                    intent = new Intent(context, ComplainAffairActivity.class);
                } else {
                    intent = new Intent(context, AllComplainDetailInfoActivity.class);
                }
                intent.putExtra("id", contentBean.getTargetId());
                startAct(context, intent);
                break;
            }
            // PD, PF and PG all open ArrangeTheSchedualActivity. PD passes no title extra, and the
            // other two differ only in the funtionTitle text they pass.
            case "PD0000001": {
                Intent intent = new Intent(context, ArrangeTheSchedualActivity.class);
                startAct(context, intent);
                break;
            }
            case "PF0000001": {
                Intent intent = new Intent(context, ArrangeTheSchedualActivity.class);
                intent.putExtra("funtionTitle", "\u65e5\u8003\u52e4\u7edf\u8ba1");
                startAct(context, intent);
                break;
            }
            case "PG0000001": {
                Intent intent = new Intent(context, ArrangeTheSchedualActivity.class);
                intent.putExtra("funtionTitle", "\u6708\u8003\u52e4\u7edf\u8ba1");
                startAct(context, intent);
                break;
            }
            case "PA0000001": {
                //巡查
                targetFlag = contentBean.getTargetFlag();
                // Patrol: odd flags from 1 to 9 open the task detail and pass the target id. Every
                // other flag, including null, opens the plan list without an id.
                if ("PA0000001".equals(targetFlag) || "PA0000003".equals(targetFlag)
                        || "PA0000005".equals(targetFlag) || "PA0000007".equals(targetFlag)
                        || "PA0000009".equals(targetFlag)) {
                    Intent intent = new Intent(context, HomePlanPatrolTaskDetailActivity.class);
                    intent.putExtra("funtionTitle", "\u5de1\u67e5\u4efb\u52a1");
                    intent.putExtra("id", contentBean.getTargetId());
                    startAct(context, intent);
                } else {
                    Intent intent = new Intent(context, HomePlanPatrolActivity.class);
                    intent.putExtra("funtionTitle", "\u5de1\u67e5\u8ba1\u5212");
                    startAct(context, intent);
                }
                break;
            }
            case "PB0000001": {
                //抄表
                targetFlag = contentBean.getTargetFlag();
                // Meter reading is wired the other way round. Odd flags from 1 to 9 open the task
                // screen without an id, while every other flag opens
                // MesterReadingTaskCountActivity carrying the target id.
                if ("PB0000001".equals(targetFlag) || "PB0000003".equals(targetFlag)
                        || "PB0000005".equals(targetFlag) || "PB0000007".equals(targetFlag)
                        || "PB0000009".equals(targetFlag)) {
                    Intent intent = new Intent(context, HomeMeterReadingActivity.class);
                    intent.putExtra("funtionTitle", "\u6284\u8868\u4efb\u52a1");
                    startAct(context, intent);
                } else {
                    Intent intent = new Intent(context, MesterReadingTaskCountActivity.class);
                    intent.putExtra("funtionTitle", "\u6284\u8868\u8ba1\u5212");
                    intent.putExtra("id", contentBean.getTargetId());
                    startAct(context, intent);
                }
                break;
            }
            // The case matches only this exact literal, so the type code must have precisely this
            // spelling.
            case "PH000001": {
                Intent intent = new Intent(context, HomeSecurityPatrolHistoryActivity.class);
                intent.putExtra("funtionTitle", "\u5b89\u4fdd\u5de1\u67e5\u8bb0\u5f55");
                startAct(context, intent);
                break;
            }
            case "PJ0000001":
                // The express type acts only when the target flag is "PJ0000002". With any other
                // flag the tap opens nothing.
                if ("PJ0000002".equals(contentBean.getTargetFlag())) {
                    Intent intent = new Intent(context, HomeExpressCountActivity.class);
                    intent.putExtra("funtionTitle", "\u5feb\u9012\u7edf\u8ba1");
                    startAct(context, intent);
                }
                break;
            default:
                break;
        }
    }

    private void startAct(Context context, Intent intent) {
        // Android requires NEW_TASK when an Activity is started from a Context that is not an
        // Activity. CLEAR_TOP finishes any activities stacked above an existing instance of the
        // target in that task, so that instance comes to the front instead of a copy piling up.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
