/*
 * Sends request packets to the taxi server through one shared Retrofit adapter, stores the parsed
 * replies in the local Realm database, and then notifies listeners registered with Passenger.
 * sendMsg posts a packet's JSON to the packet's path, wraps the "MS-Action" response header, the
 * body text and the status in a ResponsePacket, and routes on that action to one of the parser
 * methods. Most parsers decode with the shared Gson, then clear one Realm model table and refill
 * it inside a single transaction. A static interceptor signs each request with the token and id of
 * the first stored UserModel, so DoAuth must save them before later calls are signed. A successful
 * login in DoAuth sends follow-up requests and starts GCM registration.
 */
package com.lantaria.taxi.ms.all.clientms.connection;

import android.text.Html;
import android.util.Log;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.BallsListModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CityModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CitysListModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.ClassTaxiModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.ClassesTaxiModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CoastDataListModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CoastDataModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrderDriversListModels;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrderDriversModels;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersListModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FavoriteListModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FavoriteModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FeaturesListModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FeaturesModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrdersListModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.PointListModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.PointModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.io.Packet;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.io.ResponsePacket;
import com.lantaria.taxi.ms.all.clientms.listeners.OnAuthentication;
import com.lantaria.taxi.ms.all.clientms.listeners.OnError;
import com.lantaria.taxi.ms.all.clientms.listeners.OnGPSDataChange;
import com.lantaria.taxi.ms.all.clientms.listeners.OnNewPointList;
import com.lantaria.taxi.ms.all.clientms.listeners.OnOrderDataChange;
import com.lantaria.taxi.ms.all.clientms.listeners.OnRefreshCalculateData;
import com.lantaria.taxi.ms.all.clientms.listeners.OnRequestControll;
import com.lantaria.taxi.ms.all.clientms.listeners.OnReviewDataChange;
import com.lantaria.taxi.ms.all.clientms.taxi.ConnectionStatus;
import com.lantaria.taxi.ms.all.clientms.taxi.Review;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.okhttp.OkHttpClient;

import io.realm.Realm;
import io.realm.RealmObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.security.KeyPairGenerator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Header;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements Connection by routing every outgoing packet through sendMsg, and every reply through
 * the action routing inside it.
 */
public class ConnectionController implements Connection {
    /**
     * Log tag shared by all error and debug lines written here.
     */
    private static final String TAG = ConnectionController.class.getName();
    private KeyPairGenerator kpg = null;
    /**
     * Substitute you own project number here. Can be found in Google Developers console.
     */
    private String SENDER_ID = "YOUR_GCM_SENDER_ID";
    /**
     * Holds the text result of the last GCM registration attempt: the registration ID on success,
     * or the error message on failure.
     */
    private String msg = "";

    private static Realm realm;
    /**
     * Set in setRegistrationID only when the Play Services check passes. While it stays null,
     * registration is skipped.
     */
    private GoogleCloudMessaging gcm;
    /**
     * Last registration ID returned by GCM. It is sent to the server as the third '!' field of
     * packet type 13.
     */
    private String regid;
    /**
     * Base endpoint for every call, read once from the "taxi.api.url" system property when the
     * class loads, with a default used when the property is unset.
     */
    private static final String API_URL = System.getProperty("taxi.api.url", "https://sandbox.example");
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Gson used by all parsers. The exclusion strategy leaves out fields declared on RealmObject
     * itself, so only the models' own fields are mapped.
     */
    private Gson gson = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Matches only fields whose declaring class is exactly RealmObject; fields
                    // declared on the model subclasses are still mapped.
                    return f.getDeclaringClass().equals(RealmObject.class);
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    /**
     * Built lazily by getRestAdapter and static, so every ConnectionController instance shares one
     * adapter, one HTTP client and one thread pool.
     */
    private static RestAdapter restAdapter;



