package com.fentaro.common.http

/**
 * httpClient 类别
 */
enum class HttpType {
    /**
     * Request method per Http, which defaults to GET.
     */
    POST, GET, PUT, DELETE,
}
