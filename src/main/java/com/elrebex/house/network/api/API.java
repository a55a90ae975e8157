/*
 * Builds the request URL of each older screen's endpoint by appending a fixed "area/action" path
 * to a single legacy base. That base is a static final field, so it is resolved once, when the
 * class loads. No getter takes arguments or keeps state; each call makes a fresh concatenation on
 * the same base. The path string, not the getter's name, decides which endpoint is reached, and
 * several names differ from their paths. The three H5 getters at the end return APIACCOUNT's
 * values as they are and do not use the base.
 */
package com.elrebex.house.network.api;

import com.elrebex.house.network.APIACCOUNT;

/**
 * Request URLs of the older screens, each a static getter: one of the legacy server's "area/action" paths on its
 * base, which ends with "/". The H5 pages (agreement, privacy, common questions) are those of APIACCOUNT.
 */
public class API {

    // legacy base; APIACCOUNT.host puts the server set in the system property elrebex.server in its place
    private static final String HOST_SERVICE_API_PROP = APIACCOUNT.host("https://www.service-host.example/api-prop/");

    // address
    public static String getAddressList() {
        // Because the base ends in "/", the result is the base followed directly by
        // address/queryAddressList, with no slash doubled or missing. A path written with a
        // leading "/" would yield "//".
        return HOST_SERVICE_API_PROP + "address/queryAddressList";
    }

    public static String getAddressListUrl() {
        // Returns the same string as getAddressList, so callers of either name reach one endpoint.
        // Editing one path without the other would split them.
        return HOST_SERVICE_API_PROP + "address/queryAddressList";
    }

    // register and organisations
    public static String getOrgTypesUrl() {
        // The getters from here down to getAddCountryUrl all share the register/ prefix, so moving
        // that area on the server means editing each of them.
        return HOST_SERVICE_API_PROP + "register/queryOrgTypes";
    }

    public static String getOrgRegistTokenUrl() {
        // The path is register/getOrgRegistToken; that string, not the getter name, is what the
        // server receives.
        return HOST_SERVICE_API_PROP + "register/getOrgRegistToken";
    }

    public static String getQueryOrgAllUrl() {
        return HOST_SERVICE_API_PROP + "register/queryOrgAll";
    }

    public static String getQuaryVillageOrgUrl() {
        return HOST_SERVICE_API_PROP + "register/queryVillageOrg";
    }

    public static String getQuaryHamletOrgUrl() {
        return HOST_SERVICE_API_PROP + "register/queryHamletOrg";
    }

    public static String getQuaryHamletVillageAllUrl() {
        return HOST_SERVICE_API_PROP + "register/queryHamletVillageAll";
    }

    public static String getEnterCommiteeQuaryVillageOrgUrl() {
        // Maps to queryCommitteeVillageOrg, which is distinct from queryVillageOrg above. Picking
        // the wrong getter sends the request to the other endpoint.
        return HOST_SERVICE_API_PROP + "register/queryCommitteeVillageOrg";
    }

    public static String getQueryCounCilVillageDeptUrl() {
        // This path ends in Dept, unlike getRegisCouncilQuaryVillageUrl below, which stops at
        // queryCouncilVillage.
        return HOST_SERVICE_API_PROP + "register/queryCouncilVillageDept";
    }

    public static String getRegisCouncilQuaryVillageUrl() {
        return HOST_SERVICE_API_PROP + "register/queryCouncilVillage";
    }

    public static String getRegistCommtitteeVilageListUrl() {
        // queryCommitteeVillageList and queryVillageList, on the next getter, are separate
        // endpoints that differ only by the word Committee.
        return HOST_SERVICE_API_PROP + "register/queryCommitteeVillageList";
    }

    public static String getRegistVilageListUrl() {
        return HOST_SERVICE_API_PROP + "register/queryVillageList";
    }

    public static String getRegistProStaffQuaryVillageUrl() {
        return HOST_SERVICE_API_PROP + "register/queryPropStaffVillage";
    }

