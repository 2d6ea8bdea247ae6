package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The driver's registration address as the registration chat sends it. */
public class AddressRegistrationDriver {

    @SerializedName("street")
    private String street = null;

    @SerializedName("apartment_number")
    private String apartmentNumber = null;

    @SerializedName("region_city")
    private String regionCity = null;

    @SerializedName("house_building_number")
    private String houseBuildingNumber = null;

    @SerializedName("house_number")
    private String houseNumber = null;

    public void setStreet(String street) {
        this.street = street;
    }

    public void setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
    }

    public void setRegionCity(String regionCity) {
        this.regionCity = regionCity;
    }

    public void setHouseBuildingNumber(String houseBuildingNumber) {
        this.houseBuildingNumber = houseBuildingNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getStreet() {
        return street;
    }

    public String getApartmentNumber() {
        return apartmentNumber;
    }

    public String getRegionCity() {
        return regionCity;
    }

    public String getHouseBuildingNumber() {
        return houseBuildingNumber;
    }

    public String getHouseNumber() {
        return houseNumber;
    }
}
