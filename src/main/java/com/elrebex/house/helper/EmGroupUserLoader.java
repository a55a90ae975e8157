/*
 * Fetches the staff's chat groups from the server and caches each group's id, name and photo list
 * in UserCacheManager. loadGroupData posts a request that carries the user's credentials and
 * device details as headers, as form parameters and in a JSON body from getParams. A response
 * whose code is "0" hands its data to saveGroupInfo, while an error reported by OkGo sends a new
 * request with one fewer attempt left. The single instance comes from getInstance.
 */
package com.elrebex.house.helper;

import android.text.TextUtils;

import com.hyphenate.easeui.cache.UserCacheManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.StaffGroupsListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmGroupUserLoader {

    private static class INSTANCE
    {

        /**
         * Built once, when getInstance first touches the holder class.
         */
        private static EmGroupUserLoader LOADER =new EmGroupUserLoader();

    }
    private EmGroupUserLoader(){

    }
    public static EmGroupUserLoader getInstance()
    {
        return INSTANCE.LOADER;
    }

    private void saveGroupInfo(List<StaffGroupsListBean.DataBean> data)
    {
        try
        {
            // Null or empty data leaves the cache untouched.
            if(data==null||data.size()==0)
            {
                return;
            }

            for (StaffGroupsListBean.DataBean d:data) {

                // Per-group try block: a failure on one group, such as a null URL list, is printed
                // and the loop moves on to the next group.
                try
                {
                    StringBuilder buider=new StringBuilder();
                    for (String photo:d.getUrls()) {
                        // Empty URLs are replaced by a fixed placeholder so that each photo keeps
                        // its slot; for example, URLs "a.png", "", "b.png" become
                        // "a.png,http:a,b.png," with a trailing comma.
                        if(TextUtils.isEmpty(photo))
                        {
                            buider.append("http:a");
                            buider.append(",");
                        }
                        else
                        {   buider.append(photo);
                            buider.append(",");
                        }

                    }

                    // The group id is the cache key, so reloading a group overwrites its earlier
                    // name and photos; the fourth argument is always an empty string.
                    UserCacheManager.save(d.getGroupId(),d.getGroupName(),buider.toString(),"");
                }catch (Exception e)
                {
                    e.printStackTrace();
                }


            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void loadGroupData()
    {
        // Default budget of three attempts.
        loadGroupData(3);
    }
    public void loadGroupData(final int retryTime) {
        // Attempts count down: starting at 3, requests go out with 3, 2 and 1 left, and the call
        // made with 0 sends nothing, so at most three requests are made.
        if(retryTime<=0)
        {
            return;
        }

        // The request is tagged with this loader, and the same identity and device values go both
        // as headers and as parameters.
        OkGo.<StaffGroupsListBean>post(API.getStaffGroupList())
                .tag(this)
                .headers("userId", UserInformationManager.getInstance().getUserId())
                .headers("token", UserInformationManager.getInstance().getToken())
                .headers("clientType", "1")
                .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("clientType", "1")
                .params("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .params("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))

                .upJson(getParams())


                .execute(new JsonCallback< StaffGroupsListBean>( StaffGroupsListBean.class) {

                    @Override
                    public void onSuccess(Response<StaffGroupsListBean> response) {

                        try
                        {
                            String codeStr = response.body().getCode();
                            // Only a "0" code is saved; other codes, and exceptions from a missing
                            // body, end the chain without a retry.
                            if ("0".equals(codeStr)) {
                                saveGroupInfo(response.body().getData());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<StaffGroupsListBean> response) {
                        // Retries by recursing with one attempt fewer, reusing the same request
                        // setup.
                        final int time=retryTime-1;
                        loadGroupData(time);
                    }

                    @Override
                    public void onStart(Request<StaffGroupsListBean, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });


    }
    private String getParams() {
        try {
            // Builds {"groupIds":[{...}],"villageDeptId":...}, where each key in the single
            // groupIds entry has its own name as its value.
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject groupIds = new JSONObject();
            groupIds.put("groupId", "groupId");
            groupIds.put("groupName", "groupName");
            groupIds.put("huanXinId", "huanXinId");
            groupIds.put("huanXinPassword", "huanXinPassword");
            jsonArray.put(groupIds);
            jsonObject.put("groupIds", jsonArray);
            jsonObject.put("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId());
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