    public static String getRegistPropUrl() {
        // The four regist* paths from here to registAddHamlet each have their own endpoint under
        // register/.
        return HOST_SERVICE_API_PROP + "register/registProp";
    }

    public static String getRegistCommiteeUrl() {
        return HOST_SERVICE_API_PROP + "register/registCommittee";
    }

    public static String getRegisCouncilAdminUrl() {
        return HOST_SERVICE_API_PROP + "register/registCouncilAdmin";
    }

    public static String getRegisCouncilStaffUrl() {
        return HOST_SERVICE_API_PROP + "register/registCouncilStaff";
    }

    public static String getRegisAddHamletUrl() {
        return HOST_SERVICE_API_PROP + "register/registAddHamlet";
    }

    public static String getAddCountryUrl() {
        // Kept under register/, not under village/ with getAppVillageAddUrl.
        return HOST_SERVICE_API_PROP + "register/addCountry";
    }

    public static String getQuaryUserOrgListUrl() {
        // Grouped with the register getters, but its path is under org/, the only getter in this
        // class on that area.
        return HOST_SERVICE_API_PROP + "org/queryUserOrgList";
    }

    public static String getPropServiceUrl() {
        // The only path in this class under prop/.
        return HOST_SERVICE_API_PROP + "prop/service";
    }

    // login, password, version, suggestions
    public static String getFastPhoneNumLoginUrl() {
        return HOST_SERVICE_API_PROP + "login/fastPhoneNumLogin";
    }

    public static String getLoginByTokenUrl() {
        // LoginByToken posts phoneNum and token to this URL.
        return HOST_SERVICE_API_PROP + "login/loginByToken";
    }

    public static String getUpdatePasswordGetCodeUrl() {
        // Paired with getUpdatePasswordCheckCodeUrl: one path gets the code and the other checks
        // it, both under password/.
        return HOST_SERVICE_API_PROP + "password/getUpdatePasswordCode";
    }

    public static String getUpdatePasswordCheckCodeUrl() {
        return HOST_SERVICE_API_PROP + "password/checkUpdatePasswordCode";
    }

    public static String getUserRegistSetPasswordUrl() {
        // Lives under password/, even though the getter name starts with UserRegist.
        return HOST_SERVICE_API_PROP + "password/setPassword";
    }

    public static String getCheckNewVersionUrl() {
        return HOST_SERVICE_API_PROP + "version/checkNewVersion";
    }

    public static String getCommitSuggestionUrl() {
        return HOST_SERVICE_API_PROP + "suggestion/commitSuggestion";
    }

    public static String getUserSuggestionCommitUrl() {
        // commitSuggestion and commitUserSuggestion are separate endpoints, although the getter
        // names differ only by the word User.
        return HOST_SERVICE_API_PROP + "suggestion/commitUserSuggestion";
    }

    // villages, houses, departments, staff
    public static String getAppVillageAddUrl() {
        return HOST_SERVICE_API_PROP + "village/appAddVillage";
    }

    public static String getQueryVillageByDistrictUrl() {
        return HOST_SERVICE_API_PROP + "village/queryVillageByDistrict";
    }

    public static String getVillageHouseUrl() {
        // Under village/. The four house/ getters that follow go from zone to building, building
        // to unit, unit to floor and floor to houses, as their paths name.
        return HOST_SERVICE_API_PROP + "village/queryVillageHouse";
    }

    public static String getBuildingsByZoneUrl() {
        return HOST_SERVICE_API_PROP + "house/queryBuildingsByZone";
    }

    public static String getUnitByBuildingUrl() {
        return HOST_SERVICE_API_PROP + "house/queryUnitByBuilding";
    }

    public static String getFloorByunitUrl() {
        return HOST_SERVICE_API_PROP + "house/queryFloorByUnit";
    }

    public static String getHousesByFloorUrl() {
        return HOST_SERVICE_API_PROP + "house/queryHousesByFloor";
    }

    public static String getDeptListByVillageIdUrl() {
        return HOST_SERVICE_API_PROP + "dept/queryDeptListByVillageId";
    }

