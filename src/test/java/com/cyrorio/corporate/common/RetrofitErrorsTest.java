/*
 * Each test starts a local HttpServer on a free port and gives it a handler that replies with the
 * status code taken from the request path, so one endpoint can serve success, JSON error and
 * non-JSON error cases. api() builds the client under test for a given port, and failure()
 * subscribes, waits for the stream to end and returns its first error as a RetrofitException.
 * stop() frees the server after every test.
 */
package com.cyrorio.corporate.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.walletModel.WalletErrorResponse;
import com.cyrorio.corporate.retrofit.RetrofitManager;
import com.cyrorio.corporate.retrofit.exceptions.RetrofitException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Calls through RxErrorHandlingCallAdapterFactory fail with a RetrofitException: an HTTP error
 * keeps its code and an error body readable as a model (null when it is not that JSON); a network
 * error has no response and code -1.
 */
public class RetrofitErrorsTest {

    /**
     * The status travels as the whole path, so the handler needs no routing.
     */
    interface Api {
        @GET("{status}")
        Observable<BaseResponseModel<String>> call(@Path("status") String status);
    }

    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which tests read back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // For example, the path "/400" becomes "400" and then 400.
            int code = Integer.parseInt(path.substring(1));
            // Code 400 gets a JSON error body and 500 gets HTML labelled as JSON, so its parse
            // fails; any other code gets the success envelope.
            byte[] body = (code == 400 ? "{\"status\":400,\"description\":\"Invalid PIN\",\"errors\":[\"Invalid PIN\"]}"
                    : code == 500 ? "<html>oops</html>"
                    : "{\"Code\":\"200\",\"ShortDescription\":\"SUCCESS\",\"Object\":\"ok\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once instead of waiting for open exchanges.
        server.stop(0);
    }

    private Api api(int port) {
        return RetrofitManager.getRxRetrofit("http://127.0.0.1:" + port + "/", RetrofitManager.getOkHttp())
                .create(Api.class);
    }

    private RetrofitException failure(Api api, String status) {
        // If the stream completes without an error, get(0) throws and the test fails; after 20
        // seconds without termination the error list is empty, which also fails here.
        Throwable error = api.call(status).test().awaitDone(20, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);
        assertTrue(error instanceof RetrofitException);
        return (RetrofitException) error;
    }

    @Test
    public void successPassesThrough() {
        BaseResponseModel<String> model = api(server.getAddress().getPort()).call("200").blockingFirst();
        assertEquals("200", model.getCode());
        assertEquals("ok", model.getObject());
    }

    @Test
    public void httpErrorKeepsCodeAndBody() {
        RetrofitException e = failure(api(server.getAddress().getPort()), "400");
        assertEquals(400, e.getCode());
        assertEquals("Invalid PIN", e.buildErrorModelWith(WalletErrorResponse.class).getErrors().get(0));

        RetrofitException notJson = failure(api(server.getAddress().getPort()), "500");
        assertEquals(500, notJson.getCode());
        assertNull(notJson.buildErrorModelWith(WalletErrorResponse.class));
    }

    @Test
    public void networkErrorHasNoResponse() throws Exception {
        int closedPort;
        // Closing the socket right after binding to port 0 leaves a port that no longer has a
        // listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The "200" path would succeed if a server answered, so any failure here comes from the
        // connection itself.
        RetrofitException e = failure(api(closedPort), "200");
        assertEquals(-1, e.getCode());
        assertNull(e.getResponse());
        assertNull(e.buildErrorModelWith(WalletErrorResponse.class));
    }
}
