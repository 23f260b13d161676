/*
 * Shows a service page with a grid of entries that open list screens, a row of event-type tabs and
 * a short list of the newest events for the selected tab. initData fetches the event types once
 * and renders them as radio tabs headed by a placeholder "latest" tab. Picking a tab stores its
 * code in mEventType and reloads the list. getEventList runs on each resume and each time the
 * fragment is unhidden, so the list refreshes when the user comes back. Grid-identity users see
 * only the entries whose view tag contains "grid", and MainActivity badge callbacks toggle the
 * message badge.
 */
package com.fentaro.jxb.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.fentaro.common.base.BaseFragment
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.log
import com.fentaro.common.utils.toHashMap
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.CommunityDemandListActivity
import com.fentaro.jxb.activity.DoubleScoreListActivity
import com.fentaro.jxb.activity.EventDetailActivity
import com.fentaro.jxb.activity.EventListActivity
import com.fentaro.jxb.activity.FirstSecretaryListActivity
import com.fentaro.jxb.activity.FlowMemberListActivity
import com.fentaro.jxb.activity.MainActivity
import com.fentaro.jxb.activity.MessageCenterActivity
import com.fentaro.jxb.activity.OnlineCheckInListActivity
import com.fentaro.jxb.activity.PartyAssessmentListActivity
import com.fentaro.jxb.activity.RedPartnerListActivity
import com.fentaro.jxb.activity.UserCenterActivity
import com.fentaro.jxb.activity.WishListActivity
import com.fentaro.jxb.adapter.EventSimpleAdapter
import com.fentaro.jxb.adapter.PartyAssessmentRankAdapter
import com.fentaro.jxb.databinding.FragmentBillBinding
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.entity.EventBean
import com.fentaro.jxb.entity.EventQueryBean
import com.fentaro.jxb.util.BaseApiHelper
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.util.CurrentUserHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.click
import pers.victor.ext.getCheckedIndex
import pers.victor.ext.inflate
import pers.victor.ext.setCheckedIndex
import pers.victor.ext.setPaddingTop
import pers.victor.ext.toast

