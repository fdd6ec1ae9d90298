/*
 * Shows the finished orders as a paged list with pull-to-refresh and load-more, asking the
 * presenter for pages and receiving them through showMyOrderList and endLoadList. Sorting and
 * inquiry-type filtering live in mFilter, which event-bus messages change and every request reads.
 * Each resume posts the current filter and refreshes the list, and a tapped row opens the
 * consultation detail route with its id.
 */
package com.brivarex.doctor.service.mvp.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.di.component.AppComponent
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseFragment
import com.brivarex.doctor.service.app.utils.Bus
import com.brivarex.doctor.service.app.utils.RouterNav
import com.brivarex.doctor.service.di.component.DaggerFinishedOrderComponent
import com.brivarex.doctor.service.mvp.contract.FinishedOrderContract
import com.brivarex.doctor.service.mvp.model.api.constant.OrderConstant
import com.brivarex.doctor.service.mvp.model.api.entity.FinishedOrder
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import com.brivarex.doctor.service.mvp.presenter.FinishedOrderPresenter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.FinishedOrderAdapter
import com.brivarex.doctor.service.utils.RvUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class FinishedOrderFragment : YBaseFragment<FinishedOrderPresenter>(), FinishedOrderContract.View {

    private val mMyOrderList: ArrayList<FinishedOrder> = ArrayList()

    lateinit var mRefreshOrder: SmartRefreshLayout
    private lateinit var mRvMyOrder: RecyclerView
    private lateinit var mEmptyWrapper: View
    private var mMyOrderAdapter: FinishedOrderAdapter? = null

    /**
     * Mutated in place by updateFilterType; its sort and inquiryType go with every list request.
     */
    var mFilter: FilterTypeMsg = FilterTypeMsg(0, OrderConstant.DESC.index)

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFinishedOrderComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_finished_order, container, false)
        mRvMyOrder = view.findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView)
        mRefreshOrder = view.findViewById(com.brivarex.doctor.service.yibao.R.id.refreshLayout)
        mEmptyWrapper = view.findViewById(R.id.list_empty_wrapper)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        initList()
    }

    private fun initList() {
        mRvMyOrder.layoutManager = LinearLayoutManager(activity)
        mRvMyOrder.addItemDecoration(
            RvUtils.createItemDecoration(
                activity,
                8F,
                R.color.main_background
            )
        )
        // The adapter's own empty view stays off; mEmptyWrapper is shown or hidden by
        // showMyOrderList instead.
        mMyOrderAdapter = FinishedOrderAdapter(mMyOrderList).apply {
            isUseEmpty(false)
        }
        mRvMyOrder.adapter = mMyOrderAdapter

        mMyOrderAdapter!!.setOnItemClickListener { _, _, position ->
            val finishedOrder = mMyOrderAdapter!!.data[position]
            // Only a non-null row navigates, passing its id as consultId.
            finishedOrder?.let {
                val bundle = Bundle().apply {
                    putInt("consultId", it.id)
                }
                RouterNav.go(activity, "/app/ConsultDtlRpActivity", bundle)
            }

        }

        // Refresh calls loadData with true and load-more with false; the same flag decides in
        // endLoadList which indicator to stop and in showMyOrderList whether old rows are dropped.
        mRefreshOrder.setOnRefreshListener { loadData(true) }
        mRefreshOrder.setOnLoadMoreListener { loadData(false) }

        //首次加载请求数据
        loadData(true)
        // The loading view shown here is hidden again in endLoadList.
        showLoading()
    }

    private fun loadData(isRefresh: Boolean) {
        // No request goes out while the presenter is null.
        mPresenter?.loadOrderList(isRefresh, mFilter.sort, mFilter.inquiryType)
    }

    /**
     * Stops only the refresh or the load-more indicator, as the flag says, then hides the loading
     * view.
     */
    override fun endLoadList(pullToRefresh: Boolean) {
        if (pullToRefresh) {
            mRefreshOrder.finishRefresh()
        } else {
            mRefreshOrder.finishLoadMore()
        }

        mMyOrderAdapter!!.isUseEmpty(false)
        hideLoading()
    }

    override fun showMyOrderList(listData: ListData<FinishedOrder>, pullToRefresh: Boolean) {
        // An empty page ends load-more. An empty refresh drops the old rows, and the empty view
        // shows only while no row is left.
        if (listData.items.isEmpty()) {
            if (pullToRefresh) mMyOrderAdapter!!.setNewData(listData.items)
            mEmptyWrapper.visibility = if (mMyOrderAdapter!!.data.isEmpty()) View.VISIBLE else View.GONE
            mRefreshOrder.setEnableLoadMore(false)
        } else {
            mEmptyWrapper.visibility = View.GONE
            if (pullToRefresh) {
                // A refresh replaces the rows, so the old ones are cleared before the new page is
                // appended.
                mMyOrderAdapter!!.data.clear()
            }
            mMyOrderAdapter!!.addData(listData.items)

            // Load-more stays on while fewer rows are held than the server total; e.g. with count
            // 25, two pages of 10 give 20 rows and keep it on, and a third page reaching 25 turns
            // it off.
            mRefreshOrder.setEnableLoadMore(mMyOrderAdapter!!.data.size < listData.count)
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "filter_type_msg")
    fun updateFilterType(msg: FilterTypeMsg) {
        // A positive sort in the message toggles between ascending and descending rather than
        // setting its value; otherwise only the inquiry type is taken.
        if (msg.sort > 0) {
            if (mFilter.sort == OrderConstant.ASC.index) {
                mFilter.sort = OrderConstant.DESC.index
            } else {
                mFilter.sort = OrderConstant.ASC.index
            }

        } else {
            mFilter.inquiryType = msg.inquiryType
        }
        // When not resumed the change waits, since onResume refreshes with the stored filter
        // anyway.
        if (!isResumed) {
            return
        }
        mRefreshOrder.autoRefresh()
    }



    override fun onPause() {
        super.onPause()
        // Stops any refresh or load-more animation still running when the page is left.
        mRefreshOrder.finishRefresh()
        mRefreshOrder.finishLoadMore()
    }


    override fun onResume() {
        super.onResume()
        // Posts the current filter under its tag, then autoRefresh fires the refresh listener and
        // reloads the list with that filter.
        Bus.post(mFilter, "yb_home_change_filter")
        mRefreshOrder.autoRefresh()
    }


    companion object {
        fun newInstance(): FinishedOrderFragment {
            return FinishedOrderFragment()
        }
    }

}
