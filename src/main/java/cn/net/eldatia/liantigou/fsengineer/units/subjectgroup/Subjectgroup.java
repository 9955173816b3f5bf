/*
 * Declares the subject-group unit under the key "subjectgroup" and names SubjectGroupActivity as
 * its page. It is Parcelable so it can be passed between Android components, with all parcelled
 * state read and written by BaseUnit.
 */
package cn.net.eldatia.liantigou.fsengineer.units.subjectgroup;

import android.os.Parcel;
import android.os.Parcelable;

import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnit;
import cn.net.eldatia.liantigou.fsengineer.units.subjectgroup.page.SubjectGroupActivity;

public class Subjectgroup extends BaseUnit implements Parcelable {
    public Subjectgroup() {
        unitKey = "subjectgroup";
    }

    @Override
    public Class<?> getMainPage() {
        return SubjectGroupActivity.class;
    }

    /**
     * Parcelable Methods
     **/

    protected Subjectgroup(Parcel in) {
        // Adds no fields of its own, so restoring defers entirely to BaseUnit; writeToParcel
        // mirrors this so the read and write order stay matched.
        super(in);
    }


    /**
     * Android finds this static field by name when unparcelling, so it must stay public and
     * static.
     */
    public static final Creator<Subjectgroup> CREATOR = new Creator<Subjectgroup>() {
        @Override
        public Subjectgroup createFromParcel(Parcel in) {
            return new Subjectgroup(in);
        }

        @Override
        public Subjectgroup[] newArray(int size) {
            return new Subjectgroup[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
