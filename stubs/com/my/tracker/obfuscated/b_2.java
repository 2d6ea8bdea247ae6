package com.my.tracker.obfuscated;

import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;

import java.util.List;

/**
 * Stand-in for the MyTracker SDK (not served): its in-app purchase events for Huawei's store under
 * the shortened name. b, c and d are the SDK's steps for a failed, answered and sent product info
 * request; nothing is tracked here.
 */
public class b_2 {
    public static void b(b_2 events, Exception error, List<?> products) {
    }

    public static void c(b_2 events, ProductInfoResult result, List<?> products) {
    }

    public static void d(b_2 events, ProductInfoReq request, List<?> products) {
    }
}