class BillFragment : BaseFragment<FragmentBillBinding>(), MainActivity.OnBadgeChangeListener {
    /**
     * 诉求列表适配器
     */
    val mDemandAdapter: EventSimpleAdapter
    /**
     * The adapter is built at construction, so its click handler is in place before any data
     * arrives. A tap opens the event detail with the item's type and id under the bill page type.
     */
    init {
        mDemandAdapter = EventSimpleAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as EventBean
                EventDetailActivity.start(
                    requireContext(),
                    item.eventType,
                    item.id,
                    pageType = Constants.PAGE_TYPE_BILL
                )
            }
        }
    }
    /**
     * 党员考核适配器
     */
    private val mPartyAssessmentAdapter = PartyAssessmentRankAdapter()

    /**
     * The placeholder code stands for the "latest" tab. getEventList turns it into a null type, so
     * the query carries no type filter.
     */
    private var mEventType: String? = DictItemBean.PLACEHOLDER_CODE

    override fun initData() {
        super.initData()
        getEventTypeList()
        mBinding.groupGrid.visibility = if (Constants.IDENTITY_GRID == CurrentUserHelper.identityType) View.VISIBLE else View.GONE
    }

    override fun initWidgets() {
        // The layout must define at least one child in rgDemand, because get(0) throws on an empty
        // group. These children are later removed and replaced by renderDemandTab.
        mBinding.rgDemand.check(mBinding.rgDemand[0].id)
        mBinding.rvDemand.adapter = mDemandAdapter
        mBinding.rvDemand.layoutManager = LinearLayoutManager(context)

        mBinding.rgPartyAssessment.check(mBinding.rgPartyAssessment[0].id)
        mBinding.rvPartyAssessment.adapter = mPartyAssessmentAdapter
        mBinding.rvPartyAssessment.layoutManager = LinearLayoutManager(context)

        // The status-bar height is added as top padding so the content starts below the status
        // bar.
        mBinding.root.setPaddingTop(BarUtils.getStatusBarHeight())
        // Each entry is hidden first and then shown again only if its tag contains "grid". Entries
        // with no tag stay hidden.
        if (CurrentUserHelper.identityType == Constants.IDENTITY_GRID) {
            // 网格员只显示 tag 中带 grid 的入口
            mBinding.fblContainer.children.forEach { view ->
                view.visibility = View.GONE
                (view.tag as String?)?.let { tag ->
                    view.visibility = if (tag.contains("grid")) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Fragments switched with hide/show do not get onResume, so the list is refreshed here when
     * the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        log("BillFragment onHiddenChanged " + hidden)
        if (!hidden) {
            getEventList()
        }
    }

    override fun onResume() {
        super.onResume()
        getEventList()
        log("BillFragment onResume")
    }

    private fun getEventTypeList() {
        BaseApiHelper.getEventTypeList() {
            val list = it.toMutableList()
            // The placeholder tab goes in at index 0, so tab positions still line up with list
            // indexes in the checked-change listener.
            list.add(index = 0, element = DictItemBean("最新诉求", DictItemBean.PLACEHOLDER_CODE))
            renderDemandTab(list)
        }
    }


    private fun getEventList() {
        val queryBean = EventQueryBean()
        queryBean.multi = true
        queryBean.eventType = if(mEventType == DictItemBean.PLACEHOLDER_CODE) null else mEventType
        queryBean.pageType = Constants.PAGE_TYPE_BILL
        http {
            url = UrlManager.LIST_EVENT
            querys = queryBean.toHashMap().apply {
                // Page 1 with size 3 limits the result to the three newest records.
                put(Constants.QUERY_PAGE_NUMBER, 1)
                put(Constants.QUERY_PAGE_SIZE, 3)
            }
            success {
                // This closes the dialog shown by a tab change. Loads triggered by resume or
                // unhide show no dialog, but this line still calls dismiss.
                dismissLoadingDialog()

                // An anonymous TypeToken subclass keeps the generic EventBean argument for Gson,
                // which a plain class literal would lose.
                val type = object : TypeToken<BaseResponsePageEntity<EventBean>>() {}.type
                val pageEntity: BaseResponsePageEntity<EventBean> = Gson().fromJson(it, type)
                mDemandAdapter.setList(pageEntity.result.records)
            }
            fail {
                it.errorMessage.toast()
                dismissLoadingDialog()
            }
        }
    }

    override fun setListener() {
        // Every entry in the container is routed to onWidgetsClick. A child that matches no branch
        // there does nothing when tapped.
        mBinding.fblContainer.children.forEach {
            click(it)
        }
        mBinding.run {
            click(ivMessage, ivMine)
        }
    }

    override fun onWidgetsClick(v: View) {
        if (v == mBinding.ivMessage) {
            MessageCenterActivity.start(requireContext())
        } else if (v == mBinding.ivMine) {
            startActivity(Intent(activity, UserCenterActivity::class.java))
        } else if (v == mBinding.tvServiceEvent) {
            EventListActivity.start(requireContext()) {
                multi = true
                pageType = Constants.PAGE_TYPE_BILL
            }
        } else if (v == mBinding.tvServiceRedPartner) {
            startActivity(Intent(activity, RedPartnerListActivity::class.java))
        } else if (v == mBinding.tvServiceFlowMember) {
            startActivity(Intent(activity, FlowMemberListActivity::class.java))
        } else if (v == mBinding.tvServiceCommunityDemand) {
            startActivity(Intent(activity, CommunityDemandListActivity::class.java))
        } else if (v == mBinding.tvServiceFirstSecretary) {
            FirstSecretaryListActivity.start(requireContext())
        } else if (v == mBinding.tvServicePartyAssessment) {
            PartyAssessmentListActivity.start(requireContext())
        } else if (v == mBinding.tvServiceWish) {
            WishListActivity.start(requireContext())
        } else if (v == mBinding.tvServiceOnlineCheckIn) {
            startActivity(Intent(activity, OnlineCheckInListActivity::class.java))
        } else if (v == mBinding.tvServiceDoubleScore) {
            startActivity(Intent(activity, DoubleScoreListActivity::class.java))
        }
    }

    private fun renderDemandTab(list: List<DictItemBean>) {
        // The layout's initial tabs are cleared so that only the fetched types appear.
        mBinding.rgDemand.removeAllViews()
        list.forEach {
            mBinding.rgDemand.addView(
                getRbTabItem(
                    it.text ?: "",
                    mBinding.rgDemand
                )
            )
        }

        // The first tab is checked before the listener is attached, so this selection does not
        // start a second load. The first list comes from onResume.
        mBinding.rgDemand.setCheckedIndex(0)
        mBinding.rgDemand.setOnCheckedChangeListener { group, checkedId ->
            mEventType = list[group.getCheckedIndex()].value
            showLoadingDialog()
            getEventList()
        }

        // This handler is set again on each render and replaces the previous one.
        mBinding.tvDemandMore.click {
            EventListActivity.start(requireContext()) {
                multi = true
                pageType = Constants.PAGE_TYPE_BILL
            }
        }
    }

    private fun getRbTabItem(text: String, parent: ViewGroup): RadioButton {
        // The tab is inflated with attachToRoot false so that renderDemandTab controls when it is
        // added to the group.
        val view = inflate(R.layout.rb_tab, parent, false) as RadioButton
        view.text = text
        return view
    }

    override fun onBadgeChange(show: Boolean) {
        // The badge changes only while the message icon is visible. Otherwise it keeps its current
        // state.
        if(mBinding.ivMessage.visibility == View.VISIBLE) {
            mBinding.vBadge.visibility = if(show) View.VISIBLE else View.GONE
        }
    }
}