    public static String getPropDeptListCommitteeRegistUrl() {
        // Both dept/ paths take a different selection: one by village id and one for committee
        // registration.
        return HOST_SERVICE_API_PROP + "dept/queryDeptListCommitteeRegist";
    }

    public static String getSetPositionURL() {
        // The only path under position/.
        return HOST_SERVICE_API_PROP + "position/setPosition";
    }

    public static String getQuaryVillageMenuListUrl() {
        return HOST_SERVICE_API_PROP + "menu/queryVillageMenuList";
    }

    public static String getModifyVillageMenuListUrl() {
        // The query and modify paths of the village menu are a pair under menu/.
        return HOST_SERVICE_API_PROP + "menu/modifyVillageMenuList";
    }

    public static String getColleagueURL() {
        return HOST_SERVICE_API_PROP + "colleague/queryColleague";
    }

    public static String getqueryOrgColleagueListUrl() {
        return HOST_SERVICE_API_PROP + "colleague/queryOrgColleagueList";
    }

    public static String getUserThisVillageUrl() {
        // All three colleague/ paths are separate endpoints; queryUserThisVillage does not return
        // a colleague list by its name.
        return HOST_SERVICE_API_PROP + "colleague/queryUserThisVillage";
    }

    public static String getStaffListURL() {
        return HOST_SERVICE_API_PROP + "staff/queryStaffList";
    }

    public static String getStaffGroupList() {
        // The staff list is under staff/, but the staff group lists are under group/.
        return HOST_SERVICE_API_PROP + "group/queryStaffGroupList";
    }

    public static String getStaffGroupMembersList() {
        return HOST_SERVICE_API_PROP + "group/queryStaffGroupMembersList";
    }

    public static String getCharacterURL() {
        // Returns the dictionary query dict/queryDictByType; the path names a dictionary query by
        // type, not anything in the getter's name.
        return HOST_SERVICE_API_PROP + "dict/queryDictByType";
    }

    public static String getWorkTypeUrl() {
        // Also under dict/, as a fixed query for work types.
        return HOST_SERVICE_API_PROP + "dict/queryWorkType";
    }

    // files and images
    public static String getAddFileURL() {
        return HOST_SERVICE_API_PROP + "file/addFile";
    }

    public static String getImageGroupUrl() {
        return HOST_SERVICE_API_PROP + "file/queryImageGroup";
    }

    public static String getDeleteImagesUrl() {
        // deleteImages and deleteSingleImage are separate endpoints.
        return HOST_SERVICE_API_PROP + "file/deleteImages";
    }

    public static String deleteSingleImageUrl() {
        // The only getter of the file group whose name lacks the get prefix.
        return HOST_SERVICE_API_PROP + "file/deleteSingleImage";
    }

    // sign-in and attendance
    public static String getSignInTokenUrl() {
        // The token path and the sign-in path are two separate requests under sign/.
        return HOST_SERVICE_API_PROP + "sign/getSignInToken";
    }

    public static String getUserSignInURL() {
        return HOST_SERVICE_API_PROP + "sign/signIn";
    }

    public static String getSignOutUrl() {
        return HOST_SERVICE_API_PROP + "sign/signOut";
    }

    public static String getSignedHistoryUrl() {
        return HOST_SERVICE_API_PROP + "sign/querySignedHistory";
    }

    public static String getUploadGPSLocationUrl() {
        // The only path under location/.
        return HOST_SERVICE_API_PROP + "location/uploadGPSLocation";
    }

    public static String getAttendanceAllURL() {
        return HOST_SERVICE_API_PROP + "attendance/queryAttendanceAll";
    }

    public static String getManagerQuerySignSatusUrl() {
        // The attendance getters named Manager all map to attendance/ paths without that word, for
        // example querySignStatus here.
        return HOST_SERVICE_API_PROP + "attendance/querySignStatus";
    }

    public static String getManagerQueryHaveSignedSatusUrl() {
        return HOST_SERVICE_API_PROP + "attendance/queryHaveSignedStatus";
    }

