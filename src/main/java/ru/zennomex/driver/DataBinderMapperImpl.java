/*
 * Builds data-binding objects for the layouts this mapper knows and lists the other mappers that
 * answer for the rest of the app. A lookup goes through INTERNAL_LAYOUT_ID_LOOKUP, which turns
 * each R.layout value into a small internal number from 1 to 39. The switch in getDataBinder
 * dispatches on that number after checking that the root view's tag is the one expected string of
 * the form "layout/<name>_0". LayoutTags holds the reverse direction, tag string to layout id, for
 * getLayoutId. Both tables are filled in static initializers and only read by the methods here, so
 * the constants, the put calls, the switch cases and the tag registrations must all change
 * together when a layout is added or removed.
 */
package ru.zennomex.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ItemAlternativeBindingImpl;
import app.binding.FragmentOrderRoadBindingImpl;
import app.binding.BottomTabItemBinding;
import app.binding.ObneVoBinding;
import app.binding.ObneVoWithButtonBinding;
import app.binding.AddressListBinding;
import app.binding.AddressPagerBinding;
import app.binding.ActionRowBindingImpl;
import app.binding.AssignedOrdersBinding;
import app.binding.AssignedOrdersBinding2;
import app.binding.BalanceChevronBinding;
import app.binding.CallSignBinding;
import app.binding.CarInfoBindingImpl;
import app.binding.ChatDetailBinding;
import app.binding.ChatToolbarBinding;
import app.binding.ConstraintCardBinding;
import app.binding.DateBinding;
import app.binding.DialogButtonsBinding;
import app.binding.IconBinding;
import app.binding.ImageBinding;
import app.binding.ImageCardBindingImpl;
import app.binding.ImageCardBinding2;
import app.binding.MainActivityBinding;
import app.binding.MessageBinding;
import app.binding.MessageGuidelineBindingImpl;
import app.binding.NavigatorItemBinding;
import app.binding.OrderFilterBinding;
import app.binding.OrderFilterItemBinding;
import app.binding.OrderInfoBinding;
import app.binding.OrderItemBindingImpl;
import app.binding.OrdersTabsBinding;
import app.binding.ProfilesFormBinding;
import app.binding.RecyclerItemBinding;
import app.binding.RedRobotBinding;
import app.binding.RoadItemBinding;
import app.binding.SingleTextBindingImpl;
import app.binding.TitleTextBinding;

import util.LayoutRegistrar;

