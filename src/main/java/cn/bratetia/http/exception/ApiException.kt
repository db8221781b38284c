package cn.bratetia.http.exception

/**
 * The failure an api call reports: HttpException, with its code and whether the api itself refused.
 */
typealias ApiException = HttpException
