/*
 * Turns each public request into one HTTP exchange: the method builds a path and picks a parser,
 * call checks sign-in and network, then a single background thread runs fetch and the parser and
 * posts the outcome to the main looper. Saves post a JSON body and expect a SuccessResult; reads
 * decode the answer into beans or lists. registNetWork and unRegistNetWork share the receivers
 * map, so each activity must unregister what it registered.
 */
package com.example.a14409.overtimerecord.http;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.bean.AttendanceSetting;
import com.example.a14409.overtimerecord.bean.BottomNavigate;
import com.example.a14409.overtimerecord.bean.HourlyWorkRequest;
import com.example.a14409.overtimerecord.bean.MessageBean;
import com.example.a14409.overtimerecord.bean.OverTimeRequest;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.bean.PriceTypeRequest;
import com.example.a14409.overtimerecord.bean.SuccessResult;
import com.example.a14409.overtimerecord.bean.TabBean;
import com.example.a14409.overtimerecord.bean.WageStatisticsRequest;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cloud sync client: JSON over HTTP to the server at the base URL kept under SERVER_URL, with
 * the signed-in user's id in each request. Offline every call, and signed out every call but the
 * config reads, answers onError at once, so the screens read their local tables. Answers arrive on
 * the main thread.
 */
public class NetUtils {

    /** SP key of the server's base URL, ending in "/". */
    public static final String SERVER_URL = "server_url";
    /**
     * Used when SP holds no SERVER_URL; fetch appends the path directly, so the base must end in
     * "/".
     */
    public static final String DEFAULT_URL = "http://127.0.0.1:8686/";

    /**
     * One Gson serves all threads; Gson instances are thread-safe.
     */
    private static final Gson gson = new Gson();
    /**
     * One worker thread: requests run one at a time in the order they were made, so a slow one (up
     * to 5 s to connect plus 10 s to read) delays the rest.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds each activity's receiver so unRegistNetWork can find it; an entry stays until that
     * call removes it.
     */
    private static final Map<Activity, BroadcastReceiver> receivers = new HashMap<>();

    /**
     * Each request answers once, through one of the two methods; a refusal in call runs onError on
     * the caller's thread before call returns, every other answer comes on the main thread.
     */
    public interface ResponseCallBack {
        void onSucces(Object object);

        void onError(String message);
    }

    /**
     * Runs on the worker thread inside call's try, so any exception it throws reaches onError.
     */
    private interface Parser {
        Object parse(String json);
    }

    /** Sets up the signed-in user's account on the server; answers a SuccessResult. */
    public static void buildUserInfo(ResponseCallBack callBack) {
        // Sends an empty JSON object, "{}", as the body of the POST.
        call("POST", "user", new JsonObject(), json -> gson.fromJson(json, SuccessResult.class), callBack);
    }

    /** Keeps one day's record, the day's earlier one replaced. */
    public static void saveOvertime(OverTimeRequest request, ResponseCallBack callBack) {
        save("overtime", request, callBack);
    }

    /** Drops the signed-in user's record of request.date ("yyyy-MM-dd"). */
    public static void deleteOvertime(OverTimeRequest request, ResponseCallBack callBack) {
        // Sends no body; the path becomes "overtime?date=<date>&userId=<id>", both values
        // URL-encoded.
        call("DELETE", "overtime?date=" + encode(request.date), null, json -> gson.fromJson(json, SuccessResult.class), callBack);
    }

    /** Drops the signed-in user's subsidy or deduction with that id. */
    public static void deletePriceType(long id, ResponseCallBack callBack) {
        // A long needs no encoding, so the id goes into the path as it is.
        call("DELETE", "pricetype?id=" + id, null, json -> gson.fromJson(json, SuccessResult.class), callBack);
    }

    public static void saveHourlyWork(HourlyWorkRequest request, ResponseCallBack callBack) {
        save("hourlywork", request, callBack);
    }

    public static void savePriceType(PriceTypeRequest request, ResponseCallBack callBack) {
        save("pricetype", request, callBack);
    }

    public static void setWagestatistics(WageStatisticsRequest request, ResponseCallBack callBack) {
        save("wage", request, callBack);
    }

