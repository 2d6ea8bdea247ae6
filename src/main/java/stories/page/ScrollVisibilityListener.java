/*
 * One scroll listener that serves three kinds of target, chosen by the constructor through kind.
 * Each branch shows a shadow or marks a header only while the scrolled content is off its top
 * position, and does nothing if that view is absent.
 */
package stories.page;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import orderfinish.OrderFinishFragment;
import ru.zennomex.driver.wilhelm.design.system.component.DeliveryDetailsCardView;
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView;

public final class ScrollVisibilityListener implements NestedScrollView.OnScrollChangeListener {
  public final int kind;
  public final Object target;

  @Override
  public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    switch(kind) {
      case 0: {
          StoriesPageView2 page = (StoriesPageView2)this.target;
          View shadow = page.previewImageShadow;
          if (shadow != null) {
            // shown only while the content is scrolled down
            shadow.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE);
          }
          return;
      }
      case 1: {
          OrderFinishFragment fragment = (OrderFinishFragment)this.target;
          ScreenHeaderView header = fragment.header;
          if (header != null) {
            // The header is marked selected whenever the content is scrolled away from the top in
            // either direction.
            header.setSelected(scrollY != 0);
          }
          return;
      }
      default: {
          DeliveryDetailsCardView card = (DeliveryDetailsCardView)this.target;
          View shadow = card.headerShadow;
          if (shadow != null) {
            shadow.setVisibility(scrollY != 0 ? View.VISIBLE : View.GONE);
          }
          return;
      }
    }
  }

  public ScrollVisibilityListener(StoriesPageView2 target) {
    this.kind = 0;
    this.target = target;
  }

  /**
   * Kind 2 is handled by the default branch of onScrollChange.
   */
  public ScrollVisibilityListener(DeliveryDetailsCardView target) {
    this.kind = 2;
    this.target = target;
  }

  public ScrollVisibilityListener(OrderFinishFragment target) {
    this.kind = 1;
    this.target = target;
  }
}
