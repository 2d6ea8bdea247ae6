/*
 * Response payload pairing a payment method with the bill details. The final fields have no
 * setters, so their values come from Gson deserialization or from a Parcel. In a Parcel the
 * ApiData part comes first, then the payment method as an ordinal with -1 for null, then the
 * nested BillDetails.
 */
package ru.zennomex.driver.api.data.taximeter;

import android.os.Parcel;
import android.os.Parcelable;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.api.v1.entity.offer.PaymentMethod;

public class GetBillInfoData extends ApiData {

    @SerializedName(value = "details")
    private final BillDetails mBillDetails;

    @SerializedName(value = "payment_method")
    private final PaymentMethod mPaymentMethod;

    public BillDetails getBillDetails() {
        return mBillDetails;
    }

    public PaymentMethod getPaymentMethod() {
        return mPaymentMethod;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.mPaymentMethod == null ? -1 : this.mPaymentMethod.ordinal());
        // writeParcelable stores the BillDetails class name with its data so readParcelable can
        // find its CREATOR. A null BillDetails is read back as null.
        dest.writeParcelable(this.mBillDetails, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetBillInfoData(Parcel in) {
        super(in);
        int tmpMPaymentMethod = in.readInt();
        this.mPaymentMethod = tmpMPaymentMethod == -1 ? null : PaymentMethod.values()[tmpMPaymentMethod];
        this.mBillDetails = in.readParcelable(BillDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetBillInfoData> CREATOR = new Parcelable.Creator<GetBillInfoData>() {
        @Override
        public GetBillInfoData createFromParcel(Parcel source) {
            return new GetBillInfoData(source);
        }

        @Override
        public GetBillInfoData[] newArray(int size) {
            return new GetBillInfoData[size];
        }
    };
}
