/*
 * A unit's routing data, written to a Parcel field by field so it can travel as an Intent extra
 * and be rebuilt through each subclass's CREATOR.
 */
package cn.net.eldatia.liantigou.fsengineer.pdu.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单元：Pdu按key找到它，打开它的主页面，并随Intent传递
 */
public abstract class BaseUnit implements Parcelable {
    public String unitKey;
    public String containerKey;
    public boolean rootStack;
    public boolean anim;
    /**
     * 0, which is BaseUnitActivity.LOCAL, marks local data; any other value makes pages call
     * onConstructUnitData with isServer true.
     */
    public int construct;

    public BaseUnit() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; each boolean travels as one byte,
     * 1 for true.
     */
    protected BaseUnit(Parcel in) {
        unitKey = in.readString();
        containerKey = in.readString();
        rootStack = in.readByte() != 0;
        anim = in.readByte() != 0;
        construct = in.readInt();
    }

    public abstract Class<?> getMainPage();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitKey);
        dest.writeString(containerKey);
        dest.writeByte((byte) (rootStack ? 1 : 0));
        dest.writeByte((byte) (anim ? 1 : 0));
        dest.writeInt(construct);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
