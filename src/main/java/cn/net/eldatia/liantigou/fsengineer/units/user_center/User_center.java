/*
 * Declares the user-center unit under the key "user_center", with MainPage as its page. The
 * constructor sets the container key "main", the root-stack and animation flags, and LOCAL
 * construction. Parcelable support hands all state to BaseUnit, so the flags set here travel only
 * if BaseUnit writes them.
 */
package cn.net.eldatia.liantigou.fsengineer.units.user_center;

import android.os.Parcel;
import android.os.Parcelable;

import cn.net.eldatia.liantigou.fsengineer.container.MainPage;
import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnit;
import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnitActivity;

public class User_center extends BaseUnit implements Parcelable {
    public User_center() {
        containerKey = "main";
        rootStack = true;
        anim = true;
        construct = BaseUnitActivity.LOCAL;

        unitKey = "user_center";
    }

    /**
     * Parcelable Methods
     **/

    protected User_center(Parcel in) {
        // Adds no fields, so restoring is done entirely by BaseUnit, in the order writeToParcel
        // uses.
        super(in);
    }


    public static final Creator<User_center> CREATOR = new Creator<User_center>() {
        @Override
        public User_center createFromParcel(Parcel in) {
            return new User_center(in);
        }

        @Override
        public User_center[] newArray(int size) {
            return new User_center[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public Class<?> getMainPage() {
        return MainPage.class;
    }
}
