/*
 * Declares four Retrofit calls for two chat channels, client and dispatcher. The GET calls poll
 * for messages using query parameters, and the POST calls send a request object as the body.
 */
package api.logs;

import app.driver.profile2.ApiData;

import lj.w_2;

import ru.zennomex.driver.api.data.chat.ChatAddCommentData;
import ru.zennomex.driver.api.data.chat.ChatGetCommentsData;
import ru.zennomex.driver.api.data.chat.GetClientChatMessagesData;
import ru.zennomex.driver.api.request.chat.AddClientChatMessageRequest;
import ru.zennomex.driver.api.request.chat.ChatAddCommentRequest;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatApi {
   /**
    * last_time is a primitive long, so it is always sent; Retrofit appends both values to the URL
    * query string.
    */
   @GET("getClientChatMessages")
   w_2<Response<GetClientChatMessagesData>> getClientChatMessages(@Query("idhash") String idHash, @Query("last_time") long lastTime);

   /**
    * The Response wrapper lets callers read the HTTP status code and error body alongside the
    * parsed data.
    */
   @POST("addClientChatMessage")
   w_2<Response<ApiData>> addClientChatMessage(@Body AddClientChatMessageRequest request);

   /**
    * Unlike the other three calls, the result is ChatGetCommentsData itself, not wrapped in Response.
    * The after value is passed as a String.
    */
   @GET("getDispatcherChatMessages")
   w_2<ChatGetCommentsData> getDispatcherChatMessages(@Query("after") String after, @Query("id_comment") int commentId);

   @POST("addDispatcherChatMessage")
   w_2<Response<ChatAddCommentData>> addDispatcherChatMessage(@Body ChatAddCommentRequest request);
}
