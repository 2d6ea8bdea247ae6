package api.logs;

import app.driver.profile2.ApiData;

import lj.w_2;

import ru.zennomex.driver.api.data.chat.ChatAddCommentData;
import ru.zennomex.driver.api.data.chat.ChatGetCommentsData;
import ru.zennomex.driver.api.data.chat.GetClientChatMessagesData;
import ru.zennomex.driver.api.request.chat.AddClientChatMessageRequest;
import ru.zennomex.driver.api.request.chat.ChatAddCommentRequest;

import annotation.p_2;

import yq.a_2;
import yq.f_2;
import yq.o_2;
import yq.t_2;

public interface ChatApi {
   /**
    * idhash is a String and last_time a long, both sent under those exact names.
    */
   @f_2("getClientChatMessages")
   w_2<p_2<GetClientChatMessagesData>> getClientChatMessages(@t_2("idhash") String idHash, @t_2("last_time") long lastTime);

   @o_2("addClientChatMessage")
   w_2<p_2<ApiData>> addClientChatMessage(@a_2 AddClientChatMessageRequest request);

   /**
    * Unlike the other three calls, the result is ChatGetCommentsData itself, not wrapped in p_2.
    * The after value is passed as a String.
    */
   @f_2("getDispatcherChatMessages")
   w_2<ChatGetCommentsData> getDispatcherChatMessages(@t_2("after") String after, @t_2("id_comment") int commentId);

   @o_2("addDispatcherChatMessage")
   w_2<p_2<ChatAddCommentData>> addDispatcherChatMessage(@a_2 ChatAddCommentRequest request);
}
