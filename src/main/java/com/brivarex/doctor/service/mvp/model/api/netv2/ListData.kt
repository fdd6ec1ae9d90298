package com.brivarex.doctor.service.mvp.model.api.netv2

/**
 * One page of a list: the items of the page and the total count of the list.
 */
data class ListData<T>(val count: Int, val items: List<T>)