    /**
     * The table row itself is posted, id and version fields included.
     */
    public static void saveSalarySetting(SalarySetting salarySetting, ResponseCallBack callBack) {
        save("salary", salarySetting, callBack);
    }

    public static void saveAttendanceSetting(AttendanceSetting attendanceSetting, ResponseCallBack callBack) {
        save("attendance", attendanceSetting, callBack);
    }

    /** The salary settings kept on the server, null when there are none (the user is new there). */
    public static void checkSalarySetting(ResponseCallBack callBack) {
        // Same request as getSalarySetting; Gson decodes an answer of null or empty text to null,
        // which reaches onSucces as null.
        getSalarySetting(callBack);
    }

    public static void getSalarySetting(ResponseCallBack callBack) {
        call("GET", "salary", null, json -> gson.fromJson(json, SalarySetting.class), callBack);
    }

    public static void getAttendanceSetting(ResponseCallBack callBack) {
        call("GET", "attendance", null, json -> gson.fromJson(json, AttendanceSetting.class), callBack);
    }

    /** The records of the days from..to (epoch millis, both included; 0, 0: all) as a List<Overtime>. */
    public static void getOverTimeList(String type, long from, long to, ResponseCallBack callBack) {
        // Only 0 for both ends drops the range; otherwise both are formatted as yyyy-MM-dd days,
        // so a from of 0 alone still sends a from day.
        String range = from == 0 && to == 0 ? "" : "&from=" + DateUtils.l2s(from, "yyyy-MM-dd")
                + "&to=" + DateUtils.l2s(to, "yyyy-MM-dd");
        // With no range the path is "overtime?type=<type>", to which call adds "&userId=<id>".
        call("GET", "overtime?type=" + encode(type) + range, null, NetUtils::overtimes, callBack);
    }

    /** The subsidies and deductions of a month, yyyyMM, as a List<PriceTypeBean>. */
    public static void getPriceTypeList(String category, String date, ResponseCallBack callBack) {
        call("GET", "pricetype?category=" + encode(category) + "&date=" + encode(date), null,
                json -> gson.fromJson(json, new TypeToken<List<PriceTypeBean>>() {
                }.getType()), callBack);
    }

    /** The month's (yyyyMM) WageStatistics, null when the server has none. */
    public static void getWageStatistics(String monthtime, ResponseCallBack callBack) {
        // The parser returns null when the server answers with a JSON null, so onSucces may get
        // null.
        call("GET", "wage?monthtime=" + encode(monthtime), null, NetUtils::wageStatistics, callBack);
    }

    public static void getHomeTab(ResponseCallBack callBack) {
        // Paths beginning with "config" pass call's sign-in check.
        call("GET", "config?key=homeTab", null, json -> gson.fromJson(json, BottomNavigate.class), callBack);
    }

    public static void getTabAndMore(ResponseCallBack callBack) {
        call("GET", "config?key=tabs", null, json -> gson.fromJson(json, new TypeToken<List<TabBean>>() {
        }.getType()), callBack);
    }

    /** The app's messages as a List<MessageBean>. */
    public static void getMessages(ResponseCallBack callBack) {
        call("GET", "config?key=messages", null, json -> gson.fromJson(json, new TypeToken<List<MessageBean>>() {
        }.getType()), callBack);
    }

