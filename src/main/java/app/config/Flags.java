package app.config;

public final class Flags {

    public static final java.lang.Boolean flagTrue = Boolean.TRUE;
    public static final java.lang.Boolean flagFalse = Boolean.FALSE;

    /**
     * The copies point to the same Boolean constants, so this one is always false and both true
     * copies are always true.
     */
    public static final java.lang.Boolean flagFalseCopy = flagFalse;

    public static final java.lang.Boolean flagTrueCopy = flagTrue;

    public static final java.lang.Boolean flagTrueCopyTwo = flagTrueCopy;

    /** The policy is agreed up front on PrivacyPolicyActivity, so home does not ask again. */
    public static final boolean PREPOSITION_POLICY = flagTrue;
}
