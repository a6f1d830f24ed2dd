/*
 * A Retrofit interface: each method posts its argument as the JSON body to a path relative to its
 * client's base URL, and returns a Call that the caller must run with execute or enqueue before
 * any answer exists. The api/ paths and the ip/ paths differ only in prefix, so which client built
 * the proxy decides the host each call reaches.
 */
package com.fast.vpn.data.server;

import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.PingModel;
import com.fast.vpn.model.ServerModel;
import com.fast.vpn.model.SessionModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend calls (on BaseService's client) and the IP lookups (on ApiClient's client).
 */
public interface ServerService {
    @POST("api/app-setting")
    Call<ItemBaseResponse<ItemAppSetting>> getAppSetting(@Body ItemAppSettingRequest request);

    @POST("api/servers")
    Call<ItemResponseServer> getListServer(@Body ItemBaseRequest request);

    /**
     * The body and the wrapped answer are both ServerModel, so a server sent out comes back with
     * its detail filled.
     */
    @POST("api/server-detail")
    Call<ItemBaseResponse<ServerModel>> getListServerDetail(@Body ServerModel server);

    @POST("api/domains")
    Call<ItemResponseDomain> getListDomain(@Body ItemBaseRequest request);

    /**
     * These three calls share the SessionModel body and the same wrapped SessionModel answer, and
     * differ only in path.
     */
    @POST("api/session")
    Call<ItemBaseResponse<SessionModel>> insertSession(@Body SessionModel session);

    @POST("api/last-experience")
    Call<ItemBaseResponse<SessionModel>> insertLastExperience(@Body SessionModel session);

    @POST("api/feedback")
    Call<ItemBaseResponse<SessionModel>> insertFeedBack(@Body SessionModel session);

    @POST("api/ping")
    Call<ItemBaseResponse<PingModel>> insertPing(@Body PingModel ping);

    @POST("ip/local")
    Call<IpLocalModel> getIpLocal(@Body ItemBaseRequest request);

    /**
     * The body and the answer are both IpLocalModel lists, so one request can cover several
     * addresses.
     */
    @POST("ip/list")
    Call<List<IpLocalModel>> getListIpLocal(@Body List<IpLocalModel> ips);
}
