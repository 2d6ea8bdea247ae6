/*
 * Lists stories, fetches or triggers a story by trigger name, and confirms that a story was shown,
 * using its Integer id.
 */
package app.network.api;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import ru.zennomex.api.v3.model.InlineResponse2001;
import ru.zennomex.api.v3.model.Stories;
import ru.zennomex.api.v3.model.Story;

public interface StoriesApi {
    /**
     * The POST and the GET share the trigger path; the POST takes no body parameter, so Retrofit
     * sends an empty request body.
     */
    @POST("stories/trigger/{trigger_name}")
    lj.o_2<InlineResponse2001> triggerStory(@Path("trigger_name") String triggerName);

    @GET("stories")
    lj.o_2<Stories> getStories();

    @GET("stories/trigger/{trigger_name}")
    lj.o_2<Story> getStory(@Path("trigger_name") String triggerName);

    @GET("stories/{story_id}/confirm-show")
    lj.o_2<InlineResponse2001> confirmStoryShow(@Path("story_id") Integer storyId);
}
