package app.auth;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcel.ParcelableBase;

import util.SharedUtils;

public final class AuthResult extends ParcelableBase {
    public static final Parcelable.Creator<AuthResult> CREATOR = new AuthResultCreator();
    public final Account account;
    public final int connectionMode;
    public final GoogleSignInAccount signInAccount;
    public final int version;

    public AuthResult(int version, Account account, int connectionMode, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.connectionMode = connectionMode;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1–4 must match the cases in AuthResultCreator; renumbering breaks reading
        // existing parcels. The marker lets endObject back-fill the size.
        int marker = SharedUtils.beginObject(parcel, 20293);

        SharedUtils.writeInt(parcel, 1, version);
        SharedUtils.writeParcelable(parcel, 2, account, flags);
        SharedUtils.writeInt(parcel, 3, connectionMode);
        SharedUtils.writeParcelable(parcel, 4, signInAccount, flags);
        SharedUtils.endObject(parcel, marker);
    }
}
