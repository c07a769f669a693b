package app.auth;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcel.ParcelReader;

public final class AuthResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int marker = ParcelReader.validateHeader(parcel);

        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int versionCode = 0;
        int connectionMode = 0;

        while (parcel.dataPosition() < marker) {
            int header = parcel.readInt();

            switch ((char) header) {
                case '\u0001':
                    versionCode = ParcelReader.readInt(parcel, header);
                    continue;
                case '\u0002':
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    continue;
                case '\u0003':
                    connectionMode = ParcelReader.readInt(parcel, header);
                    continue;
                case '\u0004':
                    googleSignInAccount = ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    continue;
                default:
                    ParcelReader.skipField(parcel, header);
                    continue;
            }
        }

        ParcelReader.ensureAtEnd(parcel, marker);
        return new AuthResult(versionCode, account, connectionMode, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuthResult[size];
    }
}
