/*
 * Builds the address-book tab: five rows each open a related screen, and the party-organisation
 * row opens a web page whose URL carries the current account's details. initData hides the
 * header's back and more controls, sets the title and precinct name, and shows the grid
 * address-book row only for the org types "hamlet" and "neighborhood". Clicks are routed by view
 * id through onClick.
 */
package com.elrebex.house.ui.fragment.home

import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.elrebex.house.BaseFragment
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.activity.CommunityGridMemberActivity
import com.elrebex.house.ui.activity.GroupChatListActivity
import com.elrebex.house.ui.activity.OrganizationalStructureActivity
import com.elrebex.house.ui.activity.PartyDevelopmentActivity
import com.elrebex.house.ui.activity.ResidentMailListSelectVillageActivity

class HomeThirdFragment : BaseFragment() {

    override fun getContentView(): Int {
        return R.layout.fragment_home_third_layout
    }

    override fun initListener() {
        addClick(this, requireView().findViewById(R.id.rl_organization_structure),
                requireView().findViewById(R.id.rl_resident_address_book),
                requireView().findViewById(R.id.rl_grid_address_book),
                requireView().findViewById(R.id.rl_group_chat),
                requireView().findViewById(R.id.rl_party_organization)
                )
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.rl_party_organization -> {
                // Passes an empty title together with the URL built by partyOrganizationUrl.
                PartyDevelopmentActivity.loadCommonWebview(activity, "", partyOrganizationUrl())
            }
            R.id.rl_group_chat -> {
                startAct(GroupChatListActivity::class.java)
            }
            R.id.rl_organization_structure -> {
                startAct(OrganizationalStructureActivity::class.java)
            }
            R.id.rl_resident_address_book -> {
                startAct(ResidentMailListSelectVillageActivity::class.java)
            }
            R.id.rl_grid_address_book -> {
                startAct(CommunityGridMemberActivity::class.java)
            }

        }
    }

    override fun onLazyLoad() {
    }

    override fun initData() {
        requireView().findViewById<RelativeLayout>(R.id.rl_back).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btn_more).visibility = View.GONE
        // Replaces the header's title text with a fixed tab label.
        requireView().findViewById<TextView>(R.id.text_title).text = "通讯录"
        requireView().findViewById<TextView>(R.id.tv_precint_name).text = AccountManager.getCurrentPrecinctName()
        // equals is called on a nullable String, so a null or any other org type takes the else
        // branch and hides the row rather than throwing.
        if (AccountManager.getCurrentOrgType().equals("hamlet") || AccountManager.getCurrentOrgType().equals("neighborhood")) {
            requireView().findViewById<RelativeLayout>(R.id.rl_grid_address_book)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl_grid_address_book)?.visibility = View.GONE
        }
    }

    /**
     * The URL appends userId, userName, phoneNum, token, villageDeptId and orgId as query
     * parameters; only userName, phoneNum and token go through Uri.encode, so a name such as "A B"
     * is sent as "A%20B", while the id values are inserted as they are.
     */
    companion object {
        /** The party organisation page of the signed-in staff, opened from here and from the workbench menu. */
        fun partyOrganizationUrl() =
                APIACCOUNT.getPartyOrganizationUrl+"?userId=" + AccountManager.getAccountUserInfo_orgUserId() + "&userName=" + Uri.encode(AccountManager.getEmployeeVoBean_employeeName()) + "&phoneNum=" +
                                Uri.encode(AccountManager.getAccountUserInfo_loginName()) + "&" + "token=" + Uri.encode(AccountManager.accountUserInfo_token) + "&villageDeptId=" + AccountManager.getCurrentPrecinctId() + "&orgId=" + AccountManager.getCurrentOrgId()
    }
}
