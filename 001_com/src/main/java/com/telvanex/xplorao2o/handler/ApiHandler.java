package com.telvanex.xplorao2o.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.telvanex.xplorao2o.model.MemberDB;
import com.telvanex.xplorao2o.network.ApiService;
import com.telvanex.xpushapi.core.AppNotifyData;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's REST client (ApiService): GraphQL built as JSON by the screens ("body" parameter),
 * file upload, push token and steps, with the headers GraphQLHandler signs requests with.
 * The user's token is ApiHolder.identifierToken unless the call passes the user.
 */
public class ApiHandler {
	public static Activity mainActivity;
	public static Activity activity;
	private static ApiHandler mInstance;

	public String accessToken = "";

	public ApiHandler() {
	}

	public ApiHandler(Activity activity) {
		setMainActivity(activity);
	}

	public ApiHandler(Activity activity, Object listener) {
		this(activity);
	}

	public static ApiHandler getInstance(Activity activity) {
		if (activity != null) setMainActivity(activity);
		if (mInstance == null) mInstance = new ApiHandler();
		return mInstance;
	}

	public static void setMainActivity(Activity activity) {
		mainActivity = activity;
		ApiHandler.activity = activity;
	}

	private String token() {
		String token = accessToken.isEmpty() ? ApiHolder.INSTANCE.getIdentifierToken() : accessToken;
		// Neither set: the signed-in user's token, as the GraphQL client takes it
		GraphQLHandler graphQL = GraphQLHandler.Companion.getInstance();
		return token.isEmpty() && graphQL.hasAccessToken() ? graphQL.getAccessToken() : token;
	}

	private ApiService service(boolean isOpen, String token) {
		return new Retrofit.Builder()
				.baseUrl(AppConfig2.Companion.getInstance().getBASE_URL() + "/")
				.client(GraphQLHandler.Companion.makeHttpClient(isOpen, () -> token))
				.addConverterFactory(GsonConverterFactory.create())
				// answers on the main thread, where Retrofit hands them on Android (the screens touch their views there)
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.build()
				.create(ApiService.class);
	}

	/** Posts the GraphQL request object in data's "body" to the API path. */
	public void requestDynamicGQL(AppNotifyData data, Callback<JsonObject> callback) {
		service(false, token()).requestDynamicGQL(data.getJsonObject("body"), new HashMap<>()).enqueue(callback);
	}

	public void queryGraphQL(AppNotifyData data, Callback<JsonObject> callback) {
		requestDynamicGQL(data, callback);
	}

	public void postQuery(AppNotifyData data, Callback<JsonObject> callback) {
		requestDynamicGQL(data, callback);
	}

	public void getRanks(AppNotifyData data, Callback<JsonObject> callback) {
		requestDynamicGQL(data, callback);
	}

	public void sendCardInfo(AppNotifyData data, Callback<JsonObject> callback) {
		requestDynamicGQL(data, callback);
	}

	public void addContact(AppNotifyData data, Callback<JsonObject> callback) {
		requestDynamicGQL(data, callback);
	}

	/** Uploads the file at param "fileRealPath" under the name param "filePath" (POST /file). */
	public void uploadFile(boolean isOpen, AppNotifyData param, MemberDB user, Callback<JsonObject> callback) {
		File file = new File(param.getString("fileRealPath"));
		String name = param.getString("filePath").isEmpty() ? file.getName() : new File(param.getString("filePath")).getName();
		String token = user != null && user.getAccessToken() != null ? user.getAccessToken() : token();
		MultipartBody.Part part = MultipartBody.Part.createFormData("file", name,
				RequestBody.create(file, MediaType.parse("application/octet-stream")));
		service(isOpen, token).uploadFile(part, new HashMap<>()).enqueue(callback);
	}
}
