/*
 * Runs GraphQLHandler, NetworkModule's Apollo clients and the file upload API against a local
 * backend server that AppDriver starts, so every request crosses real HTTP. Each test signs a user
 * up and in through the open, API-key client to obtain a session token, then takes the
 * authenticated path. The four paths are a name update read back by a query, a query from each
 * module client before and after a token exists, an uploaded photo fetched from its image URL, and
 * a query with a bad token. Apollo callbacks are bridged into CompletableFutures so each test can
 * block with a timeout.
 */
package com.telvanex.xplorao2o.network;

import com.telvanex.xplorao2o.start.AppDriver;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvanex.xplorao2o.di.NetworkModule;
import com.telvanex.xplorao2o.handler.ApiHolder;
import com.telvanex.xplorao2o.handler.AppConfig2;
import com.telvanex.xplorao2o.handler.GraphQLHandler;
import com.telvanex.xplorao2o.network.apolllo.ErrorType;
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil;
import com.telvanex.xplorao2o.queries.myInfo.ReadMyInfoQuery;
import com.telvanex.xplorao2o.queries.myInfo.UpdateMyInfoMutation;
import com.telvanex.xplorao2o.storage.AppUserData;
import com.telvanex.xpushapi.core.AppNotifyData;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

/** A query and a mutation through GraphQLHandler to the backend stand-in and back, and its error path. */
@RunWith(RobolectricTestRunner.class)
public class GraphQLHandlerBackendTest {
    private BackendServer backend;
    private GraphQLHandler handler;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
        // The handler is attached with no activity and an empty token, so each test starts without
        // a session and sets its own.
        handler = GraphQLHandler.Companion.attachActivity(null);
        handler.setAccessToken("");
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Along with stopping the server, clears AppConfig2's server-URL property so it does not
        // carry into the next test.
        System.clearProperty(AppConfig2.KEY_SERVER_URL);
    }

    /** Signs a user up and in with the open (API key) client, as the sign-in screens do. */
    private String signIn() throws Exception {
        // Sign-up runs first so the sign-in below finds the account. The token is read from
        // data.signInWithEmailOrPhone.token in the second answer.
        open("mutation { signUpWithEmailAndPhoneV2(emailAddress: \"kim@example.org\", phoneNumber: \"5550100\", "
                + "countryPhoneCode: \"+1\", name: \"Kim\", password: \"pw\") { id } }");
        JsonObject answer = open("mutation { signInWithEmailOrPhone(emailAddress: \"kim@example.org\", password: \"pw\") { token } }");
        return answer.getAsJsonObject("data").getAsJsonObject("signInWithEmailOrPhone").get("token").getAsString();
    }

    private JsonObject open(String query) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        // Posts the query as a raw JSON body {"query": ...} to the /api/ path using the open
        // client, whose token supplier returns an empty string. The whole answer is parsed as one
        // JSON object, and try-with-resources closes the response.
        Request request = new Request.Builder().url(backend.url() + "/api/")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (okhttp3.Response response = GraphQLHandler.Companion.makeHttpClient(true, () -> "").newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static <T> ApolloCall.Callback<T> into(CompletableFuture<Response<T>> future) {
        // Every received response completes the future normally, GraphQL errors included, since
        // those travel inside Response. Only an ApolloException completes it exceptionally, which
        // makes get() throw.
        return new ApolloCall.Callback<T>() {
            @Override public void onResponse(Response<T> response) { future.complete(response); }
            @Override public void onFailure(ApolloException e) { future.completeExceptionally(e); }
        };
    }

    @Test
    public void mutationIsStoredAndTheNextQueryReadsIt() throws Exception {
        handler.setAccessToken(signIn());
        assertTrue(handler.hasAccessToken());

        CompletableFuture<Response<UpdateMyInfoMutation.Data>> updated = new CompletableFuture<>();
        // Only the first input, the new name, is given; every other input is Input.absent(), so it
        // is left out of the request.
        handler.mutate(new UpdateMyInfoMutation(Input.optional("Kim Lee"), Input.absent(), Input.absent(), Input.absent(),
                Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(),
                Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent()),
                into(updated));
        Response<UpdateMyInfoMutation.Data> update = updated.get(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(update.getErrors()), !update.hasErrors());
        assertEquals("Kim Lee", update.getData().getUpdateMyInfo().getName());

        CompletableFuture<Response<ReadMyInfoQuery.Data>> read = new CompletableFuture<>();
        handler.query(new ReadMyInfoQuery(), into(read));
        Response<ReadMyInfoQuery.Data> me = read.get(10, TimeUnit.SECONDS);
        // The query reads the same account through its user fragment, which shows the mutation was
        // stored for the token's user.
        assertEquals("Kim Lee", me.getData().getReadMyInfo().getFragments().getUserFragment().getName());
        assertEquals("kim@example.org", me.getData().getReadMyInfo().getFragments().getUserFragment().getEmailAddress());
    }

    @Test
    public void hiltClientsSendTheSessionTokenOnceThereIsOne() throws Exception {
        AppUserData session = new AppUserData();
        NetworkModule module = new NetworkModule();
        // The recaptcha client is built before the session has a token. The same client succeeds
        // after setAccesstoken, so it reads the token from the session on each request rather than
        // when it is built.
        ApolloClient recaptchaClient = module.provideRecaptchaApiClient(session);

        CompletableFuture<Response<ReadMyInfoQuery.Data>> before = new CompletableFuture<>();
        recaptchaClient.query(new ReadMyInfoQuery()).enqueue(into(before));
        assertEquals(ErrorType.INVALID_AUTH, ErrorUtil.INSTANCE.errorCode(before.get(10, TimeUnit.SECONDS).getErrors()));

        session.setAccesstoken(signIn());
        for (ApolloClient client : new ApolloClient[] {recaptchaClient, module.provideApiClient(session)}) {
            CompletableFuture<Response<ReadMyInfoQuery.Data>> read = new CompletableFuture<>();
            client.query(new ReadMyInfoQuery()).enqueue(into(read));
            // The expected name is the one given at sign-up. The API client, built only after the
            // token is set, must return it too.
            assertEquals("Kim", read.get(10, TimeUnit.SECONDS).getData().getReadMyInfo().getFragments().getUserFragment().getName());
        }
    }

    @Test
    public void uploadedPhotoIsServedAtItsImageUrl() throws Exception {
        ApiHolder.INSTANCE.setIdentifierToken(signIn());
        File photo = File.createTempFile("avatar", ".png");
        // Arbitrary bytes are enough, since the test only checks that the served file equals them
        // byte for byte.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2});
        AppNotifyData param = new AppNotifyData();
        // filePath becomes the stored name, as the "name" assertion below shows, and fileRealPath
        // points at the temporary file.
        param.setParam("filePath", "avatar.png");
        param.setParam("fileRealPath", photo.getPath());
        CompletableFuture<retrofit2.Response<JsonObject>> uploaded = new CompletableFuture<>();
        ApiHolder.INSTANCE.getSettings2().uploadFile(false, param, null, new retrofit2.Callback<JsonObject>() {
            @Override public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) { uploaded.complete(response); }
            @Override public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) { uploaded.completeExceptionally(t); }
        });
        // the answer comes on the main thread
        for (long end = System.currentTimeMillis() + 10000; !uploaded.isDone() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        JsonObject file = uploaded.get(1, TimeUnit.SECONDS).body().getAsJsonObject("data").getAsJsonObject("fileUpload");
        assertEquals("avatar.png", file.get("name").getAsString());

        // The image URL is the configured format with the profile-id placeholder replaced by the
        // uploaded file's id. A plain OkHttpClient fetches it with no authorization headers at
        // all.
        String url = AppConfig2.Companion.getIMAGE_URL_FORMAT().replace(AppConfig2.PROFILE_ID_KEY, file.get("id").getAsString());
        try (okhttp3.Response image = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), image.body().bytes());
        }
    }

    @Test
    public void wrongTokenGetsTheInvalidAuthError() throws Exception {
        // Sign-up and sign-in still run, so an account exists, but the handler is then given a
        // token the server rejects.
        signIn();
        handler.setAccessToken("not-a-token");
        CompletableFuture<Response<ReadMyInfoQuery.Data>> read = new CompletableFuture<>();
        handler.createClient(false).query(new ReadMyInfoQuery()).enqueue(into(read));
        Response<ReadMyInfoQuery.Data> response = read.get(10, TimeUnit.SECONDS);
        assertTrue(response.hasErrors());
        assertNull(response.getData());
        assertEquals(ErrorType.INVALID_AUTH, ErrorUtil.INSTANCE.errorCode(response.getErrors()));
    }
}
