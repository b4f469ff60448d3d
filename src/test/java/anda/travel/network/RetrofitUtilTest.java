/*
 * Checks the Retrofit service built by RetrofitUtil against a MockWebServer. The tests cover how
 * the response envelope of code, msg and data is unwrapped into each method's declared type, which
 * headers every request carries, and how a failure code becomes an error. setUp starts the server
 * and sets appid and key on RetrofitRequestTool before calling getService. Each test queues a
 * response with answer before the matching call, and toBlocking makes the call finish before the
 * assertions run.
 */
package anda.travel.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import anda.travel.passenger.data.entity.WithdrawEntity;
import anda.travel.utils.PreferenceHelper;
import anda.travel.utils.encrypt.Md5Util;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.http.POST;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilTest {

    /**
     * Paths are relative, so they resolve under the /api/pass/ base URL.
     */
    interface Api {
        @POST("token/withdraw/info")
        Observable<WithdrawEntity> withdrawInfo();

        @POST("token/code")
        Observable<String> code();

        @POST("token/invoice")
        Observable<RequestBean> invoice();
    }

    private final MockWebServer server = new MockWebServer();
    private PreferenceHelper prefs;
    private Api api;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The same helper goes to saveToken and getService, so the token a test saves is the one
        // the client sends.
        prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        RetrofitRequestTool.setAppid("app1");
        RetrofitRequestTool.setKey("secret");
        // The base URL ends in a slash so that relative paths resolve beneath it, not beside it.
        api = RetrofitUtil.getService(Api.class, server.url("/api/pass/").toString(), prefs);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void answer(String body) {
        // MockWebServer answers requests in the order their responses were queued.
        server.enqueue(new MockResponse().setBody(body));
    }

    @Test
    public void dataOfTheEnvelopeBecomesTheDeclaredType() throws Exception {
        RetrofitRequestTool.saveToken(prefs, "tok-1");
        answer("{\"code\":200,\"msg\":\"ok\",\"data\":{\"cashFee\":2.5,\"canCashAmount\":100,\"mobile\":\"13800001111\"}}");
        // Only data is parsed into WithdrawEntity; the client consumes code and msg.
        WithdrawEntity info = api.withdrawInfo().toBlocking().single();
        assertEquals(2.5, info.getCashFee(), 0);
        assertEquals("13800001111", info.getMobile());

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/pass/token/withdraw/info", request.getPath());
        assertEquals("tok-1", request.getHeader("token"));
        assertEquals("app1", request.getHeader("appid"));
        // The sign is the MD5 of appid, the request's own timestamp header and the key,
        // concatenated in that order.
        assertEquals(Md5Util.md5("app1" + request.getHeader("timestamp") + "secret"), request.getHeader("sign"));
    }

    @Test
    public void stringAndEnvelopeAnswers() {
        answer("{\"code\":200,\"msg\":\"sent\"}");
        // With no data field, a String method receives msg.
        assertEquals("sent", api.code().toBlocking().single());
        answer("{\"code\":200,\"msg\":\"ok\",\"data\":\"1234\"}");
        // When data is present, a String method receives data instead of msg.
        assertEquals("1234", api.code().toBlocking().single());

        answer("{\"code\":200,\"msg\":\"saved\"}");
        // A RequestBean method receives msg, and data stays null when the body has none.
        RequestBean bean = api.invoice().toBlocking().single();
        assertEquals("saved", bean.getMsg());
        assertNull(bean.getData());
    }

    @Test
    public void failureCodeBecomesRequestError() throws Exception {
        // A null token must leave the header out entirely, which is checked on the recorded
        // request below.
        RetrofitRequestTool.saveToken(prefs, null);
        answer("{\"code\":30002,\"msg\":\"account forbidden\"}");
        // A code other than 200 surfaces as a RequestError carrying the server's code and msg.
        // toBlocking rethrows it as is, so it can be caught by type.
        try {
            api.withdrawInfo().toBlocking().single();
            fail("expected a RequestError");
        } catch (RequestError e) {
            assertEquals(30002, e.getReturnCode());
            assertEquals("account forbidden", e.getMsg());
        }
        assertNull(server.takeRequest().getHeader("token"));
    }
}
