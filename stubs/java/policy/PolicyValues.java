// Stand-in for the remote-policy SDK's version helpers: a policy version packs the policy
// group in its high 32 bits and the version number in its low 32 bits.
package policy;

public final class PolicyValues {
    private PolicyValues() {
    }

    public static int versionOf(long version) {
        return (int) version;
    }

    public static int groupOf(long version) {
        return (int) (version >> 32);
    }
}
