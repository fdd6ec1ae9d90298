package com.brivarex.doctor.service.mvp.ui.home

/**
 * Filter of the home's order tabs: inquiry type (0 all, 1 图文, 2 视频) and sort (OrderConstant index).
 */
class FilterTypeMsg(var inquiryType: Int, var sort: Int)
