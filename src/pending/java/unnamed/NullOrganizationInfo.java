/*
 * Stands for an organization whose clsId is always null and which prints as
 * Organization{clsId=null}.
 */
package unnamed;

public final class NullOrganizationInfo extends CrashReport.Session.Application.OrganizationBase {

    @Override
    public int hashCode() {
        // clsId is always null, so hashing it fails
        throw new NullPointerException();
    }

    @Override
    public boolean equals(Object obj) {
        // equals is true only for the same instance and false for objects that are not
        // OrganizationBase; for any other OrganizationBase it reads that object's clsId and then
        // throws.
        if (obj == this) {
            return true;
        }

        if (obj instanceof CrashReport.Session.Application.OrganizationBase) {
            ((CrashReport.Session.Application.OrganizationBase) obj).getClsId();
            // clsId is always null, so comparing it fails
            throw new NullPointerException();
        }
        return false;
    }

    @Override
    public String getClsId() {
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Organization{clsId=");
        builder.append("null");
        builder.append("}");
        return builder.toString();
    }
}
