package cn.bratetia.android.net.request

/** The request body builder (request.RequestParams) under this package name. */
class RequestParams private constructor() {
    class Builder : request.RequestParams.Builder()
}
