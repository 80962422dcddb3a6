package app.api;

import app.base.App;
import app.config.Constants;
import app.event.EventBus;
import com.ai.aiaudiovideoeva.bean.AIModelBean;
import com.ai.aiaudiovideoeva.bean.DataProfilingBean;
import com.ai.aiaudiovideoeva.bean.DeptItemBean;
import com.ai.aiaudiovideoeva.bean.FirstListDetailBean;
import com.ai.aiaudiovideoeva.bean.GroupBean;
import com.ai.aiaudiovideoeva.bean.ResultStatisitcsBean;
import com.ai.aiaudiovideoeva.bean.WarningDetailBean;
import com.ai.aiaudiovideoeva.bean.WarningItemBean;
import com.ai.aiaudiovideoeva.bean.home.AlarmGroupBean;
import com.ai.aiaudiovideoeva.bean.home.AlarmMonitoringDeviceBean;
import com.ai.aiaudiovideoeva.bean.home.AlarmTrendBean;
import com.example.module.bean.BaseBean;
import com.example.module.bean.UserBean;

import io.reactivex.Observable;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The platform server's API. Every call goes to Constants.baseUrl as it stands when
 * ValidateService.getInstance() is called, carries the signed-in user's token
 * ("Authorization: Bearer <token>"), and a run of refusals of a token (HTTP 401, until any other
 * answer) posts EventBus code -1 once, which the screens answer by opening the login screen.
 */
public class ApiManager {
    private static ValidateService service;
    private static String serviceUrl;
    private static final AtomicReference<String> refusedToken = new AtomicReference<>();

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                UserBean user = App.getCurrentUser();
                String token = user == null ? null : user.getToken();
                if (token != null && !token.isEmpty()) {
                    request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                }
                Response response = chain.proceed(request);
                if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                    refusedToken.set(null); // the run of refusals is over; the next one posts again
                } else if (!Objects.equals(refusedToken.getAndSet(token), token)) {
                    EventBus.getInstance().post(-1, -1);
                }
                return response;
            })
            .build();

    public interface ValidateService {
        /** The service for the current Constants.baseUrl, built anew when the address changed. */
        static ValidateService getInstance() {
            synchronized (ApiManager.class) {
                if (service == null || !Constants.baseUrl.equals(serviceUrl)) {
                    serviceUrl = Constants.baseUrl;
                    service = new Retrofit.Builder()
                            .baseUrl(serviceUrl)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(ValidateService.class);
                }
                return service;
            }
        }

        /** A PNG of a fresh captcha code, which the next login checks. */
        @GET("captchaImage")
        Observable<ResponseBody> getValidateCode();

        @FormUrlEncoded
        @POST("login")
        Observable<BaseBean<UserBean>> login(@Field("username") String username,
                @Field("password") String password, @Field("code") String code);

        @POST("logout")
        Observable<BaseBean> logoutApp();

        /** Device, AI-model and alarm counts of the user's department. */
        @GET("workbench/count")
        Observable<BaseBean<DataProfilingBean>> dataProfiling();

        /** The department and those below it. */
        @GET("system/dept/list")
        Observable<BaseBean<List<DeptItemBean>>> getDeptList(@Query("deptId") int deptId);

        @GET("ai/model/list")
        Observable<BaseBean<List<AIModelBean>>> getAiModelList(@Query("parentIds") List<Long> parentIds);

        /** One count per day from sDate to eDate (yyyy-MM-dd); aiModelId 0 counts every type. */
        @GET("alarm/day/count")
        Observable<BaseBean<List<AlarmTrendBean>>> queryDayAlarmNumber(@Query("deptId") long deptId,
                @Query("aiModelId") int aiModelId, @Query("sDate") String sDate, @Query("eDate") String eDate);

        @GET("alarm/group/count")
        Observable<BaseBean<List<AlarmGroupBean>>> getAlarmGroupList(@Query("deptId") long deptId,
                @Query("sDate") String sDate, @Query("eDate") String eDate);

        @GET("alarm/top/five")
        Observable<BaseBean<List<AlarmMonitoringDeviceBean>>> getTopFiveAlarm(
                @Query("deptId") long deptId, @Query("sDate") String sDate, @Query("eDate") String eDate);

        /** One page of warnings, newest first; 0 for aiModelId or modelDeviceId means all. */
        @GET("alarm/list")
        Observable<WarningItemBean> queryWarnings(@Query("sDate") String sDate,
                @Query("eDate") String eDate, @Query("aiModelId") int aiModelId,
                @Query("modelDeviceId") int modelDeviceId, @Query("pageNum") int pageNum,
                @Query("pageSize") int pageSize);

        @GET("alarm/{id}")
        Observable<BaseBean<WarningDetailBean>> getWarningDetail(@Path("id") int id);

        /** The user's devices whose name contains name ("" for all). */
        @GET("device/list")
        Observable<BaseBean<List<GroupBean>>> queryGroups(@Query("name") String name);

        /** The devices (channels) of a department and those below it. */
        @GET("device/channel/list")
        Observable<BaseBean<List<FirstListDetailBean>>> getChannelList(@Query("deptId") int deptId);

        @GET("device/statistics/{id}")
        Observable<BaseBean<ResultStatisitcsBean>> queryResultStatistics(@Path("id") Long id);
    }
}