    public static String getManagerQueryHaveSignedDetailUrl() {
        return HOST_SERVICE_API_PROP + "attendance/queryHaveSignedDetail";
    }

    public static String getManagerQueryHaveNotSignedDetailUrl() {
        // The signed and not-signed details are separate paths, queryHaveSignedDetail and
        // queryHaveNotSignedDetail.
        return HOST_SERVICE_API_PROP + "attendance/queryHaveNotSignedDetail";
    }

    public static String getAttendanceMonthPrimaryMessageUrl() {
        return HOST_SERVICE_API_PROP + "attendance/queryMonthPrimaryMessage";
    }

    public static String getAttendanceMonthAbNormalMessageUrl() {
        return HOST_SERVICE_API_PROP + "attendance/queryMonthAbnormalMessage";
    }

    public static String getAttendanceMonthMessageUrl() {
        // There are four month paths: primary, abnormal, the plain queryMonthMessage here, and the
        // per-staff detail below.
        return HOST_SERVICE_API_PROP + "attendance/queryMonthMessage";
    }

    public static String getAttendanceMonthStaffDetailUrl() {
        return HOST_SERVICE_API_PROP + "attendance/queryMonthStaffDetail";
    }

    // schedules and leave
    public static String getArrangeSchedualURL() {
        // The getters from here to getSchedulePublicAffairUrl share schedule/.
        return HOST_SERVICE_API_PROP + "schedule/queryArrangeSchedule";
    }

    public static String getQueryWorkPlanForAssignUrl() {
        return HOST_SERVICE_API_PROP + "schedule/queryWorkPlanForAssign";
    }

    public static String getScheduleRepairUrl() {
        // Under schedule/, separate from the repair/ endpoints further down. The next getter
        // likewise sits apart from publicAffair/.
        return HOST_SERVICE_API_PROP + "schedule/queryRepair";
    }

    public static String getSchedulePublicAffairUrl() {
        return HOST_SERVICE_API_PROP + "schedule/queryPublicAffair";
    }

    public static String getAskForLeaveURL() {
        // The leave/ group runs from here to getLeaveMessageSubmitUrl.
        return HOST_SERVICE_API_PROP + "leave/askForLeave";
    }

    public static String getLeaveHistoryURL() {
        return HOST_SERVICE_API_PROP + "leave/queryLeaveHistory";
    }

    public static String getEveryOneLeaveCollectURL() {
        return HOST_SERVICE_API_PROP + "leave/queryEveryOneLeaveCollect";
    }

    public static String getScheduleManagerExamineUrl() {
        // Named Schedule, but like the approval getter below, its path is under leave/.
        return HOST_SERVICE_API_PROP + "leave/queryManagerExamine";
    }

    public static String getScheduleManagerApprovalUrl() {
        return HOST_SERVICE_API_PROP + "leave/managerApproval";
    }

    public static String getManagerCancelLeaveListUrl() {
        return HOST_SERVICE_API_PROP + "leave/queryManagerCancelLeaveList";
    }

    public static String getCancleLeaveUrl() {
        // cancelLeave and queryManagerCancelLeaveList, above, are separate endpoints.
        return HOST_SERVICE_API_PROP + "leave/cancelLeave";
    }

    public static String getLeaveMessageSubmitUrl() {
        return HOST_SERVICE_API_PROP + "leave/submitLeaveMessage";
    }

    // repair services
    public static String getRepairServiceListUrl() {
        return HOST_SERVICE_API_PROP + "repair/queryRepairServiceList";
    }

    public static String getAllRepairServiceUrl() {
        return HOST_SERVICE_API_PROP + "repair/queryAllRepairService";
    }

    public static String getRepairServiceTypeUrl() {
        return HOST_SERVICE_API_PROP + "repair/queryRepairServiceType";
    }

    public static String getServiceDetailUrl() {
        return HOST_SERVICE_API_PROP + "repair/queryServiceDetail";
    }

    public static String getRepairServiceAssignUrl() {
        return HOST_SERVICE_API_PROP + "repair/assignRepairService";
    }

