/*
 * Carries the content and options for AppDialogFragment through a Bundle as a Parcelable. Only
 * texts, flags and the image id are written. The two listeners are not written, so a copy rebuilt
 * from a Parcel has null listeners and the fragment hides its neutral and positive buttons.
 */
package app.bottomsheet.ui;

import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AppDialogParams implements Parcelable {
    public static final Parcelable.Creator<AppDialogParams> CREATOR = new Parcelable.Creator<AppDialogParams>() {
        @Override // android.os.Parcelable.Creator
        public AppDialogParams createFromParcel(Parcel parcel) {
            return new AppDialogParams(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public AppDialogParams[] newArray(int i) {
            return new AppDialogParams[i];
        }
    };
    public String title = null;
    public CharSequence message = null;
    public String negativeText = null;
    public String positiveText = null;
    public String neutralText = null;
    public int imageResId = 0;
    public boolean cancelable = true;

    public DialogInterface.OnClickListener positiveListener = null;
    public DialogInterface.OnClickListener neutralListener = null;
    public boolean progressVisible = false;

    public AppDialogParams() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone misreads every
     * later field.
     */
    private AppDialogParams(Parcel parcel) {
        this.title = parcel.readString();
        // The message is a CharSequence, so it goes through TextUtils, which keeps styled spans.
        this.message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.neutralText = parcel.readString();
        this.positiveText = parcel.readString();
        this.negativeText = parcel.readString();
        this.cancelable = parcel.readByte() != 0;
        this.imageResId = parcel.readInt();
        this.progressVisible = parcel.readInt() == 1;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        TextUtils.writeToParcel(this.message, parcel, i);
        parcel.writeString(this.neutralText);
        parcel.writeString(this.positiveText);
        parcel.writeString(this.negativeText);
        // cancelable is written as a byte and progressVisible as an int, each 1 or 0, matching the
        // constructor's reads.
        parcel.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.imageResId);
        parcel.writeInt(this.progressVisible ? 1 : 0);
    }
}
