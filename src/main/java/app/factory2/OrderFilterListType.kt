package app.factory2

import com.google.gson.reflect.TypeToken
import orderfilter2.OrderFilterItem

/** The stored type of the selected order filters ("selected_order_filter_list"). */
class OrderFilterListType : TypeToken<List<OrderFilterItem>>()