    public static String getRepairServiceCancleUrl() {
        // Two cancel endpoints exist under repair/: cancelRepairService here and setRepairCancel
        // below.
        return HOST_SERVICE_API_PROP + "repair/cancelRepairService";
    }

    public static String getRepairServiceAddItemUrl() {
        return HOST_SERVICE_API_PROP + "repair/addRepairServiceItem";
    }

    public static String getSetRepairPriceUrl() {
        return HOST_SERVICE_API_PROP + "repair/setRepairPrice";
    }

    public static String getSetRepairCancelUrl() {
        return HOST_SERVICE_API_PROP + "repair/setRepairCancel";
    }

    public static String getSetRepairFinishUrl() {
        return HOST_SERVICE_API_PROP + "repair/setRepairFinish";
    }

    public static String getRepairServiceUrl() {
        // This getter does not return a list or detail path. It returns repairServiceQRPay, and
        // queryRepairServicePay below is a separate path.
        return HOST_SERVICE_API_PROP + "repair/repairServiceQRPay";
    }

    public static String getQuaryRepairServicePayUrl() {
        return HOST_SERVICE_API_PROP + "repair/queryRepairServicePay";
    }

    // complaints, praise, public affairs
    public static String getAllComplainURL() {
        // The complain/ and praise/ groups mirror each other path for path: query all, query mine,
        // mark read, assign and reply.
        return HOST_SERVICE_API_PROP + "complain/queryAllComplain";
    }

    public static String getComplaintMeUrl() {
        return HOST_SERVICE_API_PROP + "complain/queryComplaintMe";
    }

    public static String getMarkComplaintMeReadUrl() {
        // The path is markComplaintRead; the word Me in the getter name is not part of it.
        return HOST_SERVICE_API_PROP + "complain/markComplaintRead";
    }

    public static String getComplaintAssignUrl() {
        return HOST_SERVICE_API_PROP + "complain/assignComplaint";
    }

    public static String getUserComplaintReplyUrl() {
        return HOST_SERVICE_API_PROP + "complain/replyComplaint";
    }

    public static String getAllPriseURL() {
        return HOST_SERVICE_API_PROP + "praise/queryAllPraise";
    }

    public static String getPriseMeUrl() {
        return HOST_SERVICE_API_PROP + "praise/queryPraiseMe";
    }

    public static String getMarkPriseMeReadUrl() {
        // The path is markPraiseRead; as with the complaint getter, the Me in the name is not in
        // the path.
        return HOST_SERVICE_API_PROP + "praise/markPraiseRead";
    }

    public static String getPriseAssignUrl() {
        return HOST_SERVICE_API_PROP + "praise/assignPraise";
    }

    public static String getUserPriseReplyUrl() {
        return HOST_SERVICE_API_PROP + "praise/replyPraise";
    }

    public static String getPublicReportListUrl() {
        // The publicAffair/ group runs from here to getPublicAffairReplyUrl, apart from the
        // schedule/queryPublicAffair path above.
        return HOST_SERVICE_API_PROP + "publicAffair/queryPublicReportList";
    }

    public static String getPublicAffairTypeUrl() {
        return HOST_SERVICE_API_PROP + "publicAffair/queryPublicAffairType";
    }

    public static String getPublicAffairAssignUrl() {
        return HOST_SERVICE_API_PROP + "publicAffair/assignPublicAffair";
    }

    public static String getPublicAffairReplyUrl() {
        return HOST_SERVICE_API_PROP + "publicAffair/replyPublicAffair";
    }

    // patrols
    public static String getSecurityPatrolStartUrl() {
        // The securityPatrol/ group runs from here to getSecurityPatrolAddItemUrl.
        return HOST_SERVICE_API_PROP + "securityPatrol/startPatrol";
    }

    public static String getSecurityPatrolEndUrl() {
        return HOST_SERVICE_API_PROP + "securityPatrol/endPatrol";
    }

    public static String getSecurityPatrolPreviousStatusUrl() {
        // The only securityPatrol/ path for a previous status.
        return HOST_SERVICE_API_PROP + "securityPatrol/queryPreviousStatus";
    }

