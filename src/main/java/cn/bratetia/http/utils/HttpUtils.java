package cn.bratetia.http.utils;

import android.util.SparseArray;

import cn.bratetia.http.exception.HttpException;
import cn.bratetia.http.model.IResult;

/**
 * The user-facing messages of the transport error codes, and checks on results and errors.
 */
public final class HttpUtils {

    /** Message of each code that ErrorMapper or a subscriber gives (codes of HttpErrorCode). */
    public static final SparseArray<String> errorMessages = new SparseArray<>();

    static {
        errorMessages.put(4097, "数据解析错误");
        errorMessages.put(4098, "网络连接失败");
        errorMessages.put(4099, "证书验证失败");
        errorMessages.put(4101, "连接超时");
        errorMessages.put(4103, "数据类型错误");
        errorMessages.put(4105, "无法连接服务器");
        errorMessages.put(4106, "数据为空");
        errorMessages.put(4107, "网络不可用");
    }

    private HttpUtils() {
    }

    public static SparseArray<String> errorMessages() {
        return errorMessages;
    }

    public static boolean isHttpException(Throwable throwable) {
        return throwable instanceof HttpException;
    }

    public static boolean isSuccess(IResult<?> result) {
        return result != null && result.isOk();
    }
}
