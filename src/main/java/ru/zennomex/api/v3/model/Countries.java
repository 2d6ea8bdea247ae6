/*
 * Wraps a list of RegistrationCountry entries that Gson reads from the "countries" key, with a
 * method that appends entries one at a time.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import tostring.Continuation2;

public class Countries {
    @SerializedName("countries")
    private List<RegistrationCountry> countries = null;

    private String toIndentedString(Object o) {
        if (o == null)
            return "null";
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList on first use while the list is still null, then appends. If a list was
     * given earlier through countries or setCountries, the entry goes into that same list object.
     */
    public Countries addCountriesItem(RegistrationCountry country) {
        if (this.countries == null)
            this.countries = new ArrayList<>();
        this.countries.add(country);
        return this;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show up here too.
     */
    public Countries countries(List<RegistrationCountry> countries) {
        this.countries = countries;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        Countries countries = (Countries) o;
        // Lists compare element by element in order, and two null lists count as equal.
        return Objects.equals(this.countries, countries.countries);
    }

    public List<RegistrationCountry> getCountries() {
        return this.countries;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.countries);
    }

    public void setCountries(List<RegistrationCountry> countries) {
        this.countries = countries;
    }

    @Override
    public String toString() {
        return Continuation2.appendAndBuild(f_2.a("class Countries {\n", "    countries: "), toIndentedString(this.countries), "", "");
    }
}
