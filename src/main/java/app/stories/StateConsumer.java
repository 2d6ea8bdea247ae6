/*
 * Applies a loaded story to the stories view model, with kind choosing the effect. Kind 0 only
 * posts false to the close event and ignores the story. Any other kind converts the story with
 * MathUtils.toStoryList and stores the resulting list as the view model's stories.
 */
package app.stories;

import util.MathUtils;

import story.StoryModel;

import oj.f_2;

import wk.j_2;

public final class StateConsumer implements f_2 {
    public final int kind;
    public final StoriesViewModel owner;

    @Override // oj.f_2
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                StoriesViewModel viewModel = this.owner;
                StoryModel it = (StoryModel)obj;
                j_2.e(viewModel, "this$0");
                viewModel.closeEvent.l(Boolean.FALSE);
                return;
            default:
                StoriesViewModel viewModel2 = this.owner;
                StoryModel it2 = (StoryModel) obj;
                j_2.e(viewModel2, "this$0");
                viewModel2.setStories(MathUtils.toStoryList(it2));
                return;
        }
    }

    public StateConsumer(StoriesViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
