/*
 * Carries a related-organization list, a header string and a has-children flag, and can be sent
 * through a Parcel. The Parcel constructor and writeToParcel must handle the fields in the same
 * order: typed list, string, then one byte. Equality and hashing both cover all three fields.
 */
package elreno.module.favorites;

import android.os.Parcel;
import android.os.Parcelable;

import com.sportinginnovations.elreno.fan360.organization.RelatedOrg;

import java.util.List;
import java.util.Objects;

public class RelatedOrgListWrapper implements Parcelable {
    public List<RelatedOrg> relatedOrgs;
    public String orgListHeader;
    public boolean hasChildren;

    public RelatedOrgListWrapper() { }

    protected RelatedOrgListWrapper(Parcel in) {
        relatedOrgs = in.createTypedArrayList(RelatedOrg.CREATOR);
        orgListHeader = in.readString();
        // The flag travels as a single byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        hasChildren = in.readByte() != 0;
    }

    public static final Creator<RelatedOrgListWrapper> CREATOR = new Creator<RelatedOrgListWrapper>() {
        @Override
        public RelatedOrgListWrapper createFromParcel(Parcel in) {
            return new RelatedOrgListWrapper(in);
        }

        @Override
        public RelatedOrgListWrapper[] newArray(int size) {
            return new RelatedOrgListWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(relatedOrgs);
        dest.writeString(orgListHeader);
        dest.writeByte((byte) (hasChildren ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an instance of a subclass never equals a plain
        // wrapper.
        if (o == null || RelatedOrgListWrapper.class != o.getClass()) return false;
        final RelatedOrgListWrapper that = (RelatedOrgListWrapper) o;
        return hasChildren == that.hasChildren &&
                Objects.equals(relatedOrgs, that.relatedOrgs) &&
                Objects.equals(orgListHeader, that.orgListHeader);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal wrappers get equal hash
        // codes.
        return Objects.hash(relatedOrgs, orgListHeader, hasChildren);
    }
}