    /** Uploads the changed local rows whenever the network comes back. */
    public static void registNetWork(Activity activity) {
        // Runs on every connectivity broadcast, but uploads only while connected, so a loss of
        // network does nothing.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (NetworkUtils.isConnected()) {
                    UploadManager.getInstance().checkAndUpload();
                }
            }
        };
        receivers.put(activity, receiver);
        activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unRegistNetWork(Activity activity) {
        // remove returns null for an activity never registered; unregistering an unknown receiver
        // would throw IllegalArgumentException, which the check avoids.
        BroadcastReceiver receiver = receivers.remove(activity);
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    /**
     * POSTs the body as JSON to the path named by kind and decodes a SuccessResult, whose code 200
     * means the server kept it.
     */
    private static void save(String kind, Object body, ResponseCallBack callBack) {
        call("POST", kind, body, json -> gson.fromJson(json, SuccessResult.class), callBack);
    }

    private static void call(String method, String path, Object body, Parser parser, ResponseCallBack callBack) {
        String userId = UserUtils.getUserId();
        // Checked on the caller's thread: an empty or null userId outside the config paths, or no
        // network, ends the request here without touching the executor.
        if ((TextUtils.isEmpty(userId) && !path.startsWith("config")) || !NetworkUtils.isConnected()) {
            callBack.onError("未登录或无网络");
            return;
        }
        // Adds the user id as one more query parameter: "salary" becomes "salary?userId=<id>", and
        // "overtime?date=<d>" becomes "overtime?date=<d>&userId=<id>".
        String url = path + (path.contains("?") ? "&" : "?") + "userId=" + encode(userId);
        // The body is turned into JSON now, on the caller's thread, so changes made to the object
        // after the call do not alter what is sent.
        String json = body == null ? null : gson.toJson(body);
        executor.execute(() -> {
            Runnable answer;
            try {
                // Fetch and parse share one try, so a network error, a non-200 status or malformed
                // JSON all end in onError.
                Object result = parser.parse(fetch(method, url, json));
                answer = () -> callBack.onSucces(result);
            } catch (Exception e) {
                // The message is the exception's toString, e.g. "java.io.IOException: HTTP 500
                // salary?userId=<id>".
                answer = () -> callBack.onError(String.valueOf(e));
            }
            // Posting to the main looper lets the callbacks touch views.
            new Handler(Looper.getMainLooper()).post(answer);
        });
    }

    /** One blocking request to the server; the answer's text, or an IOException. */
    static String fetch(String method, String path, String body) throws IOException {
        // The base URL is read from SP on every request, so a changed SERVER_URL takes effect on
        // the next call.
        URL url = new URL(SPStaticUtils.getString(SERVER_URL, DEFAULT_URL) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod(method);
        try {
            if (body != null) {
                // Only requests with a body open an output stream; the GET and DELETE calls here
                // send none.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    // Encoded as UTF-8 to match the charset named in the header above.
                    out.write(body.getBytes("UTF-8"));
                }
            }
            // Any status but 200, even another 2xx, counts as failure, and the error body is not
            // read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + path);
            }
            try (InputStream in = connection.getInputStream()) {
                return ConvertUtils.inputStream2String(in, "UTF-8");
            }
        } finally {
            // Runs on success and on every failure, so no connection is left open.
            connection.disconnect();
        }
    }

    /** The server keeps a record's day as yyyy-MM-dd; the app as that day's midnight in millis. */
    private static List<Overtime> overtimes(String json) {
        // Rewrites each row's date from day text to millis text, then decodes the row as an
        // Overtime.
        List<Overtime> list = new ArrayList<>();
        // The answer must be a JSON array; an object or null makes this loop throw, which call
        // turns into onError.
        for (JsonElement element : gson.fromJson(json, JsonArray.class)) {
            JsonObject row = element.getAsJsonObject();
            // A row without a date throws here, failing the whole list.
            row.addProperty("date", String.valueOf(Utils.getStrDate(row.get("date").getAsString()).getTime()));
            list.add(gson.fromJson(row, Overtime.class));
        }
        return list;
    }

    /** The server's row is shaped as WageStatisticsRequest, whose other_subsidies the table spells Other_subsidies. */
    private static WageStatistics wageStatistics(String json) {
        JsonElement element = gson.fromJson(json, JsonElement.class);
        // A JSON null or an array answer means the server has no row for the month, and yields
        // null.
        if (!element.isJsonObject()) {
            return null;
        }
        WageStatistics wage = gson.fromJson(element, WageStatistics.class);
        // get returns null when the key is missing, and Gson decodes that to null, so
        // Other_subsidies is then null.
        wage.Other_subsidies = gson.fromJson(element.getAsJsonObject().get("other_subsidies"), String.class);
        return wage;
    }

    private static String encode(String value) {
        try {
            // Every Java platform supports UTF-8, so the catch below is not reached in practice.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