    /**
     * Runs for each request the adapter builds. It opens its own Realm, reads the first UserModel,
     * and adds "MS-Sign" when the token is non-null and "MS-id" when the id is above zero. For
     * example, before the WAIT step of login stores an id (id 0), no "MS-id" header is sent.
     */
    private static RequestInterceptor requestInterceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {
            Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
            UserModel user = realm.where(UserModel.class).findFirst();
            if(user!=null) {
                if(user.getUser_tokern()!=null) {
                    request.addHeader("MS-Sign", user.getUser_tokern());
                }
                if(user.getId() > 0 ) {
                    request.addHeader("MS-id", String.valueOf(user.getId()));
                }
            }
            // Closes the Realm opened at the top of intercept, so each request's getInstance is
            // matched by one close.
            realm.close();
        }
    };

    /**
     * Creates the adapter on the first call and returns the cached one afterwards.
     */
    private static RestAdapter getRestAdapter() {

        if (restAdapter == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            // One cached pool is passed as both the HTTP executor and the callback executor, so
            // callbacks run on pool threads rather than the UI thread.
            Executor executor = Executors.newCachedThreadPool();

            restAdapter = new RestAdapter.Builder()
                    .setExecutors(executor, executor)
                    .setEndpoint(API_URL)
                    .setRequestInterceptor(requestInterceptor)
                    .setClient(new OkClient(okHttpClient))
                    .build();
        }

        return restAdapter;
    }

    /**
     * Builds a fresh TaxiMSApi proxy from the shared adapter on each call. If building fails, the
     * exception is printed and null is returned.
     */
    public static TaxiMSApi getApiInterface() {

        TaxiMSApi taxiApi = null;
        try {
            if (restAdapter == null) {
                restAdapter = getRestAdapter();
            }

            taxiApi = restAdapter.create(TaxiMSApi.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return taxiApi;
    }


    @Override
    public void sendMsg(final Packet packet) {
        // substring(1) drops the first character of endPath because the route template already
        // starts with "/". For example, "/passenger/login" becomes "passenger/login". encode=false
        // then keeps the inner slashes unescaped. retry(3) allows up to four attempts in total.
        // The timeout is placed after retry, so its 30 seconds cover all attempts together, not
        // each one.
        getApiInterface().getTaxiApi(packet.endPath().substring(1), packet.toJSON())
                .retry(3)
                .timeout(30l, TimeUnit.SECONDS)
                .subscribeOn(
                        Schedulers.from(Passenger.getInstance().getBackgroundExecutor()))
                .map(new Func1<Response, ResponsePacket>() {

                    @Override
                    public ResponsePacket call(Response response) {
                        // Scans every header. If "MS-Action" appears more than once, the last
                        // value wins; if it is absent, action stays null.
                        String action = null;
                        for (Header header : response.getHeaders()) {
                            if (header.getName() != null) {

                                if (header.getName().equals("MS-Action")) {
                                    action = header.getValue();
                                }
                            }
                        }
                        String content = null;
                        try {
                            // Reads the whole body as text with a line separator after each line.
                            // trim removes the trailing separator, so a one-line body matches the
                            // server text exactly. If reading fails, content stays null and the
                            // filter below drops the packet.
                            content = StringConverter.fromStream(response.getBody().in());
                            content = content.trim();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return new ResponsePacket(action, content, response.getStatus());
                    }
                })
                .filter(new Func1<ResponsePacket, Boolean>() {
                    @Override
                    public Boolean call(ResponsePacket responsePacket) {

                        // Only packets with non-empty content pass. Dropped packets never reach
                        // the routing below or onNext, so OnRequestStop is not fired for them.
                        if (responsePacket == null) {
                            return false;
                        } else if (responsePacket.getContent() == null) {
                            return false;
                        } else if (responsePacket.getContentString().length() > 0) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .doOnNext(new Action1<ResponsePacket>() {
                    @Override
                    public void call(ResponsePacket responsePacket) {
                        // Each branch compares the action with one fixed path, and the paths are
                        // distinct, so at most one parser runs per reply. A null action makes the
                        // first equals throw; the catch at the end logs it, no parser runs, and
                        // onNext still fires.
                        try {
                            if (responsePacket.getAction().equals("/passenger/get/addresses/for/point")) {
                                parcerOnePoints(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/get/street/manual")) {
                                parcerPoints(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/login")) {
                                DoAuth(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/get/all/cities")) {
                                parcerCitys(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/get/all/objects")) {
                                parcerObject(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/get/balss")) {
                                parcerBallsInformation(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/set/push/information")) {
                                parcerBallsInformation(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/get/all/class/taxi/from/city")) {
                                parcerClassTaxiInformation(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/get/all/features/from/city")) {
                                parcerFeaturesTaxiInformation(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/new/order")) {
                                parcerNewOrderInformation(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/get/my/current/orders")) {
                                parcerCurrentOrderInformation(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/get/my/old/orders")) {
                                parcerOldOrderInformation(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/get/favorite/address")) {
                                parcerFavoriteAddressInformation(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/delete/favorite/address")) {
                                // After a favorite is deleted, this re-sends packet type 20 (the
                                // same type DoAuth sends after login) with the payload
                                // "city!id!token!". For example, cityIndex 3, id 42 and token "t1"
                                // give "3!42!t1!". The first stored UserModel must exist.
                                Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
                                UserModel user = realm.where(UserModel.class).findFirst();
                                StringBuilder sb = new StringBuilder();
                                sb.append(user.getCityIndex())
                                        .append("!")
                                        .append(user.getId())
                                        .append("!")
                                        .append(user.getUser_tokern())
                                        .append("!");
                                sendMsg(new PacketV3(20, sb.toString()));
                                realm.close();
                            }
                            if (responsePacket.getAction().equals("/passenger/add/favorite/address")) {
                                // Same follow-up as the delete branch: packet type 20 with
                                // "city!id!token!", built from the first stored UserModel.
                                Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
                                UserModel user = realm.where(UserModel.class).findFirst();
                                StringBuilder sb = new StringBuilder();
                                sb.append(user.getCityIndex())
                                        .append("!")
                                        .append(user.getId())
                                        .append("!")
                                        .append(user.getUser_tokern())
                                        .append("!");
                                sendMsg(new PacketV3(20, sb.toString()));
                                realm.close();
                            }
                            if (responsePacket.getAction().equals("/passenger/get/driver/for/current/order")) {
                                // The driver reply is stored in Realm by sendDataDriverOrder, and
                                // the order listeners are told to refresh.
                                sendDataDriverOrder(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/get/review/for/order")) {
                                // getOrderReviewData throws JSONException on a malformed body; the
                                // catch below logs it.
                                getOrderReviewData(responsePacket.getContent().toString());
                            }
                            if (responsePacket.getAction().equals("/passenger/publish/order")) {
                                orderWasPublised();
                            }
                            if (responsePacket.getAction().equals("/payment/register")) {
                            }
                        } catch (Exception e) {
                            // Any exception from a parser stops here. It is logged, and the reply
                            // still reaches onNext, so the listeners' OnRequestStop is always
                            // called for a packet that passed the filter.
                            e.printStackTrace();
                        }
                    }
                })
                .subscribe(new Subscriber<ResponsePacket>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Reached after all retries fail or the 30-second timeout expires. Each
                        // OnError listener gets the exception's message, which may be null.
                        Log.e(TAG, "error", e);
                        Passenger.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (OnError listener : Passenger.getInstance().getListeners(OnError.class)) {
                                    listener.OnCloseCannotConnect(e.getMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onNext(ResponsePacket responsePacket) {
                        // Runs after doOnNext, so OnRequestStop is only signalled once the reply's
                        // data is already stored.
                        Passenger.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (OnRequestControll listener : Passenger.getInstance().getListeners(OnRequestControll.class)) {
                                    listener.OnRequestStop();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Replaces the finished-order table with the server's list. Clearing first means the table
     * holds only the latest list, and an empty list leaves it empty. Parse or store failures are
     * logged and the previous rows stay.
     */
    private void parcerOldOrderInformation(String response) {
        try {
            Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
            FinishedOrdersListModel finishedOrdersListModel = gson.fromJson(response, FinishedOrdersListModel.class);
            realm.beginTransaction();
            realm.clear(FinishedOrderModel.class);
            realm.copyToRealmOrUpdate(finishedOrdersListModel.getFinishedOrderModels());
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            Log.e(TAG, "parcerClassTaxi", e);
        }
    }



    /**
     * Expects {"status":{"message":...},"data":[...]} and takes the first element of data as
     * jsonObject, or null when data is not a non-empty array. "OK" and "WAIT" read fields from
     * jsonObject, so they need a non-empty data array. A UserModel row must already exist. It runs
     * on the request's background thread, so the OnAuthentication listeners are called there, not
     * on the UI thread.
     */
    public void DoAuth(String response) {
        Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
        JsonObject jo = gson.fromJson(response, JsonObject.class);
        JsonObject jsonObject = jo.get("data") instanceof JsonArray && jo.getAsJsonArray("data").size() > 0
                ? jo.getAsJsonArray("data").get(0).getAsJsonObject() : null;
        JsonObject jStatus = jo.getAsJsonObject("status");

        // Only "OK", "WAIT" and "BAD" are handled. Any other message changes no status and calls
        // no listener.
        if (jStatus.get("message").getAsString().equals("OK")) {
            // The login success is signalled first: packet 1000 goes through Passenger and the
            // connection status is set to authorized.
            Passenger.getInstance().SendMessage(new PacketV3(1000));
            Passenger.getInstance().setConnectionStatus(ConnectionStatus.AUTORIZATED);
            realm.beginTransaction();
            UserModel user = realm.where(UserModel.class).findFirst();
            // The token is committed before the payload below is built and before registration
            // starts, so the interceptor and the follow-up packets all carry the new token.
            user.setUser_tokern(jsonObject.get("user_token").getAsString());
            realm.copyToRealmOrUpdate(user);
            realm.commitTransaction();
            // Runs on Passenger's background runner and reads the UserModel again after this
            // commit.
            setRegistrationID();
            StringBuilder sb = new StringBuilder();
            sb.append(user.getCityIndex())
                    .append("!")
                    .append(user.getId())
                    .append("!")
                    .append(user.getUser_tokern())
                    .append("!")
                    .append(user.getLocality())
                    .append("!");
            // The three follow-up packets share the payload "city!id!token!locality!". For
            // example, cityIndex 3, id 42, token "t1" and locality "Center" give
            // "3!42!t1!Center!".
            sendMsg(new PacketV3(15, sb.toString()));
            sendMsg(new PacketV3(17, sb.toString()));
            sendMsg(new PacketV3(20, sb.toString()));
            for (OnAuthentication listener : Passenger.getInstance().getListeners(OnAuthentication.class)) {
                listener.OnSuccsess();
            }
        } else if (jStatus.get("message").getAsString().equals("WAIT")) {
            Passenger.getInstance().setConnectionStatus(ConnectionStatus.WAITCODE);
            // Stores the server's user_id so later requests carry the "MS-id" header, then tells
            // listeners a code is awaited.
            UserModel user = realm.where(UserModel.class).findFirst();
            realm.beginTransaction();
            user.setId(jsonObject.get("user_id").getAsInt());
            realm.copyToRealmOrUpdate(user);
            realm.commitTransaction();
            for (OnAuthentication listener : Passenger.getInstance().getListeners(OnAuthentication.class)) {
                listener.OnWaitcode();
            }
        } else if (jStatus.get("message").getAsString().equals("BAD")) {
            // A rejected login sets the disconnected status and reports a wrong password. Nothing
            // is written to Realm.
            Passenger.getInstance().setConnectionStatus(ConnectionStatus.DISCONECT);
            for (OnAuthentication listener : Passenger.getInstance().getListeners(OnAuthentication.class)) {
                listener.OnWrongpassword();
            }
        }
        // Closes the Realm opened at the top on every handled or unhandled message value, as long
        // as no exception was thrown before this line.
        realm.close();
    }

    private void orderWasPublised() {


    }

    /**
     * Uses only the balls value of the first list entry and writes it onto the stored user. An
     * empty list changes nothing. The raw response is logged first.
     */
    public void parcerBallsInformation(String response) {
        Log.d(TAG, response);
        try {
            BallsListModel ballsListModel = gson.fromJson(response, BallsListModel.class);
            if (ballsListModel.getBallsModelList().size() > 0) {
                Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
                UserModel user = realm.where(UserModel.class).findFirst();
                realm.beginTransaction();
                user.setBalls(ballsListModel.getBallsModelList().get(0).getBalls());
                realm.copyToRealmOrUpdate(user);
                realm.commitTransaction();
                realm.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "parcerOnePoints exception", e);
        }
    }

    /**
     * Replaces the stored points, then calls OnAdressFind only when at least one point arrived.
     * parcerPoints shares the same PointModel table, so whichever reply is handled last decides
     * the stored points.
     */
    public void parcerOnePoints(String response) {
        try {
            Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
            PointListModel pointListModel = gson.fromJson(response, PointListModel.class);
            realm.beginTransaction();
            realm.clear(PointModel.class);
            realm.copyToRealmOrUpdate(pointListModel.getPoints());
            realm.commitTransaction();
            realm.close();
            if (pointListModel.getPoints().size() > 0) {
                for (OnGPSDataChange listener : Passenger.getInstance().getListeners(OnGPSDataChange.class)) {
                    listener.OnAdressFind();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "parcerOnePoints exception", e);
        }
    }

    /**
     * Same table replacement as parcerOnePoints, but refreshPointList is called even when the list
     * is empty, so listeners see the cleared table.
     */
    public void parcerPoints(String response) {
        try {
            Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
            PointListModel pointListModel = gson.fromJson(response, PointListModel.class);
            realm.beginTransaction();
            realm.clear(PointModel.class);
            realm.copyToRealmOrUpdate(pointListModel.getPoints());
            realm.commitTransaction();
            realm.close();
            for (OnNewPointList listener : Passenger.getInstance().getListeners(OnNewPointList.class)) {
                listener.refreshPointList();
            }
        } catch (Exception e) {
            Log.e(TAG, "parcerPoints", e);
        }
    }

    public void parcerObject(String response) {
    }

    /**
     * Registers the device with GCM in the background and sends the
     * registration ID to the server.
     */
    private void setRegistrationID() {
        Passenger.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                // gcm is only assigned on a successful check. On a later call a failed check
                // leaves the earlier client in place, and on the first call it stays null and the
                // method returns.
                if (checkPlayServices()) {
                    gcm = GoogleCloudMessaging.getInstance(Passenger.getInstance().getApplicationContext());
                }
                if (gcm == null) {
                    return;
                }

                try {
                    regid = gcm.register(SENDER_ID);
                    msg = "Device registered, registration ID =" + regid;

                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                    return;
                }
                Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
                UserModel user = realm.where(UserModel.class).findFirst();
                StringBuilder sb = new StringBuilder();
                sb.append(user.getCityIndex()).append("!").append(user.getId()).append("!").append(regid).append("!").append("1").append("!").append(user.getUser_tokern()).append("!");
                sendMsg(new PacketV3(13, sb.toString()));
                realm.close();
            }
        });
    }

    /**
     * Takes the first object of the "data" array. optJSONObject(0) gives null for an empty array,
     * and then no listener is called. A missing "data" key throws JSONException to the caller.
     */
    private void getOrderReviewData(String response) throws JSONException {
        JSONObject review = new JSONObject(response).getJSONArray("data").optJSONObject(0);
        for (OnReviewDataChange listener : Passenger.getInstance().getListeners(OnReviewDataChange.class)) {
            if (review != null) listener.OnReviewDataChange(new Review(review));
        }
    }

    /**
     * Replaces the stored drivers for the current order, then calls each order listener with null.
     * The parsed drivers are passed on only through Realm. There is no local try/catch, so parse
     * errors go to sendMsg's catch and the listeners are not called.
     */
    private void sendDataDriverOrder(final String response) {

        Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
        CurrentOrderDriversListModels currentOrderDriversListModels = gson.fromJson(response, CurrentOrderDriversListModels.class);
        realm.beginTransaction();
        realm.clear(CurrentOrderDriversModels.class);
        realm.copyToRealmOrUpdate(currentOrderDriversListModels.getCurrentOrderDriversModelsList());
        realm.commitTransaction();
        realm.close();
        for (OnOrderDataChange listener : Passenger.getInstance().getListeners(OnOrderDataChange.class)) {
            listener.OnDriverDataChange(null);
        }
        Log.d(TAG, response);

    }

    /**
     * Replaces the favorite addresses in one transaction. No listener is notified here; the add
     * and delete replies reach this method through the type-20 follow-up packet.
     */
    private void parcerFavoriteAddressInformation(final String response) {
        try {
            Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
            FavoriteListModel favoriteListModel = gson.fromJson(response, FavoriteListModel.class);
            realm.beginTransaction();
            realm.clear(FavoriteModel.class);
            realm.copyToRealmOrUpdate(favoriteListModel.getFavorites());
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            Log.e(TAG, "parcerCitys", e);
        }
    }

    /**
     * Storing and notifying are in separate try blocks, so OnCurrentOrdersDataChange fires even
     * when parsing or storing failed, and listeners then see the previous rows.
     */
    private void parcerCurrentOrderInformation(String response) {
        try {
            Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
            CurrentOrdersListModel currentOrdersListModel = gson.fromJson(response, CurrentOrdersListModel.class);
            realm.beginTransaction();
            realm.clear(CurrentOrdersModel.class);
            realm.copyToRealmOrUpdate(currentOrdersListModel.getCurrentOrdersModelArrayList());
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            Log.e(TAG, "parcerClassTaxi", e);
        }
        try {
            for (OnOrderDataChange listener : Passenger.getInstance().getListeners(OnOrderDataChange.class)) {
                listener.OnCurrentOrdersDataChange();
            }
        } catch (Exception e) {
            Log.e(TAG, "parcerCitys", e);
        }
    }

    /**
     * Only the first cost entry is used, and only when the list is non-empty and its price is
     * above zero; otherwise the current order is left unchanged and no listener is called. Price,
     * distance and order id are copied onto Passenger's current order before any listener hears
     * the fixed price.
     */
    private void parcerNewOrderInformation(final String response) {
        try {
            CoastDataListModel coastDataListModel = gson.fromJson(response, CoastDataListModel.class);
            List<CoastDataModel> coastModelList = coastDataListModel.getCoastDataModelList();
            if (coastModelList.size() > 0 && coastModelList.get(0).getOrderPrice() > 0) {
                Passenger.getInstance().getCurrentOrder().setCoast(coastModelList.get(0).getOrderPrice());

                Passenger.getInstance().getCurrentOrder().setAmount(coastModelList.get(0).getDistantion());

                Passenger.getInstance().getCurrentOrder().setOrder_id(coastModelList.get(0).getOrderId());

                for (OnRefreshCalculateData listener : Passenger.getInstance().getListeners(OnRefreshCalculateData.class)) {
                    listener.sendFixCalculateData(coastModelList.get(0).getOrderPrice());
                }
                // With tariff data, a two-line text is built from string resources and the
                // boarding, per-minute and per-distance values, each value followed by the same
                // HTML-decoded symbol. The text and the tariff's feature id are stored on the
                // order and sent to listeners. Without it, both are reset to "" and 0.
                if (coastModelList.get(0).getOrderTax() != null) {
                    Passenger.getInstance().getCurrentOrder().setOrder_id(coastModelList.get(0).getOrderId());
                    StringBuilder sb = new StringBuilder();
                    sb.append(Passenger.getInstance().getString(R.string.taximetrtaxstring)).append(" ")
                            .append(Passenger.getInstance().getString(R.string.boardingstring)).append(" ")
                            .append(coastModelList.get(0).getOrderTax().getBoarding()).append(Html.fromHtml("\u0584")).append(" ").append("\n")
                            .append(Passenger.getInstance().getString(R.string.taxperminute)).append(coastModelList.get(0).getOrderTax().getTaxPerMinute()).append(Html.fromHtml("\u0584")).append(" ")
                            .append(Passenger.getInstance().getString(R.string.taxperdistance)).append(coastModelList.get(0).getOrderTax().getTaxPerDistance()).append(Html.fromHtml("\u0584"));
                    Passenger.getInstance().getCurrentOrder().setTaxometr(sb.toString());
                    Passenger.getInstance().getCurrentOrder().setTaxometrfeature_id(coastModelList.get(0).getOrderTax().getFeatureId());
                    for (OnRefreshCalculateData listener : Passenger.getInstance().getListeners(OnRefreshCalculateData.class)) {
                        listener.sendTaxCalculateData(sb.toString());
                    }
                } else {
                    Passenger.getInstance().getCurrentOrder().setTaxometr("");
                    Passenger.getInstance().getCurrentOrder().setTaxometrfeature_id(0);
                    for (OnRefreshCalculateData listener : Passenger.getInstance().getListeners(OnRefreshCalculateData.class)) {
                        listener.sendTaxCalculateData("");
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "parcerNewOrderInformation", e);
        }
    }

    /**
     * Replaces the stored taxi features with the server's list. Failures are logged and the
     * earlier rows stay.
     */
    private void parcerFeaturesTaxiInformation(final String response) {
        try {
            Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
            FeaturesListModel featuresListModel = gson.fromJson(response, FeaturesListModel.class);
            realm.beginTransaction();
            realm.clear(FeaturesModel.class);
            realm.copyToRealmOrUpdate(featuresListModel.getFeatures());
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            Log.e(TAG, "parcerCitys", e);
        }
    }

    /**
     * Replaces the stored cities and then calls OnCitysLoader. The listeners are only reached
     * after a successful commit.
     */
    public void parcerCitys(final String response) {
        try {
            Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
            CitysListModel citysListModel = gson.fromJson(response, CitysListModel.class);
            realm.beginTransaction();
            realm.clear(CityModel.class);
            realm.copyToRealmOrUpdate(citysListModel.getCitys());
            realm.commitTransaction();
            realm.close();
            for (OnAuthentication listener : Passenger.getInstance().getListeners(OnAuthentication.class)) {
                listener.OnCitysLoader();
            }
        } catch (Exception e) {
            Log.e(TAG, "parcerCitys", e);
        }
    }

    /**
     * Replaces the stored taxi classes with the server's list. No listener is notified.
     */
    private void parcerClassTaxiInformation(final String response) {
        try {
            Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
            ClassesTaxiModel classesTaxiModel = gson.fromJson(response, ClassesTaxiModel.class);
            realm.beginTransaction();
            realm.clear(ClassTaxiModel.class);
            realm.copyToRealmOrUpdate(classesTaxiModel.getClassesTaxis());
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            Log.e(TAG, "parcerClassTaxi", e);
        }
    }

    /**
     * Checks whether Google Play Services are available on the device.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(Passenger.getInstance().getApplicationContext());
        return resultCode == ConnectionResult.SUCCESS;
    }


    /**
     * Two overloads share the same POST route. sendMsg uses the Observable form. The callback form
     * also sends "Connection:close" and a JSON content type. In both, encode=false lets the path
     * argument contain slashes.
     */
    public interface TaxiMSApi {

        @POST("/{path}")
        Observable<Response> getTaxiApi(@Path(value = "path", encode = false) String path,
                                        @Body JsonObject packetV3
        );

        @Headers({
                "Connection:close",
                "Content-Type: application/json",
        })
        @POST("/{path}")
        void getTaxiApi(@Path(value = "path", encode = false) String path,
                        @Body JsonObject packetV3,
                        Callback<JsonElement> response);
    }

    /**
     * Turns a response stream into text. Only fromStream is called in this class, and toBody
     * returns null, so the converter cannot build request bodies.
     */
    static class StringConverter implements Converter {
        /**
         * Appends the platform line separator after every line, including the last, so the result
         * ends with a separator; an empty stream gives "". The stream is read to its end but not
         * closed here.
         */
        public static String fromStream(InputStream in) throws IOException {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder out = new StringBuilder();
            String newLine = System.getProperty("line.separator");
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line);
                out.append(newLine);
            }
            return out.toString();
        }

        @Override
        public Object fromBody(TypedInput typedInput, Type type)
                throws ConversionException {
            // If reading fails, the IOException is swallowed and null is returned instead of a
            // ConversionException being thrown.
            String text = null;
            try {
                text = fromStream(typedInput.in());
            } catch (IOException ignored) { }

            return text;
        }

        @Override
        public TypedOutput toBody(Object o) {
            return null;
        }
    }
}
