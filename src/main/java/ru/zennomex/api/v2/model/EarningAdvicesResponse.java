/*
 * Wraps the list of earning advices sent under the JSON key items. A list is created on demand
 * when single entries are added, and equality, hashing and text depend only on that list.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.Continuation2;

public class EarningAdvicesResponse {

    @SerializedName("items")
    private List<EarningAdvice> items = null;

    private String toIndentedString(Object object) {
        return object == null ? "null" : object.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList on the first add. An instance that never had items added or set keeps
     * null, which equals treats as different from an empty list.
     */
    public EarningAdvicesResponse addItemsItem(EarningAdvice itemsItem) {
        if (this.items == null) {
            this.items = new ArrayList();
        }

        this.items.add(itemsItem);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            EarningAdvicesResponse earningAdvicesResponse = (EarningAdvicesResponse) o;
            return Objects.equals(this.items, earningAdvicesResponse.items);
        } else {
            return false;
        }
    }

    public List<EarningAdvice> getItems() {
        return this.items;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.items);
    }

    public EarningAdvicesResponse items(List<EarningAdvice> items) {
        this.items = items;
        return this;
    }

    public void setItems(List<EarningAdvice> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Builds the whole text in one expression from the header, the items label and the
        // indented list.
        return Continuation2.build(f_2.a("class EarningAdvicesResponse {\n", "    items: "), this.toIndentedString(this.items), "", "");
    }
}