    public static String getSecurityPatrolListUrl() {
        return HOST_SERVICE_API_PROP + "securityPatrol/queryPatrolList";
    }

    public static String getSecurityPatrolHistoryUrl() {
        return HOST_SERVICE_API_PROP + "securityPatrol/queryHistory";
    }

    public static String getSecurityPatrolAddItemUrl() {
        // securityPatrol/addItem and planPatrol/addItem below share an action name but are
        // different areas and so different endpoints.
        return HOST_SERVICE_API_PROP + "securityPatrol/addItem";
    }

    public static String getPlanPatrolPlanListUrl() {
        return HOST_SERVICE_API_PROP + "planPatrol/queryPlanList";
    }

    public static String getPlanPatrolTaskListUrl() {
        return HOST_SERVICE_API_PROP + "planPatrol/queryTaskList";
    }

    public static String getPlanPatrolTaskItemListUrl() {
        return HOST_SERVICE_API_PROP + "planPatrol/queryTaskItemList";
    }

    public static String getPlanPatrolTaskStartUrl() {
        return HOST_SERVICE_API_PROP + "planPatrol/startTask";
    }

    public static String getPlanPatrolEndUrl() {
        // Under planPatrol/, the start path is startTask but the end path is endPatrol, so the two
        // do not mirror each other.
        return HOST_SERVICE_API_PROP + "planPatrol/endPatrol";
    }

    public static String getPlanPatrolAddItemUrl() {
        return HOST_SERVICE_API_PROP + "planPatrol/addItem";
    }

    // meter reading
    public static String getMesterReadPlanListUrl() {
        return HOST_SERVICE_API_PROP + "meterReading/queryPlanList";
    }

    public static String getMesterReadTaskListUrl() {
        // Maps to queryManagerTaskList, while getMaterReadingTaskListUrl below maps to
        // queryTaskList; the two getters differ by more than spelling.
        return HOST_SERVICE_API_PROP + "meterReading/queryManagerTaskList";
    }

    public static String getMaterReadingTaskListUrl() {
        return HOST_SERVICE_API_PROP + "meterReading/queryTaskList";
    }

    public static String getMaterReadingTaskDetailListUrl() {
        return HOST_SERVICE_API_PROP + "meterReading/queryTaskDetailList";
    }

    public static String getMeterReadingBuilding_UnitListUrl() {
        // Despite the underscore in the getter name, the path is queryBuildingUnitList.
        return HOST_SERVICE_API_PROP + "meterReading/queryBuildingUnitList";
    }

    public static String getMeterReadingBuildingLayerListUrl() {
        return HOST_SERVICE_API_PROP + "meterReading/queryBuildingLayerList";
    }

    public static String getMaterReadingSubmitDataUrl() {
        // The only meterReading/ path named as a submission; every other path in that group is a
        // query.
        return HOST_SERVICE_API_PROP + "meterReading/submitData";
    }

    // cars and garages
    public static String getCarCheckInURL() {
        return HOST_SERVICE_API_PROP + "car/carCheckIn";
    }

    public static String getCarOnceEnteredURL() {
        return HOST_SERVICE_API_PROP + "car/queryCarOnceEntered";
    }

    public static String getCarSearchURL() {
        return HOST_SERVICE_API_PROP + "car/searchCar";
    }

    public static String getCarPayAllMsgURL() {
        return HOST_SERVICE_API_PROP + "car/queryCarPayAllMsg";
    }

    public static String getCarCheckOutCreateOrderURL() {
        return HOST_SERVICE_API_PROP + "car/checkOutCreateOrder";
    }

    public static String getCarCheckOutCreateQRcodeURL() {
        // Four car/ paths carry the check-out: checkOutCreateOrder, checkOutCreateQRCode,
        // queryIsPayed and carCheckOut.
        return HOST_SERVICE_API_PROP + "car/checkOutCreateQRCode";
    }

    public static String getIsPayedURL() {
        // Under car/, although the getter name has no Car in it.
        return HOST_SERVICE_API_PROP + "car/queryIsPayed";
    }

