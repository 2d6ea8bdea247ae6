/*
 * Holds a billing result that Gson fills from a response: credit limit, commission, balance, a
 * card value, nested progress info and an order-closed flag, all on top of the ApiData fields. It
 * is also Parcelable. writeToParcel lets ApiData write its part first and then adds its own
 * fields. The private Parcel constructor, reached only through CREATOR, reads them back in the
 * same order after super(in).
 */
package ru.zennomex.driver.api.data;

import android.os.Parcel;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.api.data.order.SetBillProgressInfo;

public class SetBillData extends ApiData {
    @SerializedName("creditlimit")
    private int creditLimit;
    /**
     * Gson matches the annotation's key literally, so renaming the Java field leaves parsing
     * unchanged, but changing the key string does not.
     */
    @SerializedName("commision")
    private float commission;
    @SerializedName("balance")
    private float balance;
    @SerializedName("ClientHasCards")
    private int clientHasCards;
    @SerializedName("progress_info")
    private SetBillProgressInfo setBillProgressInfo;
    @SerializedName("order_is_closed")
    private boolean orderIsClosed;

    public float getBalance() {
        return balance;
    }

    public int getClientHasCards() {
        return clientHasCards;
    }

    public float getCommission() {
        return commission;
    }

    public int getCreditLimit() {
        return creditLimit;
    }

    public SetBillProgressInfo getSetBillProgressInfo() {
        return setBillProgressInfo;
    }

    public boolean isOrderClosed() {
        return orderIsClosed;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setClientHasCards(int clientHasCards) {
        this.clientHasCards = clientHasCards;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public void setCreditLimit(int creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setSetBillProgressInfo(SetBillProgressInfo setBillProgressInfo) {
        this.setBillProgressInfo = setBillProgressInfo;
    }





    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data must come first because the constructor calls super(in) before it reads
        // any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeInt(creditLimit);
        dest.writeFloat(commission);
        dest.writeFloat(balance);
        dest.writeInt(clientHasCards);
        // writeParcelable records the object's class name and can write null, so the reading side
        // needs a class loader that can resolve SetBillProgressInfo.
        dest.writeParcelable(setBillProgressInfo, flags);
        // Written as 1 or 0; the constructor treats only 1 as true.
        dest.writeInt(orderIsClosed ? 1 : 0);
    }

    public static final Creator<SetBillData> CREATOR = new Creator<SetBillData>() {
        @Override
        public SetBillData createFromParcel(final Parcel in) {
            return new SetBillData(in);
        }

        @Override
        public SetBillData[] newArray(final int size) {
            return new SetBillData[size];
        }
    };

    /**
     * Used by Gson and by callers; the Parcel constructor is private.
     */
    public SetBillData() {}

    private SetBillData(final Parcel in) {
        super(in);
        creditLimit = in.readInt();
        commission = in.readFloat();
        balance = in.readFloat();
        clientHasCards = in.readInt();
        setBillProgressInfo = in.readParcelable(SetBillProgressInfo.class.getClassLoader());
        orderIsClosed = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