import static util.MapperClasses.addByName;
import static util.MapperClasses.bindingByName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers only for the 39 layouts listed in this class. For any other input it falls
 * back to null, 0 or null rather than throwing, except when a known layout arrives with a missing
 * or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "not one of ours", so a layout given the id 0 could never be bound.
   */
  private static final int LAYOUT_ACTIVITYCHATWITHCLIENT = 1;

  private static final int LAYOUT_ACTIVITYCHATWITHDISPATCHER = 2;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYORDERSRELATED = 5;

  private static final int LAYOUT_ADDRESSITEMLAYOUT = 6;

  private static final int LAYOUT_CHATITEMDIVIDERDATE = 7;

  private static final int LAYOUT_CHATITEMINCOMINGIMAGEMESSAGE = 8;

  private static final int LAYOUT_CHATITEMINCOMINGTEXTMESSAGE = 9;

  private static final int LAYOUT_CHATITEMOUTGOINGIMAGEMESSAGE = 10;

  private static final int LAYOUT_CHATITEMOUTGOINGTEXTMESSAGE = 11;

  private static final int LAYOUT_DRIVERPROFILEITEM = 12;

  private static final int LAYOUT_FRAGMENTCHAT = 13;

  private static final int LAYOUT_FRAGMENTDRIVERPROFILECARS = 14;

  private static final int LAYOUT_FRAGMENTDRIVERPROFILES = 15;

  private static final int LAYOUT_FRAGMENTORDERROAD = 16;

  private static final int LAYOUT_FRAGMENTORDERSFILTERS = 17;

  private static final int LAYOUT_FRAGMENTORDERSFREEANDACCEPTED = 18;

  private static final int LAYOUT_FRAGMENTSELECTEDORDERSFILTERS = 19;

  private static final int LAYOUT_FULLROADITEMLAYOUT = 20;

  private static final int LAYOUT_ITEMCOPYADDRESS = 21;

  private static final int LAYOUT_ITEMORDERDETAILRIDEROPTION = 22;

  private static final int LAYOUT_ITEMORDERDETAILSERVEROPTION = 23;

  private static final int LAYOUT_ITEMORDERLIST = 24;

  private static final int LAYOUT_ITEMORDERSLISTBALANCEPROBLEMSCOMPANY = 25;

  private static final int LAYOUT_ITEMORDERSLISTBALANCEPROBLEMSDRIVER = 26;

  private static final int LAYOUT_ITEMORDERSLISTREDROBOTON = 27;

  private static final int LAYOUT_LAYOUTBOTTOMTABITEM = 28;

  private static final int LAYOUT_LISTITEMALTERNATIVE = 29;

  private static final int LAYOUT_LISTITEMNAVIGATOR = 30;

  private static final int LAYOUT_LISTITEMORDERFILTER = 31;

  private static final int LAYOUT_LISTITEMORDERFILTERTITLE = 32;

  private static final int LAYOUT_MARKALLORDERSASVIEWEDBTNCONTAINER = 33;

  private static final int LAYOUT_MARKALLORDERSASVIEWEDCONFIRMATIONDIALOG = 34;

  private static final int LAYOUT_MENUDRIVERBALANCEPROGRESS = 35;

  private static final int LAYOUT_ORDERADDRESSES = 36;

  private static final int LAYOUT_ORDERSASSIGNED = 37;

  private static final int LAYOUT_PROFILECARITEM = 38;

  private static final int LAYOUT_SELECTEDORDERFILTERITEM = 39;

  /**
   * Sized for the 39 put calls below. Keys are the R.layout values and values are the LAYOUT_
   * constants. A second put with the same key would replace the earlier mapping, leaving one
   * switch case unreachable.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // The order of these puts does not affect lookups, but each line must pair a layout with the
    // constant whose switch case builds that layout's binding. For example, activity_main goes to
    // 4, and case 4 checks for the activity_main tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_with_client, LAYOUT_ACTIVITYCHATWITHCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_with_dispatcher, LAYOUT_ACTIVITYCHATWITHDISPATCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders_related, LAYOUT_ACTIVITYORDERSRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_item_layout, LAYOUT_ADDRESSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_divider_date, LAYOUT_CHATITEMDIVIDERDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_incoming_image_message, LAYOUT_CHATITEMINCOMINGIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_incoming_text_message, LAYOUT_CHATITEMINCOMINGTEXTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_outgoing_image_message, LAYOUT_CHATITEMOUTGOINGIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_outgoing_text_message, LAYOUT_CHATITEMOUTGOINGTEXTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_profile_item, LAYOUT_DRIVERPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_profile_cars, LAYOUT_FRAGMENTDRIVERPROFILECARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_profiles, LAYOUT_FRAGMENTDRIVERPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_road, LAYOUT_FRAGMENTORDERROAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_filters, LAYOUT_FRAGMENTORDERSFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_free_and_accepted, LAYOUT_FRAGMENTORDERSFREEANDACCEPTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selected_orders_filters, LAYOUT_FRAGMENTSELECTEDORDERSFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_road_item_layout, LAYOUT_FULLROADITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_copy_address, LAYOUT_ITEMCOPYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_rider_option, LAYOUT_ITEMORDERDETAILRIDEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_server_option, LAYOUT_ITEMORDERDETAILSERVEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders_list_balance_problems_company, LAYOUT_ITEMORDERSLISTBALANCEPROBLEMSCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders_list_balance_problems_driver, LAYOUT_ITEMORDERSLISTBALANCEPROBLEMSDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders_list_red_robot_on, LAYOUT_ITEMORDERSLISTREDROBOTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_tab_item, LAYOUT_LAYOUTBOTTOMTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_alternative, LAYOUT_LISTITEMALTERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_navigator, LAYOUT_LISTITEMNAVIGATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_order_filter, LAYOUT_LISTITEMORDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_order_filter_title, LAYOUT_LISTITEMORDERFILTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark_all_orders_as_viewed_btn_container, LAYOUT_MARKALLORDERSASVIEWEDBTNCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark_all_orders_as_viewed_confirmation_dialog, LAYOUT_MARKALLORDERSASVIEWEDCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_driver_balance_progress, LAYOUT_MENUDRIVERBALANCEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_addresses, LAYOUT_ORDERADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_assigned, LAYOUT_ORDERSASSIGNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_car_item, LAYOUT_PROFILECARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_order_filter_item, LAYOUT_SELECTEDORDERFILTERITEM);
  }

  /**
   * Returns the binding for one root view, or null when layoutId is not in the lookup table. The
   * view is only touched after the id is known, and each known id either produces a binding or
   * throws; none of them returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put above comes back as 0. The test below then skips the tag read and
    // the switch entirely and goes straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with no tag at all is a hard RuntimeException rather than a null result. A
      // null return would tell the caller this mapper does not own the layout, which is not the
      // case here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with its one expected literal using equals on the literal,
      // which is also false for a tag that is not a String. Example: layoutId activity_main maps
      // to 4, so a tag of "layout/activity_main_0" yields a MainActivityBinding, while
      // "layout/activity_main_1" or another layout's tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHATWITHCLIENT: {
          if ("layout/activity_chat_with_client_0".equals(tag)) {
            // Each binding receives the component and view exactly as the caller passed them; the
            // view is the root whose tag was just checked.
            return new ChatDetailBinding(component, view);
          }
          // Reached when the tag is some other string or a non-String object. The message names
          // the expected layout and includes the received tag, so a mismatched inflation shows
          // what was found instead.
          throw new IllegalArgumentException("The tag for activity_chat_with_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATWITHDISPATCHER: {
          if ("layout/activity_chat_with_dispatcher_0".equals(tag)) {
            return new ChatToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_with_dispatcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWER: {
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new ImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        // The pairing of layout and binding class is fixed only by this switch, so a case must
        // keep returning the same class even if the layout file is renamed.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSRELATED: {
          if ("layout/activity_orders_related_0".equals(tag)) {
            return new AssignedOrdersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orders_related is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSITEMLAYOUT: {
          if ("layout/address_item_layout_0".equals(tag)) {
            return new OrderInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for address_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMDIVIDERDATE: {
          if ("layout/chat_item_divider_date_0".equals(tag)) {
            return new DateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_divider_date is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMINCOMINGIMAGEMESSAGE: {
          if ("layout/chat_item_incoming_image_message_0".equals(tag)) {
            return new ImageCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_incoming_image_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMINCOMINGTEXTMESSAGE: {
          if ("layout/chat_item_incoming_text_message_0".equals(tag)) {
            return new MessageGuidelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_incoming_text_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMOUTGOINGIMAGEMESSAGE: {
          if ("layout/chat_item_outgoing_image_message_0".equals(tag)) {
            return new ImageCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_outgoing_image_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMOUTGOINGTEXTMESSAGE: {
          if ("layout/chat_item_outgoing_text_message_0".equals(tag)) {
            return new MessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_outgoing_text_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERPROFILEITEM: {
          if ("layout/driver_profile_item_0".equals(tag)) {
            return new CallSignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_profile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            // This case gets its binding from bindingByName, using a class name string instead of
            // a constructor call. The result is whatever that helper returns for this name,
            // component and view, and the class has no entry in the import list.
            return bindingByName("app.binding.ScreenBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERPROFILECARS: {
          if ("layout/fragment_driver_profile_cars_0".equals(tag)) {
            return new FragmentOrderRoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_profile_cars is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERPROFILES: {
          if ("layout/fragment_driver_profiles_0".equals(tag)) {
            return new ProfilesFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_profiles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERROAD: {
          if ("layout/fragment_order_road_0".equals(tag)) {
            return new AddressListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_road is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSFILTERS: {
          if ("layout/fragment_orders_filters_0".equals(tag)) {
            return new OrderFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSFREEANDACCEPTED: {
          if ("layout/fragment_orders_free_and_accepted_0".equals(tag)) {
            return new OrdersTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders_free_and_accepted is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTEDORDERSFILTERS: {
          if ("layout/fragment_selected_orders_filters_0".equals(tag)) {
            return new RecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selected_orders_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLROADITEMLAYOUT: {
          if ("layout/full_road_item_layout_0".equals(tag)) {
            return new RoadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for full_road_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOPYADDRESS: {
          if ("layout/item_copy_address_0".equals(tag)) {
            return new ConstraintCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_copy_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILRIDEROPTION: {
          if ("layout/item_order_detail_rider_option_0".equals(tag)) {
            return new IconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail_rider_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILSERVEROPTION: {
          if ("layout/item_order_detail_server_option_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail_server_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new OrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSLISTBALANCEPROBLEMSCOMPANY: {
          if ("layout/item_orders_list_balance_problems_company_0".equals(tag)) {
            return new ObneVoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_orders_list_balance_problems_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSLISTBALANCEPROBLEMSDRIVER: {
          if ("layout/item_orders_list_balance_problems_driver_0".equals(tag)) {
            return new ObneVoWithButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_orders_list_balance_problems_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSLISTREDROBOTON: {
          if ("layout/item_orders_list_red_robot_on_0".equals(tag)) {
            return new RedRobotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_orders_list_red_robot_on is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMTABITEM: {
          if ("layout/layout_bottom_tab_item_0".equals(tag)) {
            return new BottomTabItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMALTERNATIVE: {
          if ("layout/list_item_alternative_0".equals(tag)) {
            return new ItemAlternativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_alternative is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNAVIGATOR: {
          if ("layout/list_item_navigator_0".equals(tag)) {
            return new NavigatorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_navigator is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMORDERFILTER: {
          if ("layout/list_item_order_filter_0".equals(tag)) {
            return new OrderFilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_order_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMORDERFILTERTITLE: {
          if ("layout/list_item_order_filter_title_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_order_filter_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKALLORDERSASVIEWEDBTNCONTAINER: {
          if ("layout/mark_all_orders_as_viewed_btn_container_0".equals(tag)) {
            // Like fragment_chat, this binding is named by a string literal handed to
            // bindingByName. That literal must stay in step with the names the helper can build.
            return bindingByName("app.binding.ClickableTextBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for mark_all_orders_as_viewed_btn_container is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKALLORDERSASVIEWEDCONFIRMATIONDIALOG: {
          if ("layout/mark_all_orders_as_viewed_confirmation_dialog_0".equals(tag)) {
            return new DialogButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mark_all_orders_as_viewed_confirmation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUDRIVERBALANCEPROGRESS: {
          if ("layout/menu_driver_balance_progress_0".equals(tag)) {
            return new BalanceChevronBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_driver_balance_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERADDRESSES: {
          if ("layout/order_addresses_0".equals(tag)) {
            return new AddressPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_addresses is invalid. Received: " + tag);
        }
        // Internal id 37 reaches AssignedOrdersBinding2, while activity_orders_related at id 5
        // reaches AssignedOrdersBinding. The two cases are separate and must not be merged.
        case  LAYOUT_ORDERSASSIGNED: {
          if ("layout/orders_assigned_0".equals(tag)) {
            return new AssignedOrdersBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_assigned is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECARITEM: {
          if ("layout/profile_car_item_0".equals(tag)) {
            return new CarInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_car_item is invalid. Received: " + tag);
        }
        // This is the last case, internal id 39. Adding a layout needs a constant 40, a put in the
        // static block, a case shaped like this one and a tag registration in LayoutTags.
        case  LAYOUT_SELECTEDORDERFILTERITEM: {
          if ("layout/selected_order_filter_item_0".equals(tag)) {
            return new ActionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selected_order_filter_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown ids. The table holds just the values 1 to 39, and each of them has
    // a case that returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It shares the lookup and the
   * null-tag rule with the single-view version, but no case here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so this call never throws for those
    // inputs.
    if (views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule applies. Every path through this method that does not throw
    // ends at the null below, for known and unknown layouts alike.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the later views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR._all (0) is named: the bound layouts' variables are set by their setters.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Translates a root view's tag string back to a layout id, using 0 as "unknown", the same
   * sentinel the lookup table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so LayoutTags is not even loaded for it.
    if (tag == null) {
      return 0;
    }
    // First use of LayoutTags runs its static initializer, so the map is filled before this get.
    // Example: "layout/orders_assigned_0" yields the R.layout.orders_assigned value, while
    // "layout/orders_assigned_1" yields null and then 0.
    Integer tmpVal = LayoutTags.layoutTags.get(tag);
    // The null test has to come before unboxing. Returning tmpVal directly for a missing tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists the mappers that answer for layouts outside this class. Each call builds new instances;
   * nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 22 matches the nineteen add calls plus the three addByName calls below. How many
    // entries the list ends up with also depends on what addByName appends.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    // The first entry is the binding library's base adapters mapper; every later entry belongs to
    // one of the app's own packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.common.location.impl.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.common.token.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.core.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.core.databinding.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.data.api.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.data.application.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.data.diagnostics.server.issues.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.data.news.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.data.robot.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.domain.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.feature.activeorder.DataBinderMapperImpl());
    // the block overlay, settings and map mappers are named by class (util.MapperClasses)
    addByName(result, "ru.zennomex.driver.feature.blockoverlay.DataBinderMapperImpl");
    result.add(new ru.zennomex.driver.feature.demandmap.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.feature.diagnostics.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.feature.dsat.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.feature.rejectreasons.DataBinderMapperImpl());
    addByName(result, "ru.zennomex.driver.feature.settings.DataBinderMapperImpl");
    addByName(result, "ru.zennomex.driver.map.DataBinderMapperImpl");
    // The two map provider mappers follow the general map mapper that addByName adds just above
    // them.
    result.add(new ru.zennomex.driver.map.dgis.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.map.google.DataBinderMapperImpl());
    result.add(new ru.zennomex.feature.addressselector.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table from tag to layout id, read only by getLayoutId. As a nested static class, its
   * initializer runs on first access, not when the outer class is loaded.
   */
  public static class LayoutTags {
    /**
     * Capacity 39 gives a 64-slot table with a resize threshold of 48 at the default 0.75 load
     * factor, so all 39 tags fit without rehashing. A repeated tag would overwrite the earlier id.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(39);

    static {
      // Each call registers four layout id / tag pairs into the map.
      LayoutRegistrar.register(R.layout.activity_chat_with_client, layoutTags, "layout/activity_chat_with_client_0",
          R.layout.activity_chat_with_dispatcher, "layout/activity_chat_with_dispatcher_0",
          R.layout.activity_image_viewer, "layout/activity_image_viewer_0", R.layout.activity_main,
          "layout/activity_main_0");
      // The argument order in each register call is a layout id, the map, that layout's tag, then
      // three more id and tag pairs. Each tag must sit right after its own id, or getLayoutId
      // would return a neighbour's id.
      LayoutRegistrar.register(R.layout.activity_orders_related, layoutTags, "layout/activity_orders_related_0",
          R.layout.address_item_layout, "layout/address_item_layout_0", R.layout.chat_item_divider_date,
          "layout/chat_item_divider_date_0", R.layout.chat_item_incoming_image_message,
          "layout/chat_item_incoming_image_message_0");
      LayoutRegistrar.register(R.layout.chat_item_incoming_text_message, layoutTags, "layout/chat_item_incoming_text_message_0",
          R.layout.chat_item_outgoing_image_message, "layout/chat_item_outgoing_image_message_0",
          R.layout.chat_item_outgoing_text_message, "layout/chat_item_outgoing_text_message_0",
          R.layout.driver_profile_item, "layout/driver_profile_item_0");
      LayoutRegistrar.register(R.layout.fragment_chat, layoutTags, "layout/fragment_chat_0", R.layout.fragment_driver_profile_cars,
          "layout/fragment_driver_profile_cars_0", R.layout.fragment_driver_profiles,
          "layout/fragment_driver_profiles_0", R.layout.fragment_order_road, "layout/fragment_order_road_0");
      // The groups follow the same layout order as the lookup puts, which makes it possible to
      // check a missing pair by comparing the two lists side by side.
      LayoutRegistrar.register(R.layout.fragment_orders_filters, layoutTags, "layout/fragment_orders_filters_0",
          R.layout.fragment_orders_free_and_accepted, "layout/fragment_orders_free_and_accepted_0",
          R.layout.fragment_selected_orders_filters, "layout/fragment_selected_orders_filters_0",
          R.layout.full_road_item_layout, "layout/full_road_item_layout_0");
      LayoutRegistrar.register(R.layout.item_copy_address, layoutTags, "layout/item_copy_address_0",
          R.layout.item_order_detail_rider_option, "layout/item_order_detail_rider_option_0",
          R.layout.item_order_detail_server_option, "layout/item_order_detail_server_option_0",
          R.layout.item_order_list, "layout/item_order_list_0");
      // Nine register calls of four pairs each cover the first 36 layouts, from
      // activity_chat_with_client through order_addresses.
      LayoutRegistrar.register(R.layout.item_orders_list_balance_problems_company, layoutTags,
          "layout/item_orders_list_balance_problems_company_0",
          R.layout.item_orders_list_balance_problems_driver,
          "layout/item_orders_list_balance_problems_driver_0", R.layout.item_orders_list_red_robot_on,
          "layout/item_orders_list_red_robot_on_0", R.layout.layout_bottom_tab_item,
          "layout/layout_bottom_tab_item_0");
      LayoutRegistrar.register(R.layout.list_item_alternative, layoutTags, "layout/list_item_alternative_0", R.layout.list_item_navigator,
          "layout/list_item_navigator_0", R.layout.list_item_order_filter, "layout/list_item_order_filter_0",
          R.layout.list_item_order_filter_title, "layout/list_item_order_filter_title_0");
      // This last group ends at order_addresses, the 36th layout; the remaining three do not fill
      // a group of four.
      LayoutRegistrar.register(R.layout.mark_all_orders_as_viewed_btn_container, layoutTags,
          "layout/mark_all_orders_as_viewed_btn_container_0",
          R.layout.mark_all_orders_as_viewed_confirmation_dialog,
          "layout/mark_all_orders_as_viewed_confirmation_dialog_0", R.layout.menu_driver_balance_progress,
          "layout/menu_driver_balance_progress_0", R.layout.order_addresses, "layout/order_addresses_0");
      // The three leftover layouts are added with direct put calls, tag first and layout id
      // second, as HashMap.put expects, which is the opposite order from register.
      layoutTags.put("layout/orders_assigned_0", R.layout.orders_assigned);
      layoutTags.put("layout/profile_car_item_0", R.layout.profile_car_item);
      // Every tag string here must match the literal in the corresponding getDataBinder case, or
      // getLayoutId and getDataBinder would disagree about which tag belongs to which layout.
      layoutTags.put("layout/selected_order_filter_item_0", R.layout.selected_order_filter_item);
    }
  }
}