    public static String getCarCheckOutURL() {
        return HOST_SERVICE_API_PROP + "car/carCheckOut";
    }

    public static String getGarageListUrl() {
        // The only path under garage/.
        return HOST_SERVICE_API_PROP + "garage/queryGarageList";
    }

    public static String getMaterialCarListURL() {
        return HOST_SERVICE_API_PROP + "materialCar/queryMaterialCarList";
    }

    public static String getMaterialCarSearchURL() {
        // Both materialCar/ paths are separate from the material/ goods paths below.
        return HOST_SERVICE_API_PROP + "materialCar/searchMaterialCar";
    }

    // goods out of the community
    public static String getMaterialDeleteGoodsURL() {
        // Under material/, not materialCar/ like the two getters above it.
        return HOST_SERVICE_API_PROP + "material/deleteGoods";
    }

    public static String getMaterialCheckOutNoteUrl() {
        return HOST_SERVICE_API_PROP + "material/queryCheckOutNote";
    }

    public static String getQueryGoodsOutRecordByCodeUrl() {
        return HOST_SERVICE_API_PROP + "material/queryGoodsOutRecordByCode";
    }

    public static String getQueryGoodsOutRecordByIdUrl() {
        // The goods-out record can be queried by code or by id, each through its own path.
        return HOST_SERVICE_API_PROP + "material/queryGoodsOutRecordById";
    }

    public static String getUpdateGoodsOutRecordStatusUrl() {
        // The only material/ path that updates a status.
        return HOST_SERVICE_API_PROP + "material/updateGoodsOutRecordStatus";
    }

    // visitors, doors, express parcels
    public static String getVisitCheckInTypeUrl() {
        return HOST_SERVICE_API_PROP + "visit/queryCheckInType";
    }

    public static String getVisitCheckInUrl() {
        return HOST_SERVICE_API_PROP + "visit/checkIn";
    }

    public static String getVisitCheckinVerifyUrl() {
        // The visit/ group runs from here to getVisitCheckInHistoryUrl; verifyCheckIn is separate
        // from checkIn above.
        return HOST_SERVICE_API_PROP + "visit/verifyCheckIn";
    }

    public static String getVisitCheckInScannerResultUrl() {
        return HOST_SERVICE_API_PROP + "visit/queryCheckInScannerResult";
    }

    public static String getVisitCheckInHistoryUrl() {
        return HOST_SERVICE_API_PROP + "visit/queryCheckInHistory";
    }

    public static String getDoorControlMessageVerifyUrl() {
        return HOST_SERVICE_API_PROP + "doorControl/verifyMessage";
    }

    public static String getDoorControlScannerResultUrl() {
        // Both doorControl/ paths are separate from the visit/ scanner path above.
        return HOST_SERVICE_API_PROP + "doorControl/queryScannerResult";
    }

    public static String getExpressListUrl() {
        return HOST_SERVICE_API_PROP + "express/queryExpressList";
    }

    public static String getExpressAddNewUrl() {
        // The express/ group covers list, add, query by id and output.
        return HOST_SERVICE_API_PROP + "express/addExpress";
    }

    public static String getQueryExpressByIdUrl() {
        return HOST_SERVICE_API_PROP + "express/queryExpressById";
    }

    public static String getOutputExpressUrl() {
        return HOST_SERVICE_API_PROP + "express/outputExpress";
    }

    // advance sales and pre-orders
    public static String getQueryGoodsPushUrl() {
        return HOST_SERVICE_API_PROP + "advanceSale/queryGoodsPush";
    }

    public static String getQueryHadGoodsPushUrl() {
        // queryGoodsPush and queryHadGoodsPush are separate paths under advanceSale/.
        return HOST_SERVICE_API_PROP + "advanceSale/queryHadGoodsPush";
    }

    public static String getAgreeSaleUrl() {
        return HOST_SERVICE_API_PROP + "advanceSale/agreeSale";
    }

    public static String getRefuseSaleUrl() {
        // agreeSale and refuseSale are a pair under advanceSale/.
        return HOST_SERVICE_API_PROP + "advanceSale/refuseSale";
    }

