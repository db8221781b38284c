package cn.bratetia.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import com.google.gson.JsonSyntaxException;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.bratetia.http.exception.HttpException;
import cn.bratetia.http.mapping.IdentityMapping;
import cn.bratetia.http.model.IResult;
import cn.bratetia.http.subscriber.ObserverSubscriber;
import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** How failed API results and transport errors reach a request's error handler. */
@RunWith(RobolectricTestRunner.class)
public class HttpErrorRulesTest {

    @Test
    public void mapperTurnsFailedResultIntoApiErrorWithItsCode() throws Exception {
        try {
            new IdentityMapping<String>().apply(result(false, 1002, "登录已过期"));
            fail("a failed result must throw");
        } catch (HttpException e) {
            assertEquals(1002, e.getCode());
            assertEquals("登录已过期", e.getMessage());
            assertTrue(e.isApi());
        }
    }

    @Test
    public void subscriberMapsTransportErrorsToTheirCodes() {
        assertEquals(4101, errorCodeFor(new SocketTimeoutException()));
        assertEquals(4097, errorCodeFor(new JsonSyntaxException("bad json")));
        assertEquals(4098, errorCodeFor(new retrofit2.HttpException(
                Response.error(500, ResponseBody.create(null, "")))));
        assertEquals(4096, errorCodeFor(new IllegalStateException("other")));
    }

    private static int errorCodeFor(Throwable error) {
        List<HttpException> seen = new ArrayList<>();
        Observable.<String>error(error).subscribe(new ObserverSubscriber<String>() {
            @Override
            public void onError(HttpException throwable) {
                seen.add(throwable);
            }
        });
        assertEquals(1, seen.size());
        return seen.get(0).getCode();
    }

    private static IResult<String> result(boolean ok, int code, String message) {
        return new IResult<String>() {
            @Override public String getBody() { return null; }
            @Override public int getApiCode() { return code; }
            @Override public String getDisplayMessage() { return message; }
            @Override public long getNanoTime() { return 0; }
            @Override public String getRequestId() { return ""; }
            @Override public boolean isOk() { return ok; }
        };
    }
}
