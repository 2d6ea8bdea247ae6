/*
 * Base class for data binding classes. It passes the binding component, root and local field count
 * to ViewDataBinding and keeps one of three views in boundView. Five constructors take different
 * view type triples. The first keeps its third view. The second and third keep their second view.
 * The last two keep their third view. The two views not kept are not stored in this class.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import ru.zennomex.driver.core.ui.view.CustomButton;
import ru.zennomex.driver.core.ui.view.SliderView;

public abstract class AbstractBinding extends ViewDataBinding {
  /**
   * Typed Object so each constructor can store a different view type. Readers must cast it to the
   * type their subclass passed.
   */
  public final Object boundView;

  public AbstractBinding(Object bindingComponent, View root, int localFieldCount,
      View ivSteps, FragmentContainerView overlayFragmentContainer, RecyclerView screensList) {
    super(bindingComponent, root, localFieldCount);
    // Of the three views, only the RecyclerView is stored.
    boundView = screensList;
  }

  public AbstractBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivSteps, ConstraintLayout overlayFragmentContainer, TextView screensList) {
    super(bindingComponent, root, localFieldCount);
    boundView = overlayFragmentContainer;
  }


  public AbstractBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivSteps, SliderView overlayFragmentContainer, TextView screensList) {
    super(bindingComponent, root, localFieldCount);
    boundView = overlayFragmentContainer;
  }

    /**
     * Here the parameter named overlayFragmentContainer is last, so the third view passed is
     * stored.
     */
    public AbstractBinding(Object bindingComponent, View root, int localFieldCount, TextView ivSteps, ImageView screensList, TextView overlayFragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        boundView = overlayFragmentContainer;
    }

    /**
     * Stores the third view. ActionWithUrlBinding uses this constructor, so its title TextView
     * becomes boundView.
     */
    public AbstractBinding(Object bindingComponent, View root, int localFieldCount, CustomButton ivSteps, TextView screensList, TextView overlayFragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        boundView = overlayFragmentContainer;
    }
}
