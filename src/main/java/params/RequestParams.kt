package params

/** The request body builder (request.RequestParams) under this package name. */
class RequestParams private constructor() {
    class Builder : request.RequestParams.Builder()
}

/** The request body builder (request.RequestParams) under the name some callers use. */
class ParamsBody private constructor() {
    class Builder : request.RequestParams.Builder()
}
