/*
 * Builds every network address the app uses as a fixed string, held in the companion object so
 * callers read them without an instance. Control runs one way: host() rewrites each of the two
 * base addresses once, and every endpoint is then a base with a path appended. The API base ends
 * with a slash and its paths do not start with one, while the H5 base ends without a slash and its
 * paths start with one, so each join yields exactly one separator. All values are computed
 * together when the companion is first initialized, so the server override must be set before any
 * of them is read.
 */
package com.elrebex.house.network

class APIACCOUNT {
        /**
         * Companion properties are initialized top to bottom, in one pass, on first access. The
         * two bases must therefore stay declared above every endpoint that appends to them, or
         * those endpoints would be built from a base that is not yet set. Because each value is
         * stored once, changing elrebex.server after that first access does not alter any address
         * already built.
         */
        companion object {
            /**
             * The server the app talks to: when the system property elrebex.server is set (for example
             * "http://127.0.0.1:8099"), it takes the place of the scheme and host https://www.service-host.example
             * in [url]; otherwise [url] is returned as written. Read when the URL is built.
             */
            @JvmStatic fun host(url: String): String {
                // System.getProperty returns null when the property is unset. The check two lines
                // below treats null and an empty value alike, so either one leaves the address
                // unchanged.
                val server = System.getProperty("elrebex.server")
                val written = "https://www.service-host.example"
                return if (server.isNullOrEmpty() || !url.startsWith(written)) url else server.trimEnd('/') + url.substring(written.length)
            }
            //host
            val HOST_SERVICE_API_APP_PROP = host("https://www.service-host.example/api-app-prop/")
            val API_APP_PROP_H5 = host("https://www.service-host.example/mainH5")

            //OSS获取 BucketName
            @JvmStatic val bucketName = HOST_SERVICE_API_APP_PROP + "oss/getBucketName"
            //oss获取 info
            @JvmStatic val ossInfo = HOST_SERVICE_API_APP_PROP + "oss/getInfo"
            //快速通道登录
            @JvmStatic val fastPhoneNumLoginUrl = HOST_SERVICE_API_APP_PROP + "orgLogin/phoneLogin"
            //密码通道登录
            @JvmStatic val passwordLoginUrl = HOST_SERVICE_API_APP_PROP + "orgLogin/passwordLogin"
            //注册页面请求 验证码
            @JvmStatic val registGetCodeUrl = HOST_SERVICE_API_APP_PROP + "sendCheck/sendRegisterCheckCode"
            //重置密码获取验证码
            @JvmStatic val resetPasswordGetCodeUrl = HOST_SERVICE_API_APP_PROP + "sendCheck/sendUpdatePasswordCheckCode"
            //通过短信验证码登陆
            @JvmStatic val registByCodeUrl = HOST_SERVICE_API_APP_PROP + "orgLogin/checkCodeLogin"
            //重置密码通过短信验证码
            @JvmStatic val resetPasswordByCodeUrl = HOST_SERVICE_API_APP_PROP + "orgUser/updatePassword"
            //注册账号 设置密码的url
            @JvmStatic val registSetPasswordUrl = HOST_SERVICE_API_APP_PROP + "orgUser/initPassword"
            //注册 加入单位机构 提交审核
            @JvmStatic val registOrgUrl = HOST_SERVICE_API_APP_PROP + "organization/addOrganization"
            //单位机构类型 获取
            @JvmStatic val queryOrgTypeUrl = HOST_SERVICE_API_APP_PROP + "organization/queryOrgTypeAll"
            //搜索单位机构
            @JvmStatic val queryOrgUrl = HOST_SERVICE_API_APP_PROP + "organization/queryOrgNameOrShortName"
            //搜索小区
            @JvmStatic val queryVillageUrl = HOST_SERVICE_API_APP_PROP + "village/queryVillageByNameOrCoordinates"
            // 员工加入审核
            @JvmStatic val addEmployeeAuditUrl = HOST_SERVICE_API_APP_PROP + "employeeAudit/addEmployeeAudit"
            //添加楼栋信息
            @JvmStatic val addSingleBuildingUrl = HOST_SERVICE_API_APP_PROP + "building/addBuilding"
            // 获取所有楼栋信息
            @JvmStatic val queryBuildingByVillageIdUrl = HOST_SERVICE_API_APP_PROP + "building/queryBuildingByVillageId"
            //获取任务楼栋列表
            @JvmStatic val queryBuildingList = HOST_SERVICE_API_APP_PROP + "building/queryBuildingList"
            // 获取指定楼栋下得单元号列表
            @JvmStatic val queryUnitNoUrl = HOST_SERVICE_API_APP_PROP + "house/queryUnitNo"
            // 根据楼栋id和单元号 获取指定单元得房屋列表
            @JvmStatic val queryHouseListForPropUrl = HOST_SERVICE_API_APP_PROP + "house/queryHouseListForProp"
            // 获取指定房屋下得住户列表
            @JvmStatic val queryInhabitantListByHouseIdUrl = HOST_SERVICE_API_APP_PROP + "inhabitant/queryInhabitantListByHouseId"
            //批量添加楼栋信息
            @JvmStatic val addBuildingBatchUrl = HOST_SERVICE_API_APP_PROP + "building/addBuildingBatch"
            //获取用户自己所在的单位机构
            @JvmStatic val queryOrgListByOrgUserIdUrl = HOST_SERVICE_API_APP_PROP + "organization/queryOrgListByOrgUserId"
            //查询当前的登陆用户是否审核通过
            @JvmStatic val queryStaffCheckStatusUrl = HOST_SERVICE_API_APP_PROP + "employeeAudit/queryEmployeeAuditByConditions"
            //根据单位机构id 获取网格片区
            @JvmStatic val queryPrecinctListByOrgIdUrl = HOST_SERVICE_API_APP_PROP + "precinct/queryPrecinctListByOrgId"
            //根据网格id查找网格详情
            @JvmStatic val queryPrecinctByprecinctId = HOST_SERVICE_API_APP_PROP + "precinct/queryPrecinctByprecinctId"
            //修改网格信息
            @JvmStatic val editorPrecinctUrl = HOST_SERVICE_API_APP_PROP + "precinct/editorPrecinct"
            //修改网格关联楼栋
            @JvmStatic val addPrecinctBuildingUrl = HOST_SERVICE_API_APP_PROP + "precinctBuilding/addPrecinctBuilding"
            //获取用户协议
            @JvmStatic val getUserAgreementUrl = API_APP_PROP_H5 + "/staticHtml/user.html"
            //获取隐私政策
            @JvmStatic val getUserPrivacyUrl = API_APP_PROP_H5 + "/staticHtml/conceal.html"
            //获取使用常见问题
            @JvmStatic val getUserProblemUrl = API_APP_PROP_H5 + "/staticHtml/problem.html"
            //获取关于我们信息
            @JvmStatic val getAboutUsUrl = API_APP_PROP_H5+ "/staticHtml/about.html"
            //网格人员责任清单
            @JvmStatic val getGridsDutyUrl = API_APP_PROP_H5 + "/gridsDuty/index"
            //教学点
            @JvmStatic val getPartyOrganizationUrl = API_APP_PROP_H5 + "/partyOrganization/index"
            //党员示范岗
            @JvmStatic val getPartyBuildingStudyUrl = API_APP_PROP_H5 + "/partyBuildingStudy/index"
            //居民信息详情
            @JvmStatic val getInhabitInfoDetailUrl = API_APP_PROP_H5 + "/inhabitInfoDetail/index"
            //审核列表 查询待审核 or 已审核过的 数据
            @JvmStatic val queryEmployeeAuditListUrl = HOST_SERVICE_API_APP_PROP + "employeeAudit/queryEmployeeAuditList"
            //获取待分配员工列表 queryStayAllocateEmployeeListByOrgId
            @JvmStatic val queryStayAllocateEmployeeListByOrgIdUrl = HOST_SERVICE_API_APP_PROP + "employee/queryStayAllocateEmployeeListByOrgId"
            //用户单个审核通过
            @JvmStatic val employeeAuditCheckApprovedUrl = HOST_SERVICE_API_APP_PROP + "employeeAudit/employeeAuditCheckApproved"
            //用户单个审核驳回
            @JvmStatic val employeeAuditCheckRejectUrl = HOST_SERVICE_API_APP_PROP + "employeeAudit/employeeAuditCheckReject"
            //根据部门id获取角色列表
            @JvmStatic val queryRoleByDeptIdUrl = HOST_SERVICE_API_APP_PROP + "role/queryRoleByDeptId"
            //根据片区id 获取部门数据
            @JvmStatic val queryDeptListByPrecinctIdUrl = HOST_SERVICE_API_APP_PROP + "dept/queryDeptListByPrecinctId"
            //获取审核列表中 待分配 和 已驳回数量
            @JvmStatic val queryStayAllocateEmployeeAuditCountUrl = HOST_SERVICE_API_APP_PROP + "employee/queryStayAllocateEmployeeAuditCount"
            //分配角色
            @JvmStatic val addEmployeeRoleUrl = HOST_SERVICE_API_APP_PROP + "role/addEmployeeRole"
            //根据id或者手机号或者姓名模糊查询员工信息
            @JvmStatic val queryEmployeeInfoByParams = HOST_SERVICE_API_APP_PROP + "employee/queryEmployeeInfoByParams"
            //根据新闻id 获取新闻详情信息
            @JvmStatic val getCommunityHeadlineByIdUrl = HOST_SERVICE_API_APP_PROP + "communityHeadline/getCommunityHeadlineById"
            //根据类型获取广告信息
            @JvmStatic val getQueryAdvertisingListUrl = HOST_SERVICE_API_APP_PROP + "advertising/advertising/appQueryAdvertisingList"
            //获取政策法规
            @JvmStatic val getQueryCommunityHeadlineListForPropUrl = HOST_SERVICE_API_APP_PROP + "communityHeadline/queryCommunityHeadlineListForProp"
            //获取政策法规详情
            @JvmStatic val getCommunityHeadlineById = HOST_SERVICE_API_APP_PROP + "communityHeadline/getCommunityHeadlineById"
            //获取人员列表
            @JvmStatic val getQueryEmployeeListUrl = HOST_SERVICE_API_APP_PROP + "employee/queryEmployeeList"
            //获取管理员信息
            @JvmStatic val queryAdminEmployee = HOST_SERVICE_API_APP_PROP + "employee/queryAdminEmployee"
            //关注人员列表接口
            @JvmStatic val getQueryFocusInhabitantListUrl = HOST_SERVICE_API_APP_PROP + "inhabitnatLabel/queryFocusInhabitantList"
            //获取关注人员标签列表
            @JvmStatic val getQueryInhabitantLabelByOrgIdUrl = HOST_SERVICE_API_APP_PROP + "inhabitnatLabel/queryInhabitantLabelByOrgId"
            //获取小区列表
            @JvmStatic val getQueryPrecinctVillageInfoForPropUrl = HOST_SERVICE_API_APP_PROP + "village/queryPrecinctVillageInfoForProp"
            //获取关注人员详情
            @JvmStatic val queryinhabitantDetailUrl = HOST_SERVICE_API_APP_PROP + "inhabitant/queryinhabitantDetail"
            //邀请住户 加入
            @JvmStatic val inviteInhabitantForOneUrl = HOST_SERVICE_API_APP_PROP + "inhabitant/inviteInhabitantForOne"
            //查询网格的部门信息
            @JvmStatic val queryGridDeptAndUserUrl = HOST_SERVICE_API_APP_PROP + "grid/queryGridDeptAndUser"
            //修改用户信息
            @JvmStatic val updateOrgUserById = HOST_SERVICE_API_APP_PROP + "orgUser/updateOrgUserById"
            //根据片区id获取群组人员列表
            @JvmStatic val staffGroupMembersList= HOST_SERVICE_API_APP_PROP + "im/queryImGroupUser"
            //片区群组信息列表
            @JvmStatic val queryImGroup= HOST_SERVICE_API_APP_PROP +"im/queryImGroup"
            //活动列表
            @JvmStatic val queryCommunityActivityListByParams= HOST_SERVICE_API_APP_PROP +"communityActivity/queryCommunityActivityListByParams"
            // 获取活动详情
            @JvmStatic val queryCommunityActivityInfoById= HOST_SERVICE_API_APP_PROP +"communityActivity/queryCommunityActivityInfoById"
            // 获取报名住户列表
            @JvmStatic val queryActivityInhabitantListByParams= HOST_SERVICE_API_APP_PROP +"communityActivity/queryActivityInhabitantListByParams"
            //住户活动签到
            @JvmStatic val signInActivity=HOST_SERVICE_API_APP_PROP +"communityActivity/signInActivity"
            //查询问卷列表
            @JvmStatic val queryVoteList=HOST_SERVICE_API_APP_PROP +"vote/queryVoteList"
            //查询问卷内容详情
            @JvmStatic val queryVoteDetail=HOST_SERVICE_API_APP_PROP +"vote/queryVoteDetail"
            //问卷投票
            @JvmStatic val publishVote=HOST_SERVICE_API_APP_PROP +"vote/publishVote"
            //查询消息通知
            @JvmStatic val queryPartisanArticle=HOST_SERVICE_API_APP_PROP +"partisanArticle/queryPartisanArticle"
            //查询消息通知详情
            @JvmStatic val queryPartisanArticleDetail=HOST_SERVICE_API_APP_PROP +"partisanArticle/queryPartisanArticleDetail"
            //查询居民建议
            @JvmStatic val queryCommunityProposalListByParams=HOST_SERVICE_API_APP_PROP +"communityProposal/queryCommunityProposalListByParams"
            //查询居民建议详情
            @JvmStatic val queryCommunityProposalDetailById=HOST_SERVICE_API_APP_PROP +"communityProposal/queryCommunityProposalDetailById"
            @JvmStatic val passOnCommunityProposal=HOST_SERVICE_API_APP_PROP +"communityProposal/passOnCommunityProposal"
            /**
             * Shares the communityProposal path segment with the proposal endpoints around it and
             * differs only in its last segment. Like every value in this companion it is an
             * ordinary string fixed at initialization, so any query parameters or request bodies
             * are added by the caller, not here.
             */
            @JvmStatic val queryProposalPrecinctList=HOST_SERVICE_API_APP_PROP +"communityProposal/queryProposalPrecinctList"
            //回复住户建议
            @JvmStatic val replyCommunityProposal=HOST_SERVICE_API_APP_PROP +"communityProposal/replyCommunityProposal"

            //查询积分规定
            @JvmStatic val queryRewardPointRuleByPrecinctId=HOST_SERVICE_API_APP_PROP +"rewardPointRule/queryRewardPointRuleByPrecinctId"
            //发放积分
            @JvmStatic val giveOutPoint=HOST_SERVICE_API_APP_PROP +"rewardPoint/issueRewardPoint"
            //查询积分兑换商品列表
            @JvmStatic val writeOffGoodList=HOST_SERVICE_API_APP_PROP +"rewardPointGoods/queryUserCancelGoodsList"
            //确认兑换积分商品
            @JvmStatic val writeOff=HOST_SERVICE_API_APP_PROP +"rewardPointGoods/confirmExchangeRewardPointGoods"
            //查询住户是否在同一网格下
            @JvmStatic val checkInhabitantInPrecinct=HOST_SERVICE_API_APP_PROP +"rewardPoint/checkInhabitantInPrecinct"

        }
}
