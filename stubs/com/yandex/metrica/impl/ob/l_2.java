// Stand-in for the analytics SDK's billing info store (its billing module is not served), under its shortened
// name: the store that the billing monitor's reports go to; nothing reads it here.
package com.yandex.metrica.impl.ob;

public interface l_2 {
}
