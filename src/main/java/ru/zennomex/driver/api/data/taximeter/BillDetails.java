/*
 * Holds a bill as three lists of line items plus a client total, filled from JSON by Gson and
 * copied across Parcels. writeToParcel writes the three lists and then the int in a fixed order.
 * The Parcel constructor reads them back in that same order. It uses the wait-item creator for the
 * correction block and the plain item creator for the other two lists.
 */
package ru.zennomex.driver.api.data.taximeter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BillDetails implements Parcelable {
    @SerializedName(value = "correction_block")
    private List<GetBillInfoBlockWaitItem> mCorrectionBlock;

    @SerializedName(value = "driver_block")
    private List<GetBillInfoBlockItem> mEvdeNo;

    @SerializedName(value = "client_block")
    private List<GetBillInfoBlockItem> mClientBlock;

    @SerializedName(value = "client_bill")
    private int mClientBill;

    public int getClientBill() {
        return mClientBill;
    }

    public List<GetBillInfoBlockItem> getClientBlock() {
        return mClientBlock;
    }

    public List<GetBillInfoBlockWaitItem> getCorrectionBlock() {
        return mCorrectionBlock;
    }

    public List<GetBillInfoBlockItem> getEvdeNo() {
        return mEvdeNo;
    }

    public void setClientBill(int clientBill) {
        mClientBill = clientBill;
    }

    public void setClientBlock(List<GetBillInfoBlockItem> clientBlock) {
        mClientBlock = clientBlock;
    }

    public void setCorrectionBlock(List<GetBillInfoBlockWaitItem> correctionBlock) {
        mCorrectionBlock = correctionBlock;
    }

    public void setEvdeNo(List<GetBillInfoBlockItem> evdeNo) {
        mEvdeNo = evdeNo;
    }

    @Override
    public String toString() {
        return "BillDetails{" +
                "mCorrectionBlock=" + mCorrectionBlock +
                ", mEvdeNo=" + mEvdeNo +
                ", mClientBlock=" + mClientBlock +
                ", mClientBill=" + mClientBill +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as length -1, and createTypedArrayList turns that
        // back into null. An empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.mCorrectionBlock);
        dest.writeTypedList(this.mEvdeNo);
        dest.writeTypedList(this.mClientBlock);
        dest.writeInt(this.mClientBill);
    }

    public BillDetails() {
    }

    public BillDetails(Parcel in) {
        // Each list must be read with the creator of the type it was written as. A wait item
        // carries two extra ints, so reading it with the plain creator would shift every later
        // field.
        this.mCorrectionBlock = in.createTypedArrayList(GetBillInfoBlockWaitItem.CREATOR);
        this.mEvdeNo = in.createTypedArrayList(GetBillInfoBlockItem.CREATOR);
        this.mClientBlock = in.createTypedArrayList(GetBillInfoBlockItem.CREATOR);
        this.mClientBill = in.readInt();
    }

    public static final Parcelable.Creator<BillDetails> CREATOR = new Parcelable.Creator<BillDetails>() {
        @Override
        public BillDetails createFromParcel(Parcel source) {
            return new BillDetails(source);
        }

        @Override
        public BillDetails[] newArray(int size) {
            return new BillDetails[size];
        }
    };
}
