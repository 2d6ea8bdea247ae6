package com.huawei.hms.iap.entity;

/** Stand-in for Huawei's in-app purchase SDK (not served): the answer to a product info request. */
public class ProductInfoResult {
}
