/*
 * Holds integer response codes as compile-time constants. The private constructor blocks outside
 * instantiation, so the instance field holds the only object.
 */
package cn.daltefen.ipshanghai.network;

import nullability.NonNull;

public final class ResponseCode {
    public static final int CODE_1 = 1;
    public static final int CODE_200 = 200;
    public static final int CODE_10 = 10;
    public static final int CODE_10000 = 10000;
    public static final int CODE_10312 = 10312;

    public static final int CODE_10308 = 10308;

    public static final int CODE_10318 = 10318;

    @NonNull
    public static final ResponseCode instance = new ResponseCode();

    private ResponseCode() {

    }
}
