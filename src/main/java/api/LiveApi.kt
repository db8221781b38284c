package api

/**
 * Live calls (ApiClient.getLiveService); no caller asks it for an endpoint yet.
 */
interface LiveApi