    public static String getQueryOrdersUrl() {
        return HOST_SERVICE_API_PROP + "advanceSale/queryOrders";
    }

    public static String getPreorderListUrl() {
        // Under preorder/, not advanceSale/.
        return HOST_SERVICE_API_PROP + "preorder/queryPreorderList";
    }

    // votes
    public static String getVoteListURL() {
        return HOST_SERVICE_API_PROP + "vote/queryVoteList";
    }

    public static String getVoteDetailMsgURL() {
        // Both vote/ paths are queries.
        return HOST_SERVICE_API_PROP + "vote/queryVoteDetailMsg";
    }

    // returning residents, temperatures, health codes
    public static String getReturnPeopleUrl() {
        return HOST_SERVICE_API_PROP + "returnPeople/queryReturnPeople";
    }

    public static String getReturnPeopleRegisterUrl() {
        return HOST_SERVICE_API_PROP + "returnPeople/registerReturnPeople";
    }

    public static String getReturnPeopleUpdateUrl() {
        // registerReturnPeople and updateReturnPeople are separate endpoints.
        return HOST_SERVICE_API_PROP + "returnPeople/updateReturnPeople";
    }

    public static String getDeleteReturnPeopleUrl() {
        return HOST_SERVICE_API_PROP + "returnPeople/deleteReturnPeople";
    }

    public static String queryReturnPeopleExport() {
        // Despite the query prefix in the name, the path is an export, exportReturnPeople, and the
        // getter lacks the get prefix.
        return HOST_SERVICE_API_PROP + "returnPeople/exportReturnPeople";
    }

    public static String getTempMeasureFaceToFaceUrl() {
        return HOST_SERVICE_API_PROP + "temperature/queryFaceToFace";
    }

    public static String getTempMeasureFaceToFaceDetailUrl() {
        return HOST_SERVICE_API_PROP + "temperature/queryFaceToFaceDetail";
    }

    public static String getPeopleTempReportUrl() {
        return HOST_SERVICE_API_PROP + "temperature/reportPeopleTemp";
    }

    public static String getAddTemperatureUrl() {
        return HOST_SERVICE_API_PROP + "temperature/addTemperature";
    }

    public static String getOneselfAddTemperatureUrl() {
        // addTemperature and addOneselfTemperature are separate endpoints under temperature/.
        return HOST_SERVICE_API_PROP + "temperature/addOneselfTemperature";
    }

    public static String getQueryTemperatureTodayUrl() {
        return HOST_SERVICE_API_PROP + "temperature/queryTemperatureToday";
    }

    public static String getQueryTemperatureDeatilUrl() {
        // The path spells queryTemperatureDetail, whatever the getter's name.
        return HOST_SERVICE_API_PROP + "temperature/queryTemperatureDetail";
    }

    public static String getQueryHealthCodeUrl() {
        return HOST_SERVICE_API_PROP + "healthCode/queryHealthCode";
    }

    public static String getUploadHealthCodeUrl() {
        return HOST_SERVICE_API_PROP + "healthCode/uploadHealthCode";
    }

    public static String queryHealthCodeExportUrl() {
        // As with the return-people export, the name starts with query but the path is
        // exportHealthCode.
        return HOST_SERVICE_API_PROP + "healthCode/exportHealthCode";
    }

    // H5 pages, on the H5 base of APIACCOUNT
    public static String getUserAgreementUrl() {
        // Returned as APIACCOUNT gives it, without the legacy base, so these pages follow whatever
        // server APIACCOUNT is set to.
        return APIACCOUNT.getGetUserAgreementUrl();
    }

    public static String getUserPrivacyUrl() {
        return APIACCOUNT.getGetUserPrivacyUrl();
    }

    public static String getAlwaysMeetQuestions() {
        // Calls APIACCOUNT's getGetUserProblemUrl. It is the only H5 getter here whose name
        // differs from the APIACCOUNT method it calls.
        return APIACCOUNT.getGetUserProblemUrl();
    }
}
